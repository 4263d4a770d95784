// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level.block;

public class CraftingTableBlock extends Block {
    public CraftingTableBlock(String id) {
        super(id, true, SoundType.WOOD, null);
    }
}
