// Stand-in for the server's ItemMeta; a head keeps its owner in the field "profile".
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class ItemMeta {

    private String displayName;
    private String localizedName;
    private GameProfile profile;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getLocalizedName() { return localizedName; }
    public void setLocalizedName(String localizedName) { this.localizedName = localizedName; }

    @Override
    public String toString() {
        // Unlike the server's, prints only name, tag and textures presence.
        return "\"" + displayName + "\" tag " + localizedName + (profile != null && profile.getProperties().containsKey("textures") ? " textured" : "");
    }
}
