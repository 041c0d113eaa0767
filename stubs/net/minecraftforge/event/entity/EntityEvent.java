// Forge stand-in.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

public class EntityEvent {
    public record EntityConstructing(Entity getEntity) {}
}
