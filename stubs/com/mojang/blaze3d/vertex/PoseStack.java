// Minecraft stand-in.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public float scale = 1;
    /**
     * Only y scales a single float; Minecraft scales the pose matrix on all three axes.
     */
    public void m_85841_(float x, float y, float z) { scale *= y; }
}
