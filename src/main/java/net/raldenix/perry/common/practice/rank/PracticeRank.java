/*
 * Fixes five practice ranks whose display data start from the constructor values and can later be
 * overwritten from a config file or from JSON, so each constant holds mutable state shared by the
 * whole process. load fills in missing sections of the file and reads every rank back; serialize
 * and deserialize carry the same fields as JSON, keyed by the lowercase constant name. isAtLeast
 * orders ranks by declaration order, while fromPermission and fromId use id; the two agree here
 * because ids run 0 to 4 in declaration order.
 */
package net.raldenix.perry.common.practice.rank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.function.Predicate;

import net.raldenix.polar.common.configuration.polar.PolarConfig;
import net.raldenix.polar.common.util.gson.JsonBuilder;

public enum PracticeRank implements PerryRank {
    /**
     * Arguments follow the constructor: id, name, group, permission, chat tag, tab tag, tab
     * weight, color and recaps available.
     */
    RANK_0(0, "Player",  "default",   "practice.rank0", "&7", "&7", 999, "&7", 1),
    RANK_1(1, "Trainee", "practice1", "practice.rank1",     "&8<&aTrainee&8> &a", "&aTrainee &2", 994, "&a", 10),
    RANK_2(2, "Master",  "practice2",    "practice.rank2", "&8<&BMaster&8> &3", "&bMaster &3",  989, "&b", 30),
    RANK_3(3, "Pro",     "practice3",     "practice.rank3", "&8<&dPro&8> &5", "&dPro &5", 984, "&d", 70),
    RANK_4(4, "Godlike", "practice4", "practice.rank4", "&8<&cGodlike&8> &4", "&cGodlike &4", 979, "&c", 150),
    ;

    private final int id;
    private String name;
    private String group;
    private String permission;
    private String chatTag;
    private String tabTag;
    private int weight;
    /**
     * Default suffix, kept unless a config or JSON value replaces it.
     */
    private String suffix = "&7 {suffix}";
    private String color;
    private int recapsAvailable;

    /**
     * values() builds a new array on every call, so one copy is kept here; changing its elements
     * would change every lookup below.
     */
    public static final PracticeRank[] CACHE = values();
    PracticeRank(int id, String name, String group, String permission, String chatTag, String tabTag, int tabWeight, String color, int recapsAvailable) {
        this.id = id;
        this.name = name;
        this.group = group;
        this.permission = permission;
        this.chatTag = chatTag;
        this.tabTag = tabTag;
        this.weight = tabWeight;
        this.color = color;
        this.recapsAvailable = recapsAvailable;
    }

    /**
     * A null rank counts as no requirement and passes. Otherwise RANK_2.isAtLeast(RANK_1) is true
     * because ordinal 2 >= 1.
     */
    public boolean isAtLeast(PracticeRank rank) {
        if (rank == null) {
            return true;
        }

        return this.ordinal() >= rank.ordinal();
    }

    /**
     * Throws IllegalArgumentException for an id that no constant has, such as 5.
     */
    public static PracticeRank fromId(int id) {
        for (PracticeRank rank : CACHE) {
            if (rank.id == id) {
                return rank;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Starts at RANK_0 and skips id 0, so a tester that grants nothing still yields RANK_0. Among
     * granted permissions the highest id wins; with default permissions, practice.rank1 and
     * practice.rank3 give RANK_3.
     */
    public static PracticeRank fromPermission(Predicate<String> permissionTester) {
        PracticeRank userRank = RANK_0;

        for (PracticeRank rank : CACHE) {
            if (rank.getId() <= 0) {
                continue;
            }
            String perm = rank.getPermission();

            if (permissionTester.test(perm) && userRank.getId() < rank.getId()) {
                userRank = rank;
            }
        }

        return userRank;
    }

    /**
     * Keys are lowercase constant names such as "rank_2"; id and recapsAvailable are not written.
     */
    public static JsonElement serialize() {
        JsonObject result = new JsonObject();
        for (PracticeRank rank : CACHE) {
            JsonObject rankObject = JsonBuilder.object()
                    .add("name", rank.name)
                    .add("tabTag", rank.tabTag)
                    .add("chatTag", rank.chatTag)
                    .add("color", rank.color)
                    .add("group", rank.group)
                    .add("permission", rank.permission)
                    .add("weight", rank.weight)
                    .add("suffix", rank.suffix)
                    .build();
            result.add(rank.name().toLowerCase(Locale.ROOT), rankObject);
        }
        return result;
    }

    /**
     * Input that is not a JSON object is ignored, as is any rank whose key is absent or not an
     * object. A rank object that is present must carry all eight keys, since a missing one makes
     * get return null and the getAs call throw.
     */
    public static void deserialize(JsonElement json) {
        if (!(json instanceof JsonObject)) {
            return;
        }
        JsonObject object = json.getAsJsonObject();
        for (PracticeRank rank : CACHE) {
            JsonElement rankElement = object.get(rank.name().toLowerCase(Locale.ROOT));
            if (rankElement instanceof JsonObject) {
                JsonObject rankObject = rankElement.getAsJsonObject();
                rank.name = rankObject.get("name").getAsString();
                rank.tabTag = rankObject.get("tabTag").getAsString();
                rank.chatTag = rankObject.get("chatTag").getAsString();
                rank.color = rankObject.get("color").getAsString();
                rank.group = rankObject.get("group").getAsString();
                rank.permission = rankObject.get("permission").getAsString();
                rank.weight = rankObject.get("weight").getAsInt();
                rank.suffix = rankObject.get("suffix").getAsString();
            }
        }
    }

    /**
     * Creates the file if it is absent. For each rank, it writes the current values under
     * "<constant>." only when that section is missing, so sections already in the file are kept.
     * Every rank is then read back from the config, and the file is saved only if a section was
     * added.
     */
    public static void load(File folder, String fileName) throws IOException {
        File file = new File(folder, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        PolarConfig config = new PolarConfig(file.toPath());
        boolean needSaving = false;

        for (PracticeRank rank : CACHE) {
            String key = rank.name().toLowerCase(Locale.ROOT) + ".";
            if (!config.contains(rank.name().toLowerCase(Locale.ROOT))) {
                config.set(key + "name", rank.name);
                config.set(key + "tabTag", rank.tabTag);
                config.set(key + "chatTag", rank.chatTag);
                config.set(key + "color", rank.color);
                config.set(key + "group", rank.group);
                config.set(key + "permission", rank.permission);
                config.set(key + "weight", rank.weight);
                config.set(key + "suffix", rank.suffix);
                config.set(key + "recapsAvailable", rank.recapsAvailable);
                needSaving = true;
            }

            rank.name = config.getString(key + "name");
            rank.tabTag = config.getString(key + "tabTag");
            rank.chatTag = config.getString(key + "chatTag");
            rank.color = config.getString(key + "color");
            rank.group = config.getString(key + "group", rank.group);
            rank.permission = config.getString(key + "permission", rank.permission);
            rank.weight = config.getInt(key + "weight", rank.weight);
            rank.suffix = config.getString(key + "suffix", rank.suffix);
            // recapsAvailable is loaded only here; serialize and deserialize do not carry it.
            rank.recapsAvailable = config.getInt(key + "recapsAvailable", rank.recapsAvailable);
        }

        if (needSaving) {
            config.save();
        }
    }

    @Override
    public int getId() {
        return id;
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
    public String getSuffix() {
        return suffix;
    }

    @Override
    public String getColor() {
        return color;
    }

    public int getRecapsAvailable() {
        return recapsAvailable;
    }

}
