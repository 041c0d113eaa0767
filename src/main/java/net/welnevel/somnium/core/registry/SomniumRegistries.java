/*
 * Creates two custom Forge registries, somnium:ability_types and somnium:powers, through deferred
 * registers, and exposes suppliers for them. register attaches both deferred registers to the mod
 * event bus. It must be called during mod construction, as Somnium does, so that their entries are
 * registered when Forge fires its registry events.
 */
package net.welnevel.somnium.core.registry;

import java.util.function.Supplier;
import net.welnevel.somnium.core.ability.AbilityType;
import net.welnevel.somnium.core.power.Power;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

/**
 * The registries of ability types and powers.
 */
public final class SomniumRegistries {
    public static final ResourceLocation ABILITY_TYPES_NAME = new ResourceLocation("somnium", "ability_types");
    public static final ResourceLocation POWERS_NAME = new ResourceLocation("somnium", "powers");

    /**
     * Both registers use the mod id "somnium", so every entry's id is in that namespace.
     */
    private static final DeferredRegister<AbilityType> ABILITY_TYPES_REGISTER = DeferredRegister.create(ABILITY_TYPES_NAME, "somnium");
    private static final DeferredRegister<Power> POWERS_REGISTER = DeferredRegister.create(POWERS_NAME, "somnium");

    public static final Supplier<IForgeRegistry<AbilityType>> ABILITY_TYPES = ABILITY_TYPES_REGISTER.makeRegistry(RegistryBuilder::new);
    public static final Supplier<IForgeRegistry<Power>> POWERS = POWERS_REGISTER.makeRegistry(RegistryBuilder::new);

    public static void register(IEventBus modEventBus) {
        ABILITY_TYPES_REGISTER.register(modEventBus);
        POWERS_REGISTER.register(modEventBus);
    }
}
