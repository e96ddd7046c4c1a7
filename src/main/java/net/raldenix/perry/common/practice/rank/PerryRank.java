/*
 * Describes a rank's display data, with defaults that build its colored name and write all nine
 * values to JSON. deserializeMe ignores the receiver and wraps the given object in a
 * ReadOnlyPerryRank.
 */
package net.raldenix.perry.common.practice.rank;

import com.google.gson.JsonObject;

import net.raldenix.polar.common.util.gson.JsonBuilder;

public interface PerryRank {

    int getId();

    String getChatTag();
    String getTabTag();
    int getWeight();
    String getName();
    String getGroup();
    String getPermission();
    String getSuffix();
    String getColor();

    /**
     * The color code goes first, so "&c" and "Admin" give "&cAdmin".
     */
    default String getColoredName() {
        return getColor() + getName();
    }

    default JsonObject serializeMe() {
        return JsonBuilder.object()
                .add("id", getId())
                .add("chatTag", getChatTag())
                .add("color", getColor())
                .add("tabTag", getTabTag())
                .add("weight", getWeight())
                .add("name", getName())
                .add("group", getGroup())
                .add("permission", getPermission())
                .add("suffix", getSuffix())
                .build();
    }

    default ReadOnlyPerryRank deserializeMe(JsonObject object) {
        return new ReadOnlyPerryRank(object);
    }

}
