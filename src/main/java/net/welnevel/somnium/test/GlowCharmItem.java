/*
 * A Curios charm item that stacks to 1. Equipping it adds the "somnium:glow_charm" tag to the
 * wearer, and unequipping removes it, so a HasTagPrerequisite with that id holds while the charm
 * is worn.
 */
package net.welnevel.somnium.test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * A Curios charm: the wearer's tags hold {@link #GLOW_CHARM_TAG} while it is worn.
 */
public class GlowCharmItem extends Item implements ICurioItem {
    public static final ResourceLocation GLOW_CHARM_TAG = new ResourceLocation("somnium", "glow_charm");

    public GlowCharmItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        slotContext.entity().m_20049_(GLOW_CHARM_TAG.toString());
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // Entity tags form a set, so this removes the tag even if another glow charm is still
        // worn.
        slotContext.entity().m_20137_(GLOW_CHARM_TAG.toString());
    }
}
