/*
 * Bukkit plugin that builds a written book from config strings and gives it to players on their
 * first join or through the command handled by onCommand, which can also reload the config. Every
 * title, author and page string passes through applyColor, which turns <#RRGGBB> tags and '&'
 * codes into chat colors.
 */
package pl.lorsavel.ajoinbook;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    public void onEnable() {
        // Writes the bundled config.yml to the plugin folder if it is not already there, so the
        // book keys exist on first start.
        saveDefaultConfig();
        getCommand("givebook").setExecutor(this);
        getServer().getPluginManager().registerEvents(this, this);
    }

    /**
     * Matches one hex tag such as <#1A2B3C>, with either letter case.
     */
    private final Pattern hexPattern = Pattern.compile("<#([A-Fa-f0-9]){6}>");

    public String applyColor(String message) {
        // Replace <#RRGGBB> tags with hex colors, then apply '&' color codes
        for(Matcher matcher = hexPattern.matcher(message); matcher.find(); matcher = hexPattern.matcher(message)) {
            // Strips the angle brackets, so "<#FF0000>" becomes "#FF0000", the form ChatColor.of
            // accepts.
            ChatColor hexColor = ChatColor.of(matcher.group().substring(1, matcher.group().length() - 1));
            String before = message.substring(0, matcher.start());
            String after = message.substring(matcher.end());
            message = before + hexColor + after;
        }
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    /**
     * MONITOR priority runs this handler after handlers of every other priority.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerJoinEvent (PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (!p.hasPlayedBefore()) {
            ItemStack ksiazka1 = new ItemStack(Material.WRITTEN_BOOK, 1);
            BookMeta ksiazka1Meta = (BookMeta) ksiazka1.getItemMeta();
            // Each key must be present: a missing key gives null, and applyColor cannot match on a
            // null message.
            ksiazka1Meta.setTitle(applyColor(getConfig().getString("bookTittle")));
            ksiazka1Meta.setAuthor(applyColor(getConfig().getString("bookAuthor")));
            ksiazka1Meta.addPage(applyColor(getConfig().getString("bookMessage")));
            ksiazka1Meta.addPage(applyColor(getConfig().getString("bookMessagePage2")));
            ksiazka1Meta.addPage(applyColor(getConfig().getString("bookMessagePage3")));
            ksiazka1Meta.addPage(applyColor(getConfig().getString("bookMessagePage4")));
            ksiazka1Meta.addPage(applyColor(getConfig().getString("bookMessagePage5")));
            ksiazka1.setItemMeta(ksiazka1Meta);
            p.getInventory().addItem(ksiazka1);
        }
    }
    /**
     * The book is built before any branch, so the reload and usage paths build it too.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        CommandSender player = sender;

        ItemStack ksiazka1 = new ItemStack(Material.WRITTEN_BOOK, 1);
        BookMeta ksiazka1Meta = (BookMeta) ksiazka1.getItemMeta();
        ksiazka1Meta.setTitle(applyColor(getConfig().getString("bookTittle")));
        ksiazka1Meta.setAuthor(applyColor(getConfig().getString("bookAuthor")));
        ksiazka1Meta.addPage(applyColor(getConfig().getString("bookMessage")));
        ksiazka1Meta.addPage(applyColor(getConfig().getString("bookMessagePage2")));
        ksiazka1Meta.addPage(applyColor(getConfig().getString("bookMessagePage3")));
        ksiazka1Meta.addPage(applyColor(getConfig().getString("bookMessagePage4")));
        ksiazka1Meta.addPage(applyColor(getConfig().getString("bookMessagePage5")));
        ksiazka1.setItemMeta(ksiazka1Meta);
        // Without the reload permission, "reload" falls through to the give branch and is looked
        // up as a player name.
        if(args.length == 1 && args[0].equals("reload") && player.hasPermission("ajoinbook.reload")) {
            reloadConfig();
            saveConfig();
            player.sendMessage("§aReloaded complete!");
            return true;
        }

        if (args.length > 0 && player.hasPermission("ajoinbook.give")) {
            Player p = Bukkit.getPlayer(args[0]);
            if (p != null) {
                // An unknown or offline name gives nothing, but the command still returns true.
                p.getInventory().addItem(ksiazka1);
            }
            return true;
        }
        player.sendMessage("§a/joinbook <player> §7- give a join book");
        player.sendMessage("§a/joinbook reload §7- reload config file");
        // Returning false makes Bukkit also show the command's usage text.
        return false;
    }
}
