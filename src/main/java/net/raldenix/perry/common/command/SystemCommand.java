/*
 * describes a command by type, name, permission and aliases, and converts it to and from JSON.
 * toJson writes the type as its ordinal and the JSON constructor reads it back through
 * CommandType.fromId. Matching a typed command is case-insensitive on the name or any alias.
 * Equality and hashing use only the command name.
 */
package net.raldenix.perry.common.command;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.Data;

import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;

@Data
public class SystemCommand implements GsonSerializable {

    private CommandType commandType;
    private String command;
    private String permission;
    private List<String> aliases;

    public SystemCommand(CommandType commandType, String command, String permission, String... aliases) {
        this.commandType = commandType;
        this.command = command;
        this.permission = permission;
        // copied into an ArrayList because Arrays.asList is fixed-size, so the aliases list stays
        // open to later adds.
        this.aliases = new ArrayList<>(Arrays.asList(aliases));
    }

    /**
     * expects the keys type, command, permission and aliases; a missing key makes get return null
     * and the call throws, while an out-of-range type becomes ALL.
     */
    public SystemCommand(JsonObject object) {
        this.commandType = CommandType.fromId(object.get("type").getAsInt());
        this.command = object.get("command").getAsString();
        this.permission = object.get("permission").getAsString();
        JsonArray array = object.get("aliases").getAsJsonArray();
        this.aliases = new ArrayList<>();
        for (JsonElement e : array) {
            this.aliases.add(e.getAsString());
        }
    }

    public boolean isValid(String command) {
        // example: command "party" with alias "p" gives true for "PARTY" and "P", false for "pa".
        return this.command.equalsIgnoreCase(command) || aliases.stream().anyMatch(command::equalsIgnoreCase);
    }

    public boolean isUsingPermission() {
        // an empty string counts as no permission, which matches toJson writing "" for a null
        // permission.
        return permission != null && !permission.isEmpty();
    }

    /**
     * the type is stored by ordinal, so reordering CommandType changes what stored JSON decodes
     * to.
     */
    public JsonObject toJson() {
        return JsonBuilder.object()
                .add("type", commandType.ordinal())
                .add("command", getCommand())
                .add("permission", getPermission() == null ? "" : getPermission())
                .add("aliases", this::aliasesToJson)
                .build();
    }

    @Override
    public @NotNull JsonElement serialize() {
        return toJson();
    }

    private @NotNull JsonArray aliasesToJson() {
        return JsonBuilder.array()
                .addAll(getAliases().stream().map(JsonBuilder::primitive))
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SystemCommand that = (SystemCommand) o;
        // two commands with the same name are equal even if type, permission or aliases differ;
        // the name comparison is case-sensitive, unlike isValid.
        return Objects.equals(command, that.command);
    }

    @Override
    public int hashCode() {
        return Objects.hash(command);
    }
}
