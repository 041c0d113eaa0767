/*
 * Met when the player's entity tags contain the id's text. For example, the tag
 * "somnium:glow_charm" is set by GlowCharmItem.
 */
package net.welnevel.somnium.core.prerequisite;

import net.welnevel.somnium.core.power.Power;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * The player's tags hold the id.
 */
public record HasTagPrerequisite(ResourceLocation tag) implements Power.Prerequisite {
    public boolean test(ServerPlayer player) { return player.m_19880_().contains(tag.toString()); }
}
