// Stand-in of the game server's API for this plug-in.
package org.bukkit.command;

public class Command {
}
