// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();
    private SignText backText = new SignText();

    public SignBlockEntity(BlockPos pos) {
        super(pos);
    }

    public SignText m_277142_() {
        return frontText;
    }

    public boolean m_276956_(SignText text, boolean front) {
        if (front) frontText = text;
        else backText = text;
        // True even for the same text, where the game returns false.
        return true;
    }

    @Override
    public String toString() {
        return "sign reading " + frontText + " / back " + backText;
    }
}
