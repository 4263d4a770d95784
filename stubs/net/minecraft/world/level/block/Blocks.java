// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.SignBlockEntity;

public class Blocks {
    public static final Map<String, Block> BY_ID = new HashMap<>();
    public static final Block f_50016_ = new Block("air", false, SoundType.STONE, null);
    public static final Block STONE = new Block("stone", true, SoundType.STONE, null);
    public static final Block GRASS_BLOCK = new Block("grass_block", true, SoundType.GRASS, null);
    public static final Block f_49999_ = new Block("oak_log", true, SoundType.WOOD, null);
    /**
     * Glass steps with the stone sound here; the game gives glass its own glass sound type.
     */
    public static final Block f_50058_ = new Block("glass", false, SoundType.STONE, null);
    public static final Block f_50087_ = new ChestBlock("chest");
    public static final Block f_50088_ = new Block("redstone_wire", false, SoundType.STONE, null);
    public static final Block f_50091_ = new CraftingTableBlock("crafting_table");
    public static final Block f_50095_ = new Block("oak_sign", false, SoundType.WOOD, SignBlockEntity::new);
    public static final Block f_50174_ = new Block("redstone_torch", false, SoundType.WOOD, null);
    public static final Block f_50375_ = new Block("barrier", true, SoundType.STONE, null);
    public static final Block RED_BED = new BedBlock("red_bed");
}
