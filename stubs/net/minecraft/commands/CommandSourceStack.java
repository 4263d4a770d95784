// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.commands;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command: the server itself (player null) or a player. */
public record CommandSourceStack(MinecraftServer getServer, ServerPlayer getPlayer) {
    public void sendSystemMessage(String message) {
        if (getPlayer != null) getPlayer.m_213846_(Component.m_237113_(message));
        else Main.show("[server] " + message);
    }
}
