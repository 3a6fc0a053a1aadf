// Stand-in Bukkit API.
package org.bukkit.inventory.meta;

public class ItemMeta {
    private String displayName;
    private boolean unbreakable;
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    /**
     * Unbreakable cannot be read back here, unlike Bukkit's isUnbreakable.
     */
    public void setUnbreakable(boolean unbreakable) { this.unbreakable = unbreakable; }
}
