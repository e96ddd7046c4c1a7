/*
 * A SYSTEM message that carries one boolean flag under the key "reprocess". It is written by send
 * and read back by receive, so both sides must agree on that key.
 */
package net.raldenix.perry.common.messages.collection.system;

import net.raldenix.perry.common.messages.collection.PerryMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

@MessageIdentifier(legacyId = 1)
public class PerryMessageSystemStartup extends PerryMessage {

	/**
	 * Package-private, and false by default until it is set or received.
	 */
	boolean reprocess;

	@Override
	public void send(MessageOutputStream out) {
		out.add("reprocess", reprocess);
	}

	@Override
	public void receive(MessageInputStream in) {
		// getAsBoolean turns the received element into the flag.
		this.reprocess = in.get("reprocess").getAsBoolean();
	}

	public MessageType getMessageType() {
		return MessageType.SYSTEM;
	}

	public void setReprocess(boolean reprocess) {
		this.reprocess = reprocess;
	}

	public boolean isReprocess() {
		return reprocess;
	}

	public PerryMessageSystemStartup(boolean reprocess) {
		this.reprocess = reprocess;
	}

	/**
	 * Leaves reprocess false until receive or setReprocess changes it.
	 */
	public PerryMessageSystemStartup() {
	}
}
