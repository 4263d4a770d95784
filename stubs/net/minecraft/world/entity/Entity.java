// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.entity;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int lastId;
    private final int id = ++lastId;
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    public int f_19797_;
    private Component customName;
    private boolean customNameVisible;
    private boolean removed;
    private Pose pose = Pose.STANDING;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public EntityType<?> getType() {
        return type;
    }

    public String getName() {
        // Gives a plain String, the custom name or the type id after its colon; the game returns a
        // Component.
        return customName != null ? customName.getString() : type.getDescriptionId().substring(type.getDescriptionId().indexOf(':') + 1);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    /** The unit look vector: yaw 0 faces +Z, yaw 90 faces -X, a positive pitch looks down. */
    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float m_20192_() {
        return type.getHeight() * 0.85F;
    }

    public float m_20270_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public boolean m_6084_() {
        return !removed;
    }

    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    /**
     * Only stores the coordinates; the game's setPos also moves the bounding box and tracks the
     * chunk position.
     */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) {
        setPos(x, y, z);
        Main.show(getName() + " moves to " + m_20183_());
    }

    public void m_19890_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public Component getCustomName() {
        return customName;
    }

    public void m_6593_(Component name) {
        customName = name;
        Main.show("entity #" + id + " is named \"" + name.getString() + "\"");
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void m_20340_(boolean visible) {
        customNameVisible = visible;
    }

    public Pose getPose() {
        return pose;
    }

    public void m_20124_(Pose pose) {
        if (pose != this.pose) Main.show(getName() + " #" + id + " pose: " + pose);
        this.pose = pose;
    }

    public Level m_9236_() {
        return level;
    }

    /** The server of the entity's level; null on the client. */
    public net.minecraft.server.MinecraftServer m_20194_() {
        return level instanceof net.minecraft.server.level.ServerLevel server ? server.m_7654_() : null;
    }

    public void m_8119_() {
        f_19797_++;
    }

    public boolean m_6094_() {
        // Every entity is pushable here, where the game's Entity returns false.
        return true;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_213846_(Component message) {
    }

    @Override
    public String toString() {
        return String.format("%s #%d at %.1f %.1f %.1f yaw %.1f", getName(), id, x, y, z, yRot);
    }
}
