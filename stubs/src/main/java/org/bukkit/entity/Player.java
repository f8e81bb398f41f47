// Stand-in for a Bukkit player: what the player is shown is printed on the console.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

    private final String name;
    /**
     * A new random id per Player, so a rejoin gets a new id, unlike Bukkit's stable account UUID.
     */
    private final UUID uniqueId = UUID.randomUUID();
    private String position;
    private boolean op;
    private Inventory openInventory;
    private final Inventory inventory = new Inventory(36, "Inventory");

    public Player(String name, String position) {
        this.name = name;
        this.position = position;
    }

    public String getName() { return name; }
    public UUID getUniqueId() { return uniqueId; }
    public Inventory getInventory() { return inventory; }
    public void setOp(boolean op) { this.op = op; }
    /**
     * Does nothing; Bukkit resends the inventory.
     */
    public void updateInventory() {}

    @Override
    public boolean hasPermission(String name) {
        // Ops pass every check and others none, ignoring plugin.yml permission defaults.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        sendMessage("opens " + inventory);
    }

    public void closeInventory() {
        if (openInventory != null)
            sendMessage("closes the inventory");
        openInventory = null;
    }

    public void teleport(Player target) {
        position = target.position;
        sendMessage("stands at " + position);
    }

    public void click(int slot) throws ReflectiveOperationException {
        if (openInventory == null)
            return;
        // Slots past the open inventory's are the player's own
        Inventory clicked = slot < openInventory.getSize() ? openInventory : inventory;
        slot -= clicked == inventory ? openInventory.getSize() : 0;
        InventoryClickEvent event = new InventoryClickEvent(this, openInventory, clicked.getItem(slot));
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled() && event.getCurrentItem() != null) {
            clicked.setItem(slot, null);
            sendMessage("takes " + event.getCurrentItem() + " from slot " + slot);
        }
    }
}
