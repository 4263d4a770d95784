// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;

/** The client's end of the connection to the integrated server. */
public class ClientPacketListener {
    private final ServerPlayer player;
    public int serverSimulationDistance;

    public ClientPacketListener(ServerPlayer player) {
        this.player = player;
        serverSimulationDistance = player.m_9236_().m_7654_().m_6846_().m_184213_();
    }

    /** Sends a command line to the server, which runs it as this player. */
    public void m_246979_(String command) {
        player.m_9236_().m_7654_().m_129892_().m_230957_(player.createCommandSourceStack(), command);
    }
}
