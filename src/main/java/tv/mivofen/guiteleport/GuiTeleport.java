/*
 * Main plugin class. On enable it writes the default config, loads the language file, registers
 * the teleport command and the click and quit listener, and starts metrics when the config asks
 * for them. It also keeps two per-player maps keyed by UUID: the GUI inventory a player last
 * opened and that inventory's page number. GuiTeleportGUI.openGUI fills both maps, and
 * GuiTeleportListener reads them to recognize its own menu and to page through it.
 */
package tv.mivofen.guiteleport;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

import org.bstats.bukkit.Metrics;
import tv.mivofen.guiteleport.command.GuiTeleportCustomCommand;
import tv.mivofen.guiteleport.lang.LangManager;
import tv.mivofen.guiteleport.listener.GuiTeleportListener;
import tv.mivofen.guiteleport.utils.Mivofen;

public final class GuiTeleport extends JavaPlugin {

    private HashMap<UUID, Inventory> playerInventories = new HashMap<>();
    private HashMap<UUID, Integer> playerPages = new HashMap<>();
    private LangManager langManager;

    @Override
    public void onEnable() {
        // Runs first so the config file exists before LangManager and the command read their keys
        // from it.
        saveDefaultConfig();

        // Create LangManager
        langManager = new LangManager(this);

        // Display the credit's message in console
        Mivofen.displayCredit(this, false);

        // Register custom command
        new GuiTeleportCustomCommand(this);
        // Register listener
        Bukkit.getPluginManager().registerEvents(new GuiTeleportListener(this), this);

        // Metrics start only when the boolean config key "metrics" is true.
        if (getConfig().getBoolean("metrics")) {
            int pluginId = 17455;
            new Metrics(this, pluginId);
        }
    }

    @Override
    public void onDisable() {
        Mivofen.displayCredit(this, true);
    }

    public HashMap<UUID, Inventory> getPlayerInventories() {
        return playerInventories;
    }

    // HashMap manager - Inventories
    public void addPlayerInventory(UUID uuid, Inventory inventory) {
        playerInventories.put(uuid, inventory);
    }
    public void removePlayerInventory(UUID uuid) {
        playerInventories.remove(uuid);
    }
    public Inventory getPlayerInventory(UUID uuid) {
        // Returns null for a player who has no GUI stored, for example one who has never opened it
        // or whose entry was removed on quit.
        return playerInventories.containsKey(uuid) ? playerInventories.get(uuid) : null;
    }
    // HashMap manager - Pages
    public HashMap<UUID, Integer> getPlayerPages() {
        return playerPages;
    }

    public void addPlayerPage(UUID uuid, Integer page) {
        playerPages.put(uuid, page);
    }
    public void removePlayerPage(UUID uuid) {
        playerPages.remove(uuid);
    }
    public Integer getPlayerPage(UUID uuid) {
        return playerPages.containsKey(uuid) ? playerPages.get(uuid) : null;
    }

    // Lang Manager
    public LangManager getLangManager() {
        return langManager;
    }

}
