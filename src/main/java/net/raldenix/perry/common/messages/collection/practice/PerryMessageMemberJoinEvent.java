/*
 * Tells that a member joins an event in an arena, adding an arena id and an event mode to the
 * member fields handled by the superclass. The mode is sent as the numeric id from getId and
 * turned back by EventMode.fromId, so both must map the same ids to the same modes.
 */
package net.raldenix.perry.common.messages.collection.practice;

import java.util.UUID;

import net.raldenix.perry.common.messages.collection.PerryMemberMessage;
import net.raldenix.perry.common.practice.mode.EventMode;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

@MessageIdentifier(legacyId = 24)
public class PerryMessageMemberJoinEvent extends PerryMemberMessage {

    private String arenaId;
    private EventMode mode;

    public PerryMessageMemberJoinEvent(UUID uuid, String name, String arenaId, EventMode mode) {
        super(uuid, name);

        this.arenaId = arenaId;
        this.mode = mode;
    }

    @Override
    public void send(MessageOutputStream out) {
        super.send(out);

        out.add("arenaId", arenaId);
        out.add("mode", mode.getId());
    }

    @Override
    public void receive(MessageInputStream in) {
        // Superclass fields are read first, mirroring send, which writes them before arenaId and
        // mode.
        super.receive(in);

        this.arenaId = in.get("arenaId").getAsString();
        this.mode = EventMode.fromId(in.get("mode").getAsInt());
    }

    public String getArenaId() {
        return arenaId;
    }

    public EventMode getMode() {
        return mode;
    }

    public PerryMessageMemberJoinEvent() {
    }
}
