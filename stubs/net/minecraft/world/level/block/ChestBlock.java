// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class ChestBlock extends Block {
    public ChestBlock(String id) {
        super(id, false, SoundType.WOOD, ChestBlockEntity::new);
    }
}
