/*
 * Exercises the Settings helpers on a small nested ServerSettings type. save writes it to a file,
 * load reads it back into an Optional, and reload copies the values from one instance into
 * another.
 */
package net.raldenix.perry.common.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {

    static class ServerSettings implements Settings {
        String domain = "network.example";
        int maxPlayers = 100;
    }

    @Test
    void saveLoadAndReload(@TempDir Path folder) throws IOException {
        // The perry subfolder does not yet exist in the fresh temp dir, so save is expected to
        // create it.
        Path file = folder.resolve("perry/settings.json");
        ServerSettings saved = new ServerSettings();
        // The values differ from the field defaults, so the checks prove they came from the file.
        saved.domain = "perry.test";
        saved.maxPlayers = 60;
        Settings.save(file, saved);

        ServerSettings loaded = Settings.load(file, ServerSettings.class).orElseThrow();
        assertEquals("perry.test", loaded.domain);
        assertEquals(60, loaded.maxPlayers);

        ServerSettings live = new ServerSettings();
        // live starts with the defaults and must end up holding "perry.test" and 60 after reload.
        Settings.reload(live, loaded);
        assertEquals("perry.test", live.domain);
        assertEquals(60, live.maxPlayers);
    }

    @Test
    void missingFileLoadsEmpty(@TempDir Path folder) throws IOException {
        // A missing file yields an empty Optional rather than an exception.
        assertTrue(Settings.load(folder.resolve("none.json"), ServerSettings.class).isEmpty());
    }
}
