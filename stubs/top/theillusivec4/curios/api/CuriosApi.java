// Curios stand-in.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.InterModComms;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CuriosApi {
    public static final Map<String, Integer> SLOTS = new HashMap<>();
    static final Map<LivingEntity, Inventory> INVENTORIES = new WeakHashMap<>();

    public static void processIMC() {
        InterModComms.getMessages("curios").filter(m -> m.method().equals("register_type"))
                .map(m -> (SlotTypeMessage) m.messageSupplier().get()).forEach(s -> SLOTS.put(s.identifier(), s.size()));
    }

    public static Inventory getCuriosInventory(LivingEntity entity) { return INVENTORIES.computeIfAbsent(entity, e -> new Inventory(e, new HashMap<>())); }

    public record Inventory(LivingEntity entity, Map<String, ItemStack> stacks) {
        public boolean isEquipped(Item item) { return stacks.values().stream().anyMatch(s -> s.m_41720_() == item); }

        public void setEquippedCurio(String slot, int index, ItemStack stack) {
            if (index >= SLOTS.get(slot)) throw new IndexOutOfBoundsException(index);
            ItemStack old = stacks.put(slot + index, stack);
            SlotContext context = new SlotContext(entity);
            if (old != null && old.m_41720_() instanceof ICurioItem curio) curio.onUnequip(context, stack, old);
            if (stack.m_41720_() instanceof ICurioItem curio) curio.onEquip(context, old, stack);
        }
    }
}
