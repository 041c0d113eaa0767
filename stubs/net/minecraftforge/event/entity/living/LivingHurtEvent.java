// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;

/**
 * Forge's event also carries the damage source and amount, which are absent here.
 */
public record LivingHurtEvent(Entity getEntity) {}
