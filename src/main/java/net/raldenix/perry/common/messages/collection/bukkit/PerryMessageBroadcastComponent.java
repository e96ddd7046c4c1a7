/*
 * Broadcast of type BUKKIT carrying Adventure text components. send turns each Component into a
 * JSON string with TextUtils.toGson and stores those strings in a "messages" array. receive parses
 * each string back with TextUtils.fromGson into a new list, keeping the order.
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
import net.raldenix.polar.common.util.TextUtils;
import net.raldenix.polar.common.util.gson.JsonBuilder;
import net.kyori.adventure.text.Component;

@MessageIdentifier(legacyId = 22)
@Getter
public class PerryMessageBroadcastComponent extends PerryMessage {

    private List<Component> messages;

    public PerryMessageBroadcastComponent(Component message) {
        this.messages = new ArrayList<>();
        this.messages.add(message);
    }

    @Override
    public void send(MessageOutputStream out) {
        // Each component is wrapped as a string primitive holding its JSON text, not nested as a
        // JSON object, which is why receive reads it with getAsString before parsing.
        out.add("messages", JsonBuilder.array().addAll(
            messages.stream().map(msg -> JsonBuilder.primitive(TextUtils.toGson(msg)))).build());
    }

    @Override
    public void receive(MessageInputStream in) {
        messages = new ArrayList<>();
        for (JsonElement object : in.get("messages").getAsJsonArray()) {
            messages.add(TextUtils.fromGson(object.getAsString()));
        }
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.BUKKIT;
    }

    /**
     * The list is kept by reference, not copied.
     */
    public PerryMessageBroadcastComponent(List<Component> messages) {
        this.messages = messages;
    }

    public PerryMessageBroadcastComponent() {
    }

}
