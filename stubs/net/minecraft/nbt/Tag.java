// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.nbt;

public interface Tag {
}
