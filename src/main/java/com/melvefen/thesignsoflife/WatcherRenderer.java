/*
 * Renders WatcherEntity with a WatcherModel baked from its registered layer, a 0.5 shadow radius,
 * and the same fixed texture for every instance.
 */
package com.melvefen.thesignsoflife;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WatcherRenderer extends MobRenderer<WatcherEntity, WatcherModel<WatcherEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("thesignsoflife", "textures/entity/the_watcher.png");

    public WatcherRenderer(EntityRendererProvider.Context context) {
        // The baked layer location must match the one registered in
        // ModClientEvents.registerLayerDefinitions for the model to build.
        super(context, new WatcherModel<>(context.m_174023_(WatcherModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(WatcherEntity entity) {
        return TEXTURE;
    }
}
