// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    private Component hoverName;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public CompoundTag getTag() {
        return tag;
    }

    public boolean m_41619_() {
        // A stack of air's item is not empty here, unlike the game, which counts air as empty.
        return item == null || count <= 0;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        // The copy shares this tag object, where the game gives the copy its own copy of the tag.
        copy.tag = tag;
        copy.hoverName = hoverName;
        return copy;
    }

    public Component m_41786_() {
        return hoverName != null ? hoverName : Component.m_237113_(item.getName());
    }

    public boolean m_41788_() {
        return hoverName != null;
    }

    /** Sets the custom name; null removes it. */
    public ItemStack m_41714_(Component name) {
        hoverName = name;
        return this;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    /** Same item, name and tag: the two can share a slot. */
    public boolean canStackWith(ItemStack other) {
        return item == other.item && java.util.Objects.equals(hoverName, other.hoverName) && java.util.Objects.equals(tag, other.tag);
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + item + (hoverName != null ? " \"" + hoverName.getString() + "\"" : "") + (tag != null ? " " + tag : "");
    }
}
