// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.server.level.ServerPlayer;

/** The server's end of a player's connection; hands each packet to the client, where there is one. */
public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    private final ClientPacketListener client;
    public final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player, ClientPacketListener client) {
        this.player = player;
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
        if (client != null) ((Packet<ClientPacketListener>) packet).handle(client);
    }

    public void m_9780_(double x, double y, double z, float yRot, float xRot, Set<?> relative) {
        player.m_19890_(x, y, z, yRot, xRot);
        m_9829_(new ClientboundPlayerPositionPacket(x, y, z, yRot, xRot));
    }
}
