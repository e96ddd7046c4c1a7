/*
 * Checks that ranked data starts with an elo entry for each ranked duel mode at the given value,
 * and that elo, matches left and last reset survive a JSON round trip. It also reads an elo rating
 * band both from JSON and from a YAML section.
 */
package net.raldenix.perry.common.practice.ranked;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.polar.common.configuration.polar.PolarConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RankedTest {

    @Test
    void rankedDataBothWaysWithDefaultsForRankedModes() {
        RankedData data = new RankedData(1000);
        // The map holds one entry for each ranked mode in CACHE_ALL, each starting at 1000. An
        // unranked mode such as BEDWARS has no entry.
        assertEquals(Arrays.stream(DuelMode.CACHE_ALL).filter(DuelMode::isRanked).count(), data.getElo().size());
        assertEquals(1000, data.getElo().get(DuelMode.NODEBUFF));
        assertNull(data.getElo().get(DuelMode.BEDWARS));

        data.getElo().put(DuelMode.NODEBUFF, 1200);
        data.setMatchesLeft(4);
        data.setLastReset(99L);
        RankedData read = new RankedData(data.serialize());
        assertEquals(data.getElo(), read.getElo());
        assertEquals(4, read.getMatchesLeft());
        assertEquals(99L, read.getLastReset());
    }

    @Test
    void eloRatingFromJsonAndConfig(@TempDir Path folder) throws IOException {
        EloRating rating = new EloRating(new EloRating(100, 12, 8).serialize());
        assertEquals(100, rating.getDifference());
        assertEquals(12, rating.getGain());
        assertEquals(8, rating.getLoss());

        // The band is written under ratings.close, so the section path includes the parent key.
        Path file = Files.writeString(folder.resolve("elo.yml"), "ratings:\n  close: {difference: 50, gain: 10, loss: 10}\n");
        EloRating close = new EloRating(new PolarConfig(file).getConfigurationSection("ratings.close"));
        // The rating read from YAML is compared through its serialized form with one built from
        // the same three numbers.
        assertEquals(new EloRating(50, 10, 10).serialize(), close.serialize());
    }
}
