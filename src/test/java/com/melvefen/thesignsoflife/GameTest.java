package com.melvefen.thesignsoflife;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;

/** Loads the mod once as the game does, then logs Steve into a new flat world for each test. */
abstract class GameTest {
    @BeforeAll
    static void load() throws Exception {
        Main.load();
    }

    @BeforeEach
    void play() {
        run("play");
    }

    static void run(String... lines) {
        for (String line : lines) Main.run(line);
    }

    static Minecraft mc() {
        return Minecraft.m_91087_();
    }

    static ServerPlayer player() {
        return Main.player;
    }

    static ServerLevel level() {
        return mc().server.level;
    }

    static List<WatcherEntity> watchers() {
        return level().getEntities().stream().filter(e -> e instanceof WatcherEntity).map(e -> (WatcherEntity) e).toList();
    }

    static WatcherEntity spawn(int x, int z) {
        return ModEntities.THE_WATCHER.get().m_20592_(level(), ItemStack.f_41583_, player(), new BlockPos(x, 64, z), MobSpawnType.EVENT, true, false);
    }

    static boolean chatHas(String line) {
        return player().chat.contains(line);
    }

    static boolean heard(String sound) {
        return level().sounds.contains(sound);
    }

    static String frame() {
        return String.join("; ", mc().frame);
    }

    /** Sets a ModEvents state field, as a counter just short of its threshold. */
    static void set(String name, Object value) {
        try {
            field(name).set(null, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T get(String name) {
        try {
            return (T) field(name).get(null);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(String name) {
        try {
            Field field = ModEvents.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets a counter just short of its threshold and ticks, until the roll it starts succeeds. */
    static void roll(String counter, Object value, BooleanSupplier done) {
        until(200, () -> {
            set(counter, value);
            run("tick");
        }, done);
    }

    /** Repeats a random attempt until it succeeds, a bounded number of times. */
    static void until(int tries, Runnable attempt, BooleanSupplier done) {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) attempt.run();
        assertTrue(done.getAsBoolean());
    }
}
