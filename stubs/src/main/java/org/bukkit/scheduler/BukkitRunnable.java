// Stand-in Bukkit API.
package org.bukkit.scheduler;

import java.util.List;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private static int lastTaskId;
    private List<BukkitRunnable> tasks;
    private int taskId;
    private long next, period;

    public BukkitRunnable runTaskTimer(JavaPlugin plugin, long delay, long period) {
        tasks = plugin.getServer().tasks;
        tasks.add(this);
        taskId = ++lastTaskId;
        next = plugin.getServer().ticks + Math.max(delay, 1);
        this.period = Math.max(period, 1);
        return this;
    }

    /**
     * Returns 0 before scheduling, where Bukkit throws IllegalStateException.
     */
    public int getTaskId() { return taskId; }
    public void cancel() { tasks.remove(this); }

    public boolean due(long tick) {
        if (tick < next) return false;
        next += period;
        return true;
    }
}
