/*
 * Runs the DataQuery SQL strings against a live JDBC database whose URL comes from the perry.jdbc
 * system property. The four tables are dropped and created again before each test and dropped
 * after it, so every test starts with empty tables. The insert and select helpers bind positional
 * parameters for the statements under test. The tests cover user lookup by name and UUID, a
 * practice row written from one TestMember and read into another, and a recap row linked to two
 * users.
 */
package net.raldenix.perry.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.UUID;

import net.raldenix.perry.common.practice.fight.GameLog;
import net.raldenix.perry.common.practice.fight.GameLogTest;
import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.kit.KitLayoutSerializer;
import net.raldenix.perry.common.practice.member.TestMember;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.rank.PracticeRank;
import net.raldenix.perry.common.practice.rank.StaffRank;
import net.raldenix.perry.common.practice.ranked.RankedData;
import net.raldenix.perry.common.practice.settings.SettingMemberData;
import net.raldenix.perry.common.practice.settings.SettingsManager;
import net.raldenix.perry.common.practice.settings.type.global.DuelRequestSetting;
import net.raldenix.perry.common.practice.settings.type.lobby.FlyLobbySetting;
import net.raldenix.perry.common.practice.stats.StatsSerializer;
import net.raldenix.perry.common.practice.stats.type.Stats;
import net.raldenix.polar.common.util.gson.GsonProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DataQueryTest {

    /**
     * If the property is not set, a local default is used, so the tests need a reachable database
     * server either way.
     */
    private static final String URL = System.getProperty("perry.jdbc", "jdbc:mariadb://127.0.0.1:3306/test?user=root");

    /**
     * A new connection is opened for each test in createTables.
     */
    private Connection connection;

    @BeforeEach
    void createTables() throws Exception {
        connection = DriverManager.getConnection(URL);
        // Dropping first clears tables left by a run that stopped before the @AfterEach step, and
        // DROP TABLE IF EXISTS makes this harmless when none exist.
        dropTables();
        try (Statement statement = connection.createStatement()) {
            // The users table comes from a SQL script read relative to the working directory,
            // while the other three tables come from DataQuery constants.
            statement.execute(Files.readString(Path.of("stubs/users.sql")));
            statement.execute(DataQuery.CREATE_PRACTICE);
            statement.execute(DataQuery.CREATE_RECAP);
            statement.execute(DataQuery.CREATE_RECAP_USER);
        }
    }

    @AfterEach
    void dropTables() throws SQLException {
        try (Statement statement = connection.createStatement()) {
            statement.execute("DROP TABLE IF EXISTS " + String.join(", ", DataQuery.USERS_TABLE, DataQuery.PRACTICE_TABLE,
                    DataQuery.RECAP_TABLE, DataQuery.RECAP_USER_TABLE));
        }
    }

    /**
     * Binds the values in order to parameters 1, 2 and so on, runs the update, and returns the
     * first generated key, or -1 when the statement yields none.
     */
    private int insert(String sql, Object... values) throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
            ResultSet keys = statement.getGeneratedKeys();
            return keys.next() ? keys.getInt(1) : -1;
        }
    }

    /**
     * Binds the single value to parameter 1 and returns the result set for the caller to step
     * through.
     */
    private ResultSet select(String sql, Object value) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        statement.setObject(1, value);
        return statement.executeQuery();
    }

    @Test
    void usersByNameAndUuid() throws SQLException {
        UUID uuid = UUID.randomUUID();
        // The arguments are the lower-case name, the name as typed and the UUID string, and the
        // by-name lookup below uses the lower-case form.
        int id = insert(DataQuery.INSERT_USER, "steve", "Steve", uuid.toString());

        ResultSet byName = select(DataQuery.SELECT_USER_BY_NAME, "steve");
        assertTrue(byName.next());
        // The key returned by insert must match the id column.
        assertEquals(id, byName.getInt("id"));
        assertEquals(uuid.toString(), byName.getString("uuid"));
        ResultSet byUuid = select(DataQuery.SELECT_USER_BY_UUID, uuid.toString());
        assertTrue(byUuid.next());
        assertEquals("Steve", byUuid.getString("realname"));
        // An unknown name yields an empty result rather than an error.
        assertFalse(select(DataQuery.SELECT_USER_BY_NAME, "alex").next());
    }

    @Test
    void practiceRowKeepsTheMembersData() throws SQLException {
        // Both settings are registered before the member's settings are set and serialized below.
        new SettingsManager().addSetting(new DuelRequestSetting());
        SettingsManager.getInstance().addSetting(new FlyLobbySetting(null));
        TestMember member = new TestMember("Steve", PracticeRank.RANK_3, StaffRank.HELPER);
        member.getStatsFor(GameType.RANKED, DuelMode.SOUP).addValueForAllIntervals(Stats.KILLS, 5);
        // A layout that maps slot 0 to 8 and 8 to 0, which must come back equal.
        member.getKitLayouts().put(DuelMode.SOUP, Map.of(0, 8, 8, 0));
        member.setSetting(FlyLobbySetting.class, false);
        member.setSetting(DuelRequestSetting.class, 3);
        member.getRankedData().getElo().put(DuelMode.SOUP, 1250);
        // The name is ignored in capitalised form but checked below as alex, so the ignore check
        // after the round trip must not depend on case.
        member.startIgnoring("Alex");

        // The practice row is keyed by the user's generated id, so the user row goes in first,
        // then an empty practice row, then the update that fills it.
        int id = insert(DataQuery.INSERT_USER, "steve", "Steve", member.getUuid().toString());
        insert(DataQuery.INSERT_PRACTICE, id);
        // The parameters are, in order: stats, kits, settings, rank id, staff rank id, a fixed {}
        // for a column not read back here, ranked data, ignore list, and the user id last; the key
        // that insert returns is not used.
        insert(DataQuery.UPDATE_PRACTICE, StatsSerializer.serialize(member.getStats()).toString(),
                KitLayoutSerializer.serialize(member.getKitLayouts()).toString(),
                member.getSettingsData().serialize().toString(), member.getRank().getId(), member.getStaffRank().getId(),
                "{}", member.getRankedData().serialize().toString(), member.getIgnoreJson().toString(), id);

        ResultSet row = select(DataQuery.SELECT_PRACTICE, id);
        assertTrue(row.next());
        // Both ranks are rebuilt from the ids stored in the rank and staff_rank columns.
        TestMember read = new TestMember("Steve", PracticeRank.fromId(row.getInt("rank")), StaffRank.fromId(row.getInt("staff_rank")));
        // Each JSON column is parsed back by the reader that matches the serializer used to write
        // it.
        read.setStats(GsonProvider.readElement(row.getString("stats")));
        read.setKitLayouts(GsonProvider.readElement(row.getString("kits")));
        read.setSettingsData(SettingMemberData.deserialize(row.getString("settings")));
        read.setRankedData(new RankedData(GsonProvider.readElement(row.getString("ranked_data"))));
        read.setIgnoreList(row.getString("ignore_list"));

        assertEquals(StatsSerializer.serialize(member.getStats()), StatsSerializer.serialize(read.getStats()));
        assertEquals(member.getKitLayouts(), read.getKitLayouts());
        assertEquals(member.getSettings(), read.getSettings());
        assertEquals(PracticeRank.RANK_3, read.getRank());
        assertEquals(StaffRank.HELPER, read.getStaffRank());
        assertEquals(member.getRankedData().serialize(), read.getRankedData().serialize());
        assertTrue(read.isIgnoring("alex"));
    }

    @Test
    void recapIsListedForBothPlayers() throws SQLException {
        UUID alex = UUID.randomUUID();
        UUID steve = UUID.randomUUID();
        int alexId = insert(DataQuery.INSERT_USER, "alex", "Alex", alex.toString());
        int steveId = insert(DataQuery.INSERT_USER, "steve", "Steve", steve.toString());
        GameLog game = GameLogTest.game(alex, steve);

        // The recap row stores the game id as a string along with the serialized log, and its
        // generated key links it to the users.
        int recapId = insert(DataQuery.INSERT_RECAP, game.getId().toString(), game.serialize().toString());
        // INSERT_USER_RECAP takes two (user id, recap id) pairs and links both players to the same
        // recap in one statement.
        insert(DataQuery.INSERT_USER_RECAP, alexId, recapId, steveId, recapId);

        // Each player must see exactly one recap, and its log must read back to the same JSON as
        // the original.
        for (int userId : new int[]{alexId, steveId}) {
            ResultSet recaps = select(DataQuery.SELECT_RECAPS, userId);
            assertTrue(recaps.next());
            GameLog read = new GameLog(GsonProvider.readElement(recaps.getString("data")));
            assertEquals(game.serialize(), read.serialize());
            assertFalse(recaps.next());
        }
    }
}
