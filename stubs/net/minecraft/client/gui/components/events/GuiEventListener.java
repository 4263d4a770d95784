// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_5953_(double mouseX, double mouseY) {
        return false;
    }
}
