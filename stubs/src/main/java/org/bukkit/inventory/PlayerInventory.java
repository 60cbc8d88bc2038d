// Stand-in of the game server's API for this plug-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

/**
 * addItem appends stacks to an unbounded list without merging them or returning leftovers, unlike
 * Bukkit.
 */
public class PlayerInventory {
    private final List<ItemStack> contents = new ArrayList<>();
    private ItemStack mainHand = new ItemStack(Material.AIR);
    private ItemStack offHand = new ItemStack(Material.AIR);

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        mainHand = item;
    }

    public ItemStack getItemInOffHand() {
        return offHand;
    }

    public void setItemInOffHand(ItemStack item) {
        offHand = item;
    }

    public void addItem(ItemStack... items) {
        contents.addAll(List.of(items));
    }

    public List<ItemStack> getContents() {
        return contents;
    }
}
