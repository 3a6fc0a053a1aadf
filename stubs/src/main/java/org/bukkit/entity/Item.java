// Stand-in Bukkit API.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item extends Entity {
    private final ItemStack stack;
    private Vector velocity = new Vector(0, 0, 0);
    public Item(World world, Location location, ItemStack stack) { super(world, location); this.stack = stack; }
    public ItemStack getItemStack() { return stack; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }

    public void remove() {
        // Also logs the removal, which Bukkit's does not.
        if (getWorld().items.remove(this)) Bukkit.getServer().log("removed " + stack.getItemMeta().getDisplayName());
    }

    @Override public String toString() {
        return stack.getItemMeta().getDisplayName() + " " + stack.getData() + " at " + getLocation() + " velocity " + velocity;
    }
}
