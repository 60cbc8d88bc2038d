/*
 * Turns a held empty orb bottle into a filled one when the player left-clicks an enchanting table
 * with it, moving the player's XP into the new item through OrbItemFactory.createFor.
 */
package nl.melberen.orbs.listener;

import nl.melberen.orbs.OrbItemFactory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener {

    /**
     * Listen for player interaction events
     */
    @EventHandler
    private void onPlayerInteract(PlayerInteractEvent event){
        Player player = event.getPlayer();

        // The action test comes before getClickedBlock, so the block is only read for a block
        // click.
        if(event.getMaterial() == Material.EXPERIENCE_BOTTLE &&
           event.getAction() == Action.LEFT_CLICK_BLOCK &&
           event.getClickedBlock().getType().equals(Material.ENCHANTING_TABLE))
        {
            ItemStack itemStack = event.getItem();
            ItemStack newItem = OrbItemFactory.createFor( player, itemStack );
            // Null means nothing is filled: a plain bottle (stored XP reads -1), an already filled
            // one, or too little XP for a limited bottle.
            if(null != newItem)
            {
                // Remove 1 from itemstack
                itemStack.setAmount(itemStack.getAmount() - 1);
                player.getInventory().addItem(newItem);
            }
        }
    }
}
