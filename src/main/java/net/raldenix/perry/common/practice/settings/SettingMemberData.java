/*
 * Holds a player's settings as a map from Setting to value and converts it to and from JSON
 * through one shared Gson instance. Every conversion passes SETTING_TYPE, the type
 * SettingDataAdapter is registered for, so the adapter's array format is used both ways. Loading
 * resolves settings by internal name through SettingsManager, so settings must be registered
 * before data is deserialized.
 */
package net.raldenix.perry.common.practice.settings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import net.raldenix.perry.common.practice.settings.json.SettingDataAdapter;
import net.raldenix.polar.common.util.gson.GsonSerializable;

public class SettingMemberData implements GsonSerializable {

    private Map<Setting<?>, Object> settings;

    /**
     * Gson applies the registered adapter only when the requested type equals this one, so
     * conversions must pass it rather than the map's raw class.
     */
    private static final Type SETTING_TYPE = new TypeToken<Map<Setting<?>, Object>>() {}.getType();

    public static final Gson GSON = new GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapter(SETTING_TYPE, new SettingDataAdapter())
            .create();

    public SettingMemberData() {
        settings = new HashMap<>();
    }

    @Override
    public @Nonnull JsonElement serialize() {
        return GSON.toJsonTree(settings, SETTING_TYPE);
    }

    public static SettingMemberData deserialize(final String json) {
        final SettingMemberData data = new SettingMemberData();
        data.setSettings(GSON.fromJson(json, SETTING_TYPE));
        return data;
    }

    public static SettingMemberData deserialize(final JsonElement element) {
        final SettingMemberData data = new SettingMemberData();
        data.setSettings(GSON.fromJson(element, SETTING_TYPE));
        return data;
    }

    public Map<Setting<?>, Object> getSettings() {
        return settings;
    }

    public void setSettings(Map<Setting<?>, Object> settings) {
        this.settings = settings;
    }
}
