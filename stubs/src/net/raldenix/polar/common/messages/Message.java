// Stand-in for the Polar framework's message (net.raldenix.polar), the maker's own and not served: only what perry-common calls.
package net.raldenix.polar.common.messages;

import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

public abstract class Message {

    public abstract String getFrom();

    public abstract String getId();

    public abstract int getLegacyId();

    public abstract void send(MessageOutputStream out);

    public abstract void receive(MessageInputStream in);

    public MessageType getMessageType() {
        return MessageType.SYSTEM;
    }
}
