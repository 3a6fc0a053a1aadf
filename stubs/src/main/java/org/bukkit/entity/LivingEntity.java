// Stand-in Bukkit API.
package org.bukkit.entity;

import org.bukkit.*;

public class LivingEntity extends Entity {
    private final EntityType type;
    public LivingEntity(World world, Location location, EntityType type) { super(world, location); this.type = type; }
    public EntityType getType() { return type; }
    public LivingEntity getKiller() { return null; } // no death here has a killer
}
