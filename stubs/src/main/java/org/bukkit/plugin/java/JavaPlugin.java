// Stand-in of the game server's API for this plug-in.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;

public class JavaPlugin {
    private String name;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Called by the server with the plug-in's description, read from plugin.yml. */
    @SuppressWarnings("unchecked")
    public final void init(Map<String, Object> description) {
        name = (String) description.get("name");
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        if (declared != null)
            declared.forEach((label, command) -> commands.put(label, new PluginCommand((String) command.get("usage"))));
    }

    public String getName() {
        return name;
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }
}
