// Stand-in Bukkit API.
package org.bukkit.util;

public class Vector {
    protected double x, y, z;
    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * Bukkit prints x,y,z unformatted instead.
     */
    @Override public String toString() { return String.format(java.util.Locale.ROOT, "(%.3f, %.3f, %.3f)", x, y, z); }
}
