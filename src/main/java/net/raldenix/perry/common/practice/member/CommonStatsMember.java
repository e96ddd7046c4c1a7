/*
 * Exposes a player's stats as a nested map from game type to mode to per-interval stats, and
 * creates any missing level on read. Each lookup method narrows one step further, from that map
 * down to a single Stat value and then its formatted text. getTotalValue combines values across
 * ranked and unranked duel modes.
 */
package net.raldenix.perry.common.practice.member;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.mode.Mode;
import net.raldenix.perry.common.practice.stats.StatsSerializer;
import net.raldenix.perry.common.practice.stats.model.IntervalStats;
import net.raldenix.perry.common.practice.stats.model.StatValues;
import net.raldenix.perry.common.practice.stats.time.TimeInterval;
import net.raldenix.perry.common.practice.stats.time.TimeIntervals;
import net.raldenix.perry.common.practice.stats.type.Stat;

import org.jetbrains.annotations.Nullable;

public interface CommonStatsMember {

    Map<GameType, Map<Mode, IntervalStats>> getStats();

    void setStats(Map<GameType, Map<Mode, IntervalStats>> stats);

    default void setStats(@Nullable JsonElement data) {
        setStats(StatsSerializer.deserialize(data));
    }

    @Nonnull
    default IntervalStats getStatsFor(GameType gType, Mode mode) {
        // computeIfAbsent inserts an empty map and a new IntervalStats on first access, so reading
        // also grows the stored map and never gives null. getStats must therefore return a mutable
        // map.
        return getStats().computeIfAbsent(gType, key -> new HashMap<>()).computeIfAbsent(mode, key -> new IntervalStats());
    }

    @Nonnull
    default StatValues getStatsFor(GameType gType, Mode mode, TimeInterval interval) {
        return getStatsFor(gType, mode).getStatValue(interval);
    }

    @Nonnull
    default Integer getStatValue(GameType gType, Mode mode, TimeInterval interval, Stat stat) {
        return getStatsFor(gType, mode, interval).getOrCreate(stat);
    }

    @Nonnull
    default String getStatFormatted(GameType gType, Mode mode, TimeInterval interval, Stat stat) {
        return stat.format(getStatValue(gType, mode, interval, stat));
    }

    default Integer getTotalValue(Stat stat) {
        // Shorthand for the TOTAL interval.
        return getTotalValue(stat, TimeIntervals.TOTAL);
    }

    /**
     * Counts only RANKED and UNRANKED, over every DuelMode. A stat flagged useMax takes the
     * largest value, starting from 0, and any other stat is summed. With values 3 and 5 in two
     * modes, a max stat gives 5 and a summed stat gives 8.
     */
    default Integer getTotalValue(Stat stat, TimeInterval interval) {
        Integer result = 0;
        for(GameType gType : new GameType[]{GameType.RANKED, GameType.UNRANKED}) {
            for(DuelMode mode : DuelMode.CACHE) {
                if(stat.useMax()) {
                    result = Math.max(result, getStatValue(gType, mode, interval, stat));
                } else {
                    result += getStatValue(gType, mode, interval, stat);
                }
            }
        }
        return result;
    }

}
