/*
 * Registers the GUI teleport command. When a player who holds the command permission runs it, the
 * teleport menu opens at page 1 with 45 heads per page.
 */
package tv.mivofen.guiteleport.command;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tv.mivofen.guiteleport.GuiTeleport;
import tv.mivofen.guiteleport.Permission;
import tv.mivofen.guiteleport.gui.GuiTeleportGUI;
import tv.mivofen.guiteleport.manager.CustomCommandManager;

public class GuiTeleportCustomCommand extends CustomCommandManager {

    private GuiTeleport guiTeleport;

    public GuiTeleportCustomCommand(GuiTeleport guiTeleport) {
        // The command name comes from the config key "command" and is read only once, when this
        // object is built in onEnable.
        super(guiTeleport.getConfig().getString("command"), null, "GUI Teleport", Permission.RUN_COMMAND.getName());
        this.guiTeleport = guiTeleport;
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        Player player = (Player) sender;

        // A player without the permission gets a red message naming that permission, and no menu
        // opens.
        if (!player.hasPermission(Permission.RUN_COMMAND.getName())) {
            player.sendMessage(ChatColor.RED + "You need the permission (" + Permission.RUN_COMMAND.getName() + ") to use this command");
            return;
        }

        // Open GUI
        GuiTeleportGUI.openGUI(guiTeleport, player, 45, 1);
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        return null;
    }

    public GuiTeleport getGuiTeleport() {
        return guiTeleport;
    }
}
