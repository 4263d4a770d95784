/*
 * Wires the client side of the mod. On the mod bus it registers the Watcher renderer, its model
 * layer and a HUD overlay placed above all others. A nested class on the Forge bus runs the scare
 * sequence through static flags. Login resets the flags. The first end-of-tick with a player
 * records its X and Z and opens FakeGuiScreen. Once the player's horizontal distance from that
 * point reaches 200 blocks, a 3-second jumpscare window is set and tracking stops until the next
 * login. Right-clicking a chest or crafting table sets an 800 ms flash window on the overlay.
 */
package com.melvefen.thesignsoflife;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TheSignsOfLife.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {

    /**
     * This flag is set once the 200-block trigger fires, and it makes every later tick return
     * early until login clears it.
     */
    private static boolean jumpscareOlduMu = false;
    private static double baslangicX = 0;
    private static double baslangicZ = 0;
    /**
     * This stays false until the first tick with a player. That tick both saves the start point
     * and opens the fake screen, so each happens once per login.
     */
    private static boolean ilkKonumAlindiMi = false;

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.THE_WATCHER.get(), WatcherRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(WatcherModel.LAYER_LOCATION, WatcherModel::createBodyLayer);
    }

    // HUD'u sisteme tanıtıyoruz ki arka planda görünmez bekleyip gelince patlasın
    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
        // The overlay is registered once and draws every frame, but it shows something only while
        // the current time is before one of its end times.
        event.registerAboveAll("the_watcher_jumpscare", ModJumpscareOverlay.HUD_JUMPSCARE);
    }

    @Mod.EventBusSubscriber(modid = TheSignsOfLife.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientForgeEvents {

        // Oyuncu dünyaya her girişinde durumu sıfırla
        @SubscribeEvent
        public static void onClientLogin(ClientPlayerNetworkEvent.LoggingIn event) {
            jumpscareOlduMu = false;
            ilkKonumAlindiMi = false;
            // Setting the end time to 0 means the overlay's time comparison is false, so any
            // jumpscare still showing from a previous session stops.
            ModJumpscareOverlay.jumpscareEndTime = 0; // Ekran da temizlensin
        }

        // Oyuncu Sandık veya İş Masası açtığı anda efekt tetiklensin
        @SubscribeEvent
        public static void onBlockInteract(PlayerInteractEvent.RightClickBlock event) {
            // The block is read from the block state at the clicked position.
            Block block = event.getLevel().m_8055_(event.getPos()).m_60734_();
            if (block instanceof ChestBlock || block instanceof CraftingTableBlock) {
                // 800ms (yaklaşık 0.8 saniye) bir patlama süresi veriyoruz
                ModJumpscareOverlay.glitchEndTime = System.currentTimeMillis() + 800;
            }
        }

        // KULLANICI İÇİN TAKİP VE TARAMA SİSTEMİ (Her tickte çalışır)
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Only the END phase is handled, so the check runs once per client tick instead of
            // twice.
            if (event.phase == TickEvent.Phase.END) {
                Minecraft mc = Minecraft.m_91087_();
                LocalPlayer player = mc.f_91074_;

                // Oyuncu dünyada değilse ya da zaten tuzağa düştüyse işlem yapma
                if (player == null || player.m_9236_() == null || jumpscareOlduMu) return;

                // İlk başlangıç noktasını sabitle
                if (!ilkKonumAlindiMi) {
                    baslangicX = player.m_20185_();
                    baslangicZ = player.m_20189_();
                    ilkKonumAlindiMi = true;
                    // Opening the screen here, inside the first-position branch, means it appears
                    // once per login, on the first tick the player exists.
                    mc.m_91152_(new FakeGuiScreen());
                }

                // Başlangıç noktasından oyuncunun şu anki uzaklığını ölç
                double yurunenMesafe = Math.sqrt(
                        Math.pow(player.m_20185_() - baslangicX, 2) +
                                Math.pow(player.m_20189_() - baslangicZ, 2)
                );

                // OYUNCU 200 BLOK UZAKLAŞTIYSA:
                if (yurunenMesafe >= 200.0) {
                    // The flag is set before the window so later ticks cannot push the 3-second
                    // end time forward again.
                    jumpscareOlduMu = true;

                    // Jumpscare ekranı 3 saniye (3000 milisaniye) sürsün
                    ModJumpscareOverlay.jumpscareEndTime = System.currentTimeMillis() + 3000;
                }
            }
        }
    }
}
