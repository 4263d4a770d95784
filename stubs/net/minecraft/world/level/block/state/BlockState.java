// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block m_60734_, Map<Property<?>, Object> values) {
    public boolean m_60713_(Block block) {
        return m_60734_ == block;
    }

    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + m_60734_);
        return (T) values.get(property);
    }

    public <T> BlockState setValue(Property<T> property, T value) {
        // A missing property throws with the get message here, while the game's setValue names set
        // and also rejects values outside the property's allowed set.
        m_61143_(property);
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(m_60734_, changed);
    }

    public boolean m_60804_(BlockGetter level, BlockPos pos) {
        return m_60734_.isSolid();
    }

    public SoundType getSoundType(Level level, BlockPos pos, Entity entity) {
        return m_60734_.getSoundType();
    }

    @Override
    public String toString() {
        return m_60734_ + (values.isEmpty() ? "" : values.toString());
    }
}
