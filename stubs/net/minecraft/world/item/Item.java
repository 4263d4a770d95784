// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final String id;
    private final int maxStackSize;

    public Item(String id, int maxStackSize) {
        this.id = id;
        this.maxStackSize = maxStackSize;
        Items.BY_ID.put(id, this);
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    /** The name shown for a stack without a custom one: "iron_ingot" reads "Iron Ingot". */
    public String getName() {
        StringBuilder name = new StringBuilder();
        for (String word : id.split("_")) name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return name.toString();
    }

    @Override
    public String toString() {
        return id;
    }
}
