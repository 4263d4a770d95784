// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.commands;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Runs the commands this stand-in knows: gamerule, time set, tp, setblock and give. */
public class Commands {
    /**
     * Knows only five commands with a simpler syntax: give takes no target, and setblock takes a
     * facing word instead of block state brackets; any failure, not only a parse error, is
     * reported as unknown or incomplete.
     */
    public int m_230957_(CommandSourceStack source, String command) {
        String[] args = (command.startsWith("/") ? command.substring(1) : command).trim().split("\\s+");
        ServerLevel level = source.getServer().level;
        ServerPlayer player = source.getPlayer();
        String result;
        try {
            switch (args[0]) {
                case "gamerule" -> {
                    if (!source.getServer().gameRules.containsKey(args[1])) throw new IllegalArgumentException("Unknown game rule " + args[1]);
                    // Any text is stored, where the game rejects values of the wrong type for the
                    // rule.
                    source.getServer().gameRules.put(args[1], args[2]);
                    result = "Gamerule " + args[1] + " is now set to: " + args[2];
                }
                case "time" -> {
                    if (!args[1].equals("set")) throw new IllegalArgumentException();
                    // Only a plain tick number is accepted, not the game's day, night or unit
                    // suffixes.
                    level.setDayTime(Long.parseLong(args[2]));
                    result = "Set the time to " + args[2];
                }
                case "tp" -> {
                    boolean turn = args.length > 4;
                    player.f_8906_.m_9780_(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]),
                            turn ? Float.parseFloat(args[4]) : player.m_146908_(), turn ? Float.parseFloat(args[5]) : player.getXRot(), java.util.Set.of());
                    result = "Teleported " + player.getName() + " to " + args[1] + " " + args[2] + " " + args[3];
                }
                case "setblock" -> {
                    BlockState state = Blocks.BY_ID.get(args[4]).m_49966_();
                    if (args.length > 5) state = state.setValue(BedBlock.f_54117_, Direction.valueOf(args[5].toUpperCase()));
                    level.m_7731_(new BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3])), state, 3);
                    result = "Changed the block at " + args[1] + " " + args[2] + " " + args[3];
                }
                case "give" -> {
                    int count = args.length > 2 ? Integer.parseInt(args[2]) : 1;
                    player.m_150109_().m_36054_(new ItemStack(java.util.Objects.requireNonNull(Items.BY_ID.get(args[1])), count));
                    result = "Gave " + count + " [" + args[1] + "] to " + player.getName();
                }
                default -> throw new IllegalArgumentException("Unknown command " + args[0]);
            }
        } catch (RuntimeException e) {
            source.sendSystemMessage("Unknown or incomplete command: " + command);
            return 0;
        }
        source.sendSystemMessage(result);
        return 1;
    }
}
