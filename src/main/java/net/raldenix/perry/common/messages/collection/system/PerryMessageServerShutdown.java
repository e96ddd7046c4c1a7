/*
 * System-typed message that carries only an identifier, handled by PerryIdentifierMessage, and is
 * tagged with legacy id 4 through MessageIdentifier.
 */
package net.raldenix.perry.common.messages.collection.system;

import net.raldenix.perry.common.messages.collection.PerryIdentifierMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;

@MessageIdentifier(legacyId = 4)
public class PerryMessageServerShutdown extends PerryIdentifierMessage {

	public PerryMessageServerShutdown(String identifier) {
		super(identifier);
	}

	public MessageType getMessageType() {
		return MessageType.SYSTEM;
	}

	/**
	 * This no-argument constructor passes no identifier.
	 */
	public PerryMessageServerShutdown() {
	}
}
