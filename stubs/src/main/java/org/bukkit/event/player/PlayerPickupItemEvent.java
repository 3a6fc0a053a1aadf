// Stand-in Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Item;

public class PlayerPickupItemEvent {
    private final Item item;
    private boolean cancelled;
    /**
     * Unlike Bukkit's, it carries no player.
     */
    public PlayerPickupItemEvent(Item item) { this.item = item; }
    public Item getItem() { return item; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
