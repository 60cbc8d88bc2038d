// Stand-in of the game server's API for this plug-in.
package org.bukkit;

public enum Material {
    AIR, DIAMOND, EMERALD, ENCHANTING_TABLE, EXPERIENCE_BOTTLE, GLASS_BOTTLE, GOLD_INGOT, IRON_INGOT, STONE
}
