// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false, new HashMap<>(), new HashMap<>());
        this.server = server;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public List<ServerPlayer> m_6907_() {
        return (List) players();
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    /** One game tick: the players, the other entities, the day time; once all have slept 100 ticks, morning. */
    public void tick() {
        for (ServerPlayer player : List.copyOf(m_6907_())) {
            player.m_8119_();
            // Only END is posted; Forge also posts a START phase.
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        for (Entity entity : List.copyOf(getEntities())) {
            if (entity.m_6084_()) entity.m_8119_();
        }
        dayTime++;
        // Every player must have slept 100 ticks, where the game skips spectators and follows the
        // playersSleepingPercentage rule.
        if (!players().isEmpty() && players().stream().allMatch(player -> player.getSleepTimer() >= 100)) {
            dayTime += 24000L - dayTime % 24000L;
            for (Player player : players()) {
                MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(player, false));
                player.m_5796_();
            }
        }
    }
}
