// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Screen {
    private final Component title;
    public int f_96543_;
    public int f_96544_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    private final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public List<Button> children() {
        return widgets;
    }

    /** Lays the screen out anew at the window's size, as the game does on opening it. */
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.font;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
        // Forge posts ScreenEvent.Init.Pre before laying out; this stub posts only the Post event.
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, new ArrayList<>(widgets)));
    }

    protected void m_7856_() {
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (Button widget : widgets) widget.render(guiGraphics, f_96547_);
    }

    public boolean m_6913_() {
        return true;
    }

    protected <T extends Button> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public void m_280273_(GuiGraphics guiGraphics) {
        // This is a single fill in one colour, even with no world loaded, where the game draws a
        // dirt background.
        guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }
}
