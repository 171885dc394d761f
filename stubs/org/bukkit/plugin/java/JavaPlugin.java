// Bukkit API stand-in: the plugin base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final File configFile = new File(Bukkit.server.dataFolder, "config.yml");
    private Map<String, String> config;

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public Bukkit getServer() { return Bukkit.server; }

    /**
     * Never null here, whereas Bukkit returns null for commands not declared in plugin.yml.
     */
    public Command getCommand(String name) { return executor -> getServer().executors.put(name, executor); }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            Bukkit.io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath()));
        }
        reloadConfig();
    }

    /**
     * Reads only top-level keys, whereas Bukkit resolves dotted paths.
     */
    public FileConfiguration getConfig() { return config::get; }

    public void reloadConfig() { config = Bukkit.io(() -> new Yaml().load(Files.readString(configFile.toPath()))); }

    public void saveConfig() { Bukkit.io(() -> Files.writeString(configFile.toPath(), new Yaml().dump(config))); }
}
