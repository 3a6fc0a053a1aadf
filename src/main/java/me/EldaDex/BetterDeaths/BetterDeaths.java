/*
 * Adds gore effects to mob and player deaths, driven entirely by per-entity config sections keyed
 * by entity type name. When a listed entity dies, onDeath plays the configured sound and throws
 * rounds of four named gut items outward. Each gut item gets a repeating BoodParticles task that
 * trails block-crack particles and then deletes the item. onPickupItem recognises the gut items by
 * their display names and blocks pickup, and the bd command shows help or reloads the config.
 */
package me.EldaDex.BetterDeaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.EldaDex.Api.ItemUtil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * Registers itself as its own listener, so the plugin instance both owns the config and receives
 * the death and pickup events.
 */
public class BetterDeaths extends JavaPlugin implements Listener {

    /**
     * Evaluated when the plugin object is constructed, before onEnable runs, so a reload does not
     * refresh this prefix.
     */
    String Prefix = getLang("Lang.Prefix");

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        // Copies defaults into the live config and writes it out, so missing keys such as
        // Lang.Prefix gain their default values on disk.
        this.getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @Override
    public void onDisable() {
    }

    public String getString(String path) {
        return getConfig().getString(path);
    }

    /**
     * Turns each ampersand into the section sign so config text can carry colour codes, for
     * example "&aHi" becomes "§aHi".
     */
    public String getLang(String path) {
        return getConfig().getString(path).replaceAll("&", "§");
    }

    public int getInt(String path) {
        return getConfig().getInt(path);
    }

    /**
     * Builds the entity names fresh on every call, 47 entries in all. Each one must match an
     * EntityType constant of the running server, and it is also the top-level config section used
     * for that entity's sound, guts and particles.
     */
    public List mobs() {

        List Entities = new ArrayList<>();

        Entities.add(0, "BAT");

        Entities.add(1, "CHICKEN");
        Entities.add(2, "COW");
        Entities.add(3, "MUSHROOM_COW");
        Entities.add(4, "PIG");
        Entities.add(5, "RABBIT");
        Entities.add(6, "SHEEP");
        Entities.add(7, "SQUID");
        Entities.add(8, "VILLAGER");

        Entities.add(9, "CAVE_SPIDER");
        Entities.add(10, "ENDERMAN");
        Entities.add(11, "SPIDER");

        Entities.add(12, "PIG_ZOMBIE");
        Entities.add(13, "BLAZE");
        Entities.add(14, "CREEPER");
        Entities.add(15, "ELDER_GUARDIAN");
        Entities.add(16, "ENDERMITE");
        Entities.add(17, "GHAST");
        Entities.add(18, "GUARDIAN");
        Entities.add(19, "SHULKER");
        Entities.add(20, "MAGMA_CUBE");
        Entities.add(21, "SILVERFISH");
        Entities.add(22, "SKELETON");
        Entities.add(23, "SLIME");
        Entities.add(24, "WITCH");
        Entities.add(25, "WITHER_SKELETON");
        Entities.add(26, "ZOMBIE");
        Entities.add(27, "ZOMBIE_VILLAGER");

        Entities.add(28, "HORSE");
        Entities.add(29, "WOLF");
        Entities.add(30, "OCELOT");
        Entities.add(31, "IRON_GOLEM");
        Entities.add(32, "SNOWMAN");
        
        
        Entities.add(33, "PARROT");
        
        Entities.add(34, "EVOKER");
        Entities.add(35, "ILLUSIONER");
        Entities.add(36, "HUSK");
        Entities.add(37, "LLAMA");
        Entities.add(38, "MULE");
        Entities.add(39, "POLAR_BEAR");
        Entities.add(40, "SKELETON_HORSE");
        Entities.add(41, "ZOMBIE_HORSE");
        Entities.add(42, "STRAY");
        Entities.add(43, "VEX");
        Entities.add(44, "VINDICATOR");
        Entities.add(45, "DONKEY");
        
        Entities.add(46, "PLAYER");

        return Entities;

    }

    @EventHandler
    public void onDeath(EntityDeathEvent e) {
        e.getEntity().getKiller();

        // Every death walks the full list and calls EntityType.valueOf on each name until the dead
        // entity's type matches.
        for (Object obj : mobs()) {
            String Entity = obj.toString();
            // Integer division gives the number of extra rounds; GutsAmmount 12 gives 3, so the
            // loop runs i = 0..3 and drops 16 items, and GutsAmmount 10 gives 2, so it runs three
            // rounds.
            int Guts = getInt(Entity + ".GutsAmmount") / 4;

            if (e.getEntityType().equals(EntityType.valueOf(Entity))) {

                try {
                    // Volume and pitch are read as ints. A sound name missing from the config or
                    // unknown to the Sound enum is caught and reported to the console, and the
                    // guts still drop.
                    e.getEntity().getWorld().playSound(e.getEntity().getLocation(),
                            Sound.valueOf(getString(Entity + ".Sound")), getInt(Entity + ".Volumen"), getInt(Entity + ".Pitch"));
                }catch (java.lang.IllegalArgumentException | java.lang.NullPointerException ex){
                    Bukkit.getConsoleSender().sendMessage("§a[BettherDeath+] §4The sound §e"+getString(Entity + ".Sound")+" §4Not exist, please change the type. \n§9"+ex.getMessage());
                }
                // a and c grow in the positive direction while b and d grow in the negative one,
                // so the four items of a round fly along the +x, -x, +z and -z axes.
                double a = 0;
                double b = 0;
                double c = 0;
                double d = 0;
                double y = 0;

                // Scatter four gut items per round, spreading further and higher each time
                for (int i = 0; i <= Guts; i++) {
          
                    // The display name encodes the item letter plus the round index, such as "c2".
                    // onPickupItem relies on this name to recognise gut items.
                    ItemStack item_a = ItemUtil.createItemWithoutLore(
                            Material.valueOf(getString(Entity + ".Guts.Material").toUpperCase()), 1, (short) getInt(Entity + ".Guts.MaterialData"), "a" + i, false);
                    ItemStack item_b = ItemUtil.createItemWithoutLore(
                            Material.valueOf(getString(Entity + ".Guts.Material").toUpperCase()), 1, (short) getInt(Entity + ".Guts.MaterialData"), "b" + i, false);
                    ItemStack item_c = ItemUtil.createItemWithoutLore(
                            Material.valueOf(getString(Entity + ".Guts.Material").toUpperCase()), 1, (short) getInt(Entity + ".Guts.MaterialData"), "c" + i, false);
                    ItemStack item_d = ItemUtil.createItemWithoutLore(
                            Material.valueOf(getString(Entity + ".Guts.Material").toUpperCase()), 1, (short) getInt(Entity + ".Guts.MaterialData"), "d" + i, false);

                    // Items are dropped one block above the corpse. The velocity set below
                    // replaces the random motion dropItemNaturally gives them.
                    Item itemA = e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation().add(0, 1, 0), item_a);
                    Item itemB = e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation().add(0, 1, 0), item_b);
                    Item itemC = e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation().add(0, 1, 0), item_c);
                    Item itemD = e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation().add(0, 1, 0), item_d);

                    // In the first round every speed is zero, so those four items simply fall. By
                    // round 3 they move 0.045 sideways and 0.15 upward.
                    itemA.setVelocity(new Vector(a, y, 0));
                    itemB.setVelocity(new Vector(b, y, 0));
                    itemC.setVelocity(new Vector(0, y, c));
                    itemD.setVelocity(new Vector(0, y, d));

                    BoodParticles(itemA, e.getEntity());
                    BoodParticles(itemB, e.getEntity());
                    BoodParticles(itemC, e.getEntity());
                    BoodParticles(itemD, e.getEntity());

                    y += 0.05;
                    a += 0.015;
                    b -= 0.015;

                    c += 0.015;
                    d -= 0.015;
                }

            }
        }
    }

    /**
     * Shared static map with a single key, so each new particle task overwrites the ID stored by
     * the previous one.
     */
    public static HashMap<String, Integer> taskID = new HashMap<String, Integer>();

    // Trails the item with block-crack particles for about 30 ticks, then removes it
    public void BoodParticles(Item item, LivingEntity entity) {
        // Recomputes the round count from the entity's config section, which gives the index that
        // the last round's names carry.
        String Entity = entity.getType().toString();
        int Guts = getInt(Entity + ".GutsAmmount") / 4;
        // Runs every tick starting at once. Counter values 0 to 30 each spawn one particle, 31
        // bursts in all, and on the 32nd run the item is removed and the task stops.
        taskID.put("Blood_ID", new BukkitRunnable() {

            int a = 0;

            @Override
            public void run() {

                if (a > 30 && item.getItemStack().getItemMeta().getDisplayName().equals("d" + Guts)) {
                    item.remove();
                }
                if (a <= 30) {
                    // Rebuilds the particle block data from config on every tick, so a config
                    // reload mid-animation takes effect right away.
                    MaterialData itemData = new ItemStack(Material.valueOf(getString(Entity + ".Particle.Material")), 1, (short) getInt(Entity + ".Particle.MaterialData")).getData();
                    // Spawns the particle 0.3 above the item with a 0.1 spread on each axis and
                    // zero speed.
                    item.getWorld().spawnParticle(Particle.BLOCK_CRACK, item.getLocation().add(0, 0.3, 0), 1, 0.1, 0.1, 0.1, 0, itemData);
                } else {
                    item.remove();
                    cancel();
                }
                a++;
            }
        }.runTaskTimer(this, 0, 1).getTaskId());
    }

    // Gut items are only decorative, so players can't pick them up
    @EventHandler
    public void onPickupItem(PlayerPickupItemEvent e) {
        // Only round indices 0 to 7 are checked, that is, names a0 through d7.
        for (int i = 0; i <= 7; i++) {
            // Items without a custom display name are left alone, and the method returns before
            // any equals call.
            if (e.getItem().getItemStack().getItemMeta().getDisplayName() == null) {
                return;
            }
            if (e.getItem().getItemStack().getItemMeta().getDisplayName().equals("a" + i)) {
                e.setCancelled(true);
            }
            if (e.getItem().getItemStack().getItemMeta().getDisplayName().equals("b" + i)) {
                e.setCancelled(true);
            }
            if (e.getItem().getItemStack().getItemMeta().getDisplayName().equals("c" + i)) {
                e.setCancelled(true);
            }
            if (e.getItem().getItemStack().getItemMeta().getDisplayName().equals("d" + i)) {
                e.setCancelled(true);
            }
        }
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Any bd invocation first sends the help message, and a reload confirmation follows only
        // when it applies.
        if (cmd.getName().equalsIgnoreCase("bd")) {
            sender.sendMessage(Prefix + getLang("Lang.MsgHelp"));
            // The reload needs exactly one argument, "reload", and the sender must hold the
            // betterdeahs.admin permission.
            if (args.length == 1 && sender.hasPermission("betterdeahs.admin") && args[0].equalsIgnoreCase("reload")) {
                reloadConfig();
                // Saving right after the reload writes the freshly loaded values back to disk.
                saveConfig();
                sender.sendMessage(Prefix + getLang("Lang.MsgReload"));
            }
        }
        // Always returns true, so Bukkit never prints the command's usage text.
        return true;
    }
}
