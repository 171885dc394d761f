// Bukkit API stand-in; its one method is named after the one event it delivers.
package org.bukkit.event;

import org.bukkit.event.player.PlayerJoinEvent;

public interface Listener {
    void onPlayerJoinEvent(PlayerJoinEvent event);
}
