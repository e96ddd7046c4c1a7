/*
 * Combines a practice player's identity, ping, settings, rank and stats with their queue, ranked
 * and kit-layout state, and serializes that state into one JSON object. getData writes the keys
 * "stats", "kits", "queueData" and "rankedData", and deserialize reads the same keys back through
 * the matching setters. Vanish visibility depends on the staff rank from RankMember and on the
 * vanish setting from SettingUser.
 */
package net.raldenix.perry.common.practice.member;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import javax.annotation.Nonnull;

import net.raldenix.perry.common.practice.kit.KitLayoutSerializer;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.mode.Mode;
import net.raldenix.perry.common.practice.queue.QueueData;
import net.raldenix.perry.common.practice.rank.StaffRank;
import net.raldenix.perry.common.practice.ranked.RankedData;
import net.raldenix.perry.common.practice.settings.type.staff.VanishSetting;
import net.raldenix.perry.common.practice.settings.user.SettingUser;
import net.raldenix.perry.common.practice.stats.StatsSerializer;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.Nullable;

public interface CommonPracticeMember extends Pingable, Identifiable, SettingUser, RankMember, CommonStatsMember {

    /**
     * Checks if a given {@link CommonPracticeMember} is able to be seen by the local player
     *
     * @param target The {@link CommonPracticeMember} being compared to the local player
     * @return Whether or not the user can see the targeted player
     */
    default boolean canSeeMember(CommonPracticeMember target) {
        // A vanished target is visible only to a viewer whose staff rank is at least the target's
        // or at least DEVELOPER. A viewer with no staff rank never sees a vanished target, and a
        // target that is not vanished is always visible.
        if(target.isVanished()) {
            return getStaffRank() != null && (getStaffRank().isAtLeast(target.getStaffRank()) || getStaffRank().isAtLeast(StaffRank.DEVELOPER));
        }
        return true;
    }

    default boolean isVanished() {
        // Media ranks are not counted as staff, so a media member is never treated as vanished,
        // whatever the setting holds.
        return isStaff() && getSetting(VanishSetting.class, Boolean.class);
    }

    default boolean isInQueue() {
        return getQueueData() != null;
    }

    QueueData getQueueData();

    void setQueueData(QueueData queueData);

    RankedData getRankedData();

    void setRankedData(RankedData rankedData);

    /**
     * Unranked modes return -1. A ranked mode with no stored elo returns 0. getRankedData must not
     * return null when the mode is ranked.
     */
    default int getElo(DuelMode mode) {
        if(!mode.isRanked()) {
            return -1;
        }
        return getRankedData().getElo().getOrDefault(mode, 0);
    }

    /**
     * The default is unlimited; an implementer can override it with a narrower range.
     */
    default int getPingRange() {
        return Integer.MAX_VALUE;
    }

    @Deprecated
    default boolean isPingRangeIncreasing() {
        return true;
    }

    @Deprecated
    default void setPingRangeIncreasing(boolean pingRangeIncreasing) {

    }

    Map<Mode, Map<Integer, Integer>> getKitLayouts();

    void setKitLayouts(Map<Mode, Map<Integer, Integer>> kitLayouts);

    /**
     * Takes the raw "kits" JSON; a null or non-object value sets an empty layout map.
     */
    default void setKitLayouts(@Nullable JsonElement data) {
        setKitLayouts(KitLayoutSerializer.deserialize(data));
    }

    @Nonnull
    default JsonElement getData() {
        return JsonBuilder.object()
                .add("stats", StatsSerializer.serialize(getStats()))
                .add("kits", KitLayoutSerializer.serialize(getKitLayouts()))
                .add("queueData", getQueueData())
                .add("rankedData", getRankedData())
                .build();
    }

    /**
     * Non-object input is ignored entirely. queueData is cleared unless its value is a JSON
     * object. If building RankedData fails, the stack trace is printed and the previous ranked
     * data stays in place.
     */
    default void deserialize(JsonElement data) {
        if (data instanceof JsonObject) {
            JsonObject object = data.getAsJsonObject();
            setStats(object.get("stats"));
            setKitLayouts(object.get("kits"));
            if (object.get("queueData") instanceof JsonObject) {
                setQueueData(new QueueData(object.get("queueData")));
            } else {
                setQueueData(null);
            }
            try {
                setRankedData(new RankedData(object.get("rankedData")));
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

}
