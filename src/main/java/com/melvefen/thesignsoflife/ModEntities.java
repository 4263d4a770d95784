/*
 * Holds a deferred registry of entity types with one entry. That entry is a monster-category type
 * created by WatcherEntity::new, with width 0.6 and height 1.95. The entry is only created once
 * register attaches the registry to the mod event bus.
 */
package com.melvefen.thesignsoflife;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, TheSignsOfLife.MODID);

    /**
     * get() on this object is valid only after registration has run. The renderer and attribute
     * events read it later.
     */
    public static final RegistryObject<EntityType<WatcherEntity>> THE_WATCHER =
            ENTITIES.register("the_watcher", () -> EntityType.Builder.<WatcherEntity>m_20704_(WatcherEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20712_(new ResourceLocation(TheSignsOfLife.MODID, "the_watcher").toString()));

    /**
     * This must be called with the mod event bus during construction, or no entity type is
     * registered.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
