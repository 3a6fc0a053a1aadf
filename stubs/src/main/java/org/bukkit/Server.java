// Stand-in Bukkit server, not the real one: it loads the plug-in that plugin.yml names, as the
// host does, and runs lines typed at its console.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit declares Server as an interface the host implements; this is a concrete class whose out
 * list records every logged line.
 */
public class Server {
    public final List<String> out = new ArrayList<>();
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    public long ticks;
    public final World world = new World();
    public final JavaPlugin plugin;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));

    public Server(File pluginsFolder) throws Exception {
        Bukkit.server = this;
        // The data folder reaches the new plug-in through a static field its initializer reads, as
        // there is no Bukkit class loader here.
        JavaPlugin.loading = new File(pluginsFolder, (String) description.get("name"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public void log(String line) {
        System.out.println(line);
        out.add(line);
    }

    public void run(String line) throws Exception {
        String[] words = line.split(" ");
        String label = words[0].replace("/", "");
        Location spot = new Location(0, 64, 0);
        if (((Map<?, ?>) description.get("commands")).containsKey(label)) {
            boolean console = label.equals(words[0]); // else a player with no permission
            plugin.onCommand(new CommandSender(console ? "console" : "player", console), new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
        } else if (label.equals("kill")) {
            int before = world.items.size();
            pluginManager.callEvent(new EntityDeathEvent(new LivingEntity(world, spot, EntityType.valueOf(words[1]))));
            for (Item item : world.items.subList(before, world.items.size())) log("dropped " + item);
        } else if (label.equals("pickup")) {
            ItemStack stack = new ItemStack(Material.INK_SACK, 1, (short) 0);
            stack.getItemMeta().setDisplayName(words.length > 1 ? words[1] : null);
            PlayerPickupItemEvent event = new PlayerPickupItemEvent(new Item(world, spot, stack));
            pluginManager.callEvent(event);
            log(event.isCancelled() ? "refused" : "picked up");
        } else if (label.equals("tick")) {
            for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                ticks++;
                for (BukkitRunnable task : new ArrayList<>(tasks)) if (tasks.contains(task) && task.due(ticks)) task.run();
                if (!world.particles.isEmpty()) log("tick " + ticks + ": particles " + world.particles);
                world.particles.clear();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                server.run(in.nextLine());
            } catch (Exception e) {
                server.log("error: " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        server.plugin.onDisable();
    }
}
