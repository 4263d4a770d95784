// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
    public static LayerDefinition m_171565_(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition(mesh, textureWidth, textureHeight);
    }

    /**
     * Parts come out flat under the root, without the game's nesting or cubes.
     */
    public ModelPart bakeRoot() {
        Map<String, ModelPart> parts = new HashMap<>();
        for (String name : mesh.parts()) parts.put(name, new ModelPart(Map.of()));
        return new ModelPart(parts);
    }
}
