// Stand-in of Forge 47 for this project.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

/** The in-game HUD: draws the registered overlays in their order at the window's size. */
public class ForgeGui {
    public final List<IGuiOverlay> overlays = new ArrayList<>();

    public void render(GuiGraphics guiGraphics, int width, int height) {
        for (IGuiOverlay overlay : overlays) overlay.render(this, guiGraphics, 0.0F, width, height);
    }
}
