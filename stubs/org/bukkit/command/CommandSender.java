// Bukkit API stand-in.
package org.bukkit.command;

public interface CommandSender {
    boolean hasPermission(String permission);

    /**
     * Prints to standard output instead of delivering to the sender.
     */
    default void sendMessage(String message) { System.out.println(message); }
}
