/*
 * Carries a single JSON tree under the key "data" as a SYSTEM message. send and receive use the
 * same key, and the no-argument constructor leaves data null until receive fills it.
 */
package net.raldenix.perry.common.messages.collection.system;

import com.google.gson.JsonElement;

import net.raldenix.perry.common.messages.collection.PerryMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;

@MessageIdentifier(legacyId = 3)
public class PerryMessageServerStartup extends PerryMessage {

	private JsonElement data;

	public PerryMessageServerStartup(JsonElement data) {
		this.data = data;
	}

	public void send(MessageOutputStream out) {
		out.add("data", data);
	}

	public void receive(MessageInputStream in) {
		// Replaces data with whatever element the stream holds for "data".
		this.data = in.get("data");
	}

	public MessageType getMessageType() {
		return MessageType.SYSTEM;
	}

	public JsonElement getData() {
		return data;
	}

	public PerryMessageServerStartup() {
	}
}
