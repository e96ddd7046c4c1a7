/*
 * Registers five settings on a fresh manager before each test. It then checks lookup by internal
 * name and by class, replacement on re-registration, default and changed values with their display
 * strings, state cycling, and a member data round trip that drops unknown settings. The user is
 * also a new instance for each test, so the values it sets do not carry over.
 */
package net.raldenix.perry.common.practice.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;

import java.util.Map;

import net.raldenix.perry.common.practice.member.TestMember;
import net.raldenix.perry.common.practice.rank.PracticeRank;
import net.raldenix.perry.common.practice.settings.type.game.PingRangeSetting;
import net.raldenix.perry.common.practice.settings.type.global.DuelRequestSetting;
import net.raldenix.perry.common.practice.settings.type.global.EloRankSetting;
import net.raldenix.perry.common.practice.settings.type.lobby.FlyLobbySetting;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsManagerTest {

    /**
     * Constructing a manager makes it the static instance, as registerOverrideAndLookUp checks.
     * Every getSetting and setSetting call on the user goes through that instance.
     */
    private final SettingsManager manager = new SettingsManager();
    private final TestMember user = new TestMember("Steve", PracticeRank.RANK_0, null);

    /**
     * An integer setting with a seven-digit default, used to check how numbers are displayed.
     * Passing null to the constructor matches the other settings that are built with null here.
     */
    static class CoinsSetting extends Setting<Integer> {
        CoinsSetting() {
            super(null);
        }

        public String getInternalName() {
            return "global-coins";
        }

        public String getName() {
            return "Coins";
        }

        public String[] getDescription() {
            return new String[0];
        }

        public Integer getDefaultValue() {
            return 1234567;
        }
    }

    @BeforeEach
    void register() {
        manager.addSetting(new FlyLobbySetting(null));
        manager.addSetting(new DuelRequestSetting());
        manager.addSetting(new PingRangeSetting(null));
        manager.addSetting(new EloRankSetting());
        manager.addSetting(new CoinsSetting());
    }

    @Test
    void registerOverrideAndLookUp() {
        FlyLobbySetting override = new FlyLobbySetting(null);
        // Registering a second setting with the same internal name replaces the first, so the
        // count stays at 5.
        manager.addSetting(override);

        assertEquals(5, manager.getSettings().size());
        assertSame(override, manager.getSetting("lobby-fly"));
        assertSame(override, manager.getSetting(FlyLobbySetting.class));
        assertSame(manager, SettingsManager.getInstance());
        // An unknown internal name gives null rather than throwing.
        assertNull(manager.getSetting("nothing"));
    }

    @Test
    void defaultsAndChangedValues() {
        assertEquals(true, user.getSetting(FlyLobbySetting.class, Boolean.class));
        assertEquals("&aenabled", manager.getSetting(FlyLobbySetting.class).getValueDisplay(user));
        user.setSetting(FlyLobbySetting.class, false);
        assertEquals(false, user.getSetting(FlyLobbySetting.class, Boolean.class));
        assertEquals("&cdisabled", manager.getSetting(FlyLobbySetting.class).getValueDisplay(user));
        // The default value 1234567 is shown with thousands separators.
        assertEquals("1,234,567", manager.getSetting(CoinsSetting.class).getValueDisplay(user));
    }

    @Test
    void stateSettingCyclesThroughItsStates() {
        DuelRequestSetting setting = manager.getSetting(DuelRequestSetting.class);
        assertEquals("&aenabled", setting.getValueDisplay(user));
        // Each toggle moves to the next state: enabled, then friends only, then disabled, then
        // back to enabled. After three toggles the stored value is the enabled state's id.
        setting.onToggle(user);
        assertEquals("&dfriends only", setting.getValueDisplay(user));
        setting.onToggle(user);
        assertEquals("&cdisabled", setting.getValueDisplay(user));
        setting.onToggle(user);
        assertEquals(SettingState.ENABLED.getId(), user.getSetting(setting, Integer.class));
    }

    @Test
    void pingRangeAndEloRankDisplays() {
        int range = Integer.MAX_VALUE;
        // Starting from unrestricted, next steps down through 300, 200, 150, 100 and 50 and then
        // wraps back to unrestricted.
        for (int expected : new int[]{300, 200, 150, 100, 50, Integer.MAX_VALUE}) {
            range = PingRangeSetting.next(range);
            assertEquals(expected, range);
        }
        PingRangeSetting pingRange = manager.getSetting(PingRangeSetting.class);
        assertEquals("&aUnrestricted", pingRange.getValueDisplay(user));
        user.setSetting(pingRange, 150);
        assertEquals("&a±150 ms", pingRange.getValueDisplay(user));

        EloRankSetting eloRank = manager.getSetting(EloRankSetting.class);
        assertEquals("&cNone", eloRank.getValueDisplay(user));
        // The stored value is a duel mode's constant name, and the display shows that mode's
        // display name.
        user.setSetting(eloRank, "BUILDUHC");
        assertEquals("Build UHC", eloRank.getValueDisplay(user));
    }

    @Test
    void memberDataBothWaysKeepsTypesAndSkipsUnknownSettings() {
        user.setSetting(FlyLobbySetting.class, false);
        user.setSetting(PingRangeSetting.class, 100);
        user.setSetting(EloRankSetting.class, "SUMO");
        JsonArray json = user.getSettingsData().serialize().getAsJsonArray();
        // An entry for a setting that is not registered is added to the serialized array.
        // Deserializing must skip it, which leaves exactly the three changed settings.
        json.add(JsonBuilder.object().add("name", "removed-setting").add("type", "boolean").add("value", true).build());

        Map<Setting<?>, Object> read = SettingMemberData.deserialize(json).getSettings();
        assertEquals(user.getSettings(), read);
        // The ping range must still be an Integer after the JSON round trip, not some other number
        // type, so it keeps its type.
        assertTrue(read.get(manager.getSetting(PingRangeSetting.class)) instanceof Integer);
        assertEquals(3, read.size());
    }
}
