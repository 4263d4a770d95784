/*
 * Scrambles the title screen's buttons while the mouse hovers over them. Right after the title
 * screen is built, each button's current label is saved in a static map. Before every frame is
 * drawn, any hovered button gets new noise text, or one time in ten a random word. Any button the
 * mouse has left gets its saved label back. The render handler only touches buttons in the map, so
 * it depends on the init handler having run for the current screen.
 */
package com.melvefen.thesignsoflife;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "thesignsoflife", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class MenuGlitchEvents {

    private static final Random random = new Random();
    /**
     * Keys are the button instances from the latest title-screen init. The map is cleared on each
     * init, so buttons from an earlier screen instance are not kept or restored.
     */
    private static final Map<Button, Component> orijinalIsimler = new HashMap<>();

    /**
     * Noise characters are picked uniformly by index from this string, so a character that appears
     * twice in it is picked twice as often.
     */
    private static final String GLITCH_KARAKTERLERI = "\u00a74\u00a7k\u00a7l@#$%&*!?\u00a1\u00bf\u2020\u2021\u2206\u2021\u03a9\u03a8\u039e";
    private static final String[] KORKUNC_KELIMELER = { "HELP ME", "THE WATCHER", "WAKE UP", "NOT ALONE", "ERROR 422", "RUN AWAY", "DIE" };

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Ekran senin başlangıç (Title) ekranın mı?
        if (event.getScreen() instanceof TitleScreen) {
            // Clearing before the scan means the map holds only the buttons of the screen being
            // built now.
            orijinalIsimler.clear();

            // Ekrandaki tüm etkileşimli maddeleri tara
            for (GuiEventListener listener : event.getListenersList()) {
                // Eğer listener bir Button ise orijinal yazısını kaydet
                if (listener instanceof Button buton) {
                    // This records the label as it is at init time, before any hover changes, so
                    // it is the text restored later.
                    orijinalIsimler.put(buton, buton.m_6035_());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Pre event) {
        if (event.getScreen() instanceof TitleScreen) {
            int mouseX = event.getMouseX();
            int mouseY = event.getMouseY();

            // This runs once per rendered frame. A hovered button therefore gets a fresh label
            // every frame and flickers rather than holding one glitch.
            for (Map.Entry<Button, Component> entry : orijinalIsimler.entrySet()) {
                Button buton = entry.getKey();
                Component orijinalYazi = entry.getValue();

                // Eğer fare butonun üzerindeyse etki başlasın
                if (buton.m_5953_(mouseX, mouseY)) {

                    // %10 ihtimalle butonun içeriğini korkunç bir kelimeyle değiştir
                    if (random.nextInt(10) == 0) {
                        // The style prefix goes in front of a word chosen uniformly from the list.
                        String korkuncYazi = "§4§l" + KORKUNC_KELIMELER[random.nextInt(KORKUNC_KELIMELER.length)];
                        buton.m_93666_(Component.m_237113_(korkuncYazi));
                    } else {
                        // Klasik bozuk karakterli dijital parazit
                        StringBuilder glitchBuilder = new StringBuilder();
                        // The noise has as many characters as the saved label's plain text. For
                        // example, a 7-character label becomes 7 random picks from the pool.
                        int uzunluk = orijinalYazi.getString().length();
                        for (int i = 0; i < uzunluk; i++) {
                            glitchBuilder.append(GLITCH_KARAKTERLERI.charAt(random.nextInt(GLITCH_KARAKTERLERI.length())));
                        }
                        buton.m_93666_(Component.m_237113_(glitchBuilder.toString()));
                    }

                } else {
                    // Fare üzerinden çekilince butonun orijinaline dön
                    if (!buton.m_6035_().equals(orijinalYazi)) {
                        buton.m_93666_(orijinalYazi);
                    }
                }
            }
        }
    }
}
