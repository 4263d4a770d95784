// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.damagesource;

public record DamageSource(String getMsgId) {
    @Override
    public String toString() {
        return getMsgId;
    }
}
