/*
 * Checks a command sender's permission and, when asked, that the sender is a player, telling the
 * sender which check failed.
 */
package nl.melberen.orbs.util;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PermissionUtil {
    public static Boolean HasPermission(CommandSender sender, String permission, Boolean MustbePlayer)
    {
        // Permission is checked first, so a sender failing both checks only sees the permissions
        // message.
        if(!HasPermission(sender, permission)) return false;
        if(MustbePlayer && !IsValidPlayer(sender)) return false;

        return true;
    }

    private static Boolean HasPermission(CommandSender sender, String permission)
    {
        if( !sender.hasPermission(permission))
        {
            sender.sendMessage("Insufficient permissions.");
            return false;
        }

        return true;
    }

    private static Boolean IsValidPlayer(CommandSender sender)
    {
        if (!(sender instanceof Player)) {
            sender.sendMessage("You are not a valid player.");
            return false;
        }

        return true;
    }
}
