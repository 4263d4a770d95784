// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Walks the mob straight toward its target, each tick the speed times its movement speed. */
public class PathNavigation {
    private final Mob mob;
    private double targetX;
    private double targetZ;
    private double speed;
    private boolean moving;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        targetX = x;
        targetZ = z;
        this.speed = speed;
        moving = true;
        return true;
    }

    public void tick() {
        if (!moving) return;
        double dx = targetX - mob.m_20185_(), dz = targetZ - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(distance, speed * mob.getAttributeValue(Attributes.f_22279_));
        if (distance > 0) mob.setPos(mob.m_20185_() + dx / distance * step, mob.m_20186_(), mob.m_20189_() + dz / distance * step);
        moving = distance > step;
    }
}
