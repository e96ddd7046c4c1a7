package net.raldenix.perry.common.practice.settings.user;

import java.util.HashMap;
import java.util.Map;

import net.raldenix.perry.common.practice.settings.Setting;
import net.raldenix.perry.common.practice.settings.SettingMemberData;
import net.raldenix.perry.common.practice.settings.SettingsManager;
import net.raldenix.perry.common.practice.settings.type.SettingContainer;

/**
 * {@link SettingUser} interface to serve as a wrapper around
 * a holder's {@link SettingMemberData}
 */
public interface SettingUser {

    /**
     * Implementers may return null here; getSettings() fills in a fresh data object on first use.
     */
    SettingMemberData getSettingsData();
    void setSettingsData(SettingMemberData settingsData);

    /**
     * Get all the settings
     *
     * @return all the settings
     */
    default Map<Setting<?>, Object> getSettings() {
        // Lazily creates the data holder and its map, so callers of getSettings() never see null
        // and later puts are kept.
        if (getSettingsData() == null)
            setSettingsData(new SettingMemberData());

        if (getSettingsData().getSettings() == null)
            getSettingsData().setSettings(new HashMap<>());

        return getSettingsData().getSettings();
    }

    /**
     * Get a setting with the container and object class
     *
     * @param container the type of setting
     * @param obj the object type of the setting
     * @param <T> the object type of setting
     * @return correct setting's value
     */
    default <T> T getSetting(SettingContainer container, Class<T> obj) {
        return getSetting(container.getSetting(), obj);
    }

    /**
     * Get a setting with the setting class
     * and object class of setting
     *
     * @param setting such as globalchat setting
     * @param obj the object type of the setting
     * @param <T> the T type of setting
     * @return correct setting's value
     */
    default <T> T getSetting(Class<? extends Setting<?>> setting, Class<T> obj) {
        // The class is resolved through the SettingsManager singleton. If that lookup yields null,
        // the getSetting overload below returns null.
        return getSetting(SettingsManager.getInstance().getSetting(setting), obj);
    }

    /**
     * Get a setting's value, or its default value if unset
     *
     * @param setting such as globalchat setting
     * @return correct setting's value
     */
    default Object getSetting(Setting<?> setting) {
        // A null setting gives null rather than a default, because there is no setting to ask for
        // one.
        if (setting == null) {
            return null;
        }
        // The default is used only when the key is absent. A key stored with a null value returns
        // null, not the default.
        return getSettings().getOrDefault(setting, setting.getDefaultValue());
    }

    /**
     * Get a setting's value cast to the
     * object class of setting
     *
     * @param setting such as globalchat setting
     * @param obj the object type of the setting
     * @param <T> the object type of setting
     * @return correct setting's value
     */
    default <T> T getSetting(Setting<?> setting, Class<T> obj) {
        // The same rules as the untyped getter apply: null setting gives null, and an absent key
        // gives the default.
        if (setting == null) {
            return null;
        }

        Object value = getSettings().getOrDefault(setting, setting.getDefaultValue());
        // Throws ClassCastException if the stored or default value is not an instance of obj, e.g.
        // asking for Integer on a Boolean setting.
        return obj.cast(value);
    }

    /**
     * Set a setting with the setting type and
     * the object value for changing
     *
     * @param type such as globalchat setting
     * @param object that you want the setting to be
     */
    default void setSetting(SettingContainer type, Object object) {
        setSetting(type.getSetting(), object);
    }

    /**
     * Set a setting with the setting clazz and
     * the object value for changing
     *
     * @param clazz such as globalchat setting
     * @param object that you want the setting to be
     */
    default void setSetting(Class<? extends Setting<?>> clazz, Object object) {
        setSetting(SettingsManager.getInstance().getSetting(clazz), object);
    }

    /**
     * Set a setting with the setting type and
     * the object value for changing
     *
     * @param setting such as globalchat setting
     * @param object that you want the setting to be
     */
    default void setSetting(Setting<?> setting, Object object) {
        // Overwrites any earlier value. Storing null hides the default for this setting from the
        // getters.
        getSettings().put(setting, object);
    }

}
