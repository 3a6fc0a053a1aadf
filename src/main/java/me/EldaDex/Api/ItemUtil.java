/*
 * Builds a named item stack of the given material, amount and data value, optionally unbreakable,
 * and sets no lore.
 */
package me.EldaDex.Api;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtil {

    public static ItemStack createItemWithoutLore(Material material, int amount, short data, String name, boolean unbreakable) {
        ItemStack item = new ItemStack(material, amount, data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setUnbreakable(unbreakable);
        // Bukkit hands out a copy of the meta, so the name and flag apply only once it is set
        // back.
        item.setItemMeta(meta);
        return item;
    }
}
