// Stand-in of Forge 47 for this project.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Posted on each mod bus while the registries are open for the mods' entries. */
public class RegisterEvent extends Event {
}
