// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private PluginDescriptionFile description;
    private File dataFolder;
    private Logger logger;
    private YamlConfiguration config;
    private boolean enabled;

    public final void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        this.dataFolder = dataFolder;
        this.logger = new Logger(description.getName(), null) {
            @Override
            public void log(LogRecord record) {
                System.out.println("[" + getName() + "] " + record.getMessage());
            }
        };
    }

    /**
     * Runs onEnable or onDisable even without a state change, unlike Bukkit.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled)
            onEnable();
        else
            onDisable();
    }

    public void onEnable() {}
    public void onDisable() {}

    @Override public File getDataFolder() { return dataFolder; }
    @Override public Logger getLogger() { return logger; }
    @Override public PluginDescriptionFile getDescription() { return description; }
    @Override public boolean isEnabled() { return enabled; }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    public YamlConfiguration getConfig() {
        // No defaults from the jar's config.yml, unlike Bukkit.
        if (config == null)
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(dataFolder, resourcePath);
        // Silent here; Bukkit logs a warning that the file exists.
        if (file.exists() && !replace)
            return;
        file.getParentFile().mkdirs();
        try (InputStream stream = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
