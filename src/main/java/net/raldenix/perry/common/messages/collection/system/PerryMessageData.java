/*
 * Pairs a type string with an arbitrary JSON payload, tagged as a SYSTEM message. send writes type
 * and data, and receive reads both back by key.
 */
package net.raldenix.perry.common.messages.collection.system;

import com.google.gson.JsonElement;

import net.raldenix.perry.common.messages.collection.PerryMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

@MessageIdentifier(legacyId = 25)
public class PerryMessageData extends PerryMessage {

    private String type;
    private JsonElement data;

    public PerryMessageData(String type, JsonElement data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void send(MessageOutputStream out) {
        out.add("type", type);
        out.add("data", data);
    }

    @Override
    public void receive(MessageInputStream in) {
        // receive reads data before type, the reverse of send's order, which works because each
        // value is fetched by its own key. The element is kept raw, and its meaning depends on
        // type.
        this.data = in.get("data");
        this.type = in.get("type").getAsString();
    }

    public MessageType getMessageType() {
        return MessageType.SYSTEM;
    }

    public String getType() {
        return type;
    }

    public JsonElement getData() {
        return data;
    }

    public PerryMessageData() {
    }
}
