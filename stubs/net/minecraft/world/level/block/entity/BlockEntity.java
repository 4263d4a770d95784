// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class BlockEntity {
    public BlockEntity(BlockPos pos) {
    }

    /** Marks the data as changed, to be saved with its chunk; this stand-in saves no world. */
    public void m_6596_() {
    }
}
