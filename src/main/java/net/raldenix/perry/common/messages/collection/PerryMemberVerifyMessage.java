/*
 * Carries a member's UUID, name and verification id between endpoints. send writes them under
 * "uuid", "name" and "verificationId", and receive reads the same three keys back through the
 * setters, in the same order.
 */
package net.raldenix.perry.common.messages.collection;

import java.util.UUID;

import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

public abstract class PerryMemberVerifyMessage extends PerryMessage {

    private UUID uuid;
    private String name;
    private long verificationId;

    @Override
    public void send(MessageOutputStream out) {
        out.add("uuid", uuid);
        out.add("name", name);
        out.add("verificationId", verificationId);
    }

    @Override
    public void receive(MessageInputStream in) {
        // The UUID travels as text and is rebuilt with UUID.fromString, which throws
        // IllegalArgumentException on a malformed value, so a bad "uuid" stops receive before name
        // and verificationId are set.
        setUuid(UUID.fromString(in.get("uuid").getAsString()));
        setName(in.get("name").getAsString());
        setVerificationId(in.get("verificationId").getAsLong());
    }

    /* getter and setter */
    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public long getVerificationId() {
        return verificationId;
    }


    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVerificationId(long verificationId) {
        this.verificationId = verificationId;
    }

    /* constructor */
    public PerryMemberVerifyMessage() {
    }

    public PerryMemberVerifyMessage(UUID uuid, String name, long verificationId) {
        this.uuid = uuid;
        this.name = name;
        this.verificationId = verificationId;
    }
}
