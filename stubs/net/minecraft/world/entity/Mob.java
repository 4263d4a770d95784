// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation = new PathNavigation(this);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only navigation and look tick; the game also runs goals and move control.
        if (!m_9236_().m_5776_()) {
            navigation.tick();
            lookControl.tick();
        }
    }
}
