// Stand-in of the game (Minecraft 1.20.1) for this project.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_;
    /** The chat lines this player has received, oldest first. */
    public final List<String> chat = new ArrayList<>();
    private String actionBar = "";

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
    }

    @Override
    public ServerLevel m_9236_() {
        return (ServerLevel) super.m_9236_();
    }

    @Override
    public void m_213846_(Component message) {
        chat.add(message.getString());
        Main.show("[" + getName() + "'s chat] " + message.getString());
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        if (!actionBar) {
            m_213846_(message);
        } else if (!message.getString().equals(this.actionBar)) {
            this.actionBar = message.getString();
            Main.show("[" + getName() + "'s action bar] " + this.actionBar);
        }
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(m_9236_().m_7654_(), this);
    }

    public String getActionBar() {
        return actionBar;
    }

    @Override
    protected void die(DamageSource source) {
        super.die(source);
        // Each player gets a plain "died" line; the game words it from the combat tracker, per
        // showDeathMessages.
        for (ServerPlayer player : m_9236_().m_6907_()) player.m_213846_(Component.m_237113_(getName() + " died"));
        if (!m_9236_().m_7654_().getGameRule("keepInventory")) {
            m_150109_().clearContent();
            Main.show(getName() + " drops the whole inventory");
        }
    }
}
