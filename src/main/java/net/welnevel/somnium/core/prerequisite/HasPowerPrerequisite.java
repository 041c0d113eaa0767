/*
 * Met when the powers held in the player's PlayerAbilities contain the supplied Power. The
 * supplier is read on each test, not when the record is made.
 */
package net.welnevel.somnium.core.prerequisite;

import java.util.function.Supplier;
import net.welnevel.somnium.core.player.PlayerAbilities;
import net.welnevel.somnium.core.power.Power;
import net.minecraft.server.level.ServerPlayer;

/**
 * The player holds the power.
 */
public record HasPowerPrerequisite(Supplier<Power> power) implements Power.Prerequisite {
    public boolean test(ServerPlayer player) { return PlayerAbilities.get(player).powers.contains(power.get()); }
}
