// Stand-in Bukkit API; its coordinates and printing are a Vector's.
package org.bukkit;

public class Location extends org.bukkit.util.Vector {
    public Location(double x, double y, double z) { super(x, y, z); }
    public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
    @Override public Location clone() { return new Location(x, y, z); }
}
