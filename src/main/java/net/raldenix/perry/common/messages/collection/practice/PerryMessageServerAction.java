/*
 * Sends a server id together with a shuttingDownWhenEmpty flag, written and read under keys of the
 * same names. It holds nothing else, so the two keys are its whole wire format.
 */
package net.raldenix.perry.common.messages.collection.practice;

import net.raldenix.perry.common.messages.collection.PerryMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

@MessageIdentifier(legacyId = 13)
public class PerryMessageServerAction extends PerryMessage {

    private String serverId;
    private boolean shuttingDownWhenEmpty;


    @Override
    public void send(MessageOutputStream out) {
        out.add("serverId", serverId);
        out.add("shuttingDownWhenEmpty", shuttingDownWhenEmpty);
    }

    @Override
    public void receive(MessageInputStream in) {
        // Reads by the same keys send writes, so renaming one side alone breaks decoding.
        this.serverId = in.get("serverId").getAsString();
        this.shuttingDownWhenEmpty = in.get("shuttingDownWhenEmpty").getAsBoolean();
    }

    public String getServerId() {
        return serverId;
    }

    public boolean isShuttingDownWhenEmpty() {
        return shuttingDownWhenEmpty;
    }

    /**
     * The no-arg constructor leaves serverId null and the flag false until receive sets them.
     */
    public PerryMessageServerAction() {
    }

    public PerryMessageServerAction(String serverId, boolean shuttingDownWhenEmpty) {
        this.serverId = serverId;
        this.shuttingDownWhenEmpty = shuttingDownWhenEmpty;
    }
}
