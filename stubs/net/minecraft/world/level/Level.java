// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/** A flat world: stone up to the grass at y 63, air above; each changed block is kept. */
public class Level implements BlockGetter {
    public static final int GRASS_Y = 63;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks;
    private final Map<BlockPos, BlockEntity> blockEntities;
    protected long dayTime;
    private final List<Entity> entities = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final RandomSource random = new RandomSource();
    /** The id of each sound played here, in order. */
    public final List<String> sounds = new ArrayList<>();

    /** The client's level shares the server's blocks, as the server has sent them. */
    public Level(boolean clientSide, Map<BlockPos, BlockState> blocks, Map<BlockPos, BlockEntity> blockEntities) {
        this.clientSide = clientSide;
        this.blocks = blocks;
        this.blockEntities = blockEntities;
    }

    public Level clientCopy() {
        return new Level(true, blocks, blockEntities);
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public BlockPos getSpawn() {
        return new BlockPos(0, GRASS_Y + 1, 0);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        int y = pos.m_123342_();
        // Outside the build height this gives plain air, where the game gives void air.
        return (y < m_141937_() || y > GRASS_Y ? Blocks.f_50016_ : y == GRASS_Y ? Blocks.GRASS_BLOCK : Blocks.STONE).m_49966_();
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        blockEntities.remove(pos);
        BlockEntity blockEntity = state.m_60734_().newBlockEntity(pos);
        if (blockEntity != null) blockEntities.put(pos, blockEntity);
        Main.show("block " + pos + ": " + old + " -> " + state);
        return true;
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60713_(Blocks.f_50016_);
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            if (!m_46859_(new BlockPos(x, y, z))) return y + 1;
        }
        return m_141937_();
    }

    public int m_151558_() {
        return 320;
    }

    public int m_141937_() {
        return -64;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        Main.show("block " + pos + " shows " + (m_7702_(pos) != null ? m_7702_(pos) : newState));
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.getLocation().toString());
        Minecraft.m_91087_().playSound(sound, x, y, z);
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    public boolean m_46462_() {
        // Night is a fixed window of each 24000-tick day here, while the game derives it from sky
        // darkness, which rain and thunder also raise.
        long time = dayTime % 24000L;
        return time >= 13000L && time < 23000L;
    }

    public long m_46468_() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public boolean m_45527_(BlockPos pos) {
        // Any non-air block overhead counts as cover here, glass included, while the game checks
        // for full sky light, which glass lets through.
        return pos.m_123342_() >= m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
    }

    public RandomSource m_213780_() {
        return random;
    }

    public DamageSources m_269111_() {
        return new DamageSources();
    }

    public Player m_45930_(Entity from, double distance) {
        Player nearest = null;
        for (Player player : players) {
            // A negative distance finds no one here, where the game treats it as no limit.
            if (player.m_6084_() && from.m_20270_(player) < distance && (nearest == null || from.m_20270_(player) < from.m_20270_(nearest))) nearest = player;
        }
        return nearest;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public List<Player> players() {
        return players;
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
        Main.show("spawned " + entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
        Main.show(entity.getName() + " #" + entity.getId() + " is gone");
    }
}
