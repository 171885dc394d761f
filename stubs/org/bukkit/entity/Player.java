// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    public final List<ItemStack> items = new ArrayList<>();
    public boolean playedBefore;
    public boolean op;

    public boolean hasPlayedBefore() { return playedBefore; }

    /**
     * Every permission depends only on op, ignoring the name asked.
     */
    public boolean hasPermission(String permission) { return op; }

    public PlayerInventory getInventory() { return items::add; }
}
