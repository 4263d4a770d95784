/*
 * A modal screen that warns about a system error over the background and shows one centered
 * button. Pressing the button, when a client player exists, sends the chat command that sets the
 * keepInventory game rule to true and then closes the screen. The ESC override returns false, so
 * the button is the screen's own way out.
 */
package com.melvefen.thesignsoflife;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class FakeGuiScreen extends Screen {
    public FakeGuiScreen() {
        super(Component.m_237113_("System Override"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        int buttonWidth = 200;
        int buttonHeight = 20;
        // Centers the button horizontally and puts it 20 pixels below the vertical center, under
        // the two warning lines drawn at 60 and 40 above center. For example, a 427 by 240 screen
        // gives x = (427 - 200) / 2 = 113 and y = (240 - 20) / 2 + 20 = 130.
        int x = (this.f_96543_ - buttonWidth) / 2;
        int y = (this.f_96544_ - buttonHeight) / 2 + 20;

        this.m_142416_(Button.m_253074_(Component.m_237113_("Envanteri Koru"), (button) -> {
            // If the client or its player is missing, nothing is sent and the screen stays open,
            // because the close call sits inside this check.
            if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                this.f_96541_.f_91074_.f_108617_.m_246979_("gamerule keepInventory true");
                this.m_7379_();
            }
        }).m_252987_(x, y, buttonWidth, buttonHeight).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Yarı saydam arka plan
        this.m_280273_(guiGraphics);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        guiGraphics.m_280137_(this.f_96547_, "§4[CRITICAL ERROR] SYSTEM INTEGRITY COMPROMISED", centerX, centerY - 60, 0xFFFFFF);
        guiGraphics.m_280137_(this.f_96547_, "§cEnable 'Keep Inventory' to stabilize world sync.", centerX, centerY - 40, 0xFFFFFF);

        // Super's render runs after the text so the registered button is drawn over the background
        // and warnings.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6913_() {
        return false; // Kullanıcı bu ekranı ESC ile kapatamaz!
    }
}
