// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.client.model.geom.builders;

import java.util.List;

/** A model's named parts, each a box grown by the deformation. */
public record MeshDefinition(List<String> parts, CubeDeformation deformation) {
}
