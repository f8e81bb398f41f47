/*
 * Base for commands that enter the server's command map from their own constructor, so building an
 * instance is what makes the command dispatchable. Bukkit's execute and tabComplete forward to two
 * abstract methods that drop the typed label, leaving subclasses only those to write.
 */
package tv.mivofen.guiteleport.manager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;

/**
 * A command that registers itself in the server's command map, so plugin.yml needn't name it.
 */
public abstract class CustomCommandManager extends Command {

    public CustomCommandManager(String command, List<String> aliases, String description, String permission) {
        // Null aliases become an empty list, so callers may pass null.
        super(command, description, "/" + command, aliases == null ? new ArrayList<>() : aliases);
        setPermission(permission);

        try {
            // getDeclaredField looks only at the server's concrete class, not its superclasses, so
            // the field must be declared there under this exact name.
            Field commandMapField = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            commandMapField.setAccessible(true);
            ((CommandMap) commandMapField.get(Bukkit.getServer())).register(command, this);
        } catch (ReflectiveOperationException exception) {
            // The failure is only printed: construction still completes, but the command stays out
            // of the map.
            exception.printStackTrace();
        }
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        execute(sender, args);
        return true;
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return onTabComplete(sender, args);
    }

    public abstract void execute(CommandSender sender, String[] args);

    public abstract List<String> onTabComplete(CommandSender sender, String[] args);

}
