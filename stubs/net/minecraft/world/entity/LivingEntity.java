// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public float f_20885_;
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        health = getMaxHealth();
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.f_22276_);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffects() {
        return effects;
    }

    /** A stronger or longer effect replaces the one running; a new one is shown. */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect());
        if (old != null && (effect.getAmplifier() < old.getAmplifier() || effect.getAmplifier() == old.getAmplifier() && effect.getDuration() <= old.getDuration())) return false;
        effects.put(effect.getEffect(), effect);
        if (old == null) Main.show(getName() + " gets " + effect);
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Effects only count down here; the game's tick also applies them, so regeneration heals,
        // for instance.
        effects.values().removeIf(effect -> !effect.tick());
    }

    public Optional<BlockPos> m_21257_() {
        return Optional.ofNullable(sleepingPos);
    }

    public void startSleeping(BlockPos pos) {
        sleepingPos = pos;
        setPos(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.6875D, pos.m_123343_() + 0.5D);
        m_20124_(Pose.SLEEPING);
    }

    public void m_5796_() {
        if (sleepingPos == null) return;
        sleepingPos = null;
        m_20124_(Pose.STANDING);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        // Takes the full amount at once, with no armour, hurt cooldown or Forge hurt events as in
        // the game.
        health = Math.max(0.0F, health - amount);
        Main.show(getName() + " takes " + amount + " damage (" + source + "), health " + health);
        if (health <= 0.0F) die(source);
        return true;
    }

    protected void die(DamageSource source) {
        // Only sets the pose; the game also posts LivingDeathEvent and drops loot.
        m_20124_(Pose.DYING);
    }
}
