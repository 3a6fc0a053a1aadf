// Stand-in Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private final Material type;
    private final short durability;
    private ItemMeta meta = new ItemMeta();
    public ItemStack(Material type, int amount, short durability) { this.type = type; this.durability = durability; }
    public MaterialData getData() { return new MaterialData(type, (byte) durability); }
    /**
     * Returns the stack's own meta; Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() { return meta; }
    public boolean setItemMeta(ItemMeta meta) { this.meta = meta; return true; }
}
