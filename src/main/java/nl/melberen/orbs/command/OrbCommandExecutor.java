/*
 * Handles the /orb command by its argument count: one argument shows help or the player's XP
 * breakdown. Each helper checks permission through PermissionUtil before sending anything.
 * ShowInfo combines ExperienceManager totals with the player's level fields to split XP into the
 * part spent on whole levels and the part toward the next.
 */
package nl.melberen.orbs.command;

import nl.melberen.orbs.OrbPlugin;
import nl.melberen.orbs.util.ExperienceManager;
import nl.melberen.orbs.util.PermissionUtil;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OrbCommandExecutor implements CommandExecutor {
    private final OrbPlugin plugin;

    public OrbCommandExecutor(OrbPlugin plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Zero arguments, or more than three, fall to default and return false, which makes Bukkit
        // show the command's usage. One to three arguments always return true.
        switch(args.length)
        {
            case 1:
                if(args[0].equalsIgnoreCase("help")) {
                    ShowHelp(sender);
                }
                // This is not an else-if, but the two words can't both match, so at most one
                // helper runs. Any other single word sends nothing.
                if(args[0].equalsIgnoreCase("info"))
                {
                    ShowInfo(sender);
                }
                return true;
            case 2:

                return true;
            case 3:

                return true;
            default:
                plugin.getLogger().info("Unhandled command.");
                return false;
        }
    }

    private void ShowHelp(CommandSender sender)
    {
        // Passing false lets the console see the help text too.
        if(!PermissionUtil.HasPermission(sender, "orb.usage", false)) return;

        sender.sendMessage(
                ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "-------------------" + ChatColor.RESET +
                ChatColor.AQUA + "[" + ChatColor.GOLD + " Orb help " + ChatColor.AQUA + "]" + ChatColor.STRIKETHROUGH + "-------------------\n" + ChatColor.RESET +
                ChatColor.AQUA + "/orb info " + ChatColor.GREEN + " - " + ChatColor.ITALIC + " Check your xp bar status.\n" +
                ChatColor.AQUA  + "/orb help " + ChatColor.GREEN + " - " + ChatColor.ITALIC + " This screen.\n" +
                ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "-----------------------------------------------"
        );
    }

    private void ShowInfo(CommandSender sender)
    {
        // Passing true makes the check turn away the console, which is what lets the cast to
        // Player below succeed.
        if(!PermissionUtil.HasPermission(sender, "orb.usage", true)) return;

        Player player = (Player) sender;
        int totalXP = ExperienceManager.getExperience( player );
        int levelXP = ExperienceManager.LevelToExperience( player.getLevel() );
        // Example: at level 5 with the bar half full, levelXP is 25 + 30 = 55 and points are
        // round(17 × 0.5) = 9. So totalXP is 64 and pointsXP is 9.
        int pointsXP = totalXP - levelXP;

        sender.sendMessage(
                ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "------------------" + ChatColor.RESET +
                ChatColor.AQUA + "[" + ChatColor.GOLD + " Orb summary " + ChatColor.AQUA + "]" + ChatColor.STRIKETHROUGH + "------------------"
        );

        sender.sendMessage(String.format("Total XP: %s, resulting in level %s", totalXP, player.getLevel()));
        sender.sendMessage(String.format("%s of the XP is used for level, %s is points.", levelXP, pointsXP));
        sender.sendMessage(String.format("%s (of %s) points are needed to advance to next level.", (player.getExpToLevel() - pointsXP), player.getExpToLevel()));
    }
}
