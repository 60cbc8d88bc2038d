package nl.melberen.orbs.listener;

import nl.melberen.orbs.event.OrbItemThrownEvent;

import org.bukkit.entity.ExperienceOrb;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class OrbItemListener implements Listener {

    @EventHandler
    public void onOrbItemThrown(OrbItemThrownEvent event) {
        // Spawn an experience orb at the player carrying the thrown item's XP
        ExperienceOrb orb = event.getPlayer().getWorld().spawn(event.getPlayer().getLocation(), ExperienceOrb.class);
        // The bottle throw was cancelled, so the XP appears as an orb at the player's own
        // location.
        orb.setExperience(event.getXP());
    }
}
