/*
 * Drives the server-side scares one test at a time and checks what they leave in the world, chat,
 * sound log, sent packets and inventory. Most tests set a ModEvents counter one tick short and
 * tick, or, where the outcome is random, use GameTest's roll or until to retry within a bounded
 * number of tries. The ModEvents fields are read and written by name through reflection, so
 * renaming one fails these tests with an AssertionError instead of a compile error. Checks within
 * a test depend on the ticks run before them, in order.
 */
package com.melvefen.thesignsoflife;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.protocol.game.ClientboundHurtAnimationPacket;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;

class ServerEventsTest extends GameTest {
    /**
     * Looks the effect up in the player's active effect map, at any amplifier.
     */
    private static boolean has(net.minecraft.world.effect.MobEffect effect) {
        return player().getActiveEffects().containsKey(effect);
    }

    /**
     * Deals 999 damage, far above the 20 health seen in the fake-hit test, so one call kills.
     */
    private static void kill() {
        player().m_6469_(level().m_269111_().m_269425_(), 999.0F);
    }

    @Test
    void loginResetsStateAndTurnsOnKeepInventory() {
        set("tabelaSayaci", 500);
        set("kabusTetiklendiMi", true);
        // Both fields were set to non-default values just above, so the login's reset shows as 0
        // and false.
        run("play");
        assertEquals(0, (int) get("tabelaSayaci"));
        assertFalse((boolean) get("kabusTetiklendiMi"));
        assertTrue(mc().server.getGameRule("keepInventory"));
    }

    @Test
    void firstTickBringsTheWatcher64BlocksAwayWithAJoinLine() {
        run("tick");
        // About 64 blocks away, with 2 blocks of slack.
        assertEquals(64.0D, player().m_20270_(watchers().get(0)), 2.0D);
        assertTrue(chatHas("§eThe_Watcher joined the game."));
        // A second tick must not add a second watcher.
        run("tick");
        assertEquals(1, watchers().size());
    }

    @Test
    void mainWatcherKeptInItsBandAndLeavesRedstone() {
        run("tick");
        WatcherEntity first = watchers().get(0);
        // Moving 200 blocks away must remove the first watcher and put the one held in
        // doganCanavar about 65 blocks from the player.
        run("say /tp 200.5 64 0.5", "tick");
        assertFalse(first.m_6084_());
        WatcherEntity watcher = get("doganCanavar");
        assertEquals(65.0D, player().m_20270_(watcher), 2.0D);
        // Waits up to 400 ticks for the block the test name calls redstone to appear at the
        // position the watcher reports.
        until(400, () -> run("tick"), () -> level().m_8055_(watcher.m_20183_()).m_60713_(Blocks.f_50088_));
    }

    @Test
    void respawnGivesThePaperOnceAndMovesTheWatcher() {
        // Coal takes slot 0, so the paper lands in slot 1.
        run("say /give coal", "tick");
        set("kagitVerilsinMi", true);
        kill();
        run("respawn");
        assertEquals("§4§lThis was your last chance...", player().m_150109_().m_8020_(1).m_41786_().getString());
        // The respawn also puts the watcher back at about 64 blocks.
        assertEquals(64.0D, player().m_20270_(watchers().get(0)), 2.0D);
        kill();
        run("respawn");
        // A second death must not add paper: slot 1 still holds one and slot 2 stays empty.
        assertEquals(1, player().m_150109_().m_8020_(1).getCount());
        assertTrue(player().m_150109_().m_8020_(2).m_41619_());
    }

    @Test
    void bedRefusedThenHeldAllNightAndClearedByDay() {
        run("say /setblock 2 64 0 red_bed", "say /time set 14000");
        // Refusal is random, so the bed is used up to 200 times until oGeceYatakYasakMi is set.
        until(200, () -> run("use 2 64 0"), () -> get("oGeceYatakYasakMi"));
        assertEquals("§4§lYou can't get through tonight...", player().getActionBar());
        assertTrue(heard("thesignsoflife:jumpscare_sound"));
        // Once the bed is refused, each of 20 more uses in the same night must leave the player
        // with no sleeping position.
        for (int i = 0; i < 20; i++) {
            run("use 2 64 0");
            assertTrue(player().m_21257_().isEmpty());
        }
        // Daytime and one tick must clear the flag.
        run("say /time set 1000", "tick");
        assertFalse((boolean) get("oGeceYatakYasakMi"));
    }

    @Test
    void wakeUpMayBringAWatcherBesideTheBedFor80Ticks() {
        run("say /setblock 2 64 0 red_bed east");
        // Each try sleeps from night through 100 ticks; up to 100 tries until yatakCanavari is
        // set.
        until(100, () -> {
            run("say /time set 14000");
            player().startSleeping(new BlockPos(2, 64, 0));
            run("tick 100");
        }, () -> get("yatakCanavari") != null);
        WatcherEntity watcher = get("yatakCanavari");
        // One block east of the bed block placed above.
        assertEquals(new BlockPos(3, 64, 0), watcher.m_20183_());
        // 79 ticks on it must still be alive with both effects on the player; the 80th tick
        // removes it.
        run("tick 79");
        assertTrue(watcher.m_6084_() && has(MobEffects.f_19610_) && has(MobEffects.f_19597_));
        run("tick");
        assertFalse(watcher.m_6084_());
    }

    @Test
    void breakingAMarkedTableUnmarksItAndRedstoneMayScream() {
        // The table at 4, 64, 4 is broken before any marking, and that break must not give the
        // wood break sound.
        run("say /setblock 3 64 3 crafting_table", "say /setblock 4 64 4 crafting_table", "break 4 64 4");
        assertFalse(heard("minecraft:block.wood.break"));
        set("craftingSayaci", 7199);
        // With craftingSayaci at 7199 this tick starts the marking.
        run("tick");
        Set<BlockPos> marked = get("bozukCraftingler");
        assertTrue(marked.contains(new BlockPos(3, 64, 3)));
        // Breaking the marked table must empty the set read above and play the wood break sound.
        run("break 3 64 3");
        assertTrue(marked.isEmpty());
        assertTrue(heard("minecraft:block.wood.break"));
        // The scream is random, so a redstone wire is placed and broken up to 200 times until it
        // is heard.
        until(200, () -> run("say /setblock 5 64 5 redstone_wire", "break 5 64 5"), () -> heard("thesignsoflife:redstone_scream"));
        assertTrue(has(MobEffects.f_19604_));
    }

    @Test
    void keywordRepliesOnlyWhileAWatcherLives() {
        // No watcher exists before the first tick, so this gets no reply.
        run("say hello");
        assertFalse(chatHas("§4[The_Watcher] hello"));
        // Once a watcher lives, a capitalised greeting must still draw the lower-case reply.
        run("tick", "say Hi", "say Who are you?");
        assertTrue(chatHas("§4[The_Watcher] hello"));
        assertTrue(chatHas("§4[The_Watcher] you don't want to know this") && has(MobEffects.f_19610_));
    }

    @Test
    void nightQuestionEndsOnlyOnExactYesOrNo() {
        // A watcher 4 blocks east serves as the asker, and the two flags open the question without
        // waiting for night.
        WatcherEntity asker = spawn(4, 0);
        set("soruSoranWatcher", asker);
        set("soruSorulduMu", true);
        // A longer answer must not count: it goes to chat as normal, and the question stays open
        // until the exact no.
        run("say yes please", "say no");
        assertFalse(asker.m_6084_());
        assertTrue(chatHas("<Steve> yes please") && chatHas("§4[The_Watcher] ...Mistake."));
        // The wrong answer ends with a hurt animation packet as the last one sent.
        assertInstanceOf(ClientboundHurtAnimationPacket.class, player().f_8906_.sent.get(player().f_8906_.sent.size() - 1));
        asker = spawn(4, 0);
        set("soruSoranWatcher", asker);
        set("soruSorulduMu", true);
        // Capital YES must count as the exact answer, so case does not matter.
        run("say YES");
        assertFalse(asker.m_6084_());
        assertTrue(chatHas("§4[The_Watcher] ...FRIEND! ...FINALLY... =)") && has(MobEffects.f_19605_));
    }

    @Test
    void footstepsFourTimesBehindThePlayer() {
        // Each try puts the footstep counter one short, clears the sound log and runs 61 ticks,
        // passing when exactly four grass steps are heard.
        until(100, () -> {
            set("ayakSesiSayaci", 5999);
            level().sounds.clear();
            run("tick 61");
        }, () -> Collections.frequency(level().sounds, "minecraft:block.grass.step") == 4);
    }

    private static void renameValuables() {
        // Rolls until orijinalIsimYedekleri holds at least one saved name.
        roll("envanterBozulmaSayaci", 3999, () -> !((Map<?, ?>) get("orijinalIsimYedekleri")).isEmpty());
    }

    @Test
    void valuablesRenamedThenTheirOwnNamesBackAfter150Ticks() {
        run("say /give coal", "say /give paper");
        renameValuables();
        Inventory inventory = player().m_150109_();
        ItemStack coal = inventory.m_8020_(0);
        assertEquals("§4§k§lL O O K  B E H I N D  Y O U", coal.m_41786_().getString());
        // The paper keeps its name, so only some items are treated as valuables.
        assertEquals("Paper", inventory.m_8020_(1).m_41786_().getString());
        // Swaps the two stacks, so the saved name has to follow the coal stack itself rather than
        // slot 0.
        inventory.m_6836_(0, inventory.m_8020_(1));
        inventory.m_6836_(1, coal);
        // The renaming tick plus 149 keeps the name; the next tick, the 150th, must restore it and
        // leave the paper now in slot 0 unnamed.
        run("tick 149");
        assertTrue(coal.m_41788_());
        run("tick");
        assertFalse(coal.m_41788_() || inventory.m_8020_(0).m_41788_());
        // With another player online, the names come back on the renamed player's own tick.
        run("join Alex");
        renameValuables();
        set("envanterBozulmaSayaci", 148);
        // envanterBozulmaSayaci at 148 plus these 2 ticks reaches the same 150.
        run("tick 2");
        assertFalse(coal.m_41788_());
        // A login while the names are changed gives them back.
        renameValuables();
        run("join Bob");
        assertFalse(coal.m_41788_());
    }

    @Test
    void nightQuestionAskedOnceANightAndGoneByDay() {
        run("say /time set 13000");
        // geceOlayiDenendiMi goes back to false before each tick, so every try gets a fresh roll.
        roll("geceOlayiDenendiMi", false, () -> get("soruSoranWatcher") != null);
        assertTrue(chatHas("§4[The_Watcher] Do you want to be my friend? (Yes / No)"));
        WatcherEntity asker = get("soruSoranWatcher");
        // The asker stands about 4 blocks away, within 2.
        assertEquals(4.0D, player().m_20270_(asker), 2.0D);
        run("say /time set 1000", "tick");
        assertFalse(asker.m_6084_());
    }

    @Test
    void craftingTablesMarkedInTheBoxAndHauntWhenNear() {
        // Three tables: two are expected to be marked and the one at x 16 is not.
        run("say /setblock 3 64 3 crafting_table", "say /setblock 15 69 -15 crafting_table", "say /setblock 16 64 0 crafting_table");
        set("craftingSayaci", 7199);
        run("tick");
        // The set must be exactly these two: x 15 with z -15 at y 69 is included, x 16 at y 64 is
        // not.
        assertEquals(Set.of(new BlockPos(3, 64, 3), new BlockPos(15, 69, -15)), get("bozukCraftingler"));
        // The haunting is random, so it ticks up to 200 times until the cave sound is heard.
        until(200, () -> run("tick"), () -> heard("minecraft:ambient.cave"));
        assertTrue(has(MobEffects.f_19610_));
    }

    private static void swapInTheEye() {
        // Puts kabusSayaci at 0 before every tick until gercekEnvanterYedegi holds the real
        // stacks, up to 60000 tries.
        until(60000, () -> {
            set("kabusSayaci", 0);
            run("tick");
        }, () -> !((Map<?, ?>) get("gercekEnvanterYedegi")).isEmpty());
    }

    @Test
    void ghostInventoryShowsTheWatchersEyeFor100Ticks() {
        run("say /give diamond_sword");
        swapInTheEye();
        assertEquals("§4The Watcher's Eye", player().m_150109_().m_8020_(0).m_41786_().getString());
        // 100 ticks later slot 0 must hold the original item again.
        run("tick 100");
        assertTrue(player().m_150109_().m_8020_(0).m_150930_(Items.f_42388_));
        // With another player online, the real stacks go back to their owner on the owner's tick.
        run("join Alex");
        swapInTheEye();
        set("ghostInventoryAktifSayaci", 98);
        // ghostInventoryAktifSayaci at 98 plus 2 ticks makes the 100 of the single-player case.
        run("tick 2");
        assertTrue(player().m_150109_().m_8020_(0).m_150930_(Items.f_42388_));
        // A login while the swap is on gives them back.
        swapInTheEye();
        run("join Bob");
        assertTrue(player().m_150109_().m_8020_(0).m_150930_(Items.f_42388_));
    }

    @Test
    void twinStaresCrouchesTwiceWalksOffAndGoes() {
        set("ikizAynasiSayaci", 3599);
        // With ikizAynasiSayaci at 3599 this tick brings the twin.
        run("tick");
        WatcherEntity twin = get("ikizCanavar");
        // The twin carries the player's name and stands about 64 blocks further along z.
        assertEquals("Steve", twin.getCustomName().getString());
        assertEquals(64.0D, twin.m_20189_() - player().m_20189_(), 1.0D);
        // After the player is turned to yaw 90, the next tick must bring the client view to yaw 0,
        // which looks along +z toward the twin.
        run("say /tp 0.5 64 0.5 90 0", "tick");
        assertEquals(0.0F, mc().f_91074_.m_146908_(), 0.5F);
        // Counts changes into crouching, not ticks spent crouched; ticks starts at 1 for the tick
        // after the teleport.
        int crouches = 0;
        int ticks = 1;
        // Stops when the twin is gone or after 300 ticks, so a twin that never leaves fails the
        // counts instead of hanging.
        for (Pose last = twin.getPose(); twin.m_6084_() && ticks < 300; ticks++, last = twin.getPose()) {
            run("tick");
            if (last != Pose.CROUCHING && twin.getPose() == Pose.CROUCHING) crouches++;
        }
        assertEquals(2, crouches);
        // 159 means the twin goes on the 159th tick after the one that spawned it: the teleport
        // tick is 1, then 158 loop ticks follow.
        assertEquals(159, ticks);
    }

    @Test
    void fakeHitBringsAHeartbeatAndHappensTwiceAtMost() {
        // A fake hit shows as a hurt animation packet while health stays at 20.
        roll("sahteHasarSayaci", 8399, () -> player().f_8906_.sent.stream().anyMatch(p -> p instanceof ClientboundHurtAnimationPacket));
        assertEquals(20.0F, player().getHealth());
        level().sounds.clear();
        run("tick 100");
        assertEquals(5, Collections.frequency(level().sounds, "thesignsoflife:heartbeat"));
        // Rolls again until toplamSahteHasarSayisi reaches 2.
        roll("sahteHasarSayaci", 8399, () -> (int) get("toplamSahteHasarSayisi") == 2);
        run("tick 100");
        set("sahteHasarSayaci", 8399);
        run("tick");
        // After two hits the tick must leave the counter at 8399, so it no longer advances.
        assertEquals(8399, (int) get("sahteHasarSayaci"));
    }

    @Test
    void illusionBehindGoesWhenLookedAtOrAfter30Ticks() {
        roll("illusyonSayaci", 7199, () -> get("illusyonCanavari") != null);
        WatcherEntity illusion = get("illusyonCanavari");
        // It appears 25 blocks toward -z, behind a player looking along +z.
        assertEquals(-25.0D, illusion.m_20189_() - player().m_20189_(), 1.0D);
        // Yaw 180 looks along -z, straight at the illusion, which must vanish on that tick.
        run("say /tp 0.5 64 0.5 180 0", "tick");
        assertFalse(illusion.m_6084_());
        roll("illusyonSayaci", 7199, () -> get("illusyonCanavari") != null);
        illusion = get("illusyonCanavari");
        // The spawning tick and 28 more keep it alive; the next one, the 30th, removes it.
        run("tick 28");
        assertTrue(illusion.m_6084_());
        run("tick");
        assertFalse(illusion.m_6084_());
    }

    @Test
    void glitchAmbienceBelowY50OrAtNightUnderOpenSky() {
        set("bozukSesSayaci", 9599);
        // Daytime at the surface must not play the ambient sound.
        run("tick");
        assertFalse(heard("thesignsoflife:glitch_ambient"));
        run("say /time set 14000");
        set("bozukSesSayaci", 9599);
        run("tick");
        assertTrue(heard("thesignsoflife:glitch_ambient"));
        level().sounds.clear();
        // By day at y 40, below 50, it must play as well.
        run("say /time set 1000", "say /tp 0.5 40 0.5");
        set("bozukSesSayaci", 9599);
        run("tick");
        assertTrue(heard("thesignsoflife:glitch_ambient"));
    }

    @Test
    void viewDistanceIs4For1200TicksThenRestored() {
        var connection = mc().f_91074_.f_108617_;
        roll("chunkOlayiSayaci", 11999, () -> connection.serverSimulationDistance == 4);
        // Counting the rolling tick, 1198 more leave it at 4, and the 1200th tick sets it to 10.
        run("tick 1198");
        assertEquals(4, connection.serverSimulationDistance);
        run("tick");
        assertEquals(10, connection.serverSimulationDistance);
    }

    @Test
    void hotbarSlotsSwappedNearTheMainWatcher() {
        // Nine distinct items fill hotbar slots 0 to 8 in order, giving a layout to compare
        // against.
        for (String item : List.of("coal", "paper", "iron_ingot", "gold_ingot", "stone", "glass", "chest", "oak_log", "crafting_table")) run("say /give " + item);
        set("canavarDogduMu", true);
        set("kabusTetiklendiMi", true);
        set("doganCanavar", spawn(3, 0));
        // The watcher is forced to exist 3 blocks away; ticks run until the vex sound is heard, up
        // to 60000.
        until(60000, () -> run("tick"), () -> heard("minecraft:entity.vex.ambient"));
        Set<String> moved = new HashSet<>();
        for (int i = 0; i < 9; i++) moved.add(i + ":" + player().m_150109_().m_8020_(i).getItem());
        moved.removeAll(Set.of("0:coal", "1:paper", "2:iron_ingot", "3:gold_ingot", "4:stone", "5:glass", "6:chest", "7:oak_log", "8:crafting_table"));
        // Exactly two slots differ from the layout, as one swap of two slots would give.
        assertEquals(2, moved.size());
    }

    @Test
    void chatManipulationSendsDebugLinesOrAFakeExchange() {
        // A second player online lets the fake exchange use that player's name.
        run("join Alex");
        // Both outcomes are random, so it rolls once until a debug line shows and again until a
        // line starts with the other player's name.
        roll("chatManipulasyonSayaci", 4999, () -> player().chat.stream().anyMatch(line -> line.startsWith("§7[Debug] Local Biome Altered: ")));
        roll("chatManipulasyonSayaci", 4999, () -> player().chat.stream().anyMatch(line -> line.startsWith("Alex ")));
    }

    @Test
    void fakePlayerNamedAfterAPlayerScaresWhenNearAndGoesWhenFar() {
        roll("sahteOyuncuKontrolSayaci", 5999, () -> get("sahteOyuncu") != null);
        Entity fake = get("sahteOyuncu");
        assertEquals("Steve", fake.getCustomName().getString());
        // About 35 blocks away, carrying the player's name.
        assertEquals(35.0D, player().m_20270_(fake), 2.0D);
        // Moving to 5 blocks from it along z must remove it, play the static sound and give an
        // effect.
        run("say /tp " + fake.m_20185_() + " 64 " + (fake.m_20189_() + 5), "tick");
        assertFalse(fake.m_6084_());
        assertTrue(heard("thesignsoflife:glitch_static") && has(MobEffects.f_19604_));
        roll("sahteOyuncuKontrolSayaci", 5999, () -> get("sahteOyuncu") != null);
        fake = get("sahteOyuncu");
        // Moving 60 blocks off along x must remove the next one.
        run("say /tp " + (fake.m_20185_() + 60) + " 64 " + fake.m_20189_(), "tick");
        assertFalse(fake.m_6084_());
    }

    @Test
    void redGlowingSignWithOneOfTheTexts() {
        set("tabelaSayaci", 17999);
        run("tick");
        SignText text = null;
        // Scans the 11 by 11 square at y 64 for a sign; if none is found, text stays null and the
        // colour check throws.
        for (BlockPos pos : BlockPos.m_121990_(new BlockPos(-5, 64, -5), new BlockPos(5, 64, 5))) {
            if (level().m_7702_(pos) instanceof SignBlockEntity sign) text = sign.m_277142_();
        }
        assertEquals(DyeColor.RED, text.getColor());
        assertTrue(text.hasGlowingText());
        // Only the first line is checked against the five texts.
        assertTrue(List.of("FRIEND?", "WAKE UP", "THIS IS NOT", "WILL YOU BE", "YOU ARE NOT ALONE").contains(text.getMessage(0).getString()));
    }

    @Test
    void structuresAreAColumnAPitWithTorchesOrACrossWithAChest() {
        Set<String> seen = new HashSet<>();
        // Each try logs in again and forces the gariplikSayaci event, recording whichever
        // structure appeared; up to 200 tries to see all three.
        until(200, () -> {
            run("play");
            set("gariplikSayaci", 5999);
            run("tick");
            int glass = 0, torches = 0, pit = 0, logs = 0;
            // Scans x and z from -25 to 25 and y from 61 to 79, counting glass, torches, logs and
            // air below y 64.
            for (BlockPos pos : BlockPos.m_121990_(new BlockPos(-25, 61, -25), new BlockPos(25, 79, 25))) {
                Block block = level().m_8055_(pos).m_60734_();
                glass += block == Blocks.f_50058_ ? 1 : 0;
                torches += block == Blocks.f_50174_ ? 1 : 0;
                logs += block == Blocks.f_49999_ ? 1 : 0;
                pit += pos.m_123342_() < 64 && block == Blocks.f_50016_ ? 1 : 0;
                // A chest is taken as the cross's only once a log has been counted earlier in the
                // scan.
                if (level().m_7702_(pos) instanceof ChestBlockEntity chest && logs > 0) {
                    assertEquals("The Watcher's Truth", ((StringTag) chest.getItem(13).getTag().get("title")).getAsString());
                    assertTrue(chest.getItem(14).m_150930_(Items.f_42416_));
                    seen.add("cross");
                }
            }
            // 15 glass marks the column, 4 torches with 18 air blocks below y 64 mark the pit, and
            // a cross must hold 6 logs.
            if (glass == 15) seen.add("column");
            if (torches == 4 && pit == 18) seen.add("pit");
            if (logs > 0) assertEquals(6, logs);
        }, () -> seen.size() == 3);
    }

    @Test
    void nightmareKillsButKeepInventoryKeepsItAndArmsThePaper() {
        run("say /give coal 3", "tick");
        set("kabusSayaci", 23999);
        // With kabusSayaci at 23999 this tick starts the nightmare, with the main watcher about 5
        // blocks away.
        run("tick");
        assertEquals(5.0D, player().m_20270_((Entity) get("doganCanavar")), 2.0D);
        // 78 more ticks leave the player alive with the effect; the next tick kills.
        run("tick 78");
        assertTrue(player().m_6084_() && has(MobEffects.f_19610_));
        run("tick");
        assertFalse(player().m_6084_());
        // keepInventory from the login keeps all 3 coal, and the death sets kagitVerilsinMi.
        assertEquals(3, player().m_150109_().m_8020_(0).getCount());
        assertTrue((boolean) get("kagitVerilsinMi"));
    }
}
