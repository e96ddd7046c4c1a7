/*
 * Widens matchmaking tolerances the longer a player waits: allowed ping and elo gap each grow by a
 * fixed step per elapsed interval since queueTime, a millisecond epoch timestamp. These settings
 * are public and non-final, so other code can change them at runtime.
 */
package net.raldenix.perry.common.util;

import java.util.concurrent.TimeUnit;

public class QueueUtil {

    public static int PING_INCREASE_PER_LEAP = 10;
    public static int PING_LEAP_DURATION = 15; // in seconds

    public static int ELO_DIFFERENCE_INITIAL = 20;
    public static int ELO_INCREASE_PER_LEAP = 10;
    public static int ELO_LEAP_DURATION = 10; // in seconds

    public static int getAdjustedPing(int initialPing, long queueTime) {
        // MAX_VALUE passes through unchanged, since adding leaps would overflow it.
        if (initialPing == Integer.MAX_VALUE)
            return initialPing;

        long difference = System.currentTimeMillis() - queueTime;
        // Integer division counts whole leaps: 40 s waited at 15 s per leap gives 2, so ping 50
        // becomes 70.
        int leapsAmount = (int) (difference / TimeUnit.SECONDS.toMillis(PING_LEAP_DURATION));
        return initialPing + (PING_INCREASE_PER_LEAP * leapsAmount);
    }

    public static int getEloDifference(long queueTime) {
        long difference = System.currentTimeMillis() - queueTime;
        // 25 s waited at 10 s per leap gives 2 leaps, so the gap is 20 + 20 = 40.
        int leapsAmount = (int) (difference / TimeUnit.SECONDS.toMillis(ELO_LEAP_DURATION));
        return ELO_DIFFERENCE_INITIAL + (ELO_INCREASE_PER_LEAP * leapsAmount);
    }

}
