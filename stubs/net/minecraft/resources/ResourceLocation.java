// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    /** "namespace:path", or a path alone in the game's own namespace. */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return getNamespace + ":" + getPath;
    }
}
