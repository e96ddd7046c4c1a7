/*
 * Builds a two-player ranked game log and checks three things: that it reads back unchanged from
 * its own serialized form, that it splits its players into winners and losers and finds them by
 * name, and that one player's health and hunger render as coloured bars. The static builders set
 * every field the assertions inspect, so the tests share no state.
 */
package net.raldenix.perry.common.practice.fight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.stats.model.StatValues;
import net.raldenix.perry.common.practice.stats.type.Stats;
import net.raldenix.polar.common.core.menu.PolarItemStack;
import net.raldenix.polar.common.core.menu.potion.PolarPotionEffect;

import org.junit.jupiter.api.Test;

public class GameLogTest {

    /**
     * Fills in every part of a player log the tests read: inventory, stats, ping, health, hunger
     * and one potion effect. Only the uuid, name and WINS count differ between the two players.
     */
    private static GameUserLog player(UUID uuid, String name, int wins) {
        PolarItemStack sword = new PolarItemStack();
        sword.setMaterial("DIAMOND_SWORD");
        UserInventoryLog inventory = new UserInventoryLog();
        // The helmet gets a clone, so the helmet and inventory slot 0 are separate item objects.
        // The boots stay unset, which recapToJsonAndBack relies on.
        inventory.setHelmet(sword.clone());
        inventory.setContents(Map.of(0, sword));
        StatValues stats = new StatValues();
        stats.set(Stats.WINS, wins);
        stats.set(Stats.MELEE_DEALT, 17);

        GameUserLog log = new GameUserLog();
        log.setUuid(uuid);
        log.setName(name);
        log.setDisplay("&7" + name);
        log.setTeam(uuid);
        // Each player is its own team, because the team id is that player's own uuid.
        log.setInventory(inventory);
        log.setStats(stats);
        log.setPing(35);
        log.setHealth(7);
        log.setHunger(20);
        log.getPotionEffects().add(new PolarPotionEffect("SPEED", 200, 1));
        return log;
    }

    public static GameLog game(UUID winner, UUID loser) {
        GameLog game = new GameLog();
        game.setId(UUID.randomUUID());
        game.setMap("Desert");
        game.setMode(DuelMode.BUILDUHC);
        game.setGameType(GameType.RANKED);
        // The timings agree with each other: 61000 minus 1000 is 60000 milliseconds, which matches
        // the 60-second duration.
        game.setStartTime(1000L);
        game.setFinishTime(61000L);
        game.setDuration(60);
        // The first player added gets one win and the second none. winnersLosersAndPlayersByName
        // expects exactly that split back.
        game.addPlayer(player(winner, "Alex", 1));
        game.addPlayer(player(loser, "Steve", 0));
        return game;
    }

    @Test
    void recapToJsonAndBack() {
        GameLog sent = game(UUID.randomUUID(), UUID.randomUUID());
        GameLog read = new GameLog(sent.serialize());

        assertEquals(sent, read);
        // Serializing the read copy must give the same JSON as the original, on top of equals, so
        // no field is lost or reordered on the way.
        assertEquals(sent.serialize(), read.serialize());
        assertEquals(DuelMode.BUILDUHC, read.getMode());
        assertEquals(GameType.RANKED, read.getGameType());
        GameUserLog alex = read.getPlayer("Alex");
        assertEquals("DIAMOND_SWORD", alex.getInventory().getContents().get(0).getMaterial());
        assertNull(alex.getInventory().getBoots());
        assertEquals(200, alex.getPotionEffects().get(0).getDuration());
        assertEquals(17, alex.getStats().get(Stats.MELEE_DEALT));
    }

    @Test
    void winnersLosersAndPlayersByName() {
        GameLog game = game(UUID.randomUUID(), UUID.randomUUID());
        assertEquals(List.of(game.getPlayer("Alex")), game.getWinners());
        assertEquals(List.of(game.getPlayer("Steve")), game.getLosers());
        // A name that matches no player gives null rather than an exception.
        assertNull(game.getPlayer("Notch"));
    }

    @Test
    void healthAndHungerBars() {
        GameUserLog log = player(UUID.randomUUID(), "Alex", 0);
        // With health 7, the bar has ten symbols: three in &c, one in &6 and six in &8. With
        // hunger 20, all ten symbols are &6 and the trailing &8 section is empty.
        assertEquals("&c\u2764\u2764\u2764&6\u2764&8\u2764\u2764\u2764\u2764\u2764\u2764", log.getHealthFormatted());
        assertEquals("&6" + "\u2615".repeat(10) + "&8", log.getHungerFormatted());
    }
}
