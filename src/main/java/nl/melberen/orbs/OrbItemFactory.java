package nl.melberen.orbs;

import java.util.ArrayList;

import nl.melberen.orbs.util.ExperienceManager;
import nl.melberen.orbs.util.PersistenceManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

/*
 * Analyses and creates custom items
 * If you want to make a similar class for other custom items, you can make your own.
 */
public class OrbItemFactory {

    /**
     * Creates a custom item of material with persistent data belonging to max exp and xp containing
     * @param material The material the orbitem should be of.
     * @param maxExperience The maximum experience the orb can contain. (0 is considered infinite)
     * @param containingExperience The experience this × amount of items contain
     * @return An itemstack of the new orb item
     */
    public static ItemStack create(Material material, int maxExperience, int containingExperience){
        // Setup item itself
        ItemStack itemStack = new ItemStack(material);
        // Only the display name, lore and persistent data are set, so the material alone decides
        // how the item behaves when used.
        ItemMeta itemMeta = itemStack.getItemMeta();

        // Add some persistent data on how much XP it contains
        PersistentDataContainer container = itemMeta.getPersistentDataContainer();
        // Both keys are namespaced to this plugin and must use the same strings PersistenceManager
        // reads, or created items will read back as -1.
        NamespacedKey max = new NamespacedKey(OrbPlugin.getInstance(), PersistenceManager.XP_MAX);
        container.set(max, PersistentDataType.INTEGER, maxExperience);
        NamespacedKey xpKey = new NamespacedKey(OrbPlugin.getInstance(), PersistenceManager.XP_STORED);
        container.set(xpKey, PersistentDataType.INTEGER, containingExperience);

        // Make lore and set to item
        ArrayList<String> lore = new ArrayList<String>();
        // A max of 0 means no cap, so the lore says so instead of printing "Max 0 XP".
        if(maxExperience != 0)
            lore.add(ChatColor.GOLD + String.format("Max %d XP", maxExperience));
        else
            lore.add(ChatColor.GOLD + "Max infinite XP");
        lore.add(String.format("%sContains %s%d%s XP", ChatColor.AQUA, ChatColor.GOLD, containingExperience, ChatColor.AQUA));

        itemMeta.setLore(lore);
        itemMeta.setDisplayName("Orbs Experience Item");
        itemStack.setItemMeta(itemMeta);

        return itemStack;
    }

    /**
     * Creates a custom item for the given player+item
     * @param player The player for whom we're making the item. Player should have most current stats (xp, level etc)
     * @param itemStack The item-persistence data that should be put in the orb/item
     * @return An itemstack of the new orb item, or null if none could be made.
     */
    public static ItemStack createFor(Player player, ItemStack itemStack)
    {
        // Only empty orbs (stored XP of exactly 0) can be filled. Items without our data read as
        // -1 and are refused.
        ItemMeta itemMeta = itemStack.getItemMeta();
        int itemSetXP = PersistenceManager.getXP( itemMeta );

        // If the given item does not have an empty XP-item
        if(itemSetXP != 0)
            return null;

        // Check how much XP the player may obtain
        int itemMaxXP = PersistenceManager.getMax(itemMeta);

        // Get player's XP
        int playerXP = ExperienceManager.getExperience(player);

        // An uncapped orb takes all of the player's XP. A player with 0 XP still gets an orb
        // storing 0.
        if(0 == itemMaxXP) {
            // Remove all the xp from the player
            ItemStack newItem = create(itemStack.getType(), itemMaxXP, playerXP);
            ExperienceManager.removeExperience(player, playerXP);

            return newItem;
        }else if(itemMaxXP > 0 && playerXP >= itemMaxXP) {
            // Remove only the max xp from the player
            ItemStack newItem = create(itemStack.getType(), itemMaxXP, itemMaxXP);
            ExperienceManager.removeExperience(player, itemMaxXP);

            return newItem;
        }

        // A capped orb is only filled when the player has at least the cap. A partial fill, or a
        // max of -1 from an item without our data, yields null.
        return null;
    }

    /**
     * Awards the XP of the orb to the player.
     * @param player The player to give the xp to.
     * @param itemStack The orb-itemstack that contains the xp.
     */
    public static void consumeFor(Player player, ItemStack itemStack){
        // The stored value counts for one item, so each call consumes one item and awards one
        // item's worth.
        int storedXP = PersistenceManager.getXP( itemStack.getItemMeta() );

        // Remove 1× item
        itemStack.setAmount( itemStack.getAmount() - 1 );
        // Assign xp as it's its reason of existence
        ExperienceManager.addExperience(player, storedXP);
    }
}
