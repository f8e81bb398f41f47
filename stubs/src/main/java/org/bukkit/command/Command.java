// Stand-in for Bukkit's Command: what the command map dispatches its name to.
package org.bukkit.command;

import java.util.List;

public abstract class Command {

    private final String name;
    private String permission;

    /**
     * Drops description, usage and aliases; Bukkit keeps them, aliases included.
     */
    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        this.name = name;
    }

    public String getName() { return name; }
    public void setPermission(String permission) { this.permission = permission; }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public abstract List<String> tabComplete(CommandSender sender, String alias, String[] args);
}
