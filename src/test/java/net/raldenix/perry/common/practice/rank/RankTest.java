/*
 * Tests the practice and staff rank tables: writing default files and reading edits back from
 * them, lookups by id and by permission, rank ordering, and the display strings of leaderboard
 * rank members. Loading changes the shared rank constants, so the tables are saved once and put
 * back after every test.
 */
package net.raldenix.perry.common.practice.rank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Set;

import net.raldenix.perry.common.leaderboard.RankMemberImpl;
import net.raldenix.polar.common.configuration.polar.PolarConfig;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RankTest {

    /**
     * Both snapshots are taken when the class loads, before any test calls load. That means
     * restore always puts back the state the tests started with.
     */
    private static final JsonElement RANKS = PracticeRank.serialize();
    private static final JsonElement STAFF_RANKS = StaffRank.serialize();

    @AfterEach
    void restore() {
        // Without this restore, the name and weight edited in loadWritesDefaultsAndReadsEdits
        // would carry over into the later tests in this class.
        PracticeRank.deserialize(RANKS);
        StaffRank.deserialize(STAFF_RANKS);
    }

    @Test
    void loadWritesDefaultsAndReadsEdits(@TempDir Path folder) throws IOException {
        File dir = folder.toFile();
        // The first load writes the default tables into the empty folder. The assertions then read
        // those defaults straight from the files.
        PracticeRank.load(dir, "ranks.yml");
        StaffRank.load(dir, "staff.yml");
        PolarConfig ranks = new PolarConfig(folder.resolve("ranks.yml"));
        PolarConfig staff = new PolarConfig(folder.resolve("staff.yml"));
        assertEquals("&8<&BMaster&8> &3", ranks.getString("rank_2.chatTag"));
        assertEquals(30, ranks.getInt("rank_2.recapsAvailable"));
        assertEquals("staff.helper", staff.getString("helper.permission"));

        ranks.set("rank_1.name", "Apprentice");
        ranks.save();
        staff.set("helper.weight", 41);
        staff.save();
        // Loading again after saving picks up the edited values, so load reads the files rather
        // than keeping what it wrote the first time.
        PracticeRank.load(dir, "ranks.yml");
        StaffRank.load(dir, "staff.yml");
        assertEquals("Apprentice", PracticeRank.RANK_1.getName());
        assertEquals(41, StaffRank.HELPER.getWeight());
    }

    @Test
    void fromIdFromPermissionAndIsAtLeast() {
        assertEquals(PracticeRank.RANK_2, PracticeRank.fromId(2));
        // The two tables treat an unknown id differently: the practice lookup throws, while the
        // staff lookup returns null.
        assertThrows(IllegalArgumentException.class, () -> PracticeRank.fromId(99));
        assertEquals(StaffRank.MODERATOR, StaffRank.fromId(7));
        assertNull(StaffRank.fromId(99));
        assertEquals(StaffRank.MEDIA, StaffRank.fromId(StaffRank.MEDIA.getId()));

        Set<String> permissions = Set.of("practice.rank1", "practice.rank3", "staff.helper", "staff.trial");
        // With several matching permissions the higher rank wins, for example RANK_3 over RANK_1
        // and HELPER over TRIAL. No match gives RANK_0 for practice ranks but null for staff.
        assertEquals(PracticeRank.RANK_3, PracticeRank.fromPermission(permissions::contains));
        assertEquals(PracticeRank.RANK_0, PracticeRank.fromPermission(permission -> false));
        assertEquals(StaffRank.HELPER, StaffRank.fromPermission(permissions::contains));
        assertNull(StaffRank.fromPermission(permission -> false));
        assertEquals(StaffRank.MEDIA, StaffRank.fromPermission(Set.of("staff.partner", "staff.media")::contains));

        assertTrue(PracticeRank.RANK_2.isAtLeast(PracticeRank.RANK_1));
        assertFalse(PracticeRank.RANK_1.isAtLeast(PracticeRank.RANK_2));
        // A null rank counts as below every rank, so even RANK_0 is at least null.
        assertTrue(PracticeRank.RANK_0.isAtLeast(null));
        assertTrue(StaffRank.OWNER.isAtLeast(StaffRank.DEVELOPER));
        assertFalse(StaffRank.HELPER.isAtLeast(StaffRank.MODERATOR));
    }

    @Test
    void rankMemberDisplays() {
        RankMemberImpl player = new RankMemberImpl("Steve", PracticeRank.RANK_2, null);
        // With no staff rank, the display uses the practice rank's chat tag. With a staff rank,
        // both the display and the read-only rank come from the staff rank instead.
        assertEquals("&8<&BMaster&8> &3Steve", player.getDisplay());
        assertEquals("&bSteve", player.getShortDisplay());
        assertFalse(player.isStaff());
        assertFalse(player.isMedia());
        assertEquals(PracticeRank.RANK_2.serializeMe(), player.getReadOnlyRank().serializeMe());

        RankMemberImpl helper = new RankMemberImpl("Alex", PracticeRank.RANK_2, StaffRank.HELPER);
        assertEquals("&8<&9Helper&8>&9 Alex", helper.getDisplay());
        assertEquals("&9Alex", helper.getShortDisplay());
        assertTrue(helper.isStaff());
        assertEquals("Helper", helper.getReadOnlyRank().getName());
        assertEquals(StaffRank.HELPER.getId(), helper.getReadOnlyRank().getId());

        RankMemberImpl youtuber = new RankMemberImpl("Notch", PracticeRank.RANK_0, StaffRank.YOUTUBER);
        // YOUTUBER counts as media but not as staff.
        assertTrue(youtuber.isMedia());
        assertFalse(youtuber.isStaff());
    }
}
