/*
 * Lists the built-in stat intervals and tests whether a millisecond timestamp falls in the current
 * day, week or month according to the default Calendar. Ids are resolved through getById, which
 * stores each hit in the shared intervals map. next and previous step around the cycle TOTAL,
 * MONTHLY, WEEKLY, DAILY, the same order as CACHE_ORDERED, which leaves YEARLY out.
 */
package net.raldenix.perry.common.practice.stats.time;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public enum TimeIntervals implements TimeInterval {

    TOTAL(0, "Lifetime"),
    YEARLY(1, "Yearly"),
    MONTHLY(2, "Monthly"),
    WEEKLY(3, "Weekly"),
    DAILY(4, "Daily");

    /**
     * values() returns a new array on each call, so it is kept here for the scan in getById.
     */
    public static final TimeIntervals[] CACHE = TimeIntervals.values();
    public static final TimeIntervals[] CACHE_ORDERED = {TOTAL, MONTHLY, WEEKLY, DAILY};
    /**
     * Starts empty; getById adds an id the first time a constant with that id is found.
     */
    public static final Map<Integer, TimeInterval> intervals = new HashMap<>();

    private final int id;
    private final String name;

    TimeIntervals(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns null when neither intervals nor any constant holds the id. A known id is found by
     * scanning CACHE once and is then served from intervals.
     */
    @Nullable
    public static TimeInterval getById(int id) {
        TimeInterval interval = intervals.get(id);
        if (interval != null) {
            return interval;
        }
        for (TimeIntervals value : CACHE) {
            if (value.getId() == id) {
                intervals.put(id, value);
                return value;
            }
        }
        return null;
    }

    /**
     * Steps by id except at the ends: DAILY (4) wraps to TOTAL, and TOTAL (0) jumps to MONTHLY
     * (2). As a result next never returns YEARLY, and from YEARLY itself id 1 + 1 gives MONTHLY.
     */
    public TimeIntervals next() {
        if (this == DAILY) {
            return TOTAL;
        } else //noinspection ConstantConditions
            if (this == TOTAL) {
                return MONTHLY;
            } else {
                return (TimeIntervals) getById(getId() + 1);
            }
    }

    /**
     * Mirror of next: TOTAL wraps to DAILY and MONTHLY (2) goes back to TOTAL. WEEKLY and DAILY
     * step down one id, e.g. DAILY (4) gives WEEKLY (3).
     */
    public TimeIntervals previous() {
        //noinspection ConstantConditions
        return this == TOTAL ? DAILY : this == MONTHLY ? TOTAL : (TimeIntervals) getById(getId() - 1);
    }

    @Override
    public String toString() {
        return "StatIntervalImpl{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * TOTAL accepts every time, including 0. For the other intervals a time of 0 fails, and YEARLY
     * returns false for any time. DAILY, WEEKLY and MONTHLY compare the time with the present in
     * the default time zone, e.g. DAILY holds only for a time on today's date.
     */
    @Override
    public boolean checkTimeInterval(long time) {
        if (this == TOTAL) return true;
        if (time == 0) return false;
        switch (this) {
            case DAILY:
                return isDaySame(time);
            case MONTHLY:
                return isMonthSame(time);
            case WEEKLY:
                return isWeekSame(time);
            case YEARLY:
                return false;
        }
        return false;
    }

    public static boolean isDaySame(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return isDaySame(cal);
    }

    public static boolean isWeekSame(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return isWeekSame(cal);
    }

    public static boolean isMonthSame(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return isMonthSame(cal);
    }

    public static boolean isYearSame(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return isYearSame(cal);
    }

    public static boolean isDaySame(Calendar other) {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Compares by week-based year, so a late-December day that falls in week 1 of the next year
     * matches early-January days of that week. Where weeks start depends on the default locale.
     */
    public static boolean isWeekSame(Calendar other) {
        Calendar now = Calendar.getInstance();
        return now.getWeekYear() == other.getWeekYear()
                && now.get(Calendar.WEEK_OF_YEAR) == other.get(Calendar.WEEK_OF_YEAR);
    }

    public static boolean isMonthSame(Calendar other) {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == other.get(Calendar.MONTH);
    }

    public static boolean isYearSame(Calendar other) {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
