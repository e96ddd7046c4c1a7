/*
 * Runs the message round trip end to end: setup through Bootup comes first, then a member-quit
 * message is written into an output stream with send. A fresh instance is then obtained from the
 * "perry" consumer by the sent message's id, filled by receive from the built bytes, and printed.
 */
package net.raldenix.perry.example;

import java.util.UUID;

import net.raldenix.perry.common.Bootup;
import net.raldenix.perry.common.messages.collection.system.PerryMessageMemberQuit;
import net.raldenix.polar.common.messages.MessageConsumer;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

public class Example {

    public static void main(String[] args) {
        Bootup.setupConfiguration();
        Bootup.setupChannels();

        PerryMessageMemberQuit sent = new PerryMessageMemberQuit(UUID.randomUUID(), "Steve", "lobby-1");
        MessageOutputStream out = new MessageOutputStream();
        sent.send(out);

        // The function stored under "perry" is applied to the sent message's id and its result is
        // cast back to the quit type, so receive fills a separate object rather than reusing sent.
        PerryMessageMemberQuit received = (PerryMessageMemberQuit) MessageConsumer.CONSUMERS.get("perry").apply(sent.getId());
        received.receive(new MessageInputStream(out.build()));
        System.out.println(received.getId() + ": " + received.getName() + " (" + received.getUuid() + ") left " + received.getServer());
    }
}
