// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.client;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;

/** The client: its player, the open screen, the HUD, the renderers, and the integrated server. */
public class Minecraft {
    /**
     * Fixed at 854 by 480 in this stub, whereas the game's GUI width and height follow the window
     * size and GUI scale.
     */
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public Screen screen;
    public MinecraftServer server;
    public final Font font = new Font();
    public final ForgeGui gui = new ForgeGui();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public int mouseX;
    public int mouseY;
    /** What the last frame drew, a line a drawing. */
    public List<String> frame = List.of();
    private final Map<ResourceLocation, Boolean> textures = new HashMap<>();
    private final Map<String, JsonObject> soundIndexes = new HashMap<>();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /**
     * Unlike the game, this stub neither calls removed() on the screen it replaces nor turns a
     * null into the title or death screen; it only stores the new screen, reports it and inits it
     * at the fixed size.
     */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        Main.show(screen == null ? "screen closed" : "screen opened: " + screen.getTitle().getString());
        if (screen != null) screen.init(this, WIDTH, HEIGHT);
    }

    /** Draws the world's entities, the HUD and the open screen; shows the frame when it differs from the last one. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void renderFrame(boolean show) {
        GuiGraphics guiGraphics = new GuiGraphics();
        if (f_91074_ != null) {
            for (Entity entity : server.level.getEntities()) {
                EntityRenderer renderer = renderers.get(entity.getType());
                if (renderer != null) loadTexture(renderer.m_5478_(entity));
            }
            gui.render(guiGraphics, WIDTH, HEIGHT);
        }
        if (screen != null && !MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Pre(screen, guiGraphics, mouseX, mouseY))) {
            screen.m_88315_(guiGraphics, mouseX, mouseY, 0.0F);
        }
        if (show || !guiGraphics.drawn.equals(frame)) Main.show("frame: " + (guiGraphics.drawn.isEmpty() ? "nothing drawn" : String.join("; ", guiGraphics.drawn)));
        frame = guiGraphics.drawn;
    }

    /** Reads a texture from the class path the first time it is drawn; false, reported, when it is missing. */
    public boolean loadTexture(ResourceLocation texture) {
        return textures.computeIfAbsent(texture, id -> {
            boolean found = Minecraft.class.getResource("/assets/" + id.getNamespace() + "/" + id.getPath()) != null;
            if (!found) Main.show("Failed to load texture: " + id);
            return found;
        });
    }

    /** Plays a sound: a mod's own through its sounds.json to its .ogg file, the game's own as they are. */
    public void playSound(SoundEvent sound, double x, double y, double z) {
        ResourceLocation id = sound.getLocation();
        String file = "the game's own";
        if (!id.getNamespace().equals("minecraft")) {
            JsonElement event = soundIndexes.computeIfAbsent(id.getNamespace(), Minecraft::readSoundIndex).get(id.getPath());
            if (event == null) {
                Main.show("Missing sound for event: " + id);
                return;
            }
            JsonElement first = event.getAsJsonObject().getAsJsonArray("sounds").get(0);
            ResourceLocation name = new ResourceLocation(first.isJsonObject() ? first.getAsJsonObject().get("name").getAsString() : first.getAsString());
            file = "assets/" + name.getNamespace() + "/sounds/" + name.getPath() + ".ogg";
            if (Minecraft.class.getResource("/" + file) == null) {
                Main.show("File " + name + " does not exist, cannot add it to event " + id);
                return;
            }
        }
        Main.show(String.format("sound %s (%s) at %.1f %.1f %.1f", id, file, x, y, z));
    }

    private static JsonObject readSoundIndex(String namespace) {
        InputStream in = Minecraft.class.getResourceAsStream("/assets/" + namespace + "/sounds.json");
        return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
