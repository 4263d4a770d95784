// Stand-in of the game (Minecraft 1.20.1) for this project.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID getId, String getName) {
}
