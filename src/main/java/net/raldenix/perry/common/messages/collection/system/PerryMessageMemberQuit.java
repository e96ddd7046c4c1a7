/*
 * Reports a member quitting by adding a server id under the key server to the member fields
 * handled by the superclass. The superclass fields are encoded and decoded before the server
 * field.
 */
package net.raldenix.perry.common.messages.collection.system;

import java.util.UUID;

import net.raldenix.perry.common.messages.collection.PerryMemberMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

@MessageIdentifier(legacyId = 6)
public class PerryMessageMemberQuit extends PerryMemberMessage {

    private String server;

    public PerryMessageMemberQuit(UUID uuid, String name, String serverId) {
        super(uuid, name);
        // The constructor parameter serverId is stored in the field named server, which also names
        // the wire key.
        server = serverId;
    }

    @Override
    public void send(MessageOutputStream out) {
        super.send(out);
        out.add("server", server);
    }

    @Override
    public void receive(MessageInputStream in) {
        super.receive(in);
        server = in.get("server").getAsString();
    }

    public PerryMessageMemberQuit() {
    }

    /**
     * The recorded server can be replaced after construction and before send.
     */
    public void setServer(String server) {
        this.server = server;
    }

    public String getServer() {
        return server;
    }
}
