// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.nbt;

public record StringTag(String getAsString) implements Tag {
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    @Override
    public String toString() {
        return '"' + getAsString + '"';
    }
}
