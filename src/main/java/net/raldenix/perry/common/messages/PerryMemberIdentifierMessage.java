/*
 * Abstract base for Perry messages that carry a member identity made of an identifier string, a
 * UUID and a name. send writes the three fields under the keys uuid, name and identifier, and
 * receive reads them back under the same keys. The UUID is parsed from its string form on receipt.
 * Subclasses therefore share one layout for these fields.
 */
package net.raldenix.perry.common.messages;

import java.util.UUID;

import net.raldenix.perry.common.messages.collection.PerryMessage;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

public abstract class PerryMemberIdentifierMessage extends PerryMessage {

    private String identifier;
    private UUID uuid;
    private String name;

    @Override
    public void send(MessageOutputStream out) {
        out.add("uuid", uuid);
        out.add("name", name);
        out.add("identifier", identifier);
    }

    @Override
    public void receive(MessageInputStream in) {
        // UUID.fromString throws IllegalArgumentException on a malformed string, which aborts
        // receive before name and identifier are set.
        setUuid(UUID.fromString(in.get("uuid").getAsString()));
        setName(in.get("name").getAsString());
        setIdentifier(in.get("identifier").getAsString());
    }

    public String getIdentifier() {
        return identifier;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves every field null until receive or the setters fill them.
     */
    public PerryMemberIdentifierMessage() {
    }

    public PerryMemberIdentifierMessage(String identifier, UUID uuid, String name) {
        this.identifier = identifier;
        this.uuid = uuid;
        this.name = name;
    }
}
