/*
 * Reads the capacity and stored XP that OrbItemFactory.create writes into an item's persistent
 * data, under keys in the plugin's namespace.
 */
package nl.melberen.orbs.util;

import nl.melberen.orbs.OrbPlugin;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class PersistenceManager {
    public final static String XP_MAX = "max";
    public final static String XP_STORED = "xp";

    public static int getMax(ItemMeta itemMeta)
    {
        NamespacedKey max = new NamespacedKey(OrbPlugin.getInstance(), XP_MAX);
        PersistentDataContainer container = itemMeta.getPersistentDataContainer();
        if (container.has(max, PersistentDataType.INTEGER)) {
            return container.get(max, PersistentDataType.INTEGER);
        }
        // -1 marks a missing value, kept apart from 0, which here means no limit and for getXP
        // means an empty bottle.
        return -1;
    }

    public static int getXP(ItemMeta itemMeta)
    {
        NamespacedKey xpKey = new NamespacedKey(OrbPlugin.getInstance(), XP_STORED);
        PersistentDataContainer container = itemMeta.getPersistentDataContainer();
        if (container.has(xpKey, PersistentDataType.INTEGER)) {
            return container.get(xpKey, PersistentDataType.INTEGER);
        }
        // A vanilla bottle therefore reads -1: createFor refuses it, and consumeOrbItem neither
        // cancels nor fires its event, so the normal throw goes on.
        return -1;
    }
}
