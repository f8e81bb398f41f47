// Stand-in for the Bukkit server, with its console: loads the plug-ins named as arguments, then
// reads lines that act as players (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.command.CommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class Server {

    // No getter: as on a Spigot server, plug-ins read this field by reflection
    private final CommandMap commandMap = new CommandMap();
    final List<Player> players = new ArrayList<>();
    final PluginManager pluginManager;
    /**
     * Bukkit defers this to the next tick; here it runs before runTask returns.
     */
    final BukkitScheduler scheduler = (plugin, task) -> {
        task.run();
        return new BukkitTask() {};
    };

    public Server(File pluginsFolder) {
        pluginManager = new PluginManager(pluginsFolder);
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        for (String plugin : args)
            server.pluginManager.loadPlugin(new File(plugin));
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = reader.readLine()) != null && !line.equals("stop"); )
            server.handle(line);
        server.pluginManager.disablePlugins();
        System.exit(0);
    }

    public void handle(String line) {
        String[] words = line.split(" ", 3);
        Player player = Bukkit.getPlayerExact(words.length > 1 ? words[1] : "");
        try {
            switch (words[0]) {
                case "join" -> players.add(new Player(words[1], words[2]));
                case "op" -> player.setOp(true);
                case "give" -> player.getInventory().setItem(0, new ItemStack(Material.valueOf(words[2])));
                case "click" -> player.click(Integer.parseInt(words[2]));
                case "quit" -> {
                    pluginManager.callEvent(new PlayerQuitEvent(player));
                    players.remove(player);
                }
                case "tab" -> player.sendMessage("suggestions: " + Objects.requireNonNullElse(commandMap.tabComplete(player, words[2].substring(1)), List.of()));
                default -> commandMap.dispatch(Bukkit.getPlayerExact(words[0]), line.substring(line.indexOf('/') + 1));
            }
        } catch (Exception exception) {
            System.out.println("Error: " + exception);
        }
    }
}
