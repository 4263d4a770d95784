/*
 * Holds a deferred registry of six sound events. Each uses the same string for its registry name
 * and its sound location under the mod id. register attaches the registry to the mod event bus,
 * and the entries exist only after that.
 */
package com.melvefen.thesignsoflife;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, TheSignsOfLife.MODID);

    public static final RegistryObject<SoundEvent> JUMPSCARE_SOUND =
            SOUNDS.register("jumpscare_sound", () -> SoundEvent.m_262824_(new ResourceLocation(TheSignsOfLife.MODID, "jumpscare_sound")));

    /**
     * The registry and sound id here is "chunkdusme", not the field name, so sound definitions
     * must use that id.
     */
    public static final RegistryObject<SoundEvent> CHUNK_DUSME_SESI =
            SOUNDS.register("chunkdusme", () -> SoundEvent.m_262824_(new ResourceLocation(TheSignsOfLife.MODID, "chunkdusme")));

    public static final RegistryObject<SoundEvent> GLITCH_STATIC =
            SOUNDS.register("glitch_static", () -> SoundEvent.m_262824_(new ResourceLocation(TheSignsOfLife.MODID, "glitch_static")));

    public static final RegistryObject<SoundEvent> REDSTONE_SCREAM =
            SOUNDS.register("redstone_scream", () -> SoundEvent.m_262824_(new ResourceLocation(TheSignsOfLife.MODID, "redstone_scream")));
    public static final RegistryObject<SoundEvent> HEARTBEAT =
            SOUNDS.register("heartbeat", () -> SoundEvent.m_262824_(new ResourceLocation(TheSignsOfLife.MODID, "heartbeat")));
    public static final RegistryObject<SoundEvent> GLITCH_AMBIENT =
            SOUNDS.register("glitch_ambient", () -> SoundEvent.m_262824_(new ResourceLocation(TheSignsOfLife.MODID, "glitch_ambient")));
    /**
     * This must be called with the mod event bus during construction, before any get() on the
     * entries above.
     */
    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
