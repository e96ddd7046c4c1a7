/*
 * Report of type BUKKIT with each member's ping on one server. The map from member UUID to ping is
 * sent as a "players" array of objects with "userId" and "ping", followed by a "server" string.
 * receive rebuilds the map and skips any entry it cannot read.
 */
package net.raldenix.perry.common.messages.collection.bukkit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import net.raldenix.perry.common.messages.collection.PerryMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;
import net.raldenix.polar.common.util.gson.JsonBuilder;

@MessageIdentifier(legacyId = 7)
@Getter @Setter
public class PerryMessageMembersPing extends PerryMessage {

    /**
     * The map starts empty, so an instance made with the no-arg constructor never holds a null
     * map.
     */
    private Map<UUID, Integer> playersPing = new HashMap<>();

    private String server;

    public PerryMessageMembersPing(Map<UUID, Integer> playersPing, String serverId) {
        this.playersPing = playersPing;
        this.server = serverId;
    }

    @Override
    public void send(MessageOutputStream out) {
        out.add("players", JsonBuilder.array().addAll(playersPing.entrySet().stream()
            .map(entry -> JsonBuilder.object().add("userId", entry.getKey()).add("ping", entry.getValue()).build())).build());
        out.add("server", server);
    }

    @Override
    public void receive(MessageInputStream in) {
        JsonArray array = in.get("players").getAsJsonArray();

        // A new map replaces the old one, so a map passed to the constructor is never changed by
        // receive.
        playersPing = new HashMap<>();

        for (JsonElement element : array) {
            if (!(element instanceof JsonObject)) {
                continue;
            }
            JsonObject object = element.getAsJsonObject();

            // A malformed UUID, a missing key (get returns null, so the next call throws) or a
            // non-numeric ping drops only that one entry. For example, two objects where the
            // second has "userId" "abc" leave one map entry.
            try {
                UUID uuid = UUID.fromString(object.get("userId").getAsString());
                Integer ping = object.get("ping").getAsInt();
                this.playersPing.put(uuid, ping);
            } catch (Exception ignore) {
                // in case the serialized uuid is invalid the object (json element) will be ignored
            }
        }
        server = in.get("server").getAsString();
    }


    @Override
    public MessageType getMessageType() {
        return MessageType.BUKKIT;
    }

    public PerryMessageMembersPing() {
    }

}
