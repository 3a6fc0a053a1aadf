// Stand-in Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    public static File loading; // data folder of the plug-in being built, set by the server
    /**
     * Taken from loading at construction, not from a data folder as in Bukkit.
     */
    private final File configFile = new File(loading, "config.yml");
    private FileConfiguration config;

    public Server getServer() { return Bukkit.getServer(); }
    public void onEnable() { }
    public void onDisable() { }
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    public void reloadConfig() { config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml")); }
    public void saveConfig() { getConfig().save(); }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }
}
