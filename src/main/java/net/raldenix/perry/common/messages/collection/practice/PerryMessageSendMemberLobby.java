/*
 * Carries only the member fields of its superclass, with no fields of its own, and is tagged as a
 * BUKKIT message. Its encoding and decoding are inherited unchanged.
 */
package net.raldenix.perry.common.messages.collection.practice;

import java.util.UUID;

import net.raldenix.perry.common.messages.collection.PerryMemberMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;

@MessageIdentifier(legacyId = 8)
public class PerryMessageSendMemberLobby extends PerryMemberMessage {

    public PerryMessageSendMemberLobby(UUID uuid, String name) {
        super(uuid, name);
    }

    public MessageType getMessageType() {
        return MessageType.BUKKIT;
    }

    public PerryMessageSendMemberLobby() {
    }
}
