/*
 * Derives a member's displayed rank and name strings from a practice rank and an optional staff
 * rank. When a staff rank is present, it takes precedence for both display and serialization.
 * Media staff ranks are kept separate from regular staff.
 */
package net.raldenix.perry.common.practice.member;

import com.google.gson.JsonObject;

import net.raldenix.perry.common.practice.rank.PerryRank;
import net.raldenix.perry.common.practice.rank.PracticeRank;
import net.raldenix.perry.common.practice.rank.ReadOnlyPerryRank;
import net.raldenix.perry.common.practice.rank.StaffRank;

import org.jetbrains.annotations.Nullable;

public interface RankMember extends Nameable {

    default String getDisplayedName() {
        return getName();
    }

    default String getShortDisplay() {
        return getDisplayedRank().getColor() + getDisplayedName();
    }

    default String getDisplay() {
        return getDisplayedRank().getChatTag() + getDisplayedName();
    }

    /**
     * A non-null staff rank wins over the practice rank, so getRank is used only when there is no
     * staff rank and must then not return null.
     */
    default PerryRank getDisplayedRank() {
        if(getStaffRank() != null) {
            return getStaffRank();
        } else {
            return getRank();
        }
    }

    PracticeRank getRank();

    @Nullable StaffRank getStaffRank();

    default boolean isStaff() {
        return getStaffRank() != null &&!getStaffRank().isMedia();
    }

    default boolean isMedia() {
        return getStaffRank() != null &&getStaffRank().isMedia();
    }


    default JsonObject getRankData() {
        return getDisplayedRank().serializeMe();
    }

    /**
     * Builds a read-only rank from the serialized form of the displayed rank.
     */
    default ReadOnlyPerryRank getReadOnlyRank() {
        return new ReadOnlyPerryRank(getRankData());
    }

}
