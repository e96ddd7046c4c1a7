/*
 * Carries an arena id and an in-game flag, tagged as a BUKKIT message. send writes the two values
 * under the keys arenaId and inGame, and receive reads them back by the same keys, so the keys in
 * both methods must stay in step.
 */
package net.raldenix.perry.common.messages.collection.practice;

import net.raldenix.perry.common.messages.collection.PerryMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

@MessageIdentifier(legacyId = 12)
public class PerryMessageArenaStateChange extends PerryMessage {

    private String arenaId;
    private boolean inGame;

    public PerryMessageArenaStateChange(String arenaId, boolean inGame) {
        this.arenaId = arenaId;
        this.inGame = inGame;
    }

    @Override
    public void send(MessageOutputStream out) {
        out.add("arenaId", arenaId);
        out.add("inGame", inGame);
    }

    @Override
    public void receive(MessageInputStream in) {
        // Reads by the keys send wrote, so renaming a key on one side alone breaks decoding.
        this.arenaId = in.get("arenaId").getAsString();
        this.inGame = in.get("inGame").getAsBoolean();
    }

    public MessageType getMessageType() {
        return MessageType.BUKKIT;
    }

    public String getArenaId() {
        return arenaId;
    }

    public boolean isInGame() {
        return inGame;
    }

    /**
     * The no-arg constructor leaves arenaId null and inGame false until receive fills them.
     */
    public PerryMessageArenaStateChange() {
    }
}
