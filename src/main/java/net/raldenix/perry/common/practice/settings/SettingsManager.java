package net.raldenix.perry.common.practice.settings;

import java.util.HashSet;
import java.util.Set;

/**
 * Registry of all settings; getInstance returns the most recently constructed manager.
 */
public class SettingsManager {

    private static SettingsManager instance;

    public Set<Setting<?>> settings = new HashSet<>();

    public SettingsManager() {
        instance = this;
    }

    /**
     * Returns a setting with the provided name.
     *
     * @param internalName the setting's internal name
     * @return a setting with the provided name
     */
    public Setting<?> getSetting(String internalName) {
        // Linear scan; returns null when no setting has this internal name.
        for (Setting<?> setting : settings) {
            if (setting.getInternalName().equals(internalName)) return setting;
        }
        return null;
    }

    /**
     * Returns the first match in HashSet iteration order, so if several settings are instances of
     * clazz, which one comes back is unspecified.
     */
    public <T extends Setting<?>> T getSetting(Class<T> clazz) {
        for (Setting<?> setting : settings) {
            if (!clazz.isInstance(setting)) continue;
            return clazz.cast(setting);
        }
        return null;
    }

    /**
     * Adds the setting to the set
     *
     * @param setting the setting to add
     */
    public void addSetting(Setting<?> setting) {
        // A setting whose internal name is already taken replaces the old one, after a console
        // notice.
        Setting<?> existingSetting = getSetting(setting.getInternalName());
        if (existingSetting != null) {
            System.out.println("Setting " + existingSetting.getName() + " is being overridden by " + setting.getName() + " because they have the same internal name." + setting.getInternalName());
            // equal settings are not replaced by add, so drop the old one first
            settings.remove(existingSetting);
        }
        settings.add(setting);
    }

    public static SettingsManager getInstance() {
        return instance;
    }

    public Set<Setting<?>> getSettings() {
        return settings;
    }
}
