// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's own sounds the mod plays, each registered under its id. */
public class SoundEvents {
    public static final SoundEvent f_11671_ = register("ambient.cave");
    public static final SoundEvent f_11850_ = register("entity.enderman.stare");
    public static final SoundEvent f_12275_ = register("entity.player.levelup");
    public static final SoundEvent f_12323_ = register("entity.player.hurt");
    public static final SoundEvent f_12638_ = register("block.stone.step");
    public static final SoundEvent f_12644_ = register("block.wood.break");
    public static final SoundEvent GRASS_STEP = register("block.grass.step");
    public static final SoundEvent WOOD_STEP = register("block.wood.step");
    public static final SoundEvent VEX_AMBIENT = register("entity.vex.ambient");

    /**
     * Uses ForgeRegistries.SOUND_EVENTS; the game registers its own sounds in
     * BuiltInRegistries.SOUND_EVENT.
     */
    private static SoundEvent register(String id) {
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation(id));
        ForgeRegistries.SOUND_EVENTS.register(sound.getLocation(), sound);
        return sound;
    }

    public static void bootstrap() {
    }
}
