package nl.melberen.orbs.listener;

import nl.melberen.orbs.event.OrbItemThrownEvent;
import nl.melberen.orbs.util.PersistenceManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Listens for projectile events
 */
public class ProjectileListener implements Listener {

    /**
     * Listens if a projectile of the type ThrownExpBottle has been launched
     */
    @EventHandler
    public void onLaunch(ProjectileLaunchEvent e){
        Projectile projectile = e.getEntity();
        // Only thrown XP bottles from players are handled. Other projectiles and dispensers are
        // left alone.
        if (projectile instanceof ThrownExpBottle) {
            ProjectileSource shooter = projectile.getShooter();
            if (!(shooter instanceof Player)) return;
            Player p = (Player) shooter;

            ItemStack itemStackMain = p.getInventory().getItemInMainHand();
            ItemStack itemStackOff = p.getInventory().getItemInOffHand();

            // If main-hand holds the thrown bottle
            if(itemStackMain.getType() == Material.EXPERIENCE_BOTTLE)
                consumeOrbItem(e, p, itemStackMain);
            // Else it was thrown from the off-hand
            else if(null != itemStackOff.getItemMeta())
                consumeOrbItem(e, p, itemStackOff);
        }
    }

    /**
     * Makes sure only our custom items can be thrown.
     * Also makes sure the item thrown triggers our own event.
     * Which reads the xp this ItemStack is containing.
     * @param e ProjectileLaunchEvent event passed to the event method to cancel
     * @param p The player whose inventory to check
     * @param itemStack The itemstack to check on and remove from if matches.
     */
    private void consumeOrbItem(ProjectileLaunchEvent e, Player p, ItemStack itemStack)
    {
        // A value of -1 means an item without our data. Neither branch runs, so a normal XP bottle
        // is thrown as usual.
        int xp = PersistenceManager.getXP(itemStack.getItemMeta());

        // If no XP, cancel
        if(xp == 0){
            // An empty orb cannot be thrown. The item stays in the hand.
            e.setCancelled(true);
        }
        // if we have XP launch our own custom event
        else if(xp > 0){
            // Cancel normal launch
            e.setCancelled(true);
            // Call our own event
            Bukkit.getPluginManager().callEvent(new OrbItemThrownEvent(p,xp));

            // Remove 1× throw-dud A.K.A. item-stack
            itemStack.setAmount( itemStack.getAmount() - 1 );
        }
    }
}
