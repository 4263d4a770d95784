package com.melvefen.thesignsoflife;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * End times are wall-clock milliseconds; an effect draws while the current time is before its end,
 * so 0 means off.
 */
public class ModJumpscareOverlay {
    public static final ResourceLocation JUMPSCARE_TEXTURE = new ResourceLocation(TheSignsOfLife.MODID, "textures/gui/jumpscare.png");

    // Jumpscare'in ne kadar süreceğini takip etmek için değişkenimiz
    public static long jumpscareEndTime = 0;
    /**
     * Each chest or crafting table click restarts this 800 ms window.
     */
    public static long glitchEndTime = 0;


    // Jumpscare ve parazit efektlerini çizen HUD katmanı
    public static final IGuiOverlay HUD_JUMPSCARE = (gui, guiGraphics, partialTick, width, height) -> {

        // Mevcut sistem saatini al
        long suankiZaman = System.currentTimeMillis();

        // DOĞRUDAN GÖRSEL (Jumpscare) KONTROLÜ
        if (suankiZaman < jumpscareEndTime) {
            // Jumpscare resmi ekrana tam oturacak şekilde çizilir
            RenderSystem.disableDepthTest(); // Resmin üzerine oturması için kritik
            // Stretches the texture to fill the full width and height.
            guiGraphics.m_280163_(JUMPSCARE_TEXTURE, 0, 0, 0, 0, width, height, width, height);
            // Depth testing is restored so the layers drawn after this one render as usual.
            RenderSystem.enableDepthTest();
        }

        // SAF GLITCH (Parazit) ÇİZİMİ
        if (suankiZaman < glitchEndTime) {
            // Sadece yarı saydam kırmızı bir ekran çizilir
            guiGraphics.m_280509_(0, 0, width, height, 0x66FF0000);
        }
    };
}
