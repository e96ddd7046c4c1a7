/*
 * Sends a server id through the identifier superclass, tagged as a SYSTEM message, with no fields
 * or encoding of its own.
 */
package net.raldenix.perry.common.messages.collection.system;

import net.raldenix.perry.common.messages.collection.PerryIdentifierMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;

@MessageIdentifier(legacyId = 10)
public class PerryMessagePong extends PerryIdentifierMessage {

    public PerryMessagePong(String serverId) {
        super(serverId);
    }

    public MessageType getMessageType() {
        return MessageType.SYSTEM;
    }

    public PerryMessagePong() {
    }
}
