// Stand-in for Minecraft's client and server in one: loads the mod as Forge does, then plays console lines.
package net.minecraft.server;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * Unlike Minecraft's server entry point, which parses options and runs a dedicated server, this
 * class loads one mod once per JVM. It builds one level with one player named Dev and runs console
 * lines as commands or test actions.
 */
public class Main {
    public static final Map<EntityType<?>, EntityRenderer> RENDERERS = new HashMap<>();
    static final PlayerRenderer PLAYER_RENDERER = new PlayerRenderer();
    static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    static ServerLevel level;
    static ServerPlayer player;

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.log." + args[0].split("\\.")[0], "info");
        start(args[0]);
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Main::console);
    }

    public static void start(String modClass) throws Exception {
        if (FMLJavaModLoadingContext.modEventBus == null) load(Class.forName(modClass));
        level = new ServerLevel();
        level.m_7967_(player = new ServerPlayer(level, "Dev"));
        player.m_6021_(0, 64, 0);
    }

    static void load(Class<?> mod) throws Exception {
        IEventBus modBus = FMLJavaModLoadingContext.modEventBus = new IEventBus();
        ModList.get().mods.addAll(List.of("curios", "somnium"));
        mod.getConstructor().newInstance();
        Path root = Path.of(mod.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path file : Files.walk(root.resolve(mod.getPackageName().replace('.', '/'))).filter(f -> f.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'), false, mod.getClassLoader());
            EventBusSubscriber s = type.getAnnotation(EventBusSubscriber.class);
            // Forge registers a subscriber only when its modid matches and its sides include the
            // running one. Here the modid is not checked and the side is always the client, so a
            // subscriber marked only for the dedicated server is never registered.
            if (s != null && List.of(s.value()).contains(Dist.CLIENT)) (s.bus() == EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        modBus.post(new DeferredRegister.RegisterEvent());
        modBus.post(new InterModEnqueueEvent());
        CuriosApi.processIMC();
        for (Object event : List.of(new EntityAttributeCreationEvent(), new RegisterRenderers(RENDERERS), new AddLayers(PLAYER_RENDERER))) modBus.post(event);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
    }

    public static String fmt(double value) { return String.valueOf(Math.round(value * 100) / 100.0).replaceAll("\\.0$", ""); }

    static void print(Object line) { System.out.println(line); }

    public static void console(String line) {
        String[] a = (line + " 0 0 0 0").split(" +");
        double[] n = Arrays.stream(a).mapToDouble(s -> s.matches("-?[\\d.]+") ? Double.parseDouble(s) : 0).toArray();
        boolean on = a[1].equals("on");
        try {
            if (line.startsWith("/")) COMMANDS.execute(line.substring(1), new CommandSourceStack(player, 4));
            else switch (a[0]) {
                case "tick" -> {
                    for (int i = 0; i < Math.max(n[1], 1); i++) {
                        for (Phase phase : Phase.values()) MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(phase, player));
                        List.copyOf(level.entities).forEach(Entity::m_8119_);
                    }
                }
                case "look" -> { player.yRot = (float) n[1]; player.xRot = (float) n[2]; }
                case "tp" -> player.m_6021_(n[1], n[2], n[3]);
                case "sneak" -> player.shiftKeyDown = on;
                case "jump" -> player.setJumping(on);
                case "water" -> player.inWater = on;
                case "block" -> level.blocks.add(BlockPos.containing(n[1], n[2], n[3]));
                case "tag" -> { if (a[1].equals("add")) player.m_20049_(a[2]); else player.m_20137_(a[2]); }
                case "hurt" -> player.m_6469_("generic", (float) n[1]);
                case "summon" -> {
                    EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(a[1]));
                    Entity e = type != null ? type.create(level) : new PathfinderMob(new EntityType<>(null, a[1], 0.6f, 1.95f), level);
                    e.m_6021_(n[2], n[3], n[4]);
                    level.m_7967_(e);
                }
                case "equip" -> CuriosApi.getCuriosInventory(player).setEquippedCurio(a[1], 0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[2]))));
                case "status" -> status();
                case "render" -> {
                    PLAYER_RENDERER.render(player);
                    level.entities.stream().filter(e -> RENDERERS.containsKey(e.type)).forEach(e -> RENDERERS.get(e.type).render(e));
                }
                default -> print("Unknown console line");
            }
        } catch (RuntimeException e) {
            print("Cannot run " + line + ": " + e);
        }
    }

    static void status() {
        print(player.name + " at " + player.m_20182_() + " motion " + player.m_20184_() + " fall " + fmt(player.f_19789_) + " health " + fmt(player.m_21223_()));
        player.effects.values().forEach(e -> print("  effect " + e.effect + " amplifier " + e.amplifier));
        String values = " ";
        for (Attribute a : List.of(Attributes.f_22284_, Attributes.f_22285_, Attributes.f_22278_, Attributes.f_22279_, ForgeMod.SWIM_SPEED.get()))
            values += " " + a.name() + " " + fmt(player.m_21051_(a).m_22135_());
        print(values + "\n  tags " + player.m_19880_());
        for (Entity e : level.entities) if (e != player) print(e.type.id + " at " + e.m_20182_()
                + (e instanceof LivingEntity l ? " health " + fmt(l.m_21223_()) : "")
                + (e instanceof SmallFireball f ? " motion " + f.m_20184_() + " owner " + ((ServerPlayer) f.owner).name : "")
                + (e instanceof ItemEntity i ? " holding " + i.stack.m_41720_() : "") + (e.fireTicks > 0 ? " burning" : ""));
        level.sounds.forEach(s -> print("sound " + s));
        level.particles.forEach((p, c) -> print("particle " + p + " x" + c));
        level.sounds.clear();
        level.particles.clear();
    }
}
