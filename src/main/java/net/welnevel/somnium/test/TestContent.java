/*
 * Collects test content and registers it through Forge deferred registers. One ability category is
 * built eagerly as a constant, ten ability types are queued in ABILITIES and two powers are queued
 * in POWERS, all under the somnium namespace. init must be called with the mod event bus so that
 * the category is registered and both deferred registers attach to the bus. Powers refer to
 * abilities and to each other through suppliers, so no RegistryObject.get() runs while the static
 * fields initialise; each runs only when its supplier is invoked.
 */
package net.welnevel.somnium.test;

import net.welnevel.somnium.Somnium;
import net.welnevel.somnium.core.ability.AbilityType;
import net.welnevel.somnium.core.category.AbilityCategory;
import net.welnevel.somnium.core.power.Power;
import net.welnevel.somnium.core.prerequisite.HasPowerPrerequisite;
import net.welnevel.somnium.core.prerequisite.HasTagPrerequisite;
import net.welnevel.somnium.core.progression.conditions.AbilityUsageCondition;
import net.welnevel.somnium.core.registry.SomniumRegistries;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * 测试用能力、能力类别和 Power 的注册集合。
 *
 * <p>集中管理所有测试 ability、category、power 的注册。
 */
public final class TestContent {

    // ===== 能力类别 =====

    public static final AbilityCategory UTILITY = AbilityCategory.builder(
                    new ResourceLocation("somnium", "utility"))
            .displayName(Component.m_237113_("Utility"))
            .tabLabel("U")
            .tooltipColor(ChatFormatting.GREEN)
            .build();

    // ===== 能力注册 =====

    public static final DeferredRegister<AbilityType> ABILITIES =
            DeferredRegister.create(SomniumRegistries.ABILITY_TYPES_NAME, "somnium");

    /**
     * Each register call pairs a registry path with a constructor reference. DeferredRegister
     * calls the supplier when the registry event fires, so AbilityType constructors do not run
     * when this class loads.
     */
    public static final RegistryObject<AbilityType> FIREBALL =
            ABILITIES.register("fireball", FireballAbility::new);

    public static final RegistryObject<AbilityType> FISH_LIKE =
            ABILITIES.register("fish_like", FishLikeAbility::new);

    public static final RegistryObject<AbilityType> ROCK_SOLID =
            ABILITIES.register("rock_solid", RockSolidTransformation::new);

    public static final RegistryObject<AbilityType> HEAL =
            ABILITIES.register("heal", HealAbility::new);

    public static final RegistryObject<AbilityType> TELEPORT =
            ABILITIES.register("teleport", TeleportAbility::new);

    public static final RegistryObject<AbilityType> BURNING_RUBBER =
            ABILITIES.register("burning_rubber", BurningRubberAbility::new);

    public static final RegistryObject<AbilityType> FIRE_BREATH =
            ABILITIES.register("fire_breath", FireBreathAbility::new);

    public static final RegistryObject<AbilityType> AIR_ASCEND =
            ABILITIES.register("air_ascend", AirAscendAbility::new);

    public static final RegistryObject<AbilityType> MINERAL_EXTRACTION =
            ABILITIES.register("mineral_extraction", MineralExtractionAbility::new);

    public static final RegistryObject<AbilityType> GLOW =
            ABILITIES.register("glow", GlowAbility::new);

    // ===== Power 注册 =====

    public static final DeferredRegister<Power> POWERS =
            DeferredRegister.create(SomniumRegistries.POWERS_NAME, "somnium");

    /**
     * Spacial lists only TELEPORT and sets an autoGrantTag of somnium:spacial. The ability is
     * passed as a supplier, so TELEPORT is read when the Power calls it, not when this builder
     * runs.
     */
    public static final RegistryObject<Power> SPACIAL =
            POWERS.register("spacial", () -> Power.builder()
                    .displayName(Component.m_237113_("Spacial"))
                    .icon(new ResourceLocation("somnium", "textures/power/spacial.png"))
                    .autoGrantTag(new ResourceLocation("somnium", "spacial"))
                    .ability(() -> TestContent.TELEPORT.get())
                    .build());

    /**
     * Elemental enables progression and power levels and lists nine abilities, without TELEPORT.
     * Three of them carry a gate as a second argument: FISH_LIKE takes an AbilityUsageCondition on
     * FIREBALL with argument 5, BURNING_RUBBER takes a HasPowerPrerequisite on SPACIAL, and GLOW
     * takes a HasTagPrerequisite on GlowCharmItem's tag. The HasPowerPrerequisite is why one power
     * refers to another here.
     */
    public static final RegistryObject<Power> ELEMENTAL =
            POWERS.register("elemental", () -> Power.builder()
                    .displayName(Component.m_237113_("Elemental"))
                    .icon(new ResourceLocation("somnium", "textures/power/elemental.png"))
                    .progressionEnabled(true)
                    .powerLevelEnabled()
                    .ability(() -> TestContent.FIREBALL.get())
                    .ability(() -> TestContent.FISH_LIKE.get(),
                            new AbilityUsageCondition(() -> TestContent.FIREBALL.get(), 5))
                    .ability(() -> TestContent.ROCK_SOLID.get())
                    .ability(() -> TestContent.HEAL.get())
                    .ability(() -> TestContent.BURNING_RUBBER.get(),
                            new HasPowerPrerequisite(() -> TestContent.SPACIAL.get()))
                    .ability(() -> TestContent.FIRE_BREATH.get())
                    .ability(() -> TestContent.AIR_ASCEND.get())
                    .ability(() -> TestContent.MINERAL_EXTRACTION.get())
                    .ability(() -> TestContent.GLOW.get(),
                            new HasTagPrerequisite(GlowCharmItem.GLOW_CHARM_TAG))
                    .build());

    /**
     * Must run before the registry events fire, because DeferredRegister.register only subscribes
     * to the bus; a later call would miss those events.
     */
    public static void init(IEventBus modEventBus) {
        // The category goes straight to AbilityCategory.register at call time, while abilities and
        // powers wait for their registry events.
        AbilityCategory.register(UTILITY);
        ABILITIES.register(modEventBus);
        POWERS.register(modEventBus);
        Somnium.LOGGER.info("Somnium test content registered (Elemental, Spacial powers, Utility category)");
    }

    /**
     * Private constructor, because the class only holds static registrations.
     */
    private TestContent() {}
}
