// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType STONE = new SoundType(SoundEvents.f_12638_);
    public static final SoundType GRASS = new SoundType(SoundEvents.GRASS_STEP);
    public static final SoundType WOOD = new SoundType(SoundEvents.WOOD_STEP);
    private final SoundEvent stepSound;

    /**
     * Step sound only; the game's also has break, place and hit sounds.
     */
    public SoundType(SoundEvent stepSound) {
        this.stepSound = stepSound;
    }

    public SoundEvent m_56776_() {
        return stepSound;
    }
}
