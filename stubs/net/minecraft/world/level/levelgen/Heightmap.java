// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE
    }
}
