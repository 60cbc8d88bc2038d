// Stand-in of the game server's API for this plug-in.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** The console: it has every permission and prints what it is sent. */
public class CommandSender {
    private final List<String> messages = new ArrayList<>();

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public boolean hasPermission(String permission) {
        return true;
    }
}
