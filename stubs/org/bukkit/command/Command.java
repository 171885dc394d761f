// Bukkit API stand-in.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public interface Command {
    /**
     * Takes the plugin itself, where Bukkit's setExecutor takes any CommandExecutor.
     */
    void setExecutor(JavaPlugin executor);
}
