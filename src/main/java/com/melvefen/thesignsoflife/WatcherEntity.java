/*
 * A monster with 20 max health and zero movement speed. On the server each tick it turns its head
 * toward the nearest player within 250 blocks and sets its body yaw to the head yaw, so it stays
 * in place and faces the player. Its push override returns false.
 */
package com.melvefen.thesignsoflife;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WatcherEntity extends Monster {

    protected WatcherEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D) // Kanı 20 (Maksimum Sağlık)
                .m_22268_(Attributes.f_22279_, 0.0D)  // Hareketsiz (Kovalamıyor)
                .m_22268_(Attributes.f_22277_, 300.0D); // 300 blok takip menzili
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The look logic runs only when the level is not the client side.
        if (!this.m_9236_().m_5776_()) {
            // The search radius of 250 is smaller than the 300 follow range attribute, so a player
            // between 250 and 300 blocks away is not looked at by this code.
            Player player = this.m_9236_().m_45930_(this, 250.0D);

            if (player != null) {
                // Başını yavaşça oyuncuya çeviriyoruz
                this.m_21563_().m_24960_(player, 30.0F, 30.0F);

                // Gövdeyi başın baktığı yöne çeviriyoruz
                this.m_146922_(this.f_20885_);
            }
        }
    }

    // İtilemez
    @Override
    public boolean m_6094_() {
        return false;
    }
}
