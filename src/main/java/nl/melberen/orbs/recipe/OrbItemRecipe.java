/*
 * Builds four shapeless recipes that each turn one ingredient plus a glass bottle into an empty
 * orb bottle, with the ingredient deciding its XP capacity.
 */
package nl.melberen.orbs.recipe;

import nl.melberen.orbs.OrbItemFactory;
import nl.melberen.orbs.OrbPlugin;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ShapelessRecipe;

public class OrbItemRecipe{

    public static ShapelessRecipe IronRecipe()
    {
        // Each recipe gets its own key name under the plugin's namespace, so the four don't share
        // a key.
        NamespacedKey key = new NamespacedKey(OrbPlugin.getInstance(), "orbbottle_iron_recipe");
        ShapelessRecipe recipe = new ShapelessRecipe(key,
                OrbItemFactory.create(Material.EXPERIENCE_BOTTLE, 306, 0));
        recipe.addIngredient(Material.IRON_INGOT);
        recipe.addIngredient(Material.GLASS_BOTTLE);

        return recipe;
    }

    public static ShapelessRecipe GoldRecipe()
    {
        NamespacedKey key = new NamespacedKey(OrbPlugin.getInstance(), "orbbottle_gold_recipe");
        ShapelessRecipe recipe = new ShapelessRecipe(key,
                OrbItemFactory.create(Material.EXPERIENCE_BOTTLE, 1395, 0));
        recipe.addIngredient(Material.GOLD_INGOT);
        recipe.addIngredient(Material.GLASS_BOTTLE);

        return recipe;
    }

    public static ShapelessRecipe EmeraldRecipe()
    {
        NamespacedKey key = new NamespacedKey(OrbPlugin.getInstance(), "orbbottle_emerald_recipe");
        ShapelessRecipe recipe = new ShapelessRecipe(key,
                OrbItemFactory.create(Material.EXPERIENCE_BOTTLE, 2500, 0));
        recipe.addIngredient(Material.EMERALD);
        recipe.addIngredient(Material.GLASS_BOTTLE);

        return recipe;
    }

    public static ShapelessRecipe DiamondRecipe()
    {
        NamespacedKey key = new NamespacedKey(OrbPlugin.getInstance(), "orbbottle_diamond_recipe");
        ShapelessRecipe recipe = new ShapelessRecipe(key,
                OrbItemFactory.create(Material.EXPERIENCE_BOTTLE, 0, 0));
        recipe.addIngredient(Material.DIAMOND);
        recipe.addIngredient(Material.GLASS_BOTTLE);

        return recipe;
    }
}
