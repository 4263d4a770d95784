// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    private static final List<String> PARTS = List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg");
    public final ModelPart head;
    public final ModelPart body;

    public HumanoidModel(ModelPart root) {
        for (String part : PARTS) root.getChild(part);
        head = root.getChild("head");
        body = root.getChild("body");
    }

    /**
     * The y offset is ignored, and parts carry only names, not the cubes the game builds.
     */
    public static MeshDefinition m_170681_(CubeDeformation deformation, float yOffset) {
        return new MeshDefinition(PARTS, deformation);
    }
}
