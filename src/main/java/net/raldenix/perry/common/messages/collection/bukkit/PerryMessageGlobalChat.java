/*
 * Global chat line of type BUKKIT sent from a member. The parent PerryMemberIdentifierMessage
 * handles the identifier, UUID and username, and this class adds a Component message and a
 * checkIdentifier flag. send and receive both run the parent first, then handle "check-id" and
 * "message" in the same order.
 */
package net.raldenix.perry.common.messages.collection.bukkit;

import java.util.UUID;

import lombok.Getter;
import net.raldenix.perry.common.messages.PerryMemberIdentifierMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;
import net.raldenix.polar.common.util.TextUtils;
import net.kyori.adventure.text.Component;

@Getter
@MessageIdentifier(legacyId = 26)
public class PerryMessageGlobalChat extends PerryMemberIdentifierMessage {

    private boolean checkIdentifier;
    private Component message;

    public PerryMessageGlobalChat(UUID uuid, String username, String identifier, Component message, boolean checkIdentifier) {
        // The parent constructor takes the identifier first, then the uuid and username, which
        // differs from this constructor's argument order.
        super(identifier, uuid, username);
        this.checkIdentifier = checkIdentifier;
        this.message = message;
    }

    @Override
    public void send(MessageOutputStream out) {
        super.send(out);
        out.add("check-id", checkIdentifier);
        out.add("message", TextUtils.toGson(message));
    }

    @Override
    public void receive(MessageInputStream in) {
        super.receive(in);
        this.checkIdentifier = in.get("check-id").getAsBoolean();
        // The component arrives as the JSON string made by TextUtils.toGson and is parsed back
        // with TextUtils.fromGson.
        this.message = TextUtils.fromGson(in.get("message").getAsString());
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.BUKKIT;
    }

    public PerryMessageGlobalChat() {
    }

}
