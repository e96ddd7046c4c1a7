/*
 * Round-trips queue data through JSON and checks how the allowed ping and elo ranges widen with
 * time spent in the queue.
 */
package net.raldenix.perry.common.practice.queue;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.util.QueueUtil;

import org.junit.jupiter.api.Test;

class QueueTest {

    @Test
    void queueDataBothWays() {
        QueueData read = new QueueData(new QueueData(DuelMode.BUILDUHC, GameType.UNRANKED, 1234L).serialize());
        assertEquals(DuelMode.BUILDUHC, read.getMode());
        assertEquals(GameType.UNRANKED, read.getGameType());
        assertEquals(1234L, read.getStartTime());
    }

    @Test
    void rangesWidenOverTime() {
        // The queue start is set 35 seconds in the past. At that point a ping of 50 widens to 70
        // and the elo difference is 50. Integer.MAX_VALUE must come back unchanged and not wrap
        // around.
        long started = System.currentTimeMillis() - 35_000;
        assertEquals(70, QueueUtil.getAdjustedPing(50, started));
        assertEquals(Integer.MAX_VALUE, QueueUtil.getAdjustedPing(Integer.MAX_VALUE, started));
        assertEquals(50, QueueUtil.getEloDifference(started));
    }
}
