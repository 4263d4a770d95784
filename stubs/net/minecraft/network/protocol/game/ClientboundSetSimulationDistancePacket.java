// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.network.protocol.game;

import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetSimulationDistancePacket(int simulationDistance) implements Packet<ClientPacketListener> {
    @Override
    public void handle(ClientPacketListener listener) {
        // Writes the field itself; the game calls listener.handleSetSimulationDistance instead.
        listener.serverSimulationDistance = simulationDistance;
        Main.show("[client] simulation distance " + simulationDistance);
    }
}
