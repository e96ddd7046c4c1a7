/*
 * Runs a local LarryServer for the whole class and seeds a four-player board. It then checks
 * LarryDataLoader's top-N query and its query around one player. Requests reach this server
 * because DOMAIN is pointed at its port before any test runs. parseDataToList turns the returned
 * JSON into LBEntry objects with 1-based positions.
 */
package net.raldenix.perry.common.leaderboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.raldenix.larry.LarryServer;
import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.stats.time.TimeIntervals;
import net.raldenix.perry.common.practice.stats.type.Stats;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LarryDataLoaderTest {

    private static LarryServer larry;

    @BeforeAll
    static void start() throws Exception {
        // Started from a keystore file under stubs, unlocked by the given password.
        larry = new LarryServer(Path.of("stubs/larry.p12"), "perrytest");
        // Redirects every loader request to this server's port, and it must be set before the
        // first query.
        LarryDataLoader.DOMAIN = "perry.test:" + larry.getPort();
        String[][] board = {{"Steve", "12"}, {"Alex", "30"}, {"Notch", "7"}, {"Herobrine", "21"}};
        for (String[] entry : board) {
            // Stores each user's value under the keys that the RANKED, WINS, TOTAL and NODEBUFF
            // queries below read.
            larry.setValue("practice:ranked", "4", "lifetime:nodebuff", entry[0], Integer.parseInt(entry[1]));
        }
    }

    @AfterAll
    static void stop() {
        larry.stop();
    }

    private static void assertEntry(int place, String user, int value, LBEntry entry) {
        assertEquals(place, entry.getPosition());
        assertEquals(user, entry.getUser());
        assertEquals(value, entry.getValue());
    }

    @Test
    void readsTheTopAndAUsersPlace() throws Exception {
        // With a limit of 3, results come sorted by value, highest first: Alex 30, Herobrine 21,
        // Steve 12. Notch, with 7, is cut off.
        List<LBEntry> top = LarryDataLoader.parseDataToList(LarryDataLoader.getLarryJson(GameType.RANKED, Stats.WINS,
                TimeIntervals.TOTAL, DuelMode.NODEBUFF, 3));
        assertEquals(3, top.size());
        assertEntry(1, "Alex", 30, top.get(0));
        assertEntry(2, "Herobrine", 21, top.get(1));
        assertEntry(3, "Steve", 12, top.get(2));

        // Asking for Herobrine, who is in second place, returns the entries around that player,
        // which here are places 1 to 3.
        List<LBEntry> place = LarryDataLoader.parseDataToList(LarryDataLoader.getLarryJson(GameType.RANKED, Stats.WINS,
                TimeIntervals.TOTAL, DuelMode.NODEBUFF, "Herobrine"));
        assertEquals(3, place.size());
        assertEntry(1, "Alex", 30, place.get(0));
        assertEntry(2, "Herobrine", 21, place.get(1));
        assertEntry(3, "Steve", 12, place.get(2));

        // A user who is not on the board gives an empty list, not an error.
        assertTrue(LarryDataLoader.parseDataToList(LarryDataLoader.getLarryJson(GameType.RANKED, Stats.WINS,
                TimeIntervals.TOTAL, DuelMode.NODEBUFF, "Nobody")).isEmpty());
    }
}
