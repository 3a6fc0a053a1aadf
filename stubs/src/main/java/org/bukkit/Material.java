// Stand-in Bukkit API.
package org.bukkit;

public enum Material {
    INK_SACK, REDSTONE_BLOCK
}
