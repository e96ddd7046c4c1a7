/*
 * An empty message tagged SYSTEM: send writes no fields and receive reads none, so its arrival is
 * all it conveys.
 */
package net.raldenix.perry.common.messages.collection.system;

import net.raldenix.perry.common.messages.collection.PerryMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

@MessageIdentifier(legacyId = 9)
public class PerryMessagePing extends PerryMessage {

    /**
     * Nothing to encode, so any field added here needs a matching read in receive.
     */
    @Override
    public void send(MessageOutputStream out) {
    }
    @Override
    public void receive(MessageInputStream in) {
    }

    public MessageType getMessageType() {
        return MessageType.SYSTEM;
    }
}
