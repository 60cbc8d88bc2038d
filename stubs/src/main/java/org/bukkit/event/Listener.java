// Stand-in of the game server's API for this plug-in.
package org.bukkit.event;

public interface Listener {
}
