// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class BedBlock extends Block {
    public static final Property<Direction> f_54117_ = new Property<>("facing");

    public BedBlock(String id) {
        super(id, false, SoundType.WOOD, null);
        // The game's bed state also holds part and occupied; only facing here.
        defaultState = new BlockState(this, Map.of(f_54117_, Direction.NORTH));
    }
}
