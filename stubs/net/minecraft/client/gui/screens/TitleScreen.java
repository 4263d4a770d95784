// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** The game's title screen with its buttons; this stand-in starts a world by the launcher's play command. */
public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.m_237113_("Title Screen"));
    }

    @Override
    protected void m_7856_() {
        int x = f_96543_ / 2 - 100;
        int y = f_96544_ / 4 + 48;
        String[] labels = { "Singleplayer", "Multiplayer", "Minecraft Realms" };
        for (int i = 0; i < labels.length; i++) {
            m_142416_(Button.m_253074_(Component.m_237113_(labels[i]), button -> { }).m_252987_(x, y + 24 * i, 200, 20).m_253136_());
        }
        m_142416_(Button.m_253074_(Component.m_237113_("Options..."), button -> { }).m_252987_(x, y + 84, 98, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Quit Game"), button -> { }).m_252987_(x + 102, y + 84, 98, 20).m_253136_());
    }
}
