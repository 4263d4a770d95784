/*
 * Checks what loading the mod sets up: the watcher entity type with its size, category, sounds and
 * default attribute values, and the renderer with its model and texture. It also checks the
 * jumpscare overlay's place in the HUD list, and how the watcher turns and resists pushing in a
 * running world.
 */
package com.melvefen.thesignsoflife;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest extends GameTest {
    @Test
    void registersWatcherTypeSoundsAndAttributes() {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("thesignsoflife:the_watcher"));
        assertSame(ModEntities.THE_WATCHER.get(), type);
        assertEquals(0.6F, type.getWidth());
        assertEquals(1.95F, type.getHeight());
        assertEquals(MobCategory.MONSTER, type.getCategory());
        // Each of the six sound names must resolve under the mod id; the name is passed as the
        // failure message.
        for (String name : List.of("jumpscare_sound", "chunkdusme", "glitch_static", "redstone_scream", "heartbeat", "glitch_ambient")) {
            assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(TheSignsOfLife.MODID, name)), name);
        }
        AttributeSupplier attributes = DefaultAttributes.getSupplier(type);
        assertEquals(20.0D, attributes.getValue(Attributes.f_22276_));
        assertEquals(0.0D, attributes.getValue(Attributes.f_22279_));
        assertEquals(300.0D, attributes.getValue(Attributes.f_22277_));
    }

    @Test
    void registersRendererWithModelAndTextureAndJumpscareOverlayOnTop() {
        WatcherRenderer renderer = (WatcherRenderer) mc().renderers.get(ModEntities.THE_WATCHER.get());
        assertInstanceOf(WatcherModel.class, renderer.getModel());
        // Passes a null entity to the texture lookup; the stub client reports and returns false
        // when the file is not on the class path.
        assertTrue(mc().loadTexture(renderer.m_5478_(null)));
        List<IGuiOverlay> overlays = mc().gui.overlays;
        // The overlay must be the last one in the list.
        assertSame(ModJumpscareOverlay.HUD_JUMPSCARE, overlays.get(overlays.size() - 1));
    }

    @Test
    void watcherTurnsTowardNearestPlayerWithin250AndCannotBePushed() {
        run("tick");
        WatcherEntity watcher = watchers().get(0);
        // Spawned at x 300, beyond the 250-block reach, so its yaw must not change.
        WatcherEntity far = spawn(300, 0);
        float farYaw = far.f_20885_;
        float before = watcher.f_20885_;
        run("tick");
        // One tick may turn the watcher by at most 30 degrees.
        assertTrue(Math.abs(watcher.f_20885_ - before) <= 30.0F);
        run("tick 10");
        // Yaw toward the player is atan2 of dz over dx minus 90, so a player straight along +z
        // gives 0.
        double facing = Math.toDegrees(Math.atan2(player().m_20189_() - watcher.m_20189_(), player().m_20185_() - watcher.m_20185_())) - 90.0D;
        // Comparing through the cosine ignores whole turns, so 370 and 10 degrees count as equal.
        assertEquals(1.0D, Math.cos(Math.toRadians(watcher.f_20885_ - facing)), 1.0E-4D);
        assertEquals(watcher.f_20885_, watcher.m_146908_());
        assertEquals(farYaw, far.f_20885_);
        assertFalse(watcher.m_6094_());
    }
}
