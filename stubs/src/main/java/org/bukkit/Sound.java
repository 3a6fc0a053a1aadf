// Stand-in Bukkit API.
package org.bukkit;

public enum Sound {
    ENTITY_GENERIC_DEATH
}
