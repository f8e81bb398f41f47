// Stand-in for Bukkit's ChatColor: the colour codes a message carries.
package org.bukkit;

public enum ChatColor {

    RED;

    @Override
    public String toString() {
        return "\u00A7c";
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("\u00A7.", "");
    }
}
