/*
 * Starts a Server on a temporary plugins folder, types console lines at it and checks what the
 * plug-in logs to out, drops into the world and saves to its config file.
 */
package me.EldaDex.BetterDeaths;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.Map;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class BetterDeathsTest {
    @TempDir
    File plugins;

    Path write(String yaml) throws Exception {
        Path folder = Files.createDirectories(plugins.toPath().resolve("BetterDeaths"));
        return Files.write(folder.resolve("config.yml"), yaml.getBytes("UTF-8"));
    }

    Server start(String... lines) throws Exception {
        Server server = new Server(plugins);
        for (String line : lines) server.run(line);
        return server;
    }

    @Test
    void startAddsTheBundledKeysAndKeepsTheFilesOwn() throws Exception {
        Path config = write("Lang: {Prefix: '&cMine '}");
        // The & colour code in the file's Prefix comes back as §.
        assertEquals("§cMine ", ((BetterDeaths) start().plugin).Prefix);
        // Expected file: every bundled key, with the file's own Prefix kept over the bundled one.
        Map<String, Map<String, Object>> bundled = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        bundled.get("Lang").put("Prefix", "&cMine ");
        assertEquals(bundled, new Yaml().load(Files.newInputStream(config)));
    }

    @Test
    void deathScattersGutsThatBleedAndVanish() throws Exception {
        // The guts are still there after 31 ticks and gone after one more.
        Server server = start("kill COW", "tick 31");
        assertEquals("sound ENTITY_GENERIC_DEATH at (0.000, 64.000, 0.000) volume 1.0 pitch 1.0", server.out.get(0));
        // Index 12 is the last of twelve drop lines that follow the sound at index 0.
        assertEquals("dropped d2 INK_SACK:1 at (0.000, 65.000, 0.000) velocity (0.000, 0.100, -0.030)", server.out.get(12));
        assertEquals("tick 31: particles {BLOCK_CRACK of REDSTONE_BLOCK:0=12}", server.out.get(server.out.size() - 1));
        assertEquals(12, server.world.items.size());
        server.run("tick 1");
        assertEquals(0, server.world.items.size());
    }

    @Test
    void badSoundsAreReportedAndUnlistedTypesGetNothing() throws Exception {
        // MOO names no Sound, so it is reported; the wither death adds no line.
        write("COW: {Sound: MOO, Guts: {Material: ink_sack}}");
        Server server = start("kill COW", "kill WITHER");
        assertTrue(server.out.get(0).contains("The sound §eMOO §4Not exist"));
        assertEquals(13, server.out.size()); // and 12 guts
    }

    @Test
    void gutsCantBePickedUp() throws Exception {
        // Stacks named a0 and d7 are refused; an unnamed stack and a8 are picked up.
        assertEquals("[refused, refused, picked up, picked up]", start("pickup a0", "pickup d7", "pickup", "pickup a8").out.toString());
    }

    @Test
    void bdHelpsEveryoneAndReloadsForTheConsoleAlone() throws Exception {
        Server server = start();
        write("Lang: {Prefix: x, MsgHelp: '&bhelp', MsgReload: '&bdone'}");
        // A player without permission types /bd and gets help; bare bd comes from the console,
        // which may reload.
        for (String line : new String[] {"/bd reload", "bd reload", "bd"}) server.run(line);
        // The prefix stays the bundled one after reload, while MsgReload and MsgHelp take the new
        // text.
        String prefix = "§8[§4BetterDeaths§8] ", help = prefix + "§e/bd reload §7reloads the config.";
        assertEquals("[[to player] " + help + ", [to console] " + help + ", [to console] " + prefix + "§bdone, [to console] "
                + prefix + "§bhelp]", server.out.toString());
    }
}
