// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** A text: equal to another with the same content. */
public record Component(String getString) {
    public static Component m_237113_(String text) {
        return new Component(text);
    }

    @Override
    public String toString() {
        return getString;
    }

    public static class Serializer {
        public static String m_130703_(Component component) {
            JsonObject json = new JsonObject();
            json.addProperty("text", component.getString());
            return new Gson().toJson(json);
        }
    }
}
