/*
 * Requests data named by an identifier string held in the superclass, and is tagged as a SYSTEM
 * message.
 */
package net.raldenix.perry.common.messages.collection.system;

import net.raldenix.perry.common.messages.collection.PerryIdentifierMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

@MessageIdentifier(legacyId = 16)
public class PerryMessageRequestData extends PerryIdentifierMessage {

    public PerryMessageRequestData(String identifier) {
        super(identifier);
    }

    /**
     * Both overrides only forward to the superclass, so the identifier is the whole wire format.
     */
    @Override
    public void send(MessageOutputStream out) {
        super.send(out);
    }

    @Override
    public void receive(MessageInputStream in) {
        super.receive(in);
    }

    public MessageType getMessageType() {
        return MessageType.SYSTEM;
    }

    public PerryMessageRequestData() {
    }
}
