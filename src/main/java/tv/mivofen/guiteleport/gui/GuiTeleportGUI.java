/*
 * Builds the paged teleport menu, a 54-slot inventory. Its top row holds previous, back and next
 * buttons, and its other 45 slots show the heads of one page of online players. Each button and
 * head carries a localized-name tag that GuiTeleportListener switches on. Every open stores the
 * new inventory and its page in the plugin's maps so that clicks can be matched to it.
 */
package tv.mivofen.guiteleport.gui;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import tv.mivofen.guiteleport.GuiTeleport;
import tv.mivofen.guiteleport.lang.LangList;

public class GuiTeleportGUI {

    /**
     * amountPlayerDisplayed must be positive and at most 45 to fit slots 9 to 53. A page above the
     * page count is clamped down.
     */
    public static void openGUI(GuiTeleport guiTeleport, Player player, Integer amountPlayerDisplayed, Integer page) {
        /**
         * Slot contents :
         * 0 | pagePrevious
         * 4 | back
         * 8 | pageNext
         * 9 | playerHead
         */

        Collection<? extends Player> playersOnline = Bukkit.getOnlinePlayers();

        // The page count rounds up: 100 players at 45 per page gives ceil(2.22) = 3.
        Integer pageAmount = (int) Math.ceil(((float)playersOnline.size() / amountPlayerDisplayed));
        // With no players online the count is 0, so it is raised to 1 to keep page 1 valid.
        pageAmount = pageAmount == 0 ? 1 : pageAmount;
        // For example, asking for page 4 of 3 opens page 3. The listener's next button relies on
        // this clamp.
        page = page > pageAmount ? pageAmount : page;

        // Menu item
        Inventory gui = Bukkit.createInventory(null, 54, guiTeleport.getLangManager().getMessage(LangList.TELEPORT_TO) + " (" + guiTeleport.getLangManager().getMessage(LangList.PAGE) + " " + page + "/" + pageAmount +")");

        // Add current inventory to the HashMap
        guiTeleport.addPlayerInventory(player.getUniqueId(), gui);
        // The clamped page is stored, so next and previous in the listener step from the page
        // actually shown.
        guiTeleport.addPlayerPage(player.getUniqueId(), page);

        // Button "pagePrevious" - slot 0
        gui.setItem(0, GuiTeleportGUI.getCustomHeadItem(guiTeleport.getLangManager().getMessage(LangList.PREVIOUS), "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYmQ2OWUwNmU1ZGFkZmQ4NGU1ZjNkMWMyMTA2M2YyNTUzYjJmYTk0NWVlMWQ0ZDcxNTJmZGM1NDI1YmMxMmE5In19fQ==", "previous")); // Button "pagePrevious"
        // Button "pageNext" - slot 8
        gui.setItem(8, GuiTeleportGUI.getCustomHeadItem(guiTeleport.getLangManager().getMessage(LangList.NEXT), "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMTliZjMyOTJlMTI2YTEwNWI1NGViYTcxM2FhMWIxNTJkNTQxYTFkODkzODgyOWM1NjM2NGQxNzhlZDIyYmYifX19", "next")); // Button "pageNext"
        // Button "back" - slot 4
        ItemStack backButton = new ItemStack(Material.BARRIER);
        ItemMeta backButtonMeta = backButton.getItemMeta();
        backButtonMeta.setDisplayName(guiTeleport.getLangManager().getMessage(LangList.BACK));
        backButtonMeta.setLocalizedName("back");
        backButton.setItemMeta(backButtonMeta);
        gui.setItem(4, backButton);

        // Playerheads - slot 9 to slot 53 (max amount = 45)
        Integer index = 9;

        // The online players are copied into a list so getPage can slice them, and the heads
        // follow that list's order.
        for (Player onlinePlayer : getPage(new ArrayList<>(playersOnline), page, amountPlayerDisplayed)) {
            ItemStack playerHead = new ItemStack(Material.PLAYER_HEAD);
            ItemMeta playerHeadMeta = playerHead.getItemMeta();
            playerHeadMeta.setDisplayName(onlinePlayer.getName());
            playerHeadMeta.setLocalizedName("teleport");

            playerHead.setItemMeta(playerHeadMeta);

            gui.setItem(index, playerHead);
            index++;
        }

        player.openInventory(gui);
    }

    public static <T> List<T> getPage(List<T> sourceList, int page, int pageSize) {
        if(pageSize <= 0 || page <= 0) {
            throw new IllegalArgumentException("invalid page size: " + pageSize);
        }

        // For example, page 3 with size 45 gives fromIndex 90. With 100 players the slice covers
        // indexes 90 to 99, which is ten heads.
        int fromIndex = (page - 1) * pageSize;
        // A page that starts past the end, or a null list, yields an empty list instead of an
        // exception.
        if(sourceList == null || sourceList.size() <= fromIndex){
            return Collections.emptyList();
        }

        // toIndex exclusive
        return sourceList.subList(fromIndex, Math.min(fromIndex + pageSize, sourceList.size()));
    }

    /**
     * Builds a player head that shows the given texture value through a throwaway GameProfile with
     * a random UUID. The head is tagged with localizedName when that is not null. Returns null
     * when the profile field can't be found or written.
     */
    static ItemStack getCustomHeadItem(final String itemName, final String headValue, final String localizedName) {
        ItemStack itemStack = new ItemStack(Material.PLAYER_HEAD);
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(itemName);
        if (localizedName != null)
            itemMeta.setLocalizedName(localizedName);

        //Set UUID
        final UUID uuid = UUID.randomUUID();
        //Set Creating Profile
        final GameProfile customProfile = new GameProfile(uuid, null);
        //Add Textures
        customProfile.getProperties().put("textures", new Property("textures", headValue));

        //Set Metas
        try {
            Field profileField = itemMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(itemMeta, customProfile);

        } catch (final NoSuchFieldException | IllegalAccessException exception) {
            exception.printStackTrace();
            return null;
        }

        //Update Metas
        itemStack.setItemMeta(itemMeta);

        //return created Item
        return itemStack;
    }
}
