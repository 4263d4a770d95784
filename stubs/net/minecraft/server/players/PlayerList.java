// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.server.players;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final int simulationDistance = 10;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public int m_184213_() {
        return simulationDistance;
    }

    /** The online player with that id, or null. */
    public ServerPlayer m_11259_(java.util.UUID id) {
        return server.level.m_6907_().stream().filter(player -> player.m_36316_().getId().equals(id)).findFirst().orElse(null);
    }

    /** Puts the player at the world's spawn; client is the player's client, or null for one far away. */
    public void placeNewPlayer(ServerPlayer player, ClientPacketListener client) {
        player.f_8906_ = new ServerGamePacketListenerImpl(player, client);
        BlockPos spawn = server.level.getSpawn();
        player.f_8906_.m_9780_(spawn.m_123341_() + 0.5D, spawn.m_123342_(), spawn.m_123343_() + 0.5D, 0.0F, 0.0F, java.util.Set.of());
        server.level.players().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Brings a dead player back at the world's spawn with full health. */
    public void respawn(ServerPlayer player) {
        BlockPos spawn = server.level.getSpawn();
        player.setHealth(player.getMaxHealth());
        player.getActiveEffects().clear();
        player.m_20124_(net.minecraft.world.entity.Pose.STANDING);
        player.f_8906_.m_9780_(spawn.m_123341_() + 0.5D, spawn.m_123342_(), spawn.m_123343_() + 0.5D, 0.0F, 0.0F, java.util.Set.of());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
    }
}
