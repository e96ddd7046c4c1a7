/*
 * Exercises the member behaviour that TestMember gets from its interfaces. This covers a full data
 * round trip (stats, kit layouts, queue, elo), who can see vanished staff, elo for ranked and
 * unranked modes, the party flags and a case-insensitive ignore list. Each test builds fresh
 * members with the member helper. The vanish test also needs a settings manager with VanishSetting
 * registered before any setting is set.
 */
package net.raldenix.perry.common.practice.member;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;

import java.util.Map;
import java.util.Set;

import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.queue.QueueData;
import net.raldenix.perry.common.practice.rank.PracticeRank;
import net.raldenix.perry.common.practice.rank.StaffRank;
import net.raldenix.perry.common.practice.settings.SettingsManager;
import net.raldenix.perry.common.practice.settings.type.staff.VanishSetting;
import net.raldenix.perry.common.practice.stats.StatsSerializer;
import net.raldenix.perry.common.practice.stats.type.Stats;

import org.junit.jupiter.api.Test;

class MemberTest {

    private static TestMember member(StaffRank staffRank) {
        return new TestMember("Steve", PracticeRank.RANK_1, staffRank);
    }

    @Test
    void memberDataBothWays() {
        TestMember sent = member(null);
        // addValueForAllIntervals puts 3 wins into every interval, so the stats comparison below
        // covers all intervals, not just one.
        sent.getStatsFor(GameType.RANKED, DuelMode.GAPPLE).addValueForAllIntervals(Stats.WINS, 3);
        sent.setKitLayouts(Map.of(DuelMode.GAPPLE, Map.of(0, 1, 1, 0)));
        sent.setQueueData(new QueueData(DuelMode.GAPPLE, GameType.RANKED, 1234L));
        sent.getRankedData().getElo().put(DuelMode.GAPPLE, 1100);

        TestMember read = member(null);
        read.deserialize(sent.getData());
        // Stats are compared through their serialized form, not through equals on the maps.
        assertEquals(StatsSerializer.serialize(sent.getStats()), StatsSerializer.serialize(read.getStats()));
        assertEquals(sent.getKitLayouts(), read.getKitLayouts());
        assertEquals(sent.getQueueData().serialize(), read.getQueueData().serialize());
        assertTrue(read.isInQueue());
        assertEquals(1100, read.getElo(DuelMode.GAPPLE));

        // The same read member is deserialized a second time, so clearing the queue on the sender
        // must also clear it on a member that already held queue data.
        sent.setQueueData(null);
        read.deserialize(sent.getData());
        assertNull(read.getQueueData());
        assertFalse(read.isInQueue());
    }

    @Test
    void vanishedStaffIsSeenOnlyByHigherStaffAndDevelopers() {
        // The manager is never stored in a local. It is reached through the static instance, which
        // SettingsManagerTest shows the constructor sets, so that setSetting can resolve
        // VanishSetting.
        new SettingsManager().addSetting(new VanishSetting(null));
        TestMember helper = member(StaffRank.HELPER);
        helper.setSetting(VanishSetting.class, true);
        TestMember manager = member(StaffRank.MANAGER);
        manager.setSetting(VanishSetting.class, true);

        assertTrue(helper.isVanished());
        // A vanished helper is hidden from members with no staff rank and from TRIAL, but
        // MODERATOR sees it. A vanished MANAGER is hidden even from MODERATOR, yet DEVELOPER sees
        // it. A helper who is not vanished is seen by everyone.
        assertFalse(member(null).canSeeMember(helper));
        assertFalse(member(StaffRank.TRIAL).canSeeMember(helper));
        assertTrue(member(StaffRank.MODERATOR).canSeeMember(helper));
        assertFalse(member(StaffRank.MODERATOR).canSeeMember(manager));
        assertTrue(member(StaffRank.DEVELOPER).canSeeMember(manager));
        assertTrue(member(null).canSeeMember(member(StaffRank.HELPER)));
    }

    @Test
    void eloOnlyForRankedModes() {
        TestMember member = member(null);
        // SUMO is ranked, so it gets TestMember's default of 1000. BEDWARS is not ranked and has
        // no elo entry, so it reports -1.
        assertEquals(1000, member.getElo(DuelMode.SUMO));
        assertEquals(-1, member.getElo(DuelMode.BEDWARS));
    }

    @Test
    void partyData() {
        TestMember leader = member(null);
        leader.setInParty(true);
        leader.setPartyLeader(true);
        leader.setTalkingInPartyChat(true);
        TestMember inParty = member(null);
        inParty.setInParty(true);

        // This covers three cases: leader, plain member and not in a party. Each must come back
        // through getPartyData and setPartyData with all three flags intact.
        for (TestMember sent : new TestMember[]{leader, inParty, member(null)}) {
            TestMember read = member(null);
            read.setPartyData(sent.getPartyData());
            assertEquals(sent.isInParty(), read.isInParty());
            assertEquals(sent.isPartyLeader(), read.isPartyLeader());
            assertEquals(sent.isTalkingInPartyChat(), read.isTalkingInPartyChat());
        }
        // A member who is not the leader is written with the party role "member".
        assertEquals("member", inParty.getPartyData().getAsJsonObject().get("party-role").getAsString());
    }

    @Test
    void ignoreList() {
        TestMember member = member(null);
        member.startIgnoring("Alex");
        // Ignoring is case-insensitive, so the second spelling is a duplicate and the count stays
        // at 2. The first spelling is the one kept, which is why the read list holds exactly
        // "Alex".
        member.startIgnoring("ALEX");
        member.startIgnoring("Notch");
        assertEquals(2, member.getIgnoreList().size());
        assertTrue(member.isIgnoring("alex"));
        member.stopIgnoring("NOTCH");
        assertFalse(member.isIgnoring("Notch"));

        JsonElement json = member.getIgnoreJson();
        TestMember read = member(null);
        read.setIgnoreList(json.toString());
        assertEquals(Set.of("Alex"), read.getIgnoreList());
        // Malformed JSON leaves an empty ignore list rather than throwing.
        read.setIgnoreList("[not json");
        assertTrue(read.getIgnoreList().isEmpty());
    }
}
