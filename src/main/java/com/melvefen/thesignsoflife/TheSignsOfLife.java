/*
 * Mod entry point. The constructor takes the mod event bus, attaches the entity and sound
 * registries to it, and adds a listener that gives the Watcher entity type its attributes.
 */
package com.melvefen.thesignsoflife;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("thesignsoflife")
public class TheSignsOfLife {
    public static final String MODID = "thesignsoflife";

    public TheSignsOfLife() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Sistemleri ve yaratıkları kaydediyoruz
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);

        // Renderer ve HUD kayıtları ModClientEvents sınıfında @EventBusSubscriber sayesinde otomatik yapılıyor.

        modEventBus.addListener(this::onAttributeCreation);
    }

    /**
     * Each living entity type needs its attributes supplied through this event. This one builds
     * the Watcher's set from createAttributes.
     */
    private void onAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(ModEntities.THE_WATCHER.get(), WatcherEntity.createAttributes().m_22265_());
    }
}
