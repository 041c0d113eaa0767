// Forge stand-in.
package net.minecraftforge.client.event;

import java.util.Map;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.*;

public class EntityRenderersEvent {
    public record RegisterRenderers(Map<EntityType<?>, EntityRenderer> renderers) {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { renderers.put(type, provider.create(null)); }
    }

    /**
     * Ignores the skin name and always returns the one renderer.
     */
    public record AddLayers(PlayerRenderer skin) { public PlayerRenderer getSkin(String name) { return skin; } }
}
