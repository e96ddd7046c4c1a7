/*
 * Fixes fourteen staff ranks, four of them media ranks, whose display data start from the
 * constructor values and can be overwritten from a config file or from JSON, making each constant
 * mutable process-wide state. load fills in missing config sections and reads every rank back;
 * serialize and deserialize move the same fields as JSON, keyed by the lowercase constant name.
 * Methods order ranks differently: isAtLeast uses declaration order, while fromId and
 * fromPermission use id, and ADMIN (id 11) is declared before DEVELOPER (id 10).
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

public enum StaffRank implements PerryRank {
    /**
     * Arguments: id, internal id, weight, color, name, chat tag, tab tag and permission, plus a
     * true media flag for the four media ranks.
     */
    YOUTUBER(0, 1, 65,   "&4", "YouTuber", "&8<&fYou&cTube&8>&f ", "&fYou&cTube &f", "staff.youtube", true),
    TWITCH(1, 2, 60,   "&5", "Twitch", "&8<&5Twitch&8>&5 ", "&5Twitch &f", "staff.twitch", true),
    PARTNER(2, 3, 55,   "&e", "Partner", "&8<&ePartner&8>&f ", "&ePartner &f", "staff.partner", true),
    MEDIA(3, 3, 50,   "&c", "Media Staff", "&8<&cMedia&8>&f ", "&cMedia &f", "staff.media", true),
    TRIAL(4, 4, 45,  "&b", "Trial", "&8<&bTrial&8>&b ", "&bTrial &b", "staff.trial"),
    HELPER(5, 5, 40, "&9", "Helper", "&8<&9Helper&8>&9 ", "&9Helper &9", "staff.helper"),
    JRMOD(6, 6, 35,  "&a", "JrMod", "&8<&aJr.Mod&8>&a ", "&aJr.Mod &a", "staff.jrmod"),
    MODERATOR(7, 7, 30,  "&2", "Moderator", "&8<&2Moderator&8>&2 ", "&2Moderator &2", "staff.moderator"),
    SRMOD(8, 8, 25, "&3", "SrMod", "&8<&3Sr.Mod&8>&3 ", "&3Sr.Mod &3", "staff.srmod"),
    JR_DEVELOPER(9, 9, 20, "&c", "JrDeveloper", "&8<&cJr.Developer&8>&c ", "&cJr.Dev &c", "staff.jrdeveloper"),
    /**
     * id and internalId cross over here: ADMIN has id 11 and internal id 10, and DEVELOPER has the
     * reverse.
     */
    ADMIN(11, 10, 15,"&c", "Admin", "&8<&cAdmin&8>&c ", "&cAdmin &c", "staff.admin"),
    DEVELOPER(10, 11, 10, "&c", "Developer", "&8<&cDeveloper&8>&c ", "&cDeveloper &c", "staff.developer"),
    MANAGER(12, 12, 5,  "&c", "Manager", "&8<&cManager&8>&4 ", "&cManager &4", "staff.manager"),
    OWNER(13, 13, 1,  "&4", "Owner", "&8<&4Owner&8>&4 ", "&4Owner &4", "staff.owner")
    ;

    private final int id;
    /**
     * Not unique, since PARTNER and MEDIA both use 3.
     */
    private final int internalId;
    private int weight;
    private String name;
    private String color;
    private String chatTag;
    private String tabTag;
    private String permission;
    private String group;
    private String suffix = "&7 {suffix}";
    private final boolean media;

    /**
     * values() builds a new array on every call, so one copy is kept here; changing its elements
     * would change every lookup below.
     */
    public static final StaffRank[] CACHE = values();

    /**
     * For ranks without the media flag. group is "group." plus the lowercase constant name, such
     * as "group.jrmod".
     */
    StaffRank(int id, int internalId, int weight, String color, String name, String chatTag, String tabTag, String permission) {
        this.id = id;
        this.internalId = internalId;
        this.weight = weight;
        this.color = color;
        this.name = name;
        this.chatTag = chatTag;
        this.tabTag = tabTag;
        this.permission = permission;
        this.group = "group." + this.name().toLowerCase();
        this.media = false;
    }

    /**
     * Same as the other constructor, but takes media from the argument.
     */
    StaffRank(int id, int internalId, int weight, String color, String name, String chatTag, String tabTag, String permission, boolean media) {
        this.id = id;
        this.internalId = internalId;
        this.weight = weight;
        this.color = color;
        this.name = name;
        this.chatTag = chatTag;
        this.tabTag = tabTag;
        this.permission = permission;
        this.group = "group." + this.name().toLowerCase();
        this.media = media;
    }

    /**
     * Compares declaration order, so DEVELOPER.isAtLeast(ADMIN) is true even though DEVELOPER's id
     * is lower. A null rank always passes.
     */
    public boolean isAtLeast(StaffRank rank) {
        if (rank == null) {
            return true;
        }

        return this.ordinal() >= rank.ordinal();
    }

    /**
     * Returns null for an unknown id, whereas PracticeRank.fromId throws.
     */
    public static StaffRank fromId(int id) {
        for (StaffRank rank : CACHE) {
            if (rank.id == id) {
                return rank;
            }
        }

        return null;
    }

    /**
     * Starts from null and checks every rank, so the result is null when no permission is granted;
     * otherwise the highest id wins. With default permissions and both staff.admin and
     * staff.developer granted, ADMIN (id 11) is found first, and DEVELOPER (id 10) does not
     * replace it.
     */
    public static StaffRank fromPermission(Predicate<String> permissionTester) {
        StaffRank permissionRank = null;

        for (StaffRank rank : CACHE) {
            String perm = rank.getPermission();

            if (permissionTester.test(perm) && (permissionRank == null || permissionRank.getId() < rank.getId())) {
                permissionRank = rank;
            }
        }

        return permissionRank;
    }

    /**
     * Keys are lowercase constant names such as "jr_developer"; id, internalId and media are not
     * written.
     */
    public static JsonElement serialize() {
        JsonObject result = new JsonObject();
        for (StaffRank rank : CACHE) {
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
        for (StaffRank rank : CACHE) {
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
     * Creates the file if it is absent and writes a rank's current values only when its section is
     * missing. It then reads every rank back, using the current value as the fallback for each
     * key, and saves the file only if a section was added.
     */
    public static void load(File folder, String fileName) throws IOException {
        File file = new File(folder, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        PolarConfig config = new PolarConfig(file.toPath());
        boolean needSaving = false;

        for (StaffRank rank : CACHE) {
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
                needSaving = true;
            }

            rank.name = config.getString(key + "name", rank.name);
            rank.tabTag = config.getString(key + "tabTag", rank.tabTag);
            rank.chatTag = config.getString(key + "chatTag", rank.chatTag);
            rank.color = config.getString(key + "color", rank.color);
            rank.group = config.getString(key + "group", rank.group);
            rank.permission = config.getString(key + "permission", rank.permission);
            rank.weight = config.getInt(key + "weight", rank.weight);
            rank.suffix = config.getString(key + "suffix", rank.suffix);
        }

        if (needSaving) {
            config.save();
        }
    }

    @Override
    public int getId() {
        return id;
    }

    public int getInternalId() {
        return internalId;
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
    public String getColor() {
        return color;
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
    public String getPermission() {
        return permission;
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public String getSuffix() {
        return this.suffix;
    }

    public boolean isMedia() {
        return media;
    }
    
}
