// Stand-in for a Bukkit inventory: slots under a title.
package org.bukkit.inventory;

public class Inventory {

    private final ItemStack[] items;
    private final String title;

    /**
     * Titled here; Bukkit keeps titles on the InventoryView instead.
     */
    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public void setItem(int index, ItemStack item) { items[index] = item; }
    public ItemStack getItem(int index) { return items[index]; }
    public int getSize() { return items.length; }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("\"" + title + "\"");
        for (int slot = 0; slot < items.length; slot++)
            if (items[slot] != null)
                text.append("\n  slot ").append(slot).append(": ").append(items[slot]);
        return text.toString();
    }
}
