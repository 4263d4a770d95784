// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity {
    private final ItemStack[] items = new ItemStack[27];

    public ChestBlockEntity(BlockPos pos) {
        super(pos);
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void m_6836_(int slot, ItemStack stack) {
        // Stored as given, while the game caps the count at the stack limit and marks the chest
        // changed.
        items[slot] = stack;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("chest holding");
        for (int i = 0; i < items.length; i++) if (!items[i].m_41619_()) text.append(" [").append(i).append("] ").append(items[i]);
        return text.length() > "chest holding".length() ? text.toString() : "chest holding nothing";
    }
}
