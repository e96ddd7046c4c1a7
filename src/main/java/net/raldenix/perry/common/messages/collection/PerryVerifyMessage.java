/*
 * Carries a single long verification id, written and read under the key "verificationId", and
 * offers a static generator for new ids drawn from one shared SecureRandom.
 */
package net.raldenix.perry.common.messages.collection;

import java.security.SecureRandom;
import java.util.Random;

import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

public abstract class PerryVerifyMessage extends PerryMessage {

    private long verificationId;

    /**
     * Being static, this one SecureRandom serves every call to generateVerificationId, whichever
     * subclass makes it.
     */
    private static final Random random = new SecureRandom();

    @Override
    public void send(MessageOutputStream out) {
        out.add("verificationId", verificationId);
    }

    @Override
    public void receive(MessageInputStream in) {
        verificationId = in.get("verificationId").getAsLong();
    }

    /* generates a random non-zero verification id */
    public static long generateVerificationId() {
        long value;
        // nextLong can return any long, negatives included; a draw of 0 is retried, so a generated
        // id never equals the 0 that an unset verificationId field holds.
        do {
            value = random.nextLong();
        } while (value == 0);

        return value;
    }

    /* getter and setter */
    public long getVerificationId() {
        return verificationId;
    }

    public void setVerificationId(long verificationId) {
        this.verificationId = verificationId;
    }

    /* constructor */
    public PerryVerifyMessage() {
    }

    public PerryVerifyMessage(long verificationId) {
        this.verificationId = verificationId;
    }

}
