// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.effect;

public record MobEffect(String id) {
    @Override
    public String toString() {
        return id;
    }
}
