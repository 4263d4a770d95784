/*
 * Drives the client side through text commands and checks the drawn frame, the open screen and a
 * game rule. It covers the jumpscare overlay at distance, the red flash when using blocks, the
 * title buttons' hover glitch and the override screen. The ModJumpscareOverlay timers are static
 * fields, so a test zeroes them before it checks that nothing is drawn.
 */
package com.melvefen.thesignsoflife;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;

class ClientEventsTest extends GameTest {
    /**
     * The overlay's drawing line, the image across the whole 854 by 480 frame, matched as a
     * substring of the joined frame.
     */
    private static final String JUMPSCARE = "image thesignsoflife:textures/gui/jumpscare.png at 0,0 size 854x480 over everything";

    @Test
    void jumpscareCoversTheHudOnceALoginAt200Blocks() {
        // Offsets of 120 and 159 from x 0.5, z 0.5 come to about 199.2 blocks, still short of 200.
        run("tick", "say /tp 120.5 64 159.5", "tick");
        assertFalse(frame().contains(JUMPSCARE));
        // Offsets of 120 and 160 make exactly 200 blocks, a 3-4-5 triangle scaled by 40, and the
        // jumpscare must appear.
        run("say /tp 120.5 64 160.5", "tick");
        assertTrue(frame().contains(JUMPSCARE));
        // Ends the running jumpscare so that a later frame can only show a new one.
        ModJumpscareOverlay.jumpscareEndTime = 0;
        run("say /tp 0.5 64 0.5", "tick", "say /tp 300.5 64 0.5", "tick");
        assertFalse(frame().contains(JUMPSCARE));
        // A new login arms it again, so the same trip shows it once more.
        run("play", "tick", "say /tp 300.5 64 0.5", "tick");
        assertTrue(frame().contains(JUMPSCARE));
    }

    @Test
    void redFlashOnAChestOrCraftingTableOnly() {
        ModJumpscareOverlay.glitchEndTime = 0;
        run("say /setblock 2 64 0 stone", "use 2 64 0");
        assertFalse(frame().contains("66FF0000"));
        run("say /setblock 2 64 0 chest", "use 2 64 0");
        assertTrue(frame().contains("fill 0,0 to 854,480 colour 66FF0000"));
    }

    @Test
    void titleButtonsGlitchWhileHoveredAndComeBackOnMouseOut() {
        mc().m_91152_(new TitleScreen());
        Button singleplayer = mc().screen.children().get(0);
        // The glitch is random, so the mouse stays over the button until the label becomes
        // formatting codes followed by capitals, digits and spaces.
        until(500, () -> run("mouse 427 180"), () -> singleplayer.m_6035_().getString().matches("§4§l[A-Z0-9 ]+"));
        until(500, () -> run("mouse 427 180"), () -> singleplayer.m_6035_().getString().length() == "Singleplayer".length());
        run("mouse 0 0");
        assertEquals("Singleplayer", singleplayer.m_6035_().getString());
        assertTrue(frame().contains("[Singleplayer]"));
    }

    @Test
    void systemOverrideScreenHoldsOnEscAndItsButtonTurnsOnKeepInventory() {
        run("tick");
        assertInstanceOf(FakeGuiScreen.class, mc().screen);
        assertTrue(frame().contains("SYSTEM INTEGRITY COMPROMISED") && frame().contains("[Envanteri Koru]"));
        // Esc must leave the screen open; turning keepInventory off lets the click be seen
        // switching it back on.
        run("esc", "say /gamerule keepInventory false");
        assertInstanceOf(FakeGuiScreen.class, mc().screen);
        // x 427 is the middle of the 854-wide screen.
        run("click 427 260");
        assertTrue(mc().server.getGameRule("keepInventory"));
        assertNull(mc().screen);
        run("tick", "play", "tick");
        assertInstanceOf(FakeGuiScreen.class, mc().screen);
    }
}
