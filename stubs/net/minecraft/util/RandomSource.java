// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public int m_188503_(int bound) {
        return nextInt(bound);
    }
}
