// Minecraft server stand-in: the Bukkit class, and the example session in main.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    public static Bukkit server;
    public final Map<String, JavaPlugin> executors = new HashMap<>();
    public final Map<String, Player> players = new HashMap<>();
    public final File dataFolder;
    private Listener listener;

    public Bukkit(File folder) throws Exception {
        server = this;
        Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        dataFolder = new File(folder, "plugins/" + description.get("name"));
        ((JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance()).onEnable();
    }

    public static <T> T io(Callable<T> task) {
        try {
            return task.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Player getPlayer(String name) { return server.players.get(name); }

    public Bukkit getPluginManager() { return this; }

    /**
     * Only the last listener is kept and the plugin argument is ignored, unlike Bukkit, which
     * keeps every registered listener.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

    public Player join(String name) {
        Player player = players.computeIfAbsent(name, key -> new Player());
        listener.onPlayerJoinEvent(new PlayerJoinEvent(player));
        player.playedBefore = true;
        return player;
    }

    public void dispatch(CommandSender sender, String label, String... args) {
        // Passes null as the Command, and an unknown label throws NullPointerException here,
        // whereas Bukkit passes the matched Command.
        executors.get(label).onCommand(sender, null, label, args);
    }

    public static void main(String[] args) throws Exception {
        Bukkit server = new Bukkit(new File(args.length > 0 ? args[0] : "target"));
        Player steve = server.join("Steve");
        server.join("Steve");
        server.dispatch(steve, "givebook", "Steve");
        steve.op = true;
        server.dispatch(steve, "givebook", "Steve");
        server.dispatch(steve, "givebook", "Nobody");
        server.dispatch(steve, "givebook", "reload");
        steve.items.forEach(book -> System.out.println(book.getItemMeta()));
    }
}
