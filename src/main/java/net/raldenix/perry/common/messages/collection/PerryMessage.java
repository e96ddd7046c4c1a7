/*
 * Base for all Perry messages: the sender tag is always "perry", and both the string id and the
 * legacy numeric id are looked up by passing this instance to PerryMessagingRegister.
 */
package net.raldenix.perry.common.messages.collection;

import net.raldenix.perry.common.messages.PerryMessagingRegister;
import net.raldenix.polar.common.messages.Message;

public abstract class PerryMessage extends Message {

    @Override
    public String getFrom() {
        return "perry";
    }

    @Override
    public String getId() {
        return PerryMessagingRegister.getId(this);
    }

    @Override
    public int getLegacyId() {
        return PerryMessagingRegister.getIdLegacy(this);
    }

}
