/*
 * Checks the lookup rules for game types, duel modes and event modes by id and by name, the shared
 * Mode lookups across both enums, registration of a custom mode and the copying of icons.
 * registeredModes adds a mode to the shared registry, and that mode is never removed afterwards.
 */
package net.raldenix.perry.common.practice.mode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.polar.common.core.menu.PolarItemStack;

import org.junit.jupiter.api.Test;

class ModeTest {

    /**
     * A minimal custom Mode with id 500, which no built-in mode uses, so registeredModes can look
     * it up by id. Its duration field is the only mutable state.
     */
    static class PartyMode implements Mode {
        private int duration = 300;

        public String name() {
            return "SPLIT";
        }

        public int getId() {
            return 500;
        }

        public String getName() {
            return "Party Split";
        }

        public PolarItemStack getIcon() {
            return new PolarItemStack();
        }

        public int getMaxTeamSize() {
            return 8;
        }

        public int getMaxTeamAmount() {
            return 2;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    @Test
    void gameTypes() {
        // next steps from PRIVATE to UNRANKED, from UNRANKED to RANKED and from RANKED to EVENT.
        assertEquals(GameType.EVENT, GameType.RANKED.next());
        assertEquals(GameType.RANKED, GameType.UNRANKED.next());
        assertEquals(GameType.UNRANKED, GameType.PRIVATE.next());
        assertEquals(GameType.EVENT, GameType.fromId(3));
        assertNull(GameType.fromId(9));
        assertEquals(GameType.PRIVATE, GameType.fromName("PRIVATE"));
        // fromName ignores case here, and a name that matches nothing gives null.
        assertEquals(GameType.UNRANKED, GameType.fromName("Unranked"));
        assertNull(GameType.fromName("Casual"));
    }

    @Test
    void duelAndEventModesByIdAndName() {
        // fromName accepts either the constant name or the display name. The empty string and the
        // text "null" both give null, as does id 0.
        assertEquals(DuelMode.BUILDUHC, DuelMode.fromName("BUILDUHC"));
        assertEquals(DuelMode.BUILDUHC, DuelMode.fromName("Build UHC"));
        assertNull(DuelMode.fromName(""));
        assertNull(DuelMode.fromName("null"));
        assertNull(DuelMode.fromId(0));
        assertEquals(EventMode.LMS, EventMode.fromName("Last Man Standing"));

        // Mode.fromId and Mode.fromName find duel modes and event modes alike, and an unknown id
        // gives null.
        assertEquals(DuelMode.BRIDGE, Mode.fromId(DuelMode.BRIDGE.getId()));
        assertEquals(EventMode.PARKOUR, Mode.fromId(EventMode.PARKOUR.getId()));
        assertEquals(DuelMode.BEDWARS, Mode.fromName("Bed Wars"));
        assertEquals(EventMode.KOTH, Mode.fromName("KOTH"));
        assertNull(Mode.fromId(999));
    }

    @Test
    void registeredModes() {
        PartyMode split = new PartyMode();
        Mode.register(split);
        assertEquals(split, Mode.fromId(500));
        // The registered mode is found by its display name, ignoring case. The same mode is also
        // found by its id.
        assertEquals(split, Mode.fromName("party split"));
    }

    @Test
    void iconsAreNewEachCall() {
        PolarItemStack display = new PolarItemStack();
        display.setDisplayName("&bSumo");
        display.setAmount(3);
        display.getEnchantments().put("DURABILITY", 1);

        // The result takes the display name, amount and enchantments from the given stack, and the
        // material from SUMO's own icon.
        PolarItemStack icon = DuelMode.SUMO.getIconWithDisplay(display);
        assertEquals("LEAD", icon.getMaterial());
        assertEquals("&bSumo", icon.getDisplayName());
        assertEquals(3, icon.getAmount());
        assertEquals(1, icon.getEnchantments().get("DURABILITY"));
        // getIcon builds a new stack on each call, and decorating one leaves the base display name
        // as "Sumo".
        assertNotSame(icon, DuelMode.SUMO.getIcon());
        assertEquals("Sumo", DuelMode.SUMO.getIcon().getDisplayName());
    }
}
