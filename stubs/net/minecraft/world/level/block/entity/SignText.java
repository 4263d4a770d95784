// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;

/** A sign side's four lines, colour and glow; each change makes a new one. */
public record SignText(Component[] messages, DyeColor getColor, boolean hasGlowingText) {
    public SignText() {
        this(new Component[] { Component.m_237113_(""), Component.m_237113_(""), Component.m_237113_(""), Component.m_237113_("") }, DyeColor.BLACK, false);
    }

    public Component getMessage(int line) {
        return messages[line];
    }

    public SignText m_276901_(DyeColor color) {
        return new SignText(messages, color, hasGlowingText);
    }

    public SignText m_277132_(boolean glowing) {
        return new SignText(messages, getColor, glowing);
    }

    /**
     * Keeps no filtered copy of the lines, while the game's setMessage puts the line in both the
     * shown and the filtered messages.
     */
    public SignText m_276913_(int line, Component message) {
        Component[] changed = messages.clone();
        changed[line] = message;
        return new SignText(changed, getColor, hasGlowingText);
    }

    @Override
    public String toString() {
        return Arrays.stream(messages).map(Component::getString).collect(Collectors.joining(" | ", "[", "]")) + " " + getColor + (hasGlowingText ? " glowing" : "");
    }
}
