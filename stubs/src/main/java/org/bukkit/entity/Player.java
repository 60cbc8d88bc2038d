// Stand-in of the game server's API for this plug-in.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Only permissions added by name count, with no defaults or operator rights as in Bukkit. giveExp
 * rebuilds level and progress from the whole point total, never below 0.
 */
public class Player extends CommandSender implements ProjectileSource {
    private final Set<String> permissions = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Location location;
    private int level;
    private float exp;

    public Player(Location location) {
        this.location = location;
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return location.world();
    }

    public Location getLocation() {
        return location;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** Progress into the current level, from 0 to 1. */
    public float getExp() {
        return exp;
    }

    public void setExp(float exp) {
        this.exp = exp;
    }

    public int getExpToLevel() {
        return cost(level);
    }

    /** Adds points to the total (never below 0) and works out the level and progress again. */
    public void giveExp(int amount) {
        int total = Math.round(exp * cost(level));
        for (int l = 0; l < level; l++) total += cost(l);
        total = Math.max(0, total + amount);
        level = 0;
        while (total >= cost(level)) total -= cost(level++);
        exp = (float) total / cost(level);
    }

    private static int cost(int level) {
        return level < 16 ? 2 * level + 7 : level < 31 ? 5 * level - 38 : 9 * level - 158;
    }
}
