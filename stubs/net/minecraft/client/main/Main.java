// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import com.moandjiezana.toml.Toml;
import com.mojang.authlib.GameProfile;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/** Stand-in of the game's start: loads the mods as Forge does, then lets a player act by typed commands. */
public class Main {
    private static boolean loaded;
    /** The server side of the local player, once logged in. */
    public static ServerPlayer player;

    public static void show(String line) {
        System.out.println(line);
    }

    public static void main(String[] args) throws Exception {
        load();
        Minecraft.m_91087_().m_91152_(new TitleScreen());
        Minecraft.m_91087_().renderFrame(true);
        show("Commands: mouse X Y, click X Y, esc, play, join NAME, tick [N], say TEXT, use X Y Z, break X Y Z, respawn, status, quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                run(line.trim());
            } catch (RuntimeException e) {
                show("cannot do that: " + e);
            }
        }
    }

    /** Loads every mod that a META-INF/mods.toml on the class path names, in the game's order; once. */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        Minecraft minecraft = Minecraft.m_91087_();
        List<IEventBus> modBuses = new ArrayList<>();
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (URL url : Collections.list(Main.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                try (InputStream in = url.openStream()) {
                    for (Toml mod : new Toml().read(in).getTables("mods")) {
                        String modId = mod.getString("modId");
                        Class<?> modClass = scan.getClassesWithAnnotation(Mod.class).loadClasses().stream()
                                .filter(c -> c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
                                .orElseThrow(() -> new IllegalStateException("No class annotated @Mod(\"" + modId + "\")"));
                        IEventBus modBus = new EventBus();
                        new FMLJavaModLoadingContext(modBus);
                        modClass.getDeclaredConstructor().newInstance();
                        show("loading mod " + modId + " (" + mod.getString("displayName") + ")");
                        for (Class<?> subscriber : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class).loadClasses()) {
                            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                            if (annotation.modid().equals(modId) && Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
                                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
                            }
                        }
                        modBuses.add(modBus);
                    }
                }
            }
        }
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
        Map<EntityType<?>, EntityRendererProvider<?>> renderers = new LinkedHashMap<>();
        // Forge posts a RegisterEvent for each registry; here a single one is posted, and each
        // event reaches every mod bus before the next event is posted.
        for (Event event : List.of(new RegisterEvent(), new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS),
                new EntityRenderersEvent.RegisterLayerDefinitions(layers), new EntityRenderersEvent.RegisterRenderers(renderers),
                new RegisterGuiOverlaysEvent(minecraft.gui.overlays))) {
            for (IEventBus modBus : modBuses) modBus.post(event);
        }
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
        // Renderers are built once here, while the game rebuilds them on every resource reload.
        renderers.forEach((type, provider) -> minecraft.renderers.put(type, provider.create(context)));
        show("renderers: " + minecraft.renderers.keySet() + "; HUD overlays: " + minecraft.gui.overlays.size());
    }

    /** Runs one typed command, then draws a frame as the game draws one after each. */
    public static void run(String line) {
        Minecraft minecraft = Minecraft.m_91087_();
        String command = line.split(" ")[0];
        String rest = line.substring(command.length()).trim();
        String[] args = rest.split("\\s+");
        ServerLevel level = minecraft.server == null ? null : minecraft.server.level;
        switch (command) {
            case "mouse" -> {
                minecraft.mouseX = Integer.parseInt(args[0]);
                minecraft.mouseY = Integer.parseInt(args[1]);
                minecraft.renderFrame(true);
                return;
            }
            case "click" -> {
                // Every button under the point is pressed, where the game hands the click to the
                // first widget that takes it.
                for (Button button : List.copyOf(minecraft.screen.children())) {
                    if (button.m_5953_(Integer.parseInt(args[0]), Integer.parseInt(args[1]))) button.onPress();
                }
            }
            case "esc" -> {
                if (minecraft.screen != null && minecraft.screen.m_6913_()) minecraft.screen.m_7379_();
            }
            case "play" -> play(minecraft);
            case "join" -> minecraft.server.m_6846_().placeNewPlayer(new ServerPlayer(level, new GameProfile(UUID.randomUUID(), rest)), null);
            case "tick" -> {
                for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) {
                    if (level != null) level.tick();
                    // Only the END phase is posted; the game posts both START and END each tick.
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                    minecraft.renderFrame(false);
                }
                return;
            }
            case "say" -> {
                if (rest.startsWith("/")) {
                    minecraft.f_91074_.f_108617_.m_246979_(rest.substring(1));
                } else if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, rest))) {
                    for (ServerPlayer other : level.m_6907_()) other.m_213846_(Component.m_237113_("<" + player.getName() + "> " + rest));
                }
            }
            case "use" -> {
                BlockPos pos = new BlockPos(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
                if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(minecraft.f_91074_, pos))
                        && !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos))) {
                    // A chest is only shown as text, where the game opens its menu.
                    if (level.m_7702_(pos) instanceof ChestBlockEntity chest) show("block " + pos + " shows " + chest);
                    else if (level.m_8055_(pos).m_60734_() instanceof BedBlock) {
                        // Sleep starts without the game's checks for distance to the bed and for
                        // nearby monsters.
                        if (level.m_46462_()) player.startSleeping(pos);
                        else player.m_5661_(Component.m_237113_("You can sleep only at night"), true);
                    }
                }
            }
            case "break" -> {
                BlockPos pos = new BlockPos(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
                if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(pos, level.m_8055_(pos), player))) {
                    // Air is set directly, so nothing drops as it does when a survival player
                    // breaks a block in the game.
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                }
            }
            case "respawn" -> {
                if (player.m_6084_()) show("you are alive");
                else minecraft.server.m_6846_().respawn(player);
            }
            case "status" -> {
                show(String.format("%s at %.1f %.1f %.1f, yaw %.1f pitch %.1f, health %.1f; day time %d%s", player.getName(), player.m_20185_(), player.m_20186_(),
                        player.m_20189_(), player.m_146908_(), player.getXRot(), player.getHealth(), level.m_46468_(), level.m_46462_() ? " (night)" : ""));
                show("effects: " + player.getActiveEffects().values());
                show("inventory:" + player.m_150109_());
                show("entities: " + level.getEntities());
            }
            default -> show("unknown command: " + line);
        }
        minecraft.renderFrame(false);
    }

    /** Leaves the title screen and logs the local player into a new flat world. */
    private static void play(Minecraft minecraft) {
        minecraft.m_91152_(null);
        minecraft.server = new MinecraftServer();
        player = new ServerPlayer(minecraft.server.level, new GameProfile(UUID.randomUUID(), "Steve"));
        ClientPacketListener connection = new ClientPacketListener(player);
        minecraft.f_91074_ = new LocalPlayer(minecraft.server.level.clientCopy(), player.m_36316_(), connection);
        // The client's LoggingIn event is posted before the server places the player, whereas the
        // game fires it on receiving the login packet that placing the player sends.
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(minecraft.f_91074_));
        minecraft.server.m_6846_().placeNewPlayer(player, connection);
    }
}
