/*
 * A plain member for tests that holds all its state in fields. Lombok generates the getters and
 * setters, with getters only for the final identity fields. The behaviour the tests call, such as
 * deserialize, canSeeMember, startIgnoring and getElo, is not declared here, so it comes from the
 * three implemented interfaces and works on these accessors.
 */
package net.raldenix.perry.common.practice.member;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.mode.Mode;
import net.raldenix.perry.common.practice.queue.QueueData;
import net.raldenix.perry.common.practice.rank.PracticeRank;
import net.raldenix.perry.common.practice.rank.StaffRank;
import net.raldenix.perry.common.practice.ranked.RankedData;
import net.raldenix.perry.common.practice.settings.SettingMemberData;
import net.raldenix.perry.common.practice.stats.model.IntervalStats;

@Getter
@Setter
public class TestMember implements CommonPracticeMember, CommonPartyMember, IgnoreMember {

    /**
     * Each instance gets a fresh random UUID, so members built with the same name and ranks still
     * have different identities. getUniqueId returns this same value.
     */
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private final PracticeRank rank;
    private final StaffRank staffRank;
    private int ping;
    private SettingMemberData settingsData;
    private Map<GameType, Map<Mode, IntervalStats>> stats = new HashMap<>();
    private Map<Mode, Map<Integer, Integer>> kitLayouts = new HashMap<>();
    private QueueData queueData;
    /**
     * Every member starts with ranked data at 1000 elo. MemberTest expects this value for a ranked
     * mode that has never been changed.
     */
    private RankedData rankedData = new RankedData(1000);
    private boolean inParty;
    private boolean partyLeader;
    private boolean talkingInPartyChat;
    private Set<String> ignoreList = new HashSet<>();

    public TestMember(String name, PracticeRank rank, StaffRank staffRank) {
        this.name = name;
        this.rank = rank;
        this.staffRank = staffRank;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }
}
