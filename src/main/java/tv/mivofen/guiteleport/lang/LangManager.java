package tv.mivofen.guiteleport.lang;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

import tv.mivofen.guiteleport.GuiTeleport;

public class LangManager {

    private GuiTeleport guiTeleport;
    private YamlConfiguration yamlConfiguration;

    /**
     * Copies lang_en.yml and lang_fr.yml into the data folder without overwriting existing copies,
     * then loads lang_<lang>.yml. If that file is missing, lang_en.yml is loaded.
     */
    public LangManager(GuiTeleport guiTeleport) {
        this.guiTeleport = guiTeleport;
        // Save default
        this.guiTeleport.saveResource("lang_en.yml", false);
        this.guiTeleport.saveResource("lang_fr.yml", false);
        // Check if language file exists
        File file = new File(this.guiTeleport.getDataFolder(), "lang_" + this.guiTeleport.getConfig().getString("lang") + ".yml");
        if (!file.exists()) {
            System.out.println("Language file defined in your config.yml doesn't exist.");
            file = new File(this.guiTeleport.getDataFolder(), "lang_en.yml");
        }
        // Load File
        yamlConfiguration = YamlConfiguration.loadConfiguration(file);
    }

    public String getMessage(LangList langList) {
        // Returns null when the key is absent from the loaded file.
        return yamlConfiguration.getString(langList.name().toLowerCase());
    }

}
