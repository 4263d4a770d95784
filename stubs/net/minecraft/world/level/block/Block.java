// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final String id;
    private final boolean solid;
    private final SoundType soundType;
    private final Function<BlockPos, BlockEntity> blockEntity;
    private final Item item;
    protected BlockState defaultState = new BlockState(this, Map.of());

    /** solid: a full block that conducts redstone; blockEntity: what a placed block of it holds, or null. */
    public Block(String id, boolean solid, SoundType soundType, Function<BlockPos, BlockEntity> blockEntity) {
        this.id = id;
        this.solid = solid;
        this.soundType = soundType;
        this.blockEntity = blockEntity;
        // Every block gets its own item stacking to 64 here, air included, while in the game beds
        // stack to 1, signs to 16, and air's item counts as empty.
        this.item = new Item(id, 64);
        Blocks.BY_ID.put(id, this);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public boolean isSolid() {
        return solid;
    }

    public SoundType getSoundType() {
        return soundType;
    }

    public BlockEntity newBlockEntity(BlockPos pos) {
        return blockEntity == null ? null : blockEntity.apply(pos);
    }

    @Override
    public Item asItem() {
        return item;
    }

    @Override
    public String toString() {
        return id;
    }
}
