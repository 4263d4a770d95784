// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
}
