// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.network.protocol;

public interface Packet<T> {
    /** Applies the packet where it arrives. */
    void handle(T listener);
}
