/*
 * Draws transformed players on the client. The player's synced TRANSFORMED_BY string is looked up
 * in the ability-type registry, and the visual data of that transformation is used. Before each
 * player render the pose stack is scaled evenly by modelScale. As a render layer it draws the
 * transformed texture. The nested Layer class adds one instance of this layer to the player
 * renderer when Forge adds layers on the mod bus.
 */
package net.welnevel.somnium.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.welnevel.somnium.core.ability.transformation.*;
import net.welnevel.somnium.core.player.PlayerAbilities;
import net.welnevel.somnium.core.registry.SomniumRegistries;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Draws a player transformed, as synced: scaled, with a layer in the transformed texture.
 */
@Mod.EventBusSubscriber(modid = "somnium", value = Dist.CLIENT)
public final class TransformationRenderer extends RenderLayer<Player> {
    /**
     * An empty id means the player is not transformed and gives null. Any other id must name a
     * registered TransformationAbilityType, because the registry entry is cast to that type.
     */
    private static TransformationData visualData(Player player) {
        String id = player.m_20088_().m_135370_(PlayerAbilities.TRANSFORMED_BY);
        return id.isEmpty() ? null : ((TransformationAbilityType) SomniumRegistries.ABILITY_TYPES.get().getValue(new ResourceLocation(id)))
                .transformation.visualData;
    }

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        TransformationData data = visualData(event.getEntity());
        // The same factor goes on all three axes; for example modelScale 0.5 draws the player at
        // half size in every direction.
        if (data != null) event.getPoseStack().m_85841_(data.modelScale(), data.modelScale(), data.modelScale());
    }

    @Override
    public void m_6494_(PoseStack poseStack, Player player) {
        TransformationData data = visualData(player);
        if (data != null) m_117376_(data.transformedTexture(), poseStack);
    }

    @Mod.EventBusSubscriber(modid = "somnium", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class Layer {
        @SubscribeEvent
        public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
            // Only the renderer for the "default" skin gets this layer.
            event.getSkin("default").m_115326_(new TransformationRenderer());
        }
    }
}
