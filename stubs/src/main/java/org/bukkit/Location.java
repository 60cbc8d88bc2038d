// Stand-in of the game server's API for this plug-in.
package org.bukkit;

public record Location(World world, double x, double y, double z) {
}
