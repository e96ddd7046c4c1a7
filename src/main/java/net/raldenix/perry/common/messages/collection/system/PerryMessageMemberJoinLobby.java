/*
 * Carries a member's identity through the superclass plus a raw JSON payload under the key data,
 * tagged as a SYSTEM message. send and receive each let the superclass handle its fields before
 * the data key, so the order matches on both sides.
 */
package net.raldenix.perry.common.messages.collection.system;

import com.google.gson.JsonElement;

import java.util.UUID;

import net.raldenix.perry.common.messages.collection.PerryMemberMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

@MessageIdentifier(legacyId = 28)
public class PerryMessageMemberJoinLobby extends PerryMemberMessage {

    private JsonElement data;


    public PerryMessageMemberJoinLobby(UUID uuid, String name, JsonElement data) {
        super(uuid, name);
        this.data = data;
    }

    @Override
    public void send(MessageOutputStream out) {
        super.send(out);
        out.add("data", data);
    }

    @Override
    public void receive(MessageInputStream in) {
        super.receive(in);

        // The element is stored as received, and its structure is left for the reader to
        // interpret.
        this.data = in.get("data");
    }

    public MessageType getMessageType() {
        return MessageType.SYSTEM;
    }

    public JsonElement getData() {
        return data;
    }

    public PerryMessageMemberJoinLobby() {
    }
}
