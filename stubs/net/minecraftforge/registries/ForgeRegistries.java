// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(new ResourceLocation("item"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>(new ResourceLocation("entity_type"));
    static {
        // Two items only, while Forge registers every item.
        ITEMS.register(new ResourceLocation("paper"), Items.f_42516_);
        ITEMS.register(new ResourceLocation("diamond_block"), Blocks.f_50090_);
    }
}
