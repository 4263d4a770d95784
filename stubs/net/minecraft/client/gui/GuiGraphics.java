// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/** Draws onto the window; each drawing of the frame is kept as a line of text. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280137_(Font font, String text, int x, int y, int colour) {
        drawn.add("text \"" + text + "\" centred at " + x + "," + y);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String image = Minecraft.m_91087_().loadTexture(texture) ? texture.toString() : "missing texture";
        drawn.add("image " + image + " at " + x + "," + y + " size " + width + "x" + height + (RenderSystem.isDepthTestEnabled() ? "" : " over everything"));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
        drawn.add(String.format("fill %d,%d to %d,%d colour %08X", x1, y1, x2, y2, colour));
    }
}
