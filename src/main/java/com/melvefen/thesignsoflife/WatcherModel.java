/*
 * Builds the watcher's model from the plain humanoid mesh. createBodyLayer turns that mesh into a
 * 64 by 64 layer definition. The constructor hands the baked root part to HumanoidModel, which
 * looks up the head, body, arms and legs in it.
 */
package com.melvefen.thesignsoflife;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * The watcher is drawn as a plain humanoid; ModClientEvents registers this layer and WatcherRenderer
 * bakes it.
 */
public class WatcherModel<T extends WatcherEntity> extends HumanoidModel<T> {
    /**
     * Combines the mod id, the_watcher and layer main; registration and baking must both use this
     * one location.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation(TheSignsOfLife.MODID, "the_watcher"), "main");

    public WatcherModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        return LayerDefinition.m_171565_(meshDefinition, 64, 64);
    }
}
