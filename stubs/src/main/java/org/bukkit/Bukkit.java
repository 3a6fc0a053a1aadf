// Stand-in Bukkit API.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
    static Server server; // set by the stand-in server when it starts
    public static Server getServer() { return server; }
    public static CommandSender getConsoleSender() { return new CommandSender("console", true); }
}
