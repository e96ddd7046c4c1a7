/*
 * Carries one identifier string for a Perry message. send writes it under the key "identifier" and
 * receive reads that same key back with getAsString, so both ends must agree on the key. A
 * subclass that overrides either method keeps the field only by calling super.
 */
package net.raldenix.perry.common.messages.collection;

import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

public abstract class PerryIdentifierMessage extends PerryMessage {

    private String identifier;

    @Override
    public void send(MessageOutputStream out) {
        out.add("identifier", identifier);
    }

    @Override
    public void receive(MessageInputStream in) {
        identifier = in.get("identifier").getAsString();
    }

    /* getter and setter */
    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /* constructor */
    public PerryIdentifierMessage() {
    }

    public PerryIdentifierMessage(String identifier) {
        this.identifier = identifier;
    }
}
