// Stand-in of the game server's API for this plug-in, holding the server's part too: loading the
// plug-in from plugin.yml, its events, recipes and commands, and a console on standard input.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final List<ShapelessRecipe> recipes = new ArrayList<>();
    private static PluginManager pluginManager = new PluginManager();
    private static CommandSender console = new CommandSender();
    private static JavaPlugin plugin;

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static boolean addRecipe(ShapelessRecipe recipe) {
        return recipes.add(recipe);
    }

    /** Crafts these ingredients: a copy of the result of the recipe that takes exactly them, or null. */
    public static ItemStack craft(Material... ingredients) {
        List<Material> given = new ArrayList<>(List.of(ingredients));
        given.sort(null);
        for (ShapelessRecipe recipe : recipes) {
            List<Material> needed = recipe.getIngredientList();
            needed.sort(null);
            if (needed.equals(given)) return recipe.getResult();
        }
        return null;
    }

    /** Starts afresh with the plug-in that plugin.yml of the loader names: creates and enables it. */
    public static JavaPlugin load(ClassLoader loader) throws Exception {
        recipes.clear();
        pluginManager = new PluginManager();
        console = new CommandSender();
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(description);
        plugin.onEnable();
        return plugin;
    }

    /** Runs a command line such as "orb help"; sends the usage when the executor returns false. */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        return true;
    }

    /** Loads the plug-in jar given as the argument, then runs each line of standard input as the console. */
    public static void main(String[] args) throws Exception {
        URL jar = new File(args[0]).toURI().toURL();
        System.out.println("Enabled " + load(new URLClassLoader(new URL[] {jar}, Bukkit.class.getClassLoader())).getName());
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (!line.isBlank()) dispatchCommand(console, line);
        }
    }
}
