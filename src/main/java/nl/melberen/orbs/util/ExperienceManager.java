package nl.melberen.orbs.util;

import org.bukkit.entity.Player;

public class ExperienceManager {
    /**
     * Gets the (remaining) required XP of the next level.
     */
    private static int GetRequiredExp(int currentLevel)
    {
        // The XP cost of the current level alone, e.g. level 5 costs 17, level 20 costs 62 and
        // level 31 costs 121.
        if( currentLevel < 16)
            return 2*currentLevel + 7;
        if( currentLevel < 31)
            return 5 * currentLevel - 38;

        return 9 * currentLevel - 158;
    }

    public static int LevelToExperience(int level)
    {
        // Total XP needed to reach the given level
        if(level < 17)
        {
            // This is the total XP at the start of a level, e.g. level 5 is 55 and level 16 is
            // 352. The next band continues from there, with 352 + 42 = 394 at level 17.
            return (int)(Math.pow(level, 2) + 6 * level);
        } else if (level < 32) {
            return (int)(2.5 * Math.pow(level, 2) - 40.5 * level + 360);
        } else {
            return (int)(4.5 * Math.pow(level, 2) - 162.5 * level + 2220);
        }
    }

    public static int getExperience(Player player) {
        int lvlExp = LevelToExperience(player.getLevel());

        // Get remainder after level and XP points to level
        int points = Math.round(GetRequiredExp( player.getLevel()) * player.getExp() );

        return lvlExp + points;
    }

    /**
     * Sets XP to specified amount of XP
     * @param player The player to operate on
     * @param experience Amount of XP to set to the player. Set 0 to clear all XP
     */
    public static void setExperience(Player player, int experience) {
        // Level and progress are cleared first, so giveExp rebuilds the level from zero.
        player.setExp(0);
        player.setLevel(0);
        player.giveExp(experience);
    }

    /**
     * Adds amount of XP to player
     * @param player The player to operate on
     * @param experience Amount of XP to add to the player
     */
    public static void addExperience(Player player, int experience) {
        player.giveExp(experience);
    }

    /**
     * Removes amount of XP from player.
     * @param player The player to operate on
     * @param experience Amount of XP to remove from the player
     */
    public static void removeExperience(Player player, int experience) {
        // Adding is smart enough to remove if you give negative
        player.giveExp(-experience);
    }
}
