// Stand-in Bukkit API.
package org.bukkit.command;

public class CommandSender {
    private final String name;
    private final boolean op; // holds every permission, or none
    public CommandSender(String name, boolean op) { this.name = name; this.op = op; }
    public void sendMessage(String message) { org.bukkit.Bukkit.getServer().log("[to " + name + "] " + message); }
    /**
     * Ignores which permission is asked, unlike Bukkit.
     */
    public boolean hasPermission(String permission) { return op; }
}
