// Stand-in for Bukkit's static entry to the server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static Server server;

    public static Server getServer() { return server; }
    public static PluginManager getPluginManager() { return server.pluginManager; }
    public static BukkitScheduler getScheduler() { return server.scheduler; }
    /**
     * Fixed false here; Bukkit reports the server's online-mode setting.
     */
    public static boolean getOnlineMode() { return false; }
    public static String getVersion() { return "stand-in"; }
    public static String getName() { return "Stand-in"; }

    public static Collection<Player> getOnlinePlayers() {
        return server.players;
    }

    public static Player getPlayerExact(String name) {
        return server.players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public static Inventory createInventory(Object owner, int size, String title) {
        // Owner ignored; Bukkit keeps it as holder.
        return new Inventory(size, title);
    }
}
