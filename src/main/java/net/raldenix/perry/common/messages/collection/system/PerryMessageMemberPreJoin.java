/*
 * Carries an identifier string together with a member's UUID and name, all held and encoded by its
 * superclass, and is tagged as a SYSTEM message.
 */
package net.raldenix.perry.common.messages.collection.system;

import java.util.UUID;

import net.raldenix.perry.common.messages.PerryMemberIdentifierMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

@MessageIdentifier(legacyId = 19)
public class PerryMessageMemberPreJoin extends PerryMemberIdentifierMessage {

    public PerryMessageMemberPreJoin(String identifier, UUID uuid, String name) {
        super(identifier, uuid, name);
    }

    /**
     * Both overrides only forward to the superclass, so the wire format is exactly the
     * superclass's and adding a field needs changes in both.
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

    public PerryMessageMemberPreJoin() {
    }
}
