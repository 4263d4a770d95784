// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final GameProfile profile;
    public AbstractContainerMenu f_36096_ = new AbstractContainerMenu() {
        public boolean m_6875_(Player player) {
            return true; // the player's own inventory is always open to them
        }
    };
    private int sleepCounter;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public GameProfile m_36316_() {
        return profile;
    }

    @Override
    public String getName() {
        return profile.getName();
    }

    @Override
    public float m_20192_() {
        // Fixed at the standing value here; the game's eye height changes with pose, lower when
        // crouching, swimming or sleeping.
        return 1.62F;
    }

    public void m_5661_(Component message, boolean actionBar) {
    }

    public int getSleepTimer() {
        return sleepCounter;
    }

    @Override
    public void startSleeping(BlockPos pos) {
        super.startSleeping(pos);
        sleepCounter = 0;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Drops to 0 as soon as the player is not sleeping, while the game keeps counting after
        // waking before it resets.
        sleepCounter = m_21257_().isPresent() ? Math.min(100, sleepCounter + 1) : 0;
    }
}
