package nl.melberen.orbs.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called when a player throws an orb item that contains XP.
 */
public class OrbItemThrownEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();

    private final Player player;
    private final int xp;

    /**
     * @param player The player who threw the orb item.
     * @param xp The XP the thrown orb item contains.
     */
    public OrbItemThrownEvent(Player player, int xp) {
        this.player = player;
        this.xp = xp;
    }

    public Player getPlayer() {
        return player;
    }

    public int getXP() {
        return xp;
    }

    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
