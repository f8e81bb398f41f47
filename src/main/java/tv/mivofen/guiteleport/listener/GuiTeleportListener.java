/*
 * Handles clicks inside the teleport GUI and drops a player's stored GUI when they quit. A click
 * counts only when its inventory equals the one that openGUI stored for the clicker. The click is
 * then cancelled, and the item's localized-name tag picks the action: previous page, next page,
 * close, or teleport to the player named on the head.
 */
package tv.mivofen.guiteleport.listener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import tv.mivofen.guiteleport.GuiTeleport;
import tv.mivofen.guiteleport.gui.GuiTeleportGUI;

public class GuiTeleportListener implements Listener {

    GuiTeleport guiTeleport;

    public GuiTeleportListener(GuiTeleport guiTeleport) {
        this.guiTeleport = guiTeleport;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        /**
         * 0 | pagePrevious
         * 8 | pageNext
         * 4 | back
         * >= 9 | player teleport
         */
        Inventory inventory = event.getInventory();
        if (inventory == null)
            return;

        ItemStack item = event.getCurrentItem();

        if (item == null)
            return;

        if (item.getType() == Material.AIR)
            return;

        Player player = (Player) event.getWhoClicked();

        Inventory guiPlayerInventory = guiTeleport.getPlayerInventory(player.getUniqueId());

        if (guiPlayerInventory == null)
            return;

        // Matching against the stored inventory leaves clicks in every other inventory untouched.
        // Each reopen replaces the stored inventory, so only the newest menu counts.
        if (!inventory.equals(guiPlayerInventory))
            return;

        // Cancelling comes before the tag check, so no item in the menu can be taken, including
        // untagged ones.
        event.setCancelled(true);

        ItemMeta clickedItemMeta = item.getItemMeta();
        if (clickedItemMeta.getLocalizedName() == null)
            return;

        Integer currentPage = guiTeleport.getPlayerPage(player.getUniqueId());

        switch (ChatColor.stripColor(clickedItemMeta.getLocalizedName())) {
            case "previous":
                // Previous never goes below page 1. Next just adds one and relies on openGUI to
                // clamp, so on page 3 of 3 it reopens page 3.
                GuiTeleportGUI.openGUI(guiTeleport, player, 45, currentPage ==1 ? 1 : currentPage-1);
                break;
            case "next":
                GuiTeleportGUI.openGUI(guiTeleport, player, 45, currentPage+1);
                break;
            case "back":
                player.updateInventory();
                player.closeInventory();
                break;
            default:
                if (clickedItemMeta.getLocalizedName().equals("teleport")) {
                    player.updateInventory();
                    player.closeInventory();
                    // The target may have left since the GUI was opened
                    Player target = Bukkit.getPlayerExact(clickedItemMeta.getDisplayName());
                    if (target != null)
                        player.teleport(target);
                    break;
                }
                return;
        }

    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        // Removes the stored GUI so that later inventory lookups for this player return null.
        guiTeleport.removePlayerInventory(player.getUniqueId());
    }
}
