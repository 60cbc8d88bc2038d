package nl.melberen.orbs;

import nl.melberen.orbs.command.OrbCommandExecutor;
import nl.melberen.orbs.listener.OrbItemListener;
import nl.melberen.orbs.listener.PlayerListener;
import nl.melberen.orbs.listener.ProjectileListener;
import nl.melberen.orbs.recipe.OrbItemRecipe;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class: hands the listeners, the orb command and the orb recipes to the server.
 */
public class OrbPlugin extends JavaPlugin {
    private static OrbPlugin instance;

    /**
     * @return The enabled plugin, which namespaces the keys of the orb items and recipes.
     */
    public static OrbPlugin getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;

        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new ProjectileListener(), this);
        pluginManager.registerEvents(new PlayerListener(), this);
        pluginManager.registerEvents(new OrbItemListener(), this);

        getCommand("orb").setExecutor(new OrbCommandExecutor(this));

        Bukkit.addRecipe(OrbItemRecipe.IronRecipe());
        Bukkit.addRecipe(OrbItemRecipe.GoldRecipe());
        Bukkit.addRecipe(OrbItemRecipe.EmeraldRecipe());
        Bukkit.addRecipe(OrbItemRecipe.DiamondRecipe());
    }
}
