/*
 * Logs one line of the form "name vversion by authors enabled", with the authors comma-joined and
 * "disabled" in place of "enabled" when the flag is true.
 */
package tv.mivofen.guiteleport.utils;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Mivofen {

    public static void displayCredit(JavaPlugin plugin, boolean disabling) {
        PluginDescriptionFile description = plugin.getDescription();
        plugin.getLogger().info(description.getName() + " v" + description.getVersion() + " by " + String.join(", ", description.getAuthors()) + (disabling ? " disabled" : " enabled"));
    }

}
