// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** The integrated server: one world, its players, its commands and game rules. */
public class MinecraftServer {
    public final Map<String, String> gameRules = new HashMap<>(Map.of("keepInventory", "false"));
    public final ServerLevel level = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();

    public Commands m_129892_() {
        return commands;
    }

    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(this, null);
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public boolean getGameRule(String rule) {
        return Boolean.parseBoolean(gameRules.get(rule));
    }
}
