/*
 * Wraps a free-form JSON payload about a member's party alongside the superclass member fields,
 * tagged as a BUKKIT message. data has a setter, so the payload can be replaced after construction
 * and before send.
 */
package net.raldenix.perry.common.messages.collection.practice;

import com.google.gson.JsonElement;

import java.util.UUID;

import net.raldenix.perry.common.messages.collection.PerryMemberMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

@MessageIdentifier(legacyId = 23)
public class PerryMessageMemberParty extends PerryMemberMessage {

    private JsonElement data;

    public PerryMessageMemberParty(UUID uuid, String username, JsonElement data) {
        super(uuid, username);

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

        // The element is stored as read, with no check of its shape.
        this.data = in.get("data");
    }

    public MessageType getMessageType() {
        return MessageType.BUKKIT;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public PerryMessageMemberParty() {
    }
}
