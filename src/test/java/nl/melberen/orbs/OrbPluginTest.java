/*
 * Runs the plugin end to end. Each test reloads it with Bukkit.load, which empties the recipes,
 * event handlers and console. The test then builds players, fires interact and launch events or
 * dispatches commands, and checks XP totals, stack amounts, spawned orbs and messages. JUnit makes
 * a new instance for each test, so the world field starts empty every time. The helpers change and
 * return the very ItemStack objects the test holds, so an assertion on a held stack sees what the
 * listeners did to it.
 */
package nl.melberen.orbs;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import nl.melberen.orbs.command.OrbCommandExecutor;
import nl.melberen.orbs.util.ExperienceManager;
import nl.melberen.orbs.util.PersistenceManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.projectiles.ProjectileSource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job of the plugin, loaded by the server from plugin.yml and driven through the server.
 */
class OrbPluginTest {
    /**
     * Entities spawned by thrown orbs land here, and the tests count them with getEntities().
     */
    private final World world = new World();
    private OrbPlugin plugin;

    @BeforeEach
    void load() throws Exception {
        // Enables a fresh plugin each time, so OrbPlugin.getInstance() and the registered recipes
        // and listeners belong to this test only.
        plugin = (OrbPlugin) Bukkit.load(getClass().getClassLoader());
    }

    /**
     * Grants orb.usage, which the command tests need. giveExp turns xp into level and progress,
     * and the hand stack stays the object the test inspects afterwards.
     */
    private Player player(int xp, ItemStack hand) {
        Player player = new Player(new Location(world, 1, 64, 2));
        player.addPermission("orb.usage");
        player.giveExp(xp);
        player.getInventory().setItemInMainHand(hand);
        return player;
    }

    /**
     * Sets the amount in place and returns the same object, so a test can keep the reference and
     * see a listener lower it from 2 to 1.
     */
    private static ItemStack stack(ItemStack itemStack, int amount) {
        itemStack.setAmount(amount);
        return itemStack;
    }

    /**
     * getItemMeta returns a copy, so this reads the stored XP without changing the stack.
     */
    private static int xp(ItemStack itemStack) {
        return PersistenceManager.getXP(itemStack.getItemMeta());
    }

    /**
     * The event's item is the main-hand stack itself, not a copy, so listeners that shrink the
     * event item shrink what the player holds.
     */
    private static void click(Player player, Action action, Material block) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, action, hand, new Block(block)));
    }

    /**
     * Reports whether any listener cancelled the launch of a thrown XP bottle by this shooter.
     */
    private static boolean launchCancelled(ProjectileSource shooter) {
        ProjectileLaunchEvent event = new ProjectileLaunchEvent(new ThrownExpBottle(shooter));
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    /**
     * Returns every message the sender has received so far, which is why the tests use fresh
     * senders or pick lines with subList.
     */
    private static List<String> run(CommandSender sender, String commandLine) {
        Bukkit.dispatchCommand(sender, commandLine);
        return sender.getMessages();
    }

    @Test
    void loadKeepsTheInstanceAndSetsTheCommand() {
        assertSame(plugin, OrbPlugin.getInstance());
        assertInstanceOf(OrbCommandExecutor.class, plugin.getCommand("orb").getExecutor());
    }

    @Test
    void craftEmptyOrbs() {
        ItemStack iron = Bukkit.craft(GLASS_BOTTLE, IRON_INGOT);
        ItemMeta meta = iron.getItemMeta();
        assertEquals(EXPERIENCE_BOTTLE, iron.getType());
        assertEquals("Orbs Experience Item", meta.getDisplayName());
        assertEquals(List.of(ChatColor.GOLD + "Max 306 XP",
                ChatColor.AQUA + "Contains " + ChatColor.GOLD + "0" + ChatColor.AQUA + " XP"), meta.getLore());
        assertEquals(306, PersistenceManager.getMax(meta));
        assertEquals(0, PersistenceManager.getXP(meta));
        assertEquals(1395, PersistenceManager.getMax(Bukkit.craft(GOLD_INGOT, GLASS_BOTTLE).getItemMeta()));
        assertEquals(2500, PersistenceManager.getMax(Bukkit.craft(EMERALD, GLASS_BOTTLE).getItemMeta()));
        ItemMeta diamond = Bukkit.craft(DIAMOND, GLASS_BOTTLE).getItemMeta();
        // A max of 0 is shown as infinite, and fillUncappedOrbTakesAllXP shows that such an orb
        // takes all of a player's XP.
        assertEquals(0, PersistenceManager.getMax(diamond));
        assertEquals(ChatColor.GOLD + "Max infinite XP", diamond.getLore().get(0));
        // No recipe takes exactly iron and diamond, so craft returns null.
        assertNull(Bukkit.craft(IRON_INGOT, DIAMOND));
    }

    @Test
    void fillCappedOrbTakesItsMax() {
        ItemStack orbs = stack(Bukkit.craft(IRON_INGOT, GLASS_BOTTLE), 2);
        Player player = player(400, orbs);
        // With 400 XP and two empty iron orbs, one orb is filled to its 306 max and added to the
        // inventory, leaving 400 - 306 = 94 XP and 1 orb in hand.
        click(player, Action.LEFT_CLICK_BLOCK, ENCHANTING_TABLE);
        assertEquals(1, orbs.getAmount());
        assertEquals(94, ExperienceManager.getExperience(player));
        assertEquals(306, xp(player.getInventory().getContents().get(0)));
    }

    @Test
    void fillUncappedOrbTakesAllXP() {
        Player player = player(400, Bukkit.craft(DIAMOND, GLASS_BOTTLE));
        click(player, Action.LEFT_CLICK_BLOCK, ENCHANTING_TABLE);
        assertEquals(0, ExperienceManager.getExperience(player));
        assertEquals(400, xp(player.getInventory().getContents().get(0)));
    }

    /**
     * Checks that nothing happened: XP unchanged, the hand still has 1, and no filled orb was
     * added.
     */
    private void assertNotFilled(int xp, ItemStack hand, Action action, Material block) {
        Player player = player(xp, hand);
        click(player, action, block);
        assertEquals(xp, ExperienceManager.getExperience(player));
        assertEquals(1, hand.getAmount());
        assertTrue(player.getInventory().getContents().isEmpty());
    }

    @Test
    void fillRefusals() {
        // The cases in order: 305 XP is one short of the 306 max, a plain bottle has no orb data,
        // a full orb, a click on stone, and a right click.
        assertNotFilled(305, Bukkit.craft(IRON_INGOT, GLASS_BOTTLE), Action.LEFT_CLICK_BLOCK, ENCHANTING_TABLE);
        assertNotFilled(400, new ItemStack(EXPERIENCE_BOTTLE), Action.LEFT_CLICK_BLOCK, ENCHANTING_TABLE);
        assertNotFilled(400, OrbItemFactory.create(EXPERIENCE_BOTTLE, 306, 306), Action.LEFT_CLICK_BLOCK, ENCHANTING_TABLE);
        assertNotFilled(400, Bukkit.craft(IRON_INGOT, GLASS_BOTTLE), Action.LEFT_CLICK_BLOCK, STONE);
        assertNotFilled(400, Bukkit.craft(IRON_INGOT, GLASS_BOTTLE), Action.RIGHT_CLICK_BLOCK, ENCHANTING_TABLE);
    }

    @Test
    void throwOrbSpawnsItsXP() {
        // Two full orbs in the main hand and one in the off hand; only the main hand loses one,
        // and one orb of 306 XP appears at the player's location.
        ItemStack orbs = stack(OrbItemFactory.create(EXPERIENCE_BOTTLE, 306, 306), 2);
        ItemStack offHand = OrbItemFactory.create(EXPERIENCE_BOTTLE, 306, 306);
        Player player = player(0, orbs);
        player.getInventory().setItemInOffHand(offHand);
        assertTrue(launchCancelled(player));
        assertEquals(1, orbs.getAmount());
        assertEquals(1, offHand.getAmount());
        assertEquals(1, world.getEntities().size());
        ExperienceOrb orb = (ExperienceOrb) world.getEntities().get(0);
        assertEquals(306, orb.getExperience());
        assertEquals(player.getLocation(), orb.getLocation());
    }

    @Test
    void throwRefusals() {
        ItemStack empty = Bukkit.craft(IRON_INGOT, GLASS_BOTTLE);
        assertTrue(launchCancelled(player(0, empty)));
        assertEquals(1, empty.getAmount());
        Player plain = player(0, new ItemStack(EXPERIENCE_BOTTLE));
        ItemStack offHand = OrbItemFactory.create(EXPERIENCE_BOTTLE, 306, 306);
        plain.getInventory().setItemInOffHand(offHand);
        // With a plain bottle in the main hand the launch goes ahead and the off-hand orb is left
        // alone.
        assertFalse(launchCancelled(plain));
        assertEquals(1, offHand.getAmount());
        // A shooter that is not a Player is not cancelled either.
        assertFalse(launchCancelled(new ProjectileSource() { }));
        assertTrue(world.getEntities().isEmpty());
    }

    @Test
    void helpCommand() {
        String help = run(player(0, new ItemStack(AIR)), "orb help").get(0);
        assertTrue(help.contains("Orb help") && help.contains("/orb info") && help.contains("/orb help"));
    }

    @Test
    void infoCommand() {
        // 60 XP: levels cost 7+9+11+13+15 = 55, so the player is level 5 with 5 points; level 5
        // costs 17, so 12 more are needed. subList skips the first message.
        assertEquals(List.of("Total XP: 60, resulting in level 5", "55 of the XP is used for level, 5 is points.",
                "12 (of 17) points are needed to advance to next level."),
                run(player(60, new ItemStack(AIR)), "orb info").subList(1, 4));
    }

    @Test
    void noArgumentSendsTheUsage() {
        // The console has every permission, and with no argument its only message is the usage
        // line.
        assertEquals(List.of("/orb <help|info>"), run(Bukkit.getConsoleSender(), "orb"));
    }

    @Test
    void commandRefusals() {
        // This player was never given orb.usage, unlike those made by player(...).
        assertEquals(List.of("Insufficient permissions."), run(new Player(new Location(world, 0, 0, 0)), "orb help"));
        assertEquals(List.of("You are not a valid player."), run(Bukkit.getConsoleSender(), "orb info"));
        // An unknown subcommand sends nothing at all.
        assertEquals(List.of(), run(player(0, new ItemStack(AIR)), "orb foo"));
    }

    @Test
    void consumeForGivesTheStoredXP() {
        ItemStack orbs = stack(OrbItemFactory.create(EXPERIENCE_BOTTLE, 306, 306), 2);
        Player player = player(10, orbs);
        // 10 + 306 = 316 XP, and the stack goes from 2 to 1.
        OrbItemFactory.consumeFor(player, orbs);
        assertEquals(1, orbs.getAmount());
        assertEquals(316, ExperienceManager.getExperience(player));
    }

    @Test
    void experienceManager() {
        assertEquals(55, ExperienceManager.LevelToExperience(5));
        // The level-16 total is the level-15 total of 315 plus 37; level 17 adds 5*16-38 = 42 from
        // the middle band of costs, giving 394.
        assertEquals(352, ExperienceManager.LevelToExperience(16));
        assertEquals(394, ExperienceManager.LevelToExperience(17));
        assertEquals(1395, ExperienceManager.LevelToExperience(30));
        assertEquals(1628, ExperienceManager.LevelToExperience(32));
        Player player = player(0, new ItemStack(AIR));
        // 400 XP: 394 reaches level 17 and leaves 6 points.
        ExperienceManager.setExperience(player, 400);
        assertEquals(17, player.getLevel());
        assertEquals(400, ExperienceManager.getExperience(player));
        ExperienceManager.addExperience(player, 100);
        // 400 + 100 - 150 = 350.
        ExperienceManager.removeExperience(player, 150);
        assertEquals(350, ExperienceManager.getExperience(player));
    }
}
