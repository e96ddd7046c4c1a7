/*
 * Covers four things: SystemCommand's JSON round trip, its case-insensitive matching of the name
 * and aliases, whether a permission is in use, and the id lookups on CommandType and
 * CommandAction.
 */
package net.raldenix.perry.common.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class SystemCommandTest {

    @Test
    void commandToJsonAndBack() {
        // Arguments after the permission are aliases, and both must survive toJson and the JSON
        // constructor in their order.
        SystemCommand command = new SystemCommand(CommandType.PLAYER, "party", "perry.party", "p", "team");
        SystemCommand read = new SystemCommand(command.toJson());

        assertEquals(CommandType.PLAYER, read.getCommandType());
        assertEquals("party", read.getCommand());
        assertEquals("perry.party", read.getPermission());
        assertEquals(List.of("p", "team"), read.getAliases());
    }

    @Test
    void validOnTheCommandAndItsAliasesIgnoringCase() {
        // A null permission is accepted, and matching ignores case for the name and for each
        // alias.
        SystemCommand command = new SystemCommand(CommandType.ALL, "party", null, "p");
        assertTrue(command.isValid("PARTY"));
        assertTrue(command.isValid("P"));
        // Only whole names count, so a longer word that starts like the command is rejected.
        assertFalse(command.isValid("parties"));
    }

    @Test
    void permissionInUseOnlyWhenGiven() {
        assertTrue(new SystemCommand(CommandType.ALL, "ban", "perry.ban").isUsingPermission());
        assertFalse(new SystemCommand(CommandType.ALL, "spawn", null).isUsingPermission());
        // A null permission must still count as unused after a JSON round trip.
        assertFalse(new SystemCommand(new SystemCommand(CommandType.ALL, "spawn", null).toJson()).isUsingPermission());
    }

    @Test
    void fromIdOutOfRangeGivesTheFirst() {
        // Ids 2 and 3 give CONSOLE and ALL, and 1 gives TAB_COMPLETE. A negative id, -1, is
        // expected to come back as COMMAND.
        assertEquals(CommandType.CONSOLE, CommandType.fromId(2));
        assertEquals(CommandType.ALL, CommandType.fromId(3));
        assertEquals(CommandAction.TAB_COMPLETE, CommandAction.fromId(1));
        assertEquals(CommandAction.COMMAND, CommandAction.fromId(-1));
    }
}
