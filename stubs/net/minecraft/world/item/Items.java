// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/**
 * Only these ten items exist in this stub, unlike the game's full item registry.
 */
public class Items {
    /** Every item by its id, block items included. */
    public static final Map<String, Item> BY_ID = new HashMap<>();
    public static final Item f_42516_ = new Item("paper", 64);
    public static final Item f_42615_ = new Item("written_book", 16);
    public static final Item f_42413_ = new Item("coal", 64);
    public static final Item f_42415_ = new Item("diamond", 64);
    public static final Item f_42416_ = new Item("iron_ingot", 64);
    public static final Item f_42417_ = new Item("gold_ingot", 64);
    public static final Item f_42388_ = new Item("diamond_sword", 1);
    public static final Item f_42390_ = new Item("diamond_pickaxe", 1);
    public static final Item f_42393_ = new Item("netherite_sword", 1);
    public static final Item f_42395_ = new Item("netherite_pickaxe", 1);
}
