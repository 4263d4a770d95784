// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.network.protocol.game;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;

/** Moves the client's player and turns its camera. */
public record ClientboundPlayerPositionPacket(double x, double y, double z, float yRot, float xRot) implements Packet<ClientPacketListener> {
    @Override
    public void handle(ClientPacketListener listener) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player.m_20185_() != x || player.m_20186_() != y || player.m_20189_() != z || player.m_146908_() != yRot || player.getXRot() != xRot) {
            Main.show(String.format("[client] you are at %.1f %.1f %.1f, camera yaw %.1f pitch %.1f", x, y, z, yRot, xRot));
        }
        // Set absolutely, ignoring the listener; the game applies relative flags and confirms a
        // teleport id.
        player.m_19890_(x, y, z, yRot, xRot);
    }
}
