// Stand-in Bukkit API.
package org.bukkit.entity;

import org.bukkit.*;

/**
 * A class here, whereas Bukkit's Entity is an interface.
 */
public class Entity {
    private final World world;
    private final Location location;
    public Entity(World world, Location location) { this.world = world; this.location = location; }
    public World getWorld() { return world; }
    public Location getLocation() { return location.clone(); } // callers add to it
}
