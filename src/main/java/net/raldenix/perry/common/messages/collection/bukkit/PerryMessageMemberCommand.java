/*
 * Request of type BUKKIT to run a command for a member, carrying the SystemCommand, the label it
 * was sent with, its arguments and a CommandAction. PerryMemberMessage handles the member's UUID
 * and name first on both send and receive. The command is then written as the JSON object from
 * serialize and rebuilt through the SystemCommand constructor, and the arguments travel as an
 * array of strings.
 */
package net.raldenix.perry.common.messages.collection.bukkit;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import lombok.Getter;
import net.raldenix.perry.common.command.CommandAction;
import net.raldenix.perry.common.command.SystemCommand;
import net.raldenix.perry.common.messages.collection.PerryMemberMessage;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.messages.collection.MessageType;
import net.raldenix.polar.common.messages.networking.MessageInputStream;
import net.raldenix.polar.common.messages.networking.MessageOutputStream;
import net.raldenix.polar.common.util.gson.JsonBuilder;

@MessageIdentifier(legacyId = 14)
@Getter
public class PerryMessageMemberCommand extends PerryMemberMessage {

    private SystemCommand command;
    private String sendCommandLabel;
    private String[] args;
    private CommandAction action;

    public PerryMessageMemberCommand(UUID uuid, String name, SystemCommand command,
                                     String sendCommandLabel, String[] args, CommandAction action) {
        super(uuid, name);
        this.command = command;
        this.sendCommandLabel = sendCommandLabel;
        this.args = args;
        this.action = action;
    }

    @Override
    public void send(MessageOutputStream out) {
        super.send(out);
        out.add("command", command.serialize());
        out.add("label", sendCommandLabel);
        out.add("args", JsonBuilder.array()
            .addAll(Arrays.stream(args).map(JsonPrimitive::new))
            .build());
        // The action is sent as its enum ordinal and read back through CommandAction.fromId, so
        // reordering CommandAction's constants changes the number each action is sent as.
        out.add("action", action.ordinal());
    }

    @Override
    public void receive(MessageInputStream in) {
        super.receive(in);
        this.command = new SystemCommand(in.get("command").getAsJsonObject());
        this.sendCommandLabel = in.get("label").getAsString();
        // The JSON array is gathered into a list and then copied into a String[]; an empty "args"
        // array gives a zero-length array, not null.
        List<String> args = new ArrayList<>();
        for (JsonElement jsonElement : in.get("args").getAsJsonArray()) {
            args.add(jsonElement.getAsString());
        }
        this.args = args.toArray(new String[0]);
        this.action = CommandAction.fromId(in.get("action").getAsInt());
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.BUKKIT;
    }

    public PerryMessageMemberCommand() {
    }

}
