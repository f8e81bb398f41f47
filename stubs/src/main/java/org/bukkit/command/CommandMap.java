// Stand-in for Bukkit's command map: commands by name, and the lines typed to them.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandMap {

    private final Map<String, Command> commands = new HashMap<>();

    /**
     * Ignores the prefix and aliases and always returns true, unlike Bukkit.
     */
    public boolean register(String fallbackPrefix, Command command) {
        commands.put(command.getName().toLowerCase(), command);
        return true;
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null)
            sender.sendMessage("Unknown command: " + words[0]);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        Command command = commands.get(words[0].toLowerCase());
        return command == null ? null : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
