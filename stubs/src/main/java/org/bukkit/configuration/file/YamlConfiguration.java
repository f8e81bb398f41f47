// Stand-in for Bukkit's YamlConfiguration: top-level keys only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> map = new Yaml().load(reader);
            if (map != null)
                configuration.values.putAll(map);
        } catch (IOException exception) {
            // Nothing to load
        }
        return configuration;
    }

    /**
     * Ignores copyDefaults, which in Bukkit makes defaults count as set.
     */
    public boolean isSet(String path) { return values.containsKey(path); }
    public void addDefault(String path, Object value) { defaults.put(path, value); }
    public YamlConfigurationOptions options() { return options; }
    public boolean getBoolean(String path) { return getBoolean(path, false); }

    public boolean getBoolean(String path, boolean def) {
        // A non-boolean value makes getBoolean(path) return false, where Bukkit falls back to the
        // default's value.
        return values.getOrDefault(path, defaults.get(path)) instanceof Boolean value ? value : def;
    }

    public String getString(String path) {
        Object value = values.getOrDefault(path, defaults.get(path));
        return value == null ? null : value.toString();
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults)
            defaults.forEach(values::putIfAbsent);
        String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n";
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), header + new Yaml().dumpAsMap(values));
    }
}
