// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.network.protocol.game;

import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.LivingEntity;

public record ClientboundHurtAnimationPacket(int id, float yaw) implements Packet<ClientPacketListener> {
    public ClientboundHurtAnimationPacket(LivingEntity entity) {
        this(entity.getId(), entity.m_146908_());
    }

    @Override
    public void handle(ClientPacketListener listener) {
        // Only prints; the game passes the packet to listener.handleHurtAnimation.
        Main.show("[client] entity #" + id + " flinches (hurt animation)");
    }
}
