/*
 * Carries a typed JSON payload about one member, tagged as a BUKKIT message. super.send and
 * super.receive handle the member fields first, then the type and data keys follow. The type is a
 * free string, and nothing here checks that a received type is one of the declared constants.
 */
package net.raldenix.perry.common.messages.collection.practice;

import com.google.gson.JsonElement;

import java.util.UUID;

import net.raldenix.perry.common.messages.collection.PerryMemberMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

@MessageIdentifier(legacyId = 18)
public class PerryMessageMemberData extends PerryMemberMessage {

    /**
     * Candidate values for the type field, which this class does not enforce.
     */
    public static final String SETTINGS_UPDATE = "SETTINGS_UPDATE";
    public static final String RANK_UPDATE = "RANK_UPDATE";
    public static final String STATS_UPDATE = "STATS_UPDATE";
    public static final String KIT_LAYOUT_UPDATE = "KIT_LAYOUT_UPDATE";
    public static final String MEMBER_SPECTATE_GAME = "MEMBER_SPECTATE_GAME";

    private String type;
    private JsonElement data;

    public PerryMessageMemberData(UUID uuid, String name, String type, JsonElement data) {
        super(uuid, name);

        this.type = type;
        this.data = data;
    }

    @Override
    public void send(MessageOutputStream out) {
        super.send(out);

        out.add("type", type);
        out.add("data", data);
    }

    @Override
    public void receive(MessageInputStream in) {
        super.receive(in);

        this.type = in.get("type").getAsString();
        // data is kept as the raw element, so its shape depends on type and is left to whoever
        // reads it.
        this.data = in.get("data");
    }

    public MessageType getMessageType() {
        return MessageType.BUKKIT;
    }

    public String getType() {
        return type;
    }

    public JsonElement getData() {
        return data;
    }

    public PerryMessageMemberData() {
    }
}
