// Stand-in Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

public class EntityDeathEvent {
    private final LivingEntity entity;
    /**
     * Has no drops, unlike Bukkit's.
     */
    public EntityDeathEvent(LivingEntity entity) { this.entity = entity; }
    public LivingEntity getEntity() { return entity; }
    public EntityType getEntityType() { return entity.getType(); }
}
