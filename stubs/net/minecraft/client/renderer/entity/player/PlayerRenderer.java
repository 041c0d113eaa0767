// Minecraft stand-in.
package net.minecraft.client.renderer.entity.player;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.server.Main;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class PlayerRenderer {
    final List<RenderLayer<Player>> layers = new ArrayList<>();

    public boolean m_115326_(RenderLayer<Player> layer) { return layers.add(layer); }

    /**
     * Unlike Minecraft, this posts only the Pre event, prints the resulting scale, and then runs
     * each layer in turn.
     */
    public void render(Player player) {
        PoseStack pose = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, pose));
        System.out.println(player.name + " scale " + Main.fmt(pose.scale));
        for (RenderLayer<Player> layer : layers) layer.m_6494_(pose, player);
    }
}
