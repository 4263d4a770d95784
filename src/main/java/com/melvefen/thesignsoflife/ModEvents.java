/*
 * Runs a server-wide horror sequence. Forge event handlers react to login, respawn, bed clicks,
 * waking up, block breaks and chat, while onPlayerTick advances a set of static timers, each of
 * which starts a timed scare when it reaches its threshold and usually passes a random roll. The
 * handlers share static state: mobs spawned from ModEntities.THE_WATCHER, flags that open and
 * close each sequence, and backups of inventory stacks and item names that a later tick or the
 * next login writes back. onPlayerTick starts and ends the sequences, and the chat and respawn
 * handlers act on the mobs and flags it leaves behind. Once kabusTetiklendiMi is set, the sign,
 * oddity, chunk and main-mob distance logic stop running until a login resets it.
 */
package com.melvefen.thesignsoflife;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundHurtAnimationPacket;
import net.minecraft.network.protocol.game.ClientboundSetSimulationDistancePacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Server-side horror events driven from Forge events. All state here is static and class-wide, so
 * there is one set of counters and mobs for the whole server, not one per player. Every per-tick
 * counter in onPlayerTick but the fake-inventory one advances once for each ticking player, so
 * with two players online each timer runs twice as fast. Tick constants assume 20 ticks per
 * second.
 */
@Mod.EventBusSubscriber(modid = "thesignsoflife", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {
    /**
     * One generator for every roll and spawn angle in this class. The bed-click refusal is the
     * exception: it rolls on the level's own random source instead.
     */
    private static final Random random = new Random();
    /**
     * The main mob. The first tick after a reset spawns it 64 blocks away. Respawns move it,
     * leaving the 55..75 band replaces it at 65 blocks, and the nightmare replaces it at 5 blocks.
     * Chat replies and hotbar swaps also check it.
     */
    private static Mob doganCanavar = null;
    /**
     * Latches to true on the first tick after a login reset, so the 64-block spawn and the join
     * message happen once per reset.
     */
    private static boolean canavarDogduMu = false;

    /**
     * 18000 ticks is 15 minutes at 20 ticks per second between signs, and no random roll gates it.
     */
    private static final int TABELA_SURESI_TICK = 18000;
    private static int tabelaSayaci = 0;

    /**
     * 24000 ticks is 20 minutes until the final nightmare, which is reached only while
     * kabusTetiklendiMi stays false.
     */
    private static final int KABUS_SURESI_TICK = 24000;
    private static int kabusSayaci = 0;
    /**
     * Set once the nightmare fires and cleared only on login. While it is set, the sign, oddity,
     * chunk and main-mob distance blocks are frozen.
     */
    private static boolean kabusTetiklendiMi = false;
    /**
     * Raised together with kabusTetiklendiMi and consumed by the next respawn, which hands over
     * the note item exactly once.
     */
    private static boolean kagitVerilsinMi = false;

    /**
     * 6000 ticks is 5 minutes. Unlike most timers here, reaching it always builds an oddity, with
     * no random roll.
     */
    private static final int GARIPLIK_SURESI_TICK = 6000;
    private static int gariplikSayaci = 0;

    private static final int CANLI_BAKMA_SURESI_TICK = 15600;
    private static int canliBakmaSayaci = 0;
    private static int gerceklesenOlaySayisi = 0;
    private static boolean canlilarBakiyorMu = false;

    private static final int AKTIF_KALMA_MAX_TICK = 4800;
    private static int canliBakmaAktifKalmaSayaci = 0;

    private static final UUID SLOWDOWN_MODIFIER_UUID = UUID.fromString("0a3bc1de-7b8c-4d2e-9f1a-5b6c7d8e9f0a");
    private static final AttributeModifier WATCHER_SLOWDOWN = new AttributeModifier(SLOWDOWN_MODIFIER_UUID, "Watcher Creepy Slowdown", -0.60D, AttributeModifier.Operation.MULTIPLY_TOTAL);

    /**
     * 12000 ticks is 10 minutes between checks. Each check has a 15% chance of starting the
     * 1200-tick chunk effect.
     */
    private static final int CHUNK_OLAYI_SURESI_TICK = 12000;
    private static int chunkOlayiSayaci = 0;
    /**
     * While this is true the start counter is frozen, so two chunk effects cannot overlap.
     */
    private static boolean chunkOloduMu = false;
    private static int chunkEtkiSayaci = 0;

    /**
     * 8400 ticks is 7 minutes between checks, each with a 20% chance. toplamSahteHasarSayisi caps
     * this at two fake hits per login.
     */
    private static final int SAHTE_HASAR_SURESI_TICK = 8400;
    private static int sahteHasarSayaci = 0;
    private static int kalpAtisiEfektSayaci = 0;
    /**
     * Marks the 100-tick heartbeat window that follows a fake hit. The start counter does not
     * advance while it is set.
     */
    private static boolean kalpAtisiAktifMi = false;

    private static int toplamSahteHasarSayisi = 0;

    /**
     * 7200 ticks is 6 minutes between 25% rolls. The counter only advances while no illusion mob
     * passes its m_6084_ check.
     */
    private static final int ILLUSYON_SURESI_TICK = 7200;
    private static int illusyonSayaci = 0;
    private static Mob illusyonCanavari = null;
    /**
     * Counts the illusion's ticks. The mob is removed at 30 ticks even if the player never faces
     * it.
     */
    private static int illusyonOmurSayaci = 0;

    /**
     * 9600 ticks is 8 minutes between glitch-sound checks. The sound plays only below y 50, or at
     * night with m_45527_ true at the player's position.
     */
    private static final int BOZUK_SES_SURESI_TICK = 9600;
    private static int bozukSesSayaci = 0;

    /**
     * Counts up to 3600 ticks, which is 3 minutes. ikizAynasiTetiklendiMi then latches, so the
     * twin appears once per login.
     */
    private static int ikizAynasiSayaci = 0;
    private static boolean ikizAynasiTetiklendiMi = false;
    private static Mob ikizCanavar = null;
    /**
     * Phase of the twin sequence: 0 stares, 1 toggles pose, 2 walks away. ikizAnimasyonSayaci
     * restarts at 0 for each phase.
     */
    private static int ikizAnimasyonAsamasi = 0;
    private static int ikizAnimasyonSayaci = 0;
    private static boolean animasyonBasladiMi = false;
    /**
     * Counts the 80 ticks of the final nightmare before the fatal damage.
     */
    private static int kabusAsamaSayaci = 0;

    /**
     * Set only when the wake-up spawn returns a mob, so a failed spawn leaves later wake-ups free
     * to try again. Once set, only a login clears it.
     */
    private static boolean yatakKabusTetiklendiMi = false;
    private static Mob yatakCanavari = null;
    /**
     * Ticks of the bed sequence. It is reset when the sequence starts, and the sequence ends at 80
     * ticks.
     */
    private static int yatakKabusSayaci = 0;
    private static boolean yatakAnimasyonuAktif = false;

    /**
     * The mob that carries another player's name. It is removed when the player comes within 12
     * blocks or goes beyond 50.
     */
    private static Mob sahteOyuncu = null;
    private static int sahteOyuncuKontrolSayaci = 0;
    /**
     * Reaching 5000 ticks triggers either a fake debug-and-watcher line or a fake two-line
     * dialogue.
     */
    private static int chatManipulasyonSayaci = 0;

    /**
     * Set before the 40% roll, so only one question attempt happens per night whether or not the
     * roll succeeds. Daytime ticks clear it.
     */
    private static boolean geceOlayiDenendiMi = false;
    /**
     * Together with soruSoranWatcher, this marks a pending yes/no question. The chat handler
     * answers it and daytime clears it.
     */
    private static boolean soruSorulduMu = false;
    private static Mob soruSoranWatcher = null;
    /**
     * Once a bed click has been refused, this makes every later bed click refused until a daytime
     * tick resets it.
     */
    private static boolean oGeceYatakYasakMi = false;

    /**
     * 6000 ticks is 5 minutes between 50% rolls that start four footstep sounds.
     */
    private static final int AYAK_SESI_SURESI_TICK = 6000;
    private static int ayakSesiSayaci = 0;
    /**
     * Steps played in the current run. The run stops after the fourth.
     */
    private static int ayakSesiAdimSayisi = 0;
    private static boolean ayakSesiAktifMi = false;

    /**
     * Runs without pause. Once it reaches 4000, each tick has a 30% chance to rename, so the
     * rename follows about 3.3 ticks later on average. During a rename the counter measures the
     * 150-tick wait before the names come back.
     */
    private static int envanterBozulmaSayaci = 0;
    /**
     * Compared with the name's getString() text, including its § codes, to find stacks that still
     * carry the scare name. This works because the name is set from this exact literal.
     */
    private static final String BOZUK_ISIM = "§4§k§lL O O K  B E H I N D  Y O U";
    /**
     * Keyed by inventory slot index of the renamed player (isimSahibi); the value is the custom
     * name that slot's item had, or null for none. Only stacks that still bear the scare name get
     * a stored name back, that of the slot they sit in at restore time.
     */
    private static final Map<Integer, Component> orijinalIsimYedekleri = new HashMap<>();
    /**
     * Only this player's ticks can restore the names. Another player's ticks skip the restore
     * branch while the map is non-empty.
     */
    private static UUID isimSahibi = null;

    /**
     * 7200 ticks is 6 minutes between scans for crafting-table blocks around the ticking player.
     */
    private static final int CRAFTING_BOZULMA_TICK = 7200;
    private static int craftingSayaci = 0;
    /**
     * Positions found by the scan. As a set, rescans add no duplicates. A break at one of them
     * removes it and plays a sound. Positions within range play sounds and apply an effect to
     * nearby players.
     */
    private static final Set<BlockPos> bozukCraftingler = new HashSet<>();

    /**
     * Copies of the real stacks, keyed by slot of the player gercekEnvanterSahibi, kept while fake
     * items sit in those slots.
     */
    private static final Map<Integer, ItemStack> gercekEnvanterYedegi = new HashMap<>();
    /**
     * Only this player's ticks advance ghostInventoryAktifSayaci and restore the stacks.
     */
    private static UUID gercekEnvanterSahibi = null;
    /**
     * Counts the owner's ticks since the swap and restores at 100, which is 5 seconds.
     */
    private static int ghostInventoryAktifSayaci = 0;

    private static final String[] TABELA_YAZILARI = {
            "FRIEND?", "WAKE UP", "THIS IS NOT YOU", "WILL YOU BE MY FRIEND?", "YOU ARE NOT ALONE"
    };

    /**
     * In each pair, the first line reads as if the receiving player typed it and the second as a
     * reply from another online player. Both placeholders are replaced before sending.
     */
    private static final String[][] DYNAMIC_CHAT_MESSAGES = {
            {"<PLAYER_NAME> Any of you guys typing in chat?", "<RANDOM_FRIEND> No, why?"},
            {"<PLAYER_NAME> I think someone is behind me...", "<RANDOM_FRIEND> Dude stop joking, I'm at the base."},
            {"<PLAYER_NAME> Did you place these redstone torches?", "<RANDOM_FRIEND> I don't even have redstone lol."},
            {"<PLAYER_NAME> Help me", "<RANDOM_FRIEND> Where are you? I can't see your name tag!"}
    };

    /**
     * <PLAYER_NAME> is replaced with the receiving player's profile name.
     */
    private static final String[] WATCHER_CHAT_MESSAGES = {
            "§4[The_Watcher] Go back home, <PLAYER_NAME>...",
            "§4[The_Watcher] I am watching you.",
            "§4[The_Watcher] This world is a cage.",
            "§4[The_Watcher] You cannot save them."
    };

    /**
     * Shown after the prefix "[Debug] Local Biome Altered: " and always followed by one watcher
     * line.
     */
    private static final String[] F3_FAKE_BIOMES = {
            "§4§lHIS CAGE", "§4§lHELP", "§4§lTHE_WATCHER", "§c§kERR_SYSTEM"
    };

    /**
     * Runs for any player who joins, so a second login restarts the shared sequences for everyone
     * online. Pending backups are written back before their maps are cleared, because clearing
     * first would lose the stored stacks and names. Finally it runs the command text "gamerule
     * keepInventory true" using the server's own source.
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        canavarDogduMu = false;
        doganCanavar = null;
        tabelaSayaci = 0;
        kabusSayaci = 0;
        gariplikSayaci = 0;
        chunkOlayiSayaci = 0;
        chunkOloduMu = false;
        chunkEtkiSayaci = 0;
        kabusTetiklendiMi = false;
        kagitVerilsinMi = false;
        animasyonBasladiMi = false;
        kabusAsamaSayaci = 0;

        yatakKabusTetiklendiMi = false;
        yatakCanavari = null;
        yatakAnimasyonuAktif = false;

        sahteOyuncu = null;
        sahteOyuncuKontrolSayaci = 0;
        chatManipulasyonSayaci = 0;
        canliBakmaSayaci = 0;
        gerceklesenOlaySayisi = 0;
        canlilarBakiyorMu = false;
        canliBakmaAktifKalmaSayaci = 0;

        sahteHasarSayaci = 0;
        kalpAtisiEfektSayaci = 0;
        kalpAtisiAktifMi = false;
        toplamSahteHasarSayisi = 0;

        illusyonSayaci = 0;
        illusyonCanavari = null;
        illusyonOmurSayaci = 0;

        bozukSesSayaci = 0;
        ikizAynasiSayaci = 0;
        ikizAynasiTetiklendiMi = false;
        ikizCanavar = null;
        ikizAnimasyonAsamasi = 0;
        ikizAnimasyonSayaci = 0;

        craftingSayaci = 0;
        bozukCraftingler.clear();
        // A fake-inventory swap still on ends here, so its owner gets the real stacks back first.
        ServerPlayer envanterSahibi = event.getEntity().m_20194_().m_6846_().m_11259_(gercekEnvanterSahibi);
        // Each stored copy goes back into its original slot, overwriting the fake stack there. If
        // no online player matches the owner UUID, the copies are dropped by the clear that
        // follows.
        if (envanterSahibi != null) {
            for (Map.Entry<Integer, ItemStack> entry : gercekEnvanterYedegi.entrySet()) {
                envanterSahibi.m_150109_().m_6836_(entry.getKey(), entry.getValue());
            }
        }
        gercekEnvanterYedegi.clear();
        ghostInventoryAktifSayaci = 0;

        geceOlayiDenendiMi = false;
        soruSorulduMu = false;
        soruSoranWatcher = null;
        oGeceYatakYasakMi = false;

        ayakSesiSayaci = 0;
        ayakSesiAdimSayisi = 0;
        ayakSesiAktifMi = false;

        envanterBozulmaSayaci = 0;
        // A rename still on ends here, so the renamed player's items get their names back first.
        ServerPlayer isimOyuncusu = event.getEntity().m_20194_().m_6846_().m_11259_(isimSahibi);
        // For a slot with no stored entry, the map returns null. This is the same value saved for
        // stacks that had no custom name.
        if (isimOyuncusu != null) {
            for (int i = 0; i < isimOyuncusu.m_150109_().m_6643_(); i++) {
                ItemStack item = isimOyuncusu.m_150109_().m_8020_(i);
                if (!item.m_41619_() && item.m_41786_().getString().equals(BOZUK_ISIM)) {
                    item.m_41714_(orijinalIsimYedekleri.get(i));
                }
            }
        }
        orijinalIsimYedekleri.clear();

        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel serverLevel = (ServerLevel) player.m_9236_();
            MinecraftServer server = serverLevel.m_7654_();
            if (server != null) {
                server.m_129892_().m_230957_(server.m_129893_(), "gamerule keepInventory true");
            }
        }
    }

    /**
     * Hands over the note once if the nightmare raised kagitVerilsinMi. It then picks a point 64
     * blocks away at a random angle; for example, angle 0 gives x+64 with z unchanged. The point
     * drops while m_46859_ holds for the block below and y stays above m_141937_. An existing main
     * mob is teleported there; otherwise a new one is spawned one block up.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel serverLevel = (ServerLevel) player.m_9236_();
            if (kagitVerilsinMi) {
                kagitVerilsinMi = false;
                ItemStack korkuncKagit = new ItemStack(Items.f_42516_);
                korkuncKagit.m_41714_(Component.m_237113_("§4§lThis was your last chance..."));
                player.m_150109_().m_36054_(korkuncKagit);
            }
            double angle = random.nextDouble() * Math.PI * 2.0D;
            double targetX = player.m_20185_() + Math.cos(angle) * 64.0D;
            double targetZ = player.m_20189_() + Math.sin(angle) * 64.0D;
            int targetY = serverLevel.m_6924_(Heightmap.Types.WORLD_SURFACE, (int) targetX, (int) targetZ);
            // The (int) casts truncate toward zero, so 10.7 becomes 10 but -10.7 becomes -10, not
            // -11.
            BlockPos targetPos = new BlockPos((int) targetX, targetY, (int) targetZ);
            while (serverLevel.m_46859_(targetPos.m_7495_()) && targetPos.m_123342_() > serverLevel.m_141937_()) {
                targetPos = targetPos.m_7495_();
            }
            if (doganCanavar != null && doganCanavar.m_6084_()) {
                doganCanavar.m_6021_(targetPos.m_123341_(), targetPos.m_123342_() + 1, targetPos.m_123343_());
            } else {
                doganCanavar = ModEntities.THE_WATCHER.get().m_20592_(serverLevel, ItemStack.f_41583_, player, targetPos.m_7494_(), MobSpawnType.EVENT, true, false);
            }
        }
    }

    /**
     * Fires for every right-clicked block and acts only on beds while m_46462_ holds. The first
     * refusal of a night is a 1-in-4 roll. After that, oGeceYatakYasakMi refuses every bed click
     * until daytime. Canceling with a SUCCESS result stops the bed's own use from running.
     */
    @SubscribeEvent
    public static void onPlayerRightClickBed(PlayerInteractEvent.RightClickBlock event) {
        if (event.getEntity() instanceof ServerPlayer player && !player.m_9236_().m_5776_()) {
            ServerLevel serverLevel = (ServerLevel) player.m_9236_();
            BlockState state = serverLevel.m_8055_(event.getPos());

            if (state.m_60734_() instanceof BedBlock && serverLevel.m_46462_()) {
                if (oGeceYatakYasakMi || serverLevel.m_213780_().m_188503_(4) == 0) {
                    oGeceYatakYasakMi = true;
                    player.m_5661_(Component.m_237113_("§4§lYou can't get through tonight..."), true);
                    serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.JUMPSCARE_SOUND.get(), SoundSource.HOSTILE, 0.8F, 0.6F);
                    player.m_5796_();
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.SUCCESS);
                }
            }
        }
    }

    /**
     * Skipped when wakeImmediately is true. Otherwise a 1-in-3 roll spawns a mob next to the bed.
     * The bed position falls back to the player's block when m_21257_ is empty. The spawn spot is
     * one block up, or one block along the bed's facing property when a bed is found there. The
     * tick handler then runs the 80-tick sequence.
     */
    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && !event.wakeImmediately() && !player.m_9236_().m_5776_()) {
            ServerLevel serverLevel = (ServerLevel) player.m_9236_();
            if (!yatakKabusTetiklendiMi && random.nextInt(3) == 0) {
                BlockPos yatakPos = player.m_21257_().orElse(player.m_20183_());
                BlockState yatakState = serverLevel.m_8055_(yatakPos);
                BlockPos spawnPos = yatakPos.m_7494_();
                if (yatakState.m_60734_() instanceof BedBlock) {
                    Direction direction = yatakState.m_61143_(BedBlock.f_54117_);
                    spawnPos = yatakPos.m_5484_(direction, 1);
                }
                yatakCanavari = ModEntities.THE_WATCHER.get().m_20592_(serverLevel, ItemStack.f_41583_, player, spawnPos, MobSpawnType.EVENT, true, false);
                if (yatakCanavari != null) {
                    yatakKabusTetiklendiMi = true;
                    yatakAnimasyonuAktif = true;
                    yatakKabusSayaci = 0;
                    serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.JUMPSCARE_SOUND.get(), SoundSource.HOSTILE, 1.0F, 0.5F);
                }
            }
        }
    }

    /**
     * A flagged crafting position is removed on any break, whoever breaks it. Breaking the same
     * block type the main mob leaves under itself has a 40% chance, values 0..39 of 100, to scream
     * and apply an effect for 100 ticks.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockPos pos = event.getPos();

        if (bozukCraftingler.contains(pos)) {
            bozukCraftingler.remove(pos);
            event.getPlayer().m_9236_().m_5594_(null, pos, SoundEvents.f_12644_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }

        if (event.getState().m_60713_(Blocks.f_50088_) && event.getPlayer() instanceof ServerPlayer player) {
            if (random.nextInt(100) < 40) {
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.REDSTONE_SCREAM.get(), SoundSource.HOSTILE, 1.3F, 0.8F);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 1, false, false));
            }
        }
    }

    /**
     * The text is trimmed and lowercased with Locale.ROOT, so "  Hello " matches "hello". Replies
     * go only to the sender and need either the question mob or the main mob to pass m_6084_. Each
     * keyword reply returns early, so "hi" during a pending question does not answer it. The typed
     * message itself is left to go through.
     */
    @SubscribeEvent
    public static void onServerChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        String message = event.getRawText().trim().toLowerCase(Locale.ROOT);

        boolean watcherAktifMi = (soruSoranWatcher != null && soruSoranWatcher.m_6084_()) ||
                (doganCanavar != null && doganCanavar.m_6084_());

        if (watcherAktifMi) {
            if (message.equals("herobrine")) {
                player.m_213846_(Component.m_237113_("§4[The_Watcher]  "));
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.GLITCH_STATIC.get(), SoundSource.HOSTILE, 0.5F, 0.5F);
                return;
            }
            if (message.equals("entity 303") || message.equals("entity303")) {
                player.m_213846_(Component.m_237113_("§4[The_Watcher] He ended his life."));
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.JUMPSCARE_SOUND.get(), SoundSource.HOSTILE, 0.6F, 0.4F);
                return;
            }
            if (message.equals("hello") || message.equals("hi")) {
                player.m_213846_(Component.m_237113_("§4[The_Watcher] hello"));
                return;
            }
            if (message.equals("the watcher") || message.equals("the_watcher") || message.equals("watcher")) {
                player.m_213846_(Component.m_237113_("§4[The_Watcher] that's me"));
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11850_, SoundSource.HOSTILE, 0.5F, 0.5F);
                return;
            }
            if (message.equals("who are you") || message.equals("who are you?")) {
                player.m_213846_(Component.m_237113_("§4[The_Watcher] you don't want to know this"));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0));
                return;
            }

            // Both answers remove the questioning mob and clear the pending flag. Any other text
            // keeps the question open until a daytime tick ends it.
            if (soruSorulduMu && soruSoranWatcher != null) {
                if (message.equals("yes")) {
                    player.m_213846_(Component.m_237113_("§4[The_Watcher] ...FRIEND! ...FINALLY... =)"));
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12275_, SoundSource.HOSTILE, 1.0F, 0.5F);
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
                    soruSoranWatcher.m_146870_();
                    soruSoranWatcher = null;
                    soruSorulduMu = false;
                } else if (message.equals("no")) {
                    player.m_213846_(Component.m_237113_("§4[The_Watcher] ...Mistake."));
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.JUMPSCARE_SOUND.get(), SoundSource.HOSTILE, 1.0F, 0.4F);
                    player.f_8906_.m_9829_(new ClientboundHurtAnimationPacket(player));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
                    soruSoranWatcher.m_146870_();
                    soruSoranWatcher = null;
                    soruSorulduMu = false;
                }
            }
        }
    }

    /**
     * Acts only in the END phase and for server players. Blocks run in source order. The first
     * tick spawns the main mob before the distance check below, so that check already sees it on
     * the same tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            ServerLevel serverLevel = (ServerLevel) player.m_9236_();
            String currentPlayerName = player.m_36316_().getName();

            // Each time 6000 is reached, a 50% roll starts a run of footsteps and resets the step
            // count.
            ayakSesiSayaci++;
            if (ayakSesiSayaci >= AYAK_SESI_SURESI_TICK) {
                ayakSesiSayaci = 0;
                if (random.nextInt(100) < 50) {
                    ayakSesiAktifMi = true;
                    ayakSesiAdimSayisi = 0;
                }
            }

            // Steps fall on multiples of 15 of the player's own tick count f_19797_. The first one
            // comes 0 to 14 ticks after activation, and four steps take about 60 ticks.
            if (ayakSesiAktifMi && player.f_19797_ % 15 == 0) {
                // The sound plays 2.5 blocks opposite the direction vector from m_20252_.
                Vec3 arkasi = player.m_20182_().m_82549_(player.m_20252_(1.0F).m_82490_(-2.5D));
                BlockState altindakiBlok = serverLevel.m_8055_(player.m_20183_().m_7495_());
                // A fixed sound is used when the block below is Blocks.f_50016_. Otherwise the
                // sound comes from that block's own sound type.
                SoundEvent adimSesi = altindakiBlok.m_60713_(Blocks.f_50016_) ? SoundEvents.f_12638_ : altindakiBlok.getSoundType(serverLevel, player.m_20183_().m_7495_(), player).m_56776_();

                serverLevel.m_6263_(null, arkasi.f_82479_, arkasi.f_82480_, arkasi.f_82481_, adimSesi, SoundSource.PLAYERS, 0.8F, 0.8F);
                ayakSesiAdimSayisi++;
                if (ayakSesiAdimSayisi >= 4) {
                    ayakSesiAktifMi = false;
                }
            }

            envanterBozulmaSayaci++;
            // A new rename can start only when no names are pending. The counter resets on
            // success, so a rename that finds no matching items still waits another 4000 ticks.
            if (orijinalIsimYedekleri.isEmpty()) {
                if (envanterBozulmaSayaci >= 4000 && random.nextInt(100) < 30) {
                    envanterBozulmaSayaci = 0;
                    // The owner is recorded before the loop, even if no stack matches.
                    isimSahibi = player.m_36316_().getId();
                    for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                        ItemStack item = player.m_150109_().m_8020_(i);
                        if (!item.m_41619_() && (item.m_150930_(Items.f_42413_) || item.m_150930_(Items.f_42416_) || item.m_150930_(Items.f_42417_) || item.m_150930_(Items.f_42415_))) {
                            // A stack without a custom name stores null, so the restore sets null
                            // back in place of the scare name.
                            orijinalIsimYedekleri.put(i, item.m_41788_() ? item.m_41786_() : null);
                            item.m_41714_(Component.m_237113_(BOZUK_ISIM));
                        }
                    }
                }
            } else if (player.m_36316_().getId().equals(isimSahibi)) {
                // Names are restored 150 ticks (7.5 s) after the rename, on the renamed player's
                // tick: each stack that still bears the scare name gets its slot's stored name.
                if (envanterBozulmaSayaci >= 150) {
                    // The names come back once the count from the rename reaches 150, which is 7.5
                    // seconds.
                    envanterBozulmaSayaci = 0;
                    for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                        ItemStack item = player.m_150109_().m_8020_(i);
                        if (!item.m_41619_() && item.m_41786_().getString().equals(BOZUK_ISIM)) {
                            item.m_41714_(orijinalIsimYedekleri.get(i));
                        }
                    }
                    orijinalIsimYedekleri.clear();
                }
            }

            // Tries once per night when the value from m_46468_ modulo 24000 is at least 13000;
            // for example, 37500 % 24000 = 13500 passes. A 40% roll then spawns a mob 4 blocks
            // away to ask the question.
            if (serverLevel.m_46462_()) {
                if (!geceOlayiDenendiMi && serverLevel.m_46468_() % 24000L >= 13000L) {
                    geceOlayiDenendiMi = true;
                    if (random.nextInt(100) < 40) {
                        soruSoranWatcher = spawnWatcherNearPlayer(player, serverLevel, 4.0);
                        if (soruSoranWatcher != null) {
                            soruSorulduMu = true;
                            serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.GLITCH_STATIC.get(), SoundSource.HOSTILE, 1.2F, 0.5F);
                            player.m_213846_(Component.m_237113_("§4[The_Watcher] Do you want to be my friend? (Yes / No)"));
                        }
                    }
                }
            } else {
                // Any daytime tick re-arms the night attempt, lifts the bed refusal and removes a
                // pending questioner unanswered.
                geceOlayiDenendiMi = false;
                oGeceYatakYasakMi = false;
                if (soruSorulduMu && soruSoranWatcher != null) {
                    soruSoranWatcher.m_146870_();
                    soruSoranWatcher = null;
                    soruSorulduMu = false;
                }
            }

            // While the question is pending, the mob faces the player and the effect is refreshed
            // each tick with a 10-tick duration, so it ends soon after the question closes.
            if (soruSorulduMu && soruSoranWatcher != null && soruSoranWatcher.m_6084_()) {
                soruSoranWatcher.m_21563_().m_24960_(player, 100.0F, 100.0F);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 2, false, false));
            }

            // The bed sequence lasts 80 ticks, or 4 seconds. Its effects are refreshed each tick
            // with 20-tick durations, then the mob is removed.
            if (yatakAnimasyonuAktif) {
                yatakKabusSayaci++;
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 1, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 5, false, false));

                if (yatakCanavari != null && yatakCanavari.m_6084_()) {
                    yatakCanavari.m_21563_().m_24960_(player, 100.0F, 100.0F);
                }

                if (yatakKabusSayaci >= 80) {
                    yatakAnimasyonuAktif = false;
                    if (yatakCanavari != null) {
                        yatakCanavari.m_146870_();
                        yatakCanavari = null;
                    }
                }
            }

            // The scan box spans 31 by 11 by 31 blocks around the player, which is 10571 positions
            // per scan. Each scan only adds positions; none are removed except by breaking.
            craftingSayaci++;
            if (craftingSayaci >= CRAFTING_BOZULMA_TICK) {
                craftingSayaci = 0;
                BlockPos playerPos = player.m_20183_();
                BlockPos.m_121990_(playerPos.m_7918_(-15, -5, -15), playerPos.m_7918_(15, 5, 15)).forEach(pos -> {
                    if (serverLevel.m_8055_(pos).m_60713_(Blocks.f_50091_)) {
                        bozukCraftingler.add(pos.m_7949_());
                    }
                });
            }

            // A 1-in-10 roll per tick, then every flagged position passing m_123314_ with 10.0
            // plays a sound and applies the effect once.
            if (!bozukCraftingler.isEmpty() && random.nextInt(10) == 0) {
                for (BlockPos bPos : bozukCraftingler) {
                    if (bPos.m_123314_(player.m_20183_(), 10.0D)) {
                        serverLevel.m_5594_(null, bPos, SoundEvents.f_11671_, SoundSource.BLOCKS, 0.3F, 0.5F);
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 15, 0, false, false));
                    }
                }
            }

            // A 1-in-5000 roll per tick. Each matching stack is copied into the backup before a
            // named fake block takes its slot. The owner UUID and counter are set afterward. If
            // nothing matches, the map stays empty and the next tick can roll again.
            if (gercekEnvanterYedegi.isEmpty()) {
                if (random.nextInt(5000) == 0) {
                    serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.GLITCH_STATIC.get(), SoundSource.PLAYERS, 0.8F, 0.5F);
                    for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                        ItemStack stack = player.m_150109_().m_8020_(i);
                        if (!stack.m_41619_() && (stack.m_150930_(Items.f_42388_) || stack.m_150930_(Items.f_42390_) || stack.m_150930_(Items.f_42393_) || stack.m_150930_(Items.f_42395_) || stack.m_150930_(Items.f_42415_))) {
                            gercekEnvanterYedegi.put(i, stack.m_41777_());
                            ItemStack sahteStack = new ItemStack(Blocks.f_50375_);
                            sahteStack.m_41714_(Component.m_237113_("§4The Watcher's Eye"));
                            player.m_150109_().m_6836_(i, sahteStack);
                        }
                    }
                    ghostInventoryAktifSayaci = 0;
                    gercekEnvanterSahibi = player.m_36316_().getId();
                }
            } else if (player.m_36316_().getId().equals(gercekEnvanterSahibi)) {
                ghostInventoryAktifSayaci++;
                // Restores after 100 of the owner's ticks, or sooner once the owner's open menu
                // fails its validity check. Each saved copy is written back into its original
                // slot, replacing whatever is there now.
                if (ghostInventoryAktifSayaci >= 100 || !player.f_36096_.m_6875_(player)) {
                    for (Map.Entry<Integer, ItemStack> entry : gercekEnvanterYedegi.entrySet()) {
                        player.m_150109_().m_6836_(entry.getKey(), entry.getValue());
                    }
                    gercekEnvanterYedegi.clear();
                }
            }

            // The twin spot is 64 blocks out along the yaw from m_146908_ converted to radians: x
            // - sin(yaw)*64 and z + cos(yaw)*64. Yaw 0 gives z+64, and yaw 90 gives x-64. The spot
            // then climbs until m_46859_ holds or the build top from m_151558_ is reached.
            if (!ikizAynasiTetiklendiMi) {
                ikizAynasiSayaci++;
                if (ikizAynasiSayaci >= 3600) {
                    ikizAynasiTetiklendiMi = true;

                    double angle = player.m_146908_() * Math.PI / 180.0D;

                    double sx = player.m_20185_() + Math.sin(angle) * -64.0D;
                    double sz = player.m_20189_() + Math.cos(angle) * 64.0D;
                    int sy = serverLevel.m_6924_(Heightmap.Types.WORLD_SURFACE, (int)sx, (int)sz);

                    BlockPos ikizPos = new BlockPos((int)sx, sy, (int)sz);
                    while (!serverLevel.m_46859_(ikizPos) && ikizPos.m_123342_() < serverLevel.m_151558_()) {
                        ikizPos = ikizPos.m_7494_();
                    }

                    ikizCanavar = ModEntities.THE_WATCHER.get().m_20592_(serverLevel, ItemStack.f_41583_, player, ikizPos, MobSpawnType.EVENT, true, false);

                    if (ikizCanavar != null) {
                        // The twin takes the ticking player's own name and has m_20340_ set to
                        // true.
                        ikizCanavar.m_6593_(Component.m_237113_(currentPlayerName));
                        ikizCanavar.m_20340_(true);
                        ikizAnimasyonAsamasi = 0;
                        ikizAnimasyonSayaci = 0;
                        serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.GLITCH_STATIC.get(), SoundSource.AMBIENT, 1.0F, 0.5F);
                    }
                }
            }

            // Each tick, the player's yaw and pitch are forced toward the twin's eye height and
            // sent through f_8906_. The yaw is atan2(dz, dx) in degrees minus 90, so dx 0 and dz
            // 64 gives 90 - 90 = 0. The pitch is the negated angle of the vertical gap over the
            // horizontal distance.
            if (ikizCanavar != null && ikizCanavar.m_6084_()) {
                ikizAnimasyonSayaci++;

                double dx = ikizCanavar.m_20185_() - player.m_20185_();
                double dy = ikizCanavar.m_20186_() + ikizCanavar.m_20192_() - (player.m_20186_() + player.m_20192_());
                double dz = ikizCanavar.m_20189_() - player.m_20189_();
                double dh = Math.sqrt(dx * dx + dz * dz);

                float yaw = (float)(Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
                float pitch = (float)-(Math.atan2(dy, dh) * (180.0D / Math.PI));

                player.m_19890_(player.m_20185_(), player.m_20186_(), player.m_20189_(), yaw, pitch);
                player.f_8906_.m_9780_(player.m_20185_(), player.m_20186_(), player.m_20189_(), yaw, pitch, Collections.emptySet());

                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 5, false, false));

                // Phase 0 stares for 40 ticks. Phase 1 runs 60 ticks of poses. Phase 2 walks away
                // for 60 ticks and then removes the twin, for 160 ticks in all.
                if (ikizAnimasyonAsamasi == 0) {
                    ikizCanavar.m_21563_().m_24960_(player, 100.0F, 100.0F);
                    if (ikizAnimasyonSayaci >= 40) {
                        ikizAnimasyonAsamasi = 1;
                        ikizAnimasyonSayaci = 0;
                    }
                } else if (ikizAnimasyonAsamasi == 1) {
                    // Crouching for counts 0..14, standing for 15..29, crouching for 30..44 and
                    // standing from 45, which gives two crouch bobs.
                    if (ikizAnimasyonSayaci >= 15 && (ikizAnimasyonSayaci < 30 || ikizAnimasyonSayaci >= 45)) {
                        ikizCanavar.m_20124_(Pose.STANDING);
                    } else {
                        ikizCanavar.m_20124_(Pose.CROUCHING);
                    }

                    ikizCanavar.m_21563_().m_24960_(player, 100.0F, 100.0F);

                    if (ikizAnimasyonSayaci >= 60) {
                        ikizAnimasyonAsamasi = 2;
                        ikizAnimasyonSayaci = 0;
                        ikizCanavar.m_20124_(Pose.STANDING);
                    }
                } else if (ikizAnimasyonAsamasi == 2) {
                    // The horizontal vector from the player to the twin is normalized and scaled
                    // to 10. It is recomputed each tick, so the walk target keeps moving 10 blocks
                    // ahead, away from the player.
                    Vec3 tersYon = new Vec3(ikizCanavar.m_20185_() - player.m_20185_(), 0.0D, ikizCanavar.m_20189_() - player.m_20189_()).m_82541_().m_82490_(10.0D);
                    ikizCanavar.m_21573_().m_26519_(ikizCanavar.m_20185_() + tersYon.f_82479_, ikizCanavar.m_20186_(), ikizCanavar.m_20189_() + tersYon.f_82481_, 0.5D);

                    if (ikizAnimasyonSayaci >= 60) {
                        ikizCanavar.m_146870_();
                        ikizCanavar = null;
                    }
                }
            }

            // The counter is frozen during a heartbeat window and after the second fake hit. Each
            // hit sends a hurt animation packet and plays a sound without dealing damage.
            if (!kalpAtisiAktifMi && toplamSahteHasarSayisi < 2) {
                sahteHasarSayaci++;
                if (sahteHasarSayaci >= SAHTE_HASAR_SURESI_TICK) {
                    sahteHasarSayaci = 0;
                    if (random.nextInt(100) < 20) {
                        kalpAtisiAktifMi = true;
                        kalpAtisiEfektSayaci = 0;
                        toplamSahteHasarSayisi++;
                        player.f_8906_.m_9829_(new ClientboundHurtAnimationPacket(player));
                        serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12323_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    }
                }
            }

            // The window lasts 100 ticks with a beat at every multiple of 20, which gives five
            // beats at 20, 40, 60, 80 and 100.
            if (kalpAtisiAktifMi) {
                kalpAtisiEfektSayaci++;
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 0, false, false));
                if (kalpAtisiEfektSayaci % 20 == 0) {
                    serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.HEARTBEAT.get(), SoundSource.AMBIENT, 1.2F, 1.0F);
                }
                if (kalpAtisiEfektSayaci >= 100) {
                    kalpAtisiAktifMi = false;
                }
            }

            if (illusyonCanavari == null || !illusyonCanavari.m_6084_()) {
                illusyonSayaci++;
                if (illusyonSayaci >= ILLUSYON_SURESI_TICK) {
                    illusyonSayaci = 0;
                    if (random.nextInt(100) < 25) {
                        // The point is 25 blocks opposite the m_20252_ vector. Only its x and z
                        // are used, so a vector with a large vertical part gives a shorter
                        // horizontal offset.
                        Vec3 arkasi = player.m_20252_(1.0F).m_82490_(-25.0D);
                        double spawnX = player.m_20185_() + arkasi.f_82479_;
                        double spawnZ = player.m_20189_() + arkasi.f_82481_;
                        int spawnY = serverLevel.m_6924_(Heightmap.Types.WORLD_SURFACE, (int) spawnX, (int) spawnZ);
                        BlockPos illusyonPos = new BlockPos((int) spawnX, spawnY, (int) spawnZ);

                        illusyonCanavari = ModEntities.THE_WATCHER.get().m_20592_(serverLevel, ItemStack.f_41583_, player, illusyonPos, MobSpawnType.EVENT, true, false);
                        if (illusyonCanavari != null) {
                            illusyonOmurSayaci = 0;
                            illusyonCanavari.m_21563_().m_24960_(player, 100.0F, 100.0F);
                        }
                    }
                }
            }
            // The dot product of two unit vectors above 0.5 means an angle under 60 degrees. Once
            // the player turns toward the mob, or after 30 ticks, the mob is removed.
            if (illusyonCanavari != null && illusyonCanavari.m_6084_()) {
                illusyonOmurSayaci++;
                Vec3 oyuncuBakis = player.m_20252_(1.0F).m_82541_();
                Vec3 canavaraDogru = new Vec3(illusyonCanavari.m_20185_() - player.m_20185_(), 0.0D, illusyonCanavari.m_20189_() - player.m_20189_()).m_82541_();
                double bakisAcisi = oyuncuBakis.m_82526_(canavaraDogru);

                if (bakisAcisi > 0.5D || illusyonOmurSayaci >= 30) {
                    illusyonCanavari.m_146870_();
                    illusyonCanavari = null;
                }
            }

            bozukSesSayaci++;
            if (bozukSesSayaci >= BOZUK_SES_SURESI_TICK) {
                bozukSesSayaci = 0;
                if (player.m_20186_() < 50.0D || (serverLevel.m_46462_() && serverLevel.m_45527_(player.m_20183_()))) {
                    serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.GLITCH_AMBIENT.get(), SoundSource.AMBIENT, 0.8F, 0.5F);
                }
            }

            // A 15% roll sends simulation distance 4 to this player only. The chunk effect cannot
            // start after the nightmare has fired.
            if (!kabusTetiklendiMi && !chunkOloduMu) {
                chunkOlayiSayaci++;
                if (chunkOlayiSayaci >= CHUNK_OLAYI_SURESI_TICK) {
                    chunkOlayiSayaci = 0;
                    if (random.nextInt(100) < 15) {
                        chunkOloduMu = true;
                        chunkEtkiSayaci = 0;
                        player.f_8906_.m_9829_(new ClientboundSetSimulationDistancePacket(4));
                        serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.CHUNK_DUSME_SESI.get(), SoundSource.AMBIENT, 1.2F, 1.0F);
                    }
                }
            }

            // After 1200 ticks, which is 60 seconds, the player is sent the server's m_184213_
            // value back. The effect is refreshed with 40-tick durations until then.
            if (chunkOloduMu) {
                chunkEtkiSayaci++;
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false));
                if (chunkEtkiSayaci >= 1200) {
                    chunkOloduMu = false;
                    player.f_8906_.m_9829_(new ClientboundSetSimulationDistancePacket(serverLevel.m_7654_().m_6846_().m_184213_()));
                }
            }

            // Needs the main mob within 25 blocks and a 1-in-2000 roll. Slots are drawn from 0..8.
            // When both draws are equal, which happens 1 time in 9, nothing is swapped. Otherwise
            // the two stacks are swapped as copies.
            if (doganCanavar != null && doganCanavar.m_6084_() && player.m_20270_(doganCanavar) < 25.0D) {
                if (random.nextInt(2000) == 0) {
                    int slotA = random.nextInt(9);
                    int slotB = random.nextInt(9);
                    if (slotA != slotB) {
                        ItemStack itemA = player.m_150109_().m_8020_(slotA).m_41777_();
                        ItemStack itemB = player.m_150109_().m_8020_(slotB).m_41777_();
                        player.m_150109_().m_6836_(slotA, itemB);
                        player.m_150109_().m_6836_(slotB, itemA);
                        serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.vex.ambient")), SoundSource.HOSTILE, 0.5F, 0.5F);
                    }
                }
            }

            // Every 5000 ticks, a coin flip chooses between a fake debug line followed by a
            // watcher line, and a fake two-line dialogue.
            chatManipulasyonSayaci++;
            if (chatManipulasyonSayaci >= 5000) {
                chatManipulasyonSayaci = 0;
                List<ServerPlayer> allPlayers = serverLevel.m_6907_();

                if (random.nextBoolean()) {
                    String fakeBiome = F3_FAKE_BIOMES[random.nextInt(F3_FAKE_BIOMES.length)];
                    player.m_213846_(Component.m_237113_("§7[Debug] Local Biome Altered: " + fakeBiome));
                    String msg = WATCHER_CHAT_MESSAGES[random.nextInt(WATCHER_CHAT_MESSAGES.length)].replace("<PLAYER_NAME>", currentPlayerName);
                    player.m_213846_(Component.m_237113_(msg));
                } else {
                    if (allPlayers.size() > 1) {
                        // The redraw loop below needs a second player to end. The size check above
                        // guarantees one exists in this level's player list.
                        ServerPlayer randomFriend = allPlayers.get(random.nextInt(allPlayers.size()));
                        while (randomFriend == player) randomFriend = allPlayers.get(random.nextInt(allPlayers.size()));
                        String friendName = randomFriend.m_36316_().getName();
                        String[] selectedDialogue = DYNAMIC_CHAT_MESSAGES[random.nextInt(DYNAMIC_CHAT_MESSAGES.length)];
                        player.m_213846_(Component.m_237113_(selectedDialogue[0].replace("<PLAYER_NAME>", currentPlayerName).replace("<RANDOM_FRIEND>", friendName)));
                        player.m_213846_(Component.m_237113_(selectedDialogue[1].replace("<PLAYER_NAME>", currentPlayerName).replace("<RANDOM_FRIEND>", friendName)));
                    }
                }
            }

            sahteOyuncuKontrolSayaci++;
            // Every 6000 ticks, with no fake player present, a 30% roll spawns one 35 blocks away
            // at a random angle and climbs it to a spot where m_46859_ holds.
            if (sahteOyuncuKontrolSayaci >= 6000) {
                sahteOyuncuKontrolSayaci = 0;
                if ((sahteOyuncu == null || !sahteOyuncu.m_6084_()) && random.nextInt(100) < 30) {
                    double angle = random.nextDouble() * Math.PI * 2.0D;
                    double sx = player.m_20185_() + Math.cos(angle) * 35.0D;
                    double sz = player.m_20189_() + Math.sin(angle) * 35.0D;
                    int sy = serverLevel.m_6924_(Heightmap.Types.WORLD_SURFACE, (int)sx, (int)sz);
                    BlockPos sahtePos = new BlockPos((int)sx, sy, (int)sz);
                    while (!serverLevel.m_46859_(sahtePos) && sahtePos.m_123342_() < serverLevel.m_151558_()) {
                        sahtePos = sahtePos.m_7494_();
                    }
                    sahteOyuncu = ModEntities.THE_WATCHER.get().m_20592_(serverLevel, ItemStack.f_41583_, player, sahtePos, MobSpawnType.EVENT, true, false);
                    if (sahteOyuncu != null) {
                        List<ServerPlayer> friends = serverLevel.m_6907_();
                        // The name is drawn from every player in the level, including the ticking
                        // one. With a single player, the mob always carries that player's own
                        // name.
                        String targetName = friends.get(random.nextInt(friends.size())).m_36316_().getName();
                        sahteOyuncu.m_6593_(Component.m_237113_(targetName));
                        sahteOyuncu.m_20340_(true);
                    }
                }
            }

            // Within 12 blocks, the mob stares, plays a sound, applies an effect and is removed.
            // Beyond 50 blocks it is removed silently. Between 12 and 50 blocks it stays.
            if (sahteOyuncu != null && sahteOyuncu.m_6084_()) {
                double dist = player.m_20270_(sahteOyuncu);
                if (dist < 12.0D) {
                    sahteOyuncu.m_21563_().m_24960_(player, 100.0F, 100.0F);
                    serverLevel.m_6263_(null, sahteOyuncu.m_20185_(), sahteOyuncu.m_20186_(), sahteOyuncu.m_20189_(), ModSounds.GLITCH_STATIC.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 1, false, false));
                    sahteOyuncu.m_146870_();
                    sahteOyuncu = null;
                } else if (dist > 50.0D) {
                    sahteOyuncu.m_146870_();
                    sahteOyuncu = null;
                }
            }

            // The join message imitates a normal join line and is sent only to the player whose
            // tick spawned the mob.
            if (!canavarDogduMu) {
                canavarDogduMu = true;
                doganCanavar = spawnWatcherNearPlayer(player, serverLevel, 64.0);
                player.m_213846_(Component.m_237113_("§eThe_Watcher joined the game."));
            }

            // The mob is kept between 55 and 75 blocks away. For example, a player who walks 15
            // blocks straight away from a 64-block spawn is 79 blocks out, so the mob is discarded
            // and respawned at 65.
            if (!kabusTetiklendiMi && canavarDogduMu && doganCanavar != null && doganCanavar.m_6084_()) {
                double distance = player.m_20270_(doganCanavar);
                if (distance > 75.0 || distance < 55.0) {
                    doganCanavar.m_146870_();
                    doganCanavar = spawnWatcherNearPlayer(player, serverLevel, 65.0);
                }
                // Each tick has a 1-in-20 chance to place Blocks.f_50088_ at the mob's position.
                // This needs the block below to pass m_60804_ and the position itself to pass
                // m_46859_, and it uses update flag 3.
                if (doganCanavar != null && random.nextInt(20) == 0) {
                    BlockPos canavarAyak = doganCanavar.m_20183_().m_7495_();
                    if (serverLevel.m_8055_(canavarAyak).m_60804_(serverLevel, canavarAyak)) {
                        BlockPos akintiPos = canavarAyak.m_7494_();
                        if (serverLevel.m_46859_(akintiPos)) {
                            serverLevel.m_7731_(akintiPos, Blocks.f_50088_.m_49966_(), 3);
                        }
                    }
                }
            }

            // Both of these counters stop for good once the nightmare fires, until a login resets
            // them.
            if (!kabusTetiklendiMi) {
                tabelaSayaci++;
                if (tabelaSayaci >= TABELA_SURESI_TICK) {
                    tabelaSayaci = 0;
                    olusturKorkuncTabela(player, serverLevel);
                }

                gariplikSayaci++;
                if (gariplikSayaci >= GARIPLIK_SURESI_TICK) {
                    gariplikSayaci = 0;
                    olusturRastgeleGariplik(player, serverLevel);
                }
            }

            if (!kabusTetiklendiMi) {
                kabusSayaci++;
                // After 24000 ticks, the main mob is replaced by one 5 blocks away, the death
                // animation starts and the note is queued for the next respawn.
                if (kabusSayaci >= KABUS_SURESI_TICK) {
                    kabusTetiklendiMi = true;
                    animasyonBasladiMi = true;
                    kagitVerilsinMi = true;

                    if (doganCanavar != null) doganCanavar.m_146870_();
                    doganCanavar = spawnWatcherNearPlayer(player, serverLevel, 5.0);

                    serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.JUMPSCARE_SOUND.get(), SoundSource.HOSTILE, 1.5F, 1.0F);
                }
            }

            // For 80 ticks, or 4 seconds, effects are refreshed and the mob faces the player. Then
            // 999 damage is dealt from the source returned by m_269425_. The respawn handler picks
            // up from there.
            if (animasyonBasladiMi) {
                kabusAsamaSayaci++;

                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 30, 5, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 255, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 40, 5, false, false));

                if (doganCanavar != null && doganCanavar.m_6084_()) {
                    doganCanavar.m_21563_().m_24960_(player, 30.0F, 30.0F);
                }

                if (kabusAsamaSayaci >= 80) {
                    animasyonBasladiMi = false;
                    player.m_6469_(serverLevel.m_269111_().m_269425_(), 999.0F);
                }
            }
        }
    }

    /**
     * The center is 15 to 24 blocks away on each axis, with each sign chosen at random, at surface
     * height. Each of three builds has an equal chance. Choice 0 raises a 15-block column. Choice
     * 1 clears a 3x3 hole two blocks deep and sets four blocks two steps out along the axes.
     * Choice 2 builds a four-high column with arms at height 2 and a chest one block toward +z.
     */
    private static void olusturRastgeleGariplik(ServerPlayer player, ServerLevel serverLevel) {
        int mesafeX = (random.nextBoolean() ? 1 : -1) * (15 + random.nextInt(10));
        int mesafeZ = (random.nextBoolean() ? 1 : -1) * (15 + random.nextInt(10));
        int x = (int) (player.m_20185_() + mesafeX);
        int z = (int) (player.m_20189_() + mesafeZ);
        int y = serverLevel.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
        BlockPos merkezPos = new BlockPos(x, y, z);

        int secim = random.nextInt(3);

        if (secim == 0) {
            for (int i = 0; i < 15; i++) {
                serverLevel.m_7731_(merkezPos.m_6630_(i), Blocks.f_50058_.m_49966_(), 3);
            }
        } else if (secim == 1) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    serverLevel.m_7731_(merkezPos.m_7918_(dx, -1, dz), Blocks.f_50016_.m_49966_(), 3);
                    serverLevel.m_7731_(merkezPos.m_7918_(dx, -2, dz), Blocks.f_50016_.m_49966_(), 3);
                }
            }
            serverLevel.m_7731_(merkezPos.m_7918_(2, 0, 0), Blocks.f_50174_.m_49966_(), 3);
            serverLevel.m_7731_(merkezPos.m_7918_(-2, 0, 0), Blocks.f_50174_.m_49966_(), 3);
            serverLevel.m_7731_(merkezPos.m_7918_(0, 0, 2), Blocks.f_50174_.m_49966_(), 3);
            serverLevel.m_7731_(merkezPos.m_7918_(0, 0, -2), Blocks.f_50174_.m_49966_(), 3);

        } else {
            serverLevel.m_7731_(merkezPos.m_6630_(0), Blocks.f_49999_.m_49966_(), 3);
            serverLevel.m_7731_(merkezPos.m_6630_(1), Blocks.f_49999_.m_49966_(), 3);
            serverLevel.m_7731_(merkezPos.m_6630_(2), Blocks.f_49999_.m_49966_(), 3);
            serverLevel.m_7731_(merkezPos.m_6630_(3), Blocks.f_49999_.m_49966_(), 3);
            serverLevel.m_7731_(merkezPos.m_7918_(1, 2, 0), Blocks.f_49999_.m_49966_(), 3);
            serverLevel.m_7731_(merkezPos.m_7918_(-1, 2, 0), Blocks.f_49999_.m_49966_(), 3);

            BlockPos sandikPos = merkezPos.m_7918_(0, 0, 1);
            serverLevel.m_7731_(sandikPos, Blocks.f_50087_.m_49966_(), 3);

            if (serverLevel.m_7702_(sandikPos) instanceof ChestBlockEntity sandikEntity) {
                // Sandığın içine de parçaları bırakıyoruz!
                ItemStack gizemliKitap = new ItemStack(Items.f_42615_);
                // The book tags are title, author and a single page stored as the JSON text of a
                // literal component.
                CompoundTag nbt = new CompoundTag();
                nbt.m_128359_("title", "The Watcher's Truth");
                nbt.m_128359_("author", "Unknown");
                ListTag sayfalar = new ListTag();
                String hikayeJson = Component.Serializer.m_130703_(Component.m_237113_(
                        "I was like you. I played this game with my friends. We built, we mined, we laughed. " +
                                "But then, HE arrived. The Watcher is not a bug. It is a prison. It watches because it wants to remember what it feels like to be human. " +
                                "If you see the signs, it is too late. The iron in this chest is the last piece of my armor. " +
                                "Wake up. This is not your world anymore. This is his cage."
                ));
                sayfalar.add(StringTag.m_129297_(hikayeJson));
                nbt.m_128365_("pages", sayfalar);
                gizemliKitap.m_41751_(nbt);

                ItemStack demirKulce = new ItemStack(Items.f_42416_, 1);

                // In a 27-slot chest, slot 13 is the center of the middle row, and slot 14 is just
                // to its right.
                sandikEntity.m_6836_(13, gizemliKitap);
                sandikEntity.m_6836_(14, demirKulce);
                // Called after the inserts so the chest's changed contents are marked.
                sandikEntity.m_6596_();
            }
        }
    }

    /**
     * The sign goes 3 to 5 blocks away on each axis, with random signs, at surface height. The
     * text is set red and with m_277132_(true), then written as the front text. Marking the entity
     * and sending a block update with the same old and new state gets the change to clients.
     */
    private static void olusturKorkuncTabela(ServerPlayer player, ServerLevel serverLevel) {
        double mesafeX = (random.nextBoolean() ? 1 : -1) * (3 + random.nextInt(3));
        double mesafeZ = (random.nextBoolean() ? 1 : -1) * (3 + random.nextInt(3));
        int tabelaX = (int) (player.m_20185_() + mesafeX);
        int tabelaZ = (int) (player.m_20189_() + mesafeZ);
        int tabelaY = serverLevel.m_6924_(Heightmap.Types.WORLD_SURFACE, tabelaX, tabelaZ);
        BlockPos tabelaKonumu = new BlockPos(tabelaX, tabelaY, tabelaZ);
        serverLevel.m_7731_(tabelaKonumu, Blocks.f_50095_.m_49966_(), 3);
        if (serverLevel.m_7702_(tabelaKonumu) instanceof SignBlockEntity tabelaEntity) {
            String secilenYazi = TABELA_YAZILARI[random.nextInt(TABELA_YAZILARI.length)];
            SignText yeniYazi = tabelaEntity.m_277142_().m_276901_(DyeColor.RED).m_277132_(true);
            if (secilenYazi.contains("WILL YOU BE")) {
                yeniYazi = yeniYazi.m_276913_(0, Component.m_237113_("WILL YOU BE"));
                yeniYazi = yeniYazi.m_276913_(1, Component.m_237113_("MY FRIEND?"));
            } else if (secilenYazi.contains("THIS IS NOT")) {
                yeniYazi = yeniYazi.m_276913_(0, Component.m_237113_("THIS IS NOT"));
                yeniYazi = yeniYazi.m_276913_(1, Component.m_237113_("YOU"));
            } else {
                yeniYazi = yeniYazi.m_276913_(0, Component.m_237113_(secilenYazi));
            }
            tabelaEntity.m_276956_(yeniYazi, true);
            tabelaEntity.m_6596_();
            serverLevel.m_7260_(tabelaKonumu, serverLevel.m_8055_(tabelaKonumu), serverLevel.m_8055_(tabelaKonumu), 3);
        }
    }

    /**
     * Picks a point on a circle of radius mesafe around the player; for example, radius 4 at angle
     * π gives x-4. It climbs from the surface until m_46859_ holds or the top from m_151558_ is
     * reached. The result can be null, so callers check it before use.
     */
    private static Mob spawnWatcherNearPlayer(ServerPlayer player, ServerLevel serverLevel, double mesafe) {
        double angle = random.nextDouble() * Math.PI * 2.0D;
        double spawnX = player.m_20185_() + Math.cos(angle) * mesafe;
        double spawnZ = player.m_20189_() + Math.sin(angle) * mesafe;
        int spawnY = serverLevel.m_6924_(Heightmap.Types.WORLD_SURFACE, (int) spawnX, (int) spawnZ);
        BlockPos spawnPos = new BlockPos((int) spawnX, spawnY, (int) spawnZ);
        while (!serverLevel.m_46859_(spawnPos) && spawnPos.m_123342_() < serverLevel.m_151558_()) {
            spawnPos = spawnPos.m_7494_();
        }
        return ModEntities.THE_WATCHER.get().m_20592_(serverLevel, ItemStack.f_41583_, player, spawnPos, MobSpawnType.EVENT, true, false);
    }
}
