// Minecraft stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public final ItemStack stack;

    /**
     * Gives no random starting push, unlike Minecraft, which gives new item entities a small
     * random motion.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(new EntityType<>(null, "minecraft:item", 0.25f, 0.25f), level);
        this.stack = stack;
        m_6021_(x, y, z);
    }
}
