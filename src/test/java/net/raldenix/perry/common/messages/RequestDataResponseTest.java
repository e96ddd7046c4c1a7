/*
 * Sends a full PerryMessageRequestDataResponse through MessagesTest's round trip. It checks that
 * commands, kits, light kits, game timers, menus and the rank, staff rank and language JSON all
 * arrive intact. It then applies the received JSON to the global PracticeRank, StaffRank and
 * PracticeLang enums to show the data takes effect. That changes shared state, so the original
 * JSON of each enum is captured at class load and restored after each test.
 */
package net.raldenix.perry.common.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import net.raldenix.perry.common.command.CommandType;
import net.raldenix.perry.common.command.SystemCommand;
import net.raldenix.perry.common.language.PracticeLang;
import net.raldenix.perry.common.menu.ConfigurableMenu;
import net.raldenix.perry.common.messages.collection.system.PerryMessageRequestDataResponse;
import net.raldenix.perry.common.practice.kit.PerryKit;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.mode.Mode;
import net.raldenix.perry.common.practice.rank.PracticeRank;
import net.raldenix.perry.common.practice.rank.StaffRank;
import net.raldenix.polar.common.core.menu.PolarItemStack;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RequestDataResponseTest {

    /**
     * Snapshots taken before any test runs, which restore deserializes back.
     */
    private static final JsonElement RANKS = PracticeRank.serialize();
    private static final JsonElement STAFF_RANKS = StaffRank.serialize();
    private static final JsonElement LANG = PracticeLang.serialize();

    @BeforeAll
    static void boot() {
        // Reuses MessagesTest's setup so that receive can find the Perry consumers.
        MessagesTest.boot();
    }

    @AfterEach
    void restore() {
        PracticeRank.deserialize(RANKS);
        StaffRank.deserialize(STAFF_RANKS);
        PracticeLang.deserialize(LANG);
    }

    /**
     * Builds a bare item stack with only its material set.
     */
    private static PolarItemStack item(String material) {
        PolarItemStack item = new PolarItemStack();
        item.setMaterial(material);
        return item;
    }

    @Test
    void networkDataArrivesWholeAndApplies() {
        // One command with a null permission and an alias, and one console command with a
        // permission.
        List<SystemCommand> commands = List.of(new SystemCommand(CommandType.ALL, "spawn", null, "hub"),
                new SystemCommand(CommandType.CONSOLE, "reboot", "perry.admin"));
        // A full kit with a helmet and a sword in slot 0, next to a light kit holding only boots.
        PerryKit kit = PerryKit.deserialize(JsonBuilder.object().add("helmet", item("DIAMOND_HELMET"))
                .add("items", JsonBuilder.array().addAll(List.of(JsonBuilder.object().add("slot", 0)
                        .add("item", item("DIAMOND_SWORD")).build())).build()).build());
        PerryKit lightKit = PerryKit.deserialize(JsonBuilder.object().add("boots", item("IRON_BOOTS")).build());
        ConfigurableMenu menu = new ConfigurableMenu("Queue", 27);
        menu.setItem("sumo", item("LEAD"));

        // deepCopy leaves the snapshots untouched, so restore still has the original values to put
        // back.
        JsonObject ranks = RANKS.deepCopy().getAsJsonObject();
        ranks.getAsJsonObject("rank_1").addProperty("name", "Apprentice");
        JsonObject staffRanks = STAFF_RANKS.deepCopy().getAsJsonObject();
        staffRanks.getAsJsonObject("helper").addProperty("chatTag", "&9[Helper] ");
        JsonObject lang = LANG.deepCopy().getAsJsonObject();
        // Sets QUEUE_LEAVE's text in the language JSON, keyed by the constant name.
        lang.addProperty("QUEUE_LEAVE", "Bye.");

        // Game timers map modes to durations, here 600 for BRIDGE and 120 for SUMO.
        PerryMessageRequestDataResponse received = MessagesTest.roundTrip(new PerryMessageRequestDataResponse("lobby-1",
                commands, Map.of(DuelMode.NODEBUFF, kit), Map.of(DuelMode.SUMO, lightKit),
                Map.of(DuelMode.BRIDGE, 600, DuelMode.SUMO, 120), ranks, staffRanks, lang, Map.of("queue", menu)));

        assertEquals("lobby-1", received.getIdentifier());
        // Commands, kits and menus are compared through toJson or serialize, so the checks are on
        // their serialized content.
        assertEquals(commands.stream().map(SystemCommand::toJson).toList(),
                received.getCommands().stream().map(SystemCommand::toJson).toList());
        assertEquals(kit.serialize(), received.getKits().get(DuelMode.NODEBUFF).serialize());
        assertEquals(lightKit.serialize(), received.getLightKits().get(DuelMode.SUMO).serialize());
        // The explicit Map<Mode, Integer> type matches the getter's key type, and the DuelMode
        // keys compare equal to the ones sent.
        assertEquals(Map.<Mode, Integer>of(DuelMode.BRIDGE, 600, DuelMode.SUMO, 120), received.getGameTimers());
        assertEquals(menu.serialize(), received.getBukkitMenus().get("queue").serialize());

        // Applying the received JSON must change the live enums, and the after-each restore undoes
        // this.
        PracticeRank.deserialize(received.getRanks());
        StaffRank.deserialize(received.getStaffRanks());
        PracticeLang.deserialize(received.getPracticeLang());
        assertEquals("Apprentice", PracticeRank.RANK_1.getName());
        assertEquals("&9[Helper] ", StaffRank.HELPER.getChatTag());
        // toString gives the stored text without the practice prefix.
        assertEquals("Bye.", PracticeLang.QUEUE_LEAVE.toString());
    }
}
