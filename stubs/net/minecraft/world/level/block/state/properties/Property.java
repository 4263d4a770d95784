// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String getName) {
    @Override
    public String toString() {
        return getName;
    }
}
