package net.welnevel.somnium.core.progression.conditions;

import java.util.function.Supplier;
import net.welnevel.somnium.core.ability.AbilityType;
import net.welnevel.somnium.core.player.PlayerAbilities;
import net.welnevel.somnium.core.power.Power;
import net.minecraft.server.level.ServerPlayer;

/**
 * Met once the player has used the ability the given number of times.
 */
public record AbilityUsageCondition(Supplier<AbilityType> ability, int uses) implements Power.ProgressionCondition {
    public boolean isMet(ServerPlayer player) { return PlayerAbilities.get(player).uses.getOrDefault(ability.get(), 0) >= uses; }
}
