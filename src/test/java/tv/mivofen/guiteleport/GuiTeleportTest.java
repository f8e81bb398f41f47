/*
 * Runs the plugin end to end on the stub server and checks the exact text players would see. start
 * may write config.yml lines into a temporary plugins folder, then builds a Server and loads the
 * plugin from target/classes. run feeds console lines to Server.handle and returns only what those
 * lines printed. Because run uses the server that start last built, each test calls start first,
 * and a second start replaces the server. Output is captured by pointing System.out at a shared
 * buffer.
 */
package tv.mivofen.guiteleport;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tv.mivofen.guiteleport.command.GuiTeleportCustomCommand;
import tv.mivofen.guiteleport.gui.GuiTeleportGUI;

class GuiTeleportTest {

    /**
     * JUnit gives each test a fresh temporary directory, so config and bStats files from one test
     * never reach another.
     */
    @TempDir
    File plugins;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    // Loads the plug-in as the console does, over these config.yml lines if any
    GuiTeleport start(String... config) throws Exception {
        System.setOut(new PrintStream(out, true, UTF_8));
        // Written only when lines are given, into the GuiTeleport folder under the temporary
        // plugins directory.
        if (config.length > 0)
            Files.write(Files.createDirectories(plugins.toPath().resolve("GuiTeleport")).resolve("config.yml"), List.of(config));
        // Constructing a Server also makes it Bukkit's current server, so the static Bukkit calls
        // in the tests reach it.
        server = new Server(plugins);
        return (GuiTeleport) Bukkit.getPluginManager().loadPlugin(new File("target/classes"));
    }

    String run(String... lines) {
        // Clearing the buffer first keeps the plugin's startup log and earlier runs out of the
        // result.
        out.reset();
        for (String line : lines)
            server.handle(line);
        return out.toString(UTF_8);
    }

    @Test
    void operatorOpensFirstPage() throws Exception {
        start();
        assertEquals("""
                [Alice] opens "Teleport to (Page 1/1)"
                  slot 0: PLAYER_HEAD "Previous page" tag previous textured
                  slot 4: BARRIER "Back" tag back
                  slot 8: PLAYER_HEAD "Next page" tag next textured
                  slot 9: PLAYER_HEAD "Alice" tag teleport
                  slot 10: PLAYER_HEAD "Bob" tag teleport
                """, run("join Alice 0 64 0", "join Bob 100 70 -20", "op Alice", "Alice /guiteleport"));
        // Bob is not op, and the stub grants permissions to ops only, so he gets the red refusal.
        assertEquals("[Bob] \u00A7cYou need the permission (guiteleport.use) to use this command\n", run("Bob /guiteleport"));
    }

    @Test
    void configSetsCommandLanguageAndMetrics() throws Exception {
        start("command: menu", "lang: fr");
        // Only a prefix of the title is compared; with lang fr it differs from the English
        // "Teleport to".
        assertTrue(run("join Alice 0 64 0", "op Alice", "Alice /menu").startsWith("[Alice] opens \"Se t"));
        // With lang de the next assertion still expects the English title.
        start("command: menu", "lang: de", "metrics: true");
        assertTrue(new File(plugins, "bStats/config.yml").exists());
        assertTrue(run("join Alice 0 64 0", "op Alice", "Alice /menu").startsWith("[Alice] opens \"Teleport to"));
    }

    @Test
    void pagesStayWithinRange() throws Exception {
        start();
        for (int i = 0; i < 45; i++)
            run("join P" + i + " 0 0 0");
        // Slot 8 is Next and slot 0 is Previous; the second click in each direction hits the bound
        // and reopens the same page.
        String shown = run("join A 0 0 0", "op A", "A /guiteleport", "click A 8", "click A 8", "click A 0", "click A 0");
        // Splitting on "Page " and keeping three characters after each split gives one "n/2" per
        // opened menu: 1/2, 2/2, 2/2, 1/2, 1/2.
        assertEquals(List.of("1/2", "2/2", "2/2", "1/2", "1/2"), List.of(shown.split("Page ")).stream().skip(1).map(title -> title.substring(0, 3)).toList());
        // With one element, 2 and 1 as the other arguments give an empty list, while a zero in
        // either of them throws.
        assertEquals(List.of(), GuiTeleportGUI.getPage(List.of(1), 2, 1));
        assertThrows(IllegalArgumentException.class, () -> GuiTeleportGUI.getPage(List.of(1), 0, 1));
        assertThrows(IllegalArgumentException.class, () -> GuiTeleportGUI.getPage(List.of(1), 1, 0));
    }

    @Test
    void headTeleportsBackClosesAndQuitDropsMenu() throws Exception {
        GuiTeleport guiTeleport = start();
        // Slot 9 holds Alice's own head and slot 10 Bob's, so her click closes the menu and moves
        // her to Bob's 100 70 -20.
        assertTrue(run("join Alice 0 64 0", "join Bob 100 70 -20", "join Carol 1 2 3", "op Alice", "op Carol", "Carol /guiteleport", "Alice /guiteleport", "click Alice 10").endsWith("teleport\n[Alice] closes the inventory\n[Alice] stands at 100 70 -20\n"));
        var carol = Bukkit.getPlayerExact("Carol").getUniqueId();
        assertNotNull(guiTeleport.getPlayerInventory(carol));
        // Carol's head at slot 11 was already in Alice's menu; once Carol has quit, clicking it
        // only closes the menu and prints no "stands at" line.
        assertTrue(run("Alice /guiteleport", "quit Carol", "click Alice 11").endsWith("teleport\n[Alice] closes the inventory\n"));
        assertNull(guiTeleport.getPlayerInventory(carol));
        // Slot 4 is Back, which closes the menu without teleporting.
        assertTrue(run("Alice /guiteleport", "click Alice 4").endsWith("teleport\n[Alice] closes the inventory\n"));
    }

    @Test
    void clicksOutsideTheMenuAreLeftAlone() throws Exception {
        start();
        run("join Alice 0 64 0", "op Alice", "give Alice BARRIER", "Alice /guiteleport");
        // Empty output means neither click took anything, so clicks made while the menu is open
        // print nothing here.
        assertEquals("", run("click Alice 1", "click Alice 54"));
        var chest = Bukkit.createInventory(null, 9, "Chest");
        chest.setItem(0, new ItemStack(Material.BARRIER));
        Bukkit.getPlayerExact("Alice").openInventory(chest);
        // In a plain chest the same BARRIER is taken, so the menu's handling does not reach other
        // inventories.
        assertTrue(run("click Alice 0").startsWith("[Alice] takes BARRIER"));
    }

    @Test
    void tabCompletionReachesOnTabComplete() throws Exception {
        // The subclass registers under the same command name and replaces the plugin's entry in
        // the map, so the tab line reaches this override.
        new GuiTeleportCustomCommand(start()) {
            @Override
            public List<String> onTabComplete(CommandSender sender, String[] args) {
                return List.of(args[0]);
            }
        };
        // "/guiteleport A" reaches the command as args ["A"], which the override echoes back.
        assertEquals("[Alice] suggestions: [A]\n", run("join Alice 0 64 0", "tab Alice /guiteleport A"));
    }
}
