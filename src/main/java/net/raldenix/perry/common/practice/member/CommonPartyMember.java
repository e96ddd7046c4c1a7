/*
 * Describes a player's party state and packs it into a small JSON object that setPartyData reads
 * back. The role is a single string: "leader", "member", or the literal "null" when not in a
 * party. The in-party and leader setters do nothing by default, so an implementer must override
 * them for setPartyData to take effect.
 */
package net.raldenix.perry.common.practice.member;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.raldenix.polar.common.util.gson.JsonBuilder;

public interface CommonPartyMember {

    boolean isInParty();

    default void setInParty(boolean inParty) {

    }

    boolean isPartyLeader();

    default void setPartyLeader(boolean partyLeader) {

    }

    boolean isTalkingInPartyChat();

    void setTalkingInPartyChat(boolean talkingInPartyChat);

    default JsonElement getPartyData() {
        return JsonBuilder.object()
                .add("party-role", isInParty() ? isPartyLeader() ? "leader" : "member" : "null")
                .add("party-chat", isTalkingInPartyChat())
                .build();
    }

    default void setPartyData(JsonElement element) {
        if (element instanceof JsonObject) {
            JsonObject object = element.getAsJsonObject();
            String role = object.get("party-role").getAsString();
            setInParty(!"null".equals(role));
            setPartyLeader("leader".equals(role));
            setTalkingInPartyChat(object.get("party-chat").getAsBoolean());
        }
    }

}
