/*
 * Asks the Curios inventory whether the entity has the item equipped. It uses Curios classes, so
 * call it only when CuriosCompat.isLoaded() is true.
 */
package net.welnevel.somnium.compat.curios;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * Curios calls, for when {@link CuriosCompat#isLoaded()}.
 */
public final class CuriosHelper {
    public static boolean hasItem(LivingEntity entity, Item item) {
        return CuriosApi.getCuriosInventory(entity).isEquipped(item);
    }
}
