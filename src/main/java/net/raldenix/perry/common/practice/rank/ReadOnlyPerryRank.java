/*
 * Rank whose values are read once from a JsonObject into final fields and then exposed only
 * through the PerryRank getters. It has no setters, so an instance never changes after
 * construction.
 */
package net.raldenix.perry.common.practice.rank;

import com.google.gson.JsonObject;

public class ReadOnlyPerryRank implements PerryRank {

    private final int id;
    private final String chatTag;
    private final String color;
    private final String tabTag;
    private final int weight;
    private final String name;
    private final String group;
    private final String permission;
    private final String suffix;

    /**
     * All nine keys must be present, because Gson's get returns null for an absent key and the
     * chained getAs call then throws. There is no default value for any key. id and weight are
     * read as ints, while every other key is read as a string.
     */
    public ReadOnlyPerryRank(JsonObject object) {
        this.id = object.get("id").getAsInt();
        this.chatTag = object.get("chatTag").getAsString();
        this.color = object.get("color").getAsString();
        this.tabTag = object.get("tabTag").getAsString();
        this.weight = object.get("weight").getAsInt();
        this.name = object.get("name").getAsString();
        this.group = object.get("group").getAsString();
        this.permission = object.get("permission").getAsString();
        this.suffix = object.get("suffix").getAsString();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getChatTag() {
        return chatTag;
    }

    @Override
    public String getTabTag() {
        return tabTag;
    }

    @Override
    public int getWeight() {
        return weight;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public String getPermission() {
        return permission;
    }

    @Override
    public String getSuffix() {
        return suffix;
    }

    @Override
    public String getColor() {
        return color;
    }
}
