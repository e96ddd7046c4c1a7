/*
 * Round-trips an event through serialize and the JSON-reading constructor in two forms: one hosted
 * by a player, with a duel mode, and one hosted by the server, with only an event mode and an
 * arena.
 */
package net.raldenix.perry.common.practice.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.raldenix.perry.common.practice.game.CommonArena;
import net.raldenix.perry.common.practice.member.TestMember;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.mode.EventMode;
import net.raldenix.perry.common.practice.rank.PracticeRank;

import org.junit.jupiter.api.Test;

class CommonEventTest {

    @Test
    void eventHostedByAPlayerBothWays() {
        TestMember host = new TestMember("Steve", PracticeRank.RANK_4, null);
        CommonEvent read = new CommonEvent(new CommonEvent(host, EventMode.BRACKETS, DuelMode.NODEBUFF,
                new CommonArena("brackets-1")).serialize());

        assertEquals(host.getUuid(), read.getHostUUID());
        assertEquals(EventMode.BRACKETS, read.getEventMode());
        assertEquals(DuelMode.NODEBUFF, read.getDuelMode());
        assertEquals("brackets-1", read.getArenaId());
    }

    @Test
    void eventHostedByTheServerBothWays() {
        // The three-argument constructor takes no duel mode and a null host, so the event must
        // read back with a null host UUID and a null duel mode while keeping its event mode and
        // arena id.
        CommonEvent read = new CommonEvent(new CommonEvent(null, EventMode.KOTH, new CommonArena("koth-1")).serialize());

        assertNull(read.getHostUUID());
        assertEquals(EventMode.KOTH, read.getEventMode());
        assertNull(read.getDuelMode());
        assertEquals("koth-1", read.getArenaId());
    }
}
