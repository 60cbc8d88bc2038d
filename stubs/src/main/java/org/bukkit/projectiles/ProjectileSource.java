// Stand-in of the game server's API for this plug-in.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
