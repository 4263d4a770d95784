// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.item;

public enum DyeColor {
    WHITE, RED, BLACK
}
