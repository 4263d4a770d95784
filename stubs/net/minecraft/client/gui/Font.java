// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.client.gui;

public class Font {
}
