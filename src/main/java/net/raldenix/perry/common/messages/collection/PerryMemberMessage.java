/*
 * Abstract base for messages about one member, carrying that member's UUID and name. send writes
 * them under the keys "uuid" and "name", and receive reads the same keys back into the fields.
 * Subclasses build on this through PerryMessage.
 */
package net.raldenix.perry.common.messages.collection;

import java.util.UUID;

import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

public abstract class PerryMemberMessage extends PerryMessage {

    private UUID uuid;
    private String name;

    @Override
    public void send(MessageOutputStream out) {
        // These key names must stay identical to the ones read in receive, or a round trip loses
        // the value.
        out.add("uuid", uuid);
        out.add("name", name);
    }

    @Override
    public void receive(MessageInputStream in) {
        // The UUID comes back as text and is parsed with UUID.fromString, which throws
        // IllegalArgumentException if the text is not a valid UUID.
        setUuid(UUID.fromString(in.get("uuid").getAsString()));
        setName(in.get("name").getAsString());
    }

    /* getter and setter */
    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    /* constructor */
    public PerryMemberMessage() {
    }

    public PerryMemberMessage(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }
}
