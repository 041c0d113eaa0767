/*
 * Keeps each player's powers, unlocks, enabled passives, cooldowns, stamina and transformation in
 * a server-side map keyed by UUID, and drives them from /somnium and Forge events. use() checks an
 * ability in a fixed order, then activates, toggles or transforms it. tick() runs once per server
 * tick: it refills stamina, auto-grants and unlocks, ticks passives and advances the
 * transformation phase. transformed() applies or removes attribute modifiers and syncs
 * TRANSFORMED_BY, and onLivingHurt can cut a transformation short.
 */
package net.welnevel.somnium.core.player;

import java.util.*;
import java.util.function.BiConsumer;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import net.welnevel.somnium.core.ability.*;
import net.welnevel.somnium.core.ability.transformation.TransformationAbilityType;
import net.welnevel.somnium.core.power.Power;
import net.welnevel.somnium.core.registry.SomniumRegistries;
import net.minecraft.commands.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * A player's powers and abilities, kept in memory on the server, and the /somnium command.
 */
@Mod.EventBusSubscriber(modid = "somnium")
public class PlayerAbilities {
    /** The transformation a player is transformed by, or "": synced to clients. */
    public static final EntityDataAccessor<String> TRANSFORMED_BY = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135030_);
    /**
     * Entries are never removed, so this state outlives respawns and reconnects; get() only
     * rebinds the player.
     */
    private static final Map<UUID, PlayerAbilities> PLAYERS = new HashMap<>();

    public final Set<Power> powers = new HashSet<>();
    /**
     * Counts instant activations only; AbilityUsageCondition reads it.
     */
    public final Map<AbilityType, Integer> uses = new HashMap<>();
    private final Set<AbilityType> unlocked = new HashSet<>(), enabled = new HashSet<>();
    /**
     * Stores the value of ticks at which each ability is ready again, so it follows this object's
     * own counter, not world time.
     */
    private final Map<AbilityType, Integer> cooldownEnds = new HashMap<>();
    private ServerPlayer player;
    private AbilityActivationContext context;
    /**
     * Stays within 0 to 100: instant uses subtract their cost and tick() adds 1 per 20 ticks, so
     * an empty pool refills in 2000 ticks.
     */
    private float stamina = 100;
    private int ticks;
    /**
     * Null means idle. Set and not transformed, with phaseTicks at 0 or more, means transforming
     * in. Transformed is the active form. Not transformed with a negative phaseTicks means
     * transforming out.
     */
    private TransformationAbilityType transformation;
    private boolean transformed;
    /** Ticks in the phase; transforming out counts up from -transformOutDuration to 0. */
    private int phaseTicks;

    /** By UUID: a respawned player is a new object, not transformed. */
    public static PlayerAbilities get(ServerPlayer player) {
        PlayerAbilities abilities = PLAYERS.computeIfAbsent(player.m_20148_(), id -> new PlayerAbilities());
        // Only the context and the transformation state reset; powers, passives, cooldowns and
        // phaseTicks carry over.
        if (abilities.player != player) {
            abilities.context = new AbilityActivationContext(abilities.player = player);
            abilities.transformation = null;
            abilities.transformed = false;
        }
        return abilities;
    }

    private void tell(String message) { player.m_213846_(Component.m_237113_(message)); }

    private static ResourceLocation id(AbilityType ability) { return SomniumRegistries.ABILITY_TYPES.get().getKey(ability); }

    private void grant(Power power) {
        // Granting a power that is already held returns silently, which lets tick() call this
        // every tick for auto-granted powers.
        if (power == null) tell("Unknown power");
        if (power == null || !powers.add(power)) return;
        tell("You gained the power " + power.displayName);
        for (Power.Entry entry : power.abilities) {
            AbilityType ability = entry.ability().get();
            // enabled.add keeps onEnabled from firing twice when two powers share an ability.
            if (ability.getProperties().activationType == ActivationType.PASSIVE && ability.getProperties().defaultEnabled && !locked(entry) && enabled.add(ability)) ability.onEnabled(context);
        }
    }

    private Power.Entry entry(AbilityType ability) {
        // Takes the first match in set order, or null when no held power lists the ability.
        return powers.stream().flatMap(p -> p.abilities.stream()).filter(e -> e.ability().get() == ability).findFirst().orElse(null);
    }

    private boolean locked(Power.Entry e) { return e.power().progressionEnabled && e.condition() != null && !unlocked.contains(e.ability().get()); }

    private boolean prerequisiteFails(Power.Entry e) { return e.prerequisite() != null && !e.prerequisite().test(player); }

    private void use(ResourceLocation id) {
        AbilityType ability = SomniumRegistries.ABILITY_TYPES.get().getValue(id);
        Power.Entry entry = entry(ability);
        // An unused ability reads 0, so any result of 0 or less means ready. Example: an end of
        // 140 at tick 100 gives 40, shown as 2.0s left.
        int cooldown = cooldownEnds.getOrDefault(ability, 0) - ticks;
        // Only the first failure is reported; stamina is checked for every kind of ability, but
        // only instant abilities spend it.
        if (ability == null) tell("Unknown ability " + id);
        else if (entry == null) tell("You hold no power with " + id);
        else if (locked(entry)) tell(id + " is locked");
        else if (prerequisiteFails(entry)) tell(id + " is refused: a prerequisite fails");
        else if (cooldown > 0) tell(id + " is cooling down: " + cooldown / 20.0 + "s left");
        else if (stamina < ability.getProperties().staminaCost) tell("Not enough stamina for " + id);
        else if (ability instanceof TransformationAbilityType type) {
            if (!type.transformation.allowVoluntaryActivation) tell(id + " cannot be used at will");
            else if (transformation == null) {
                transformation = type;
                phaseTicks = 0;
                // An in-duration of 0 completes at once; otherwise tick() completes it.
                if (type.transformation.transformInDuration == 0) transformed(true, () -> type.onTransformComplete(context));
            } else if (transformation == type && transformed) turnBack();
        } else if (ability.getProperties().activationType == ActivationType.PASSIVE) {
            if (enabled.remove(ability)) ability.onDisabled(context);
            else if (enabled.add(ability)) ability.onEnabled(context);
            tell(id + (enabled.contains(ability) ? " on" : " off"));
        } else {
            ability.onActivate(context);
            cooldownEnds.put(ability, ticks + ability.getProperties().cooldown);
            stamina -= ability.getProperties().staminaCost;
            uses.merge(ability, 1, Integer::sum);
        }
    }

    /** Modifiers and clients follow, then the hook; turned back with no time out, it has ended. */
    private void transformed(boolean on, Runnable hook) {
        transformed = on;
        // Turning off starts at minus the out-duration, so an out-duration of 2 runs -2, -1, 0
        // across tick().
        phaseTicks = on ? 0 : -transformation.transformation.transformOutDuration;
        transformation.transformation.modifiers.forEach((modifier, attribute) -> {
            if (on) player.m_21051_(attribute).m_22125_(modifier);
            else player.m_21051_(attribute).m_22120_(modifier.id());
        });
        player.m_20088_().m_135381_(TRANSFORMED_BY, on ? id(transformation).toString() : "");
        hook.run();
        // Cleared after the hook, which may read transformation; an out-duration of 0 skips the
        // out phase.
        if (phaseTicks == 0 && !on) transformation = null;
    }

    private void turnBack() {
        transformation.onDeTransformStart(context);
        transformed(false, () -> {});
    }

    private void tick() {
        if (++ticks % 20 == 0) stamina = Math.min(stamina + 1, 100);
        // Adding a power's tag to the player grants the power on the next tick.
        for (Power power : SomniumRegistries.POWERS.get().getValues()) if (power.autoGrantTag != null && player.m_19880_().contains(power.autoGrantTag.toString())) grant(power);
        // Once an ability is unlocked, locked() turns false, so each unlock is announced once.
        powers.stream().flatMap(p -> p.abilities.stream()).filter(e -> locked(e) && e.condition().isMet(player)).forEach(e -> {
            unlocked.add(e.ability().get());
            tell(id(e.ability().get()) + " unlocked");
        });
        // Iterates a copy so hooks may change enabled; a passive whose prerequisite fails stays on
        // but skips its tick.
        for (AbilityType ability : List.copyOf(enabled)) if (!prerequisiteFails(entry(ability))) ability.onPassiveTick(context);
        if (transformation == null) return;
        // Incremented first, so a phase starting at 0 sees 1; only transforming out can reach 0
        // here.
        phaseTicks++;
        if (transformed) {
            transformation.onTransformedTick(context);
            // Example: maxDuration 3 turns back on the third tick after completion. With
            // maxDuration 0, phaseTicks never equals it, so the form lasts until it is used again
            // or the player is hurt.
            if (phaseTicks == transformation.transformation.maxDuration) turnBack();
        } else if (phaseTicks == 0) {
            transformation = null;
        } else if (phaseTicks == transformation.transformation.transformInDuration) {
            // Example: an in-duration of 2 completes when phaseTicks goes 0, 1, 2.
            transformed(true, () -> transformation.onTransformComplete(context));
        }
    }

    private void list() {
        for (Power power : powers) {
            // A power with two of its three conditioned abilities unlocked shows Lv 3.
            long level = 1 + power.abilities.stream().filter(e -> e.condition() != null && unlocked.contains(e.ability().get())).count();
            tell(power.displayName + (power.powerLevelEnabled ? " Lv " + level : ""));
            for (Power.Entry entry : power.abilities) {
                AbilityType ability = entry.ability().get();
                AbilityType.Properties properties = ability.getProperties();
                // The state shown follows this priority: locked, then the transformation state
                // ("transforming" covers both in and out), then passive on/off, then cooldown,
                // then ready.
                tell("  " + id(ability) + (properties.category == null ? "" : " " + properties.category) + ": "
                        + (locked(entry) ? "locked" : ability == transformation ? (transformed ? "transformed" : "transforming")
                        : properties.activationType == ActivationType.PASSIVE ? (enabled.contains(ability) ? "on" : "off")
                        : cooldownEnds.getOrDefault(ability, 0) > ticks ? "cooling down" : "ready"));
            }
        }
        tell("Stamina " + (int) stamina);
    }

    /** /somnium grant &lt;power&gt; (level 2), use &lt;ability&gt;, list. */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("somnium")
                .then(Commands.m_82127_("grant").requires(source -> source.m_6761_(2)).then(command((abilities, id) -> abilities.grant(SomniumRegistries.POWERS.get().getValue(id)))))
                .then(Commands.m_82127_("use").then(command(PlayerAbilities::use)))
                .then(Commands.m_82127_("list").executes(context -> {
                    get(context.getSource().m_81375_()).list();
                    return 1;
                })));
    }

    private static ArgumentBuilder<CommandSourceStack> command(BiConsumer<PlayerAbilities, ResourceLocation> action) {
        // The argument is greedy, so the rest of the line is the id; an id without a namespace
        // gets minecraft.
        return Commands.m_82129_("id", StringArgumentType.greedyString()).executes(context -> {
            action.accept(get(context.getSource().m_81375_()), new ResourceLocation(StringArgumentType.getString(context, "id")));
            return 1;
        });
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Forge posts both START and END; acting only on END and only for server players gives one
        // tick() per player tick.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) get(player).tick();
    }

    /** Damage cancels a transformation cancelable by damage while transforming in or transformed. */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        PlayerAbilities abilities = event.getEntity() instanceof ServerPlayer player ? get(player) : null;
        TransformationAbilityType type = abilities == null ? null : abilities.transformation;
        // Skipped while transforming out, where phaseTicks is negative.
        if (type != null && type.transformation.cancelableByDamage && abilities.phaseTicks >= 0) {
            abilities.transformed(false, () -> type.onTransformCanceled(abilities.context));
            // transformed(false) clears the transformation only when the out-duration is 0, so a
            // cancel skips the out phase.
            abilities.transformation = null;
        }
    }

    @SubscribeEvent
    public static void onEntityConstructing(EntityEvent.EntityConstructing event) {
        // transformed() sets this value, so each player defines it as empty when built.
        if (event.getEntity() instanceof Player player) player.m_20088_().m_135372_(TRANSFORMED_BY, "");
    }
}
