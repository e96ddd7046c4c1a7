/*
 * Reply of type BUKKIT carrying tab-completion suggestions for a member. PerryMemberMessage
 * handles the UUID and name, and the completions travel as a "completions" array of JSON strings
 * that receive turns back into a String[] in the same order.
 */
package net.raldenix.perry.common.messages.collection.bukkit;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import lombok.Getter;
import net.raldenix.perry.common.messages.collection.PerryMemberMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;
import net.raldenix.polar.common.util.gson.JsonBuilder;

@MessageIdentifier(legacyId = 15)
@Getter
public class PerryMessageMemberTabCompleteResponse extends PerryMemberMessage {

    private String[] completions;

    /**
     * The array is stored by reference, so send writes whatever the caller's array holds at that
     * time.
     */
    public PerryMessageMemberTabCompleteResponse(UUID uuid, String name, String[] completions) {
        super(uuid, name);
        this.completions = completions;
    }

    /**
     * The list is copied into a new array here, so changing the list afterwards does not change
     * the message; a null list throws NullPointerException.
     */
    public PerryMessageMemberTabCompleteResponse(UUID uuid, String name, List<String> completions) {
        super(uuid, name);
        this.completions = completions.toArray(new String[0]);
    }

    @Override
    public void send(MessageOutputStream out) {
        super.send(out);
        out.add("completions", JsonBuilder.array()
            .addAll(Arrays.stream(completions).map(JsonPrimitive::new))
            .build());
    }

    @Override
    public void receive(MessageInputStream in) {
        super.receive(in);
        // An empty array in the input gives a zero-length array rather than null.
        List<String> completions = new ArrayList<>();
        for (JsonElement jsonElement : in.get("completions").getAsJsonArray()) {
            completions.add(jsonElement.getAsString());
        }
        this.completions = completions.toArray(new String[0]);
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.BUKKIT;
    }

    public PerryMessageMemberTabCompleteResponse() {
    }

}
