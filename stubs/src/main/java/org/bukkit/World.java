// Stand-in Bukkit API.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    public final List<Item> items = new ArrayList<>();
    public final Map<String, Integer> particles = new TreeMap<>(); // this tick's, by kind and data

    public void playSound(Location at, Sound sound, float volume, float pitch) {
        Bukkit.getServer().log("sound " + sound + " at " + at + " volume " + volume + " pitch " + pitch);
    }

    /**
     * Drops at the exact spot; Bukkit adds a random offset.
     */
    public Item dropItemNaturally(Location at, ItemStack stack) {
        Item item = new Item(this, at, stack);
        items.add(item);
        return item;
    }

    public <T> void spawnParticle(Particle particle, Location at, int count, double dx, double dy, double dz, double speed, T data) {
        particles.merge(particle + " of " + data, count, Integer::sum);
    }
}
