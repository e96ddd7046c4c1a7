/*
 * Immutable holder implementing RankMember: the constructor stores a name, a practice rank and a
 * staff rank, and each getter returns the stored value unchanged. Nothing is validated, so null
 * arguments reach callers as null.
 */
package net.raldenix.perry.common.leaderboard;

import net.raldenix.perry.common.practice.member.RankMember;
import net.raldenix.perry.common.practice.rank.PracticeRank;
import net.raldenix.perry.common.practice.rank.StaffRank;

public class RankMemberImpl implements RankMember {

    private final String name;
    private final PracticeRank rank;
    private final StaffRank staffRank;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public PracticeRank getRank() {
        return rank;
    }

    @Override
    public StaffRank getStaffRank() {
        return staffRank;
    }

    public RankMemberImpl(String name, PracticeRank rank, StaffRank staffRank) {
        this.name = name;
        this.rank = rank;
        this.staffRank = staffRank;
    }

}
