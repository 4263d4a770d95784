// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269425_() {
        return new DamageSource("magic");
    }
}
