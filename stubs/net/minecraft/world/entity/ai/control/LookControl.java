// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the mob's head toward the target set for this tick, by at most the given degrees. */
public class LookControl {
    private final Mob mob;
    private Entity target;
    private float yMaxRotSpeed;
    private float xMaxRotAngle;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity target, float yMaxRotSpeed, float xMaxRotAngle) {
        this.target = target;
        this.yMaxRotSpeed = yMaxRotSpeed;
        this.xMaxRotAngle = xMaxRotAngle;
    }

    public void tick() {
        if (target == null) return;
        double dx = target.m_20185_() - mob.m_20185_();
        double dy = target.m_20186_() + target.m_20192_() - (mob.m_20186_() + mob.m_20192_());
        double dz = target.m_20189_() - mob.m_20189_();
        mob.f_20885_ = rotateTowards(mob.f_20885_, (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, yMaxRotSpeed);
        mob.setXRot(rotateTowards(mob.getXRot(), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), xMaxRotAngle));
        // The target is dropped after one tick; the game keeps it for two, then turns the head
        // back toward the body.
        target = null;
    }

    private static float rotateTowards(float from, float to, float maxDelta) {
        float delta = (to - from) % 360.0F;
        if (delta >= 180.0F) delta -= 360.0F;
        if (delta < -180.0F) delta += 360.0F;
        return from + Math.max(-maxDelta, Math.min(maxDelta, delta));
    }
}
