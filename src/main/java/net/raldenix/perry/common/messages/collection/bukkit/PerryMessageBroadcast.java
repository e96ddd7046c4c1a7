/*
 * Broadcast of type BUKKIT carrying a list of plain text lines. send turns each string into a JSON
 * primitive inside one "messages" array, and receive builds a new ArrayList from that array,
 * keeping the order.
 */
package net.raldenix.perry.common.messages.collection.bukkit;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import net.raldenix.perry.common.messages.collection.PerryMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;
import net.raldenix.polar.common.util.gson.JsonBuilder;

@MessageIdentifier(legacyId = 21)
@Getter
public class PerryMessageBroadcast extends PerryMessage {

    private List<String> messages;

    /**
     * Wraps the single line in a new mutable list.
     */
    public PerryMessageBroadcast(String message) {
        this.messages = new ArrayList<>();
        this.messages.add(message);
    }

    @Override
    public void send(MessageOutputStream out) {
        out.add("messages", JsonBuilder.array().addAll(messages.stream().map(JsonBuilder::primitive)).build());
    }

    @Override
    public void receive(MessageInputStream in) {
        messages = new ArrayList<>();
        for (JsonElement object : in.get("messages").getAsJsonArray()) {
            messages.add(object.getAsString());
        }
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.BUKKIT;
    }

    /**
     * The given list is stored by reference, so the caller's later changes to it show up in what
     * send writes.
     */
    public PerryMessageBroadcast(List<String> messages) {
        this.messages = messages;
    }

    /**
     * Leaves messages null until receive fills it, so receive must run before send or the getter
     * is used.
     */
    public PerryMessageBroadcast() {
    }

}
