/*
 * Declares a single accessor that returns the Setting a type is bound to.
 */
package net.raldenix.perry.common.practice.settings.type;

import net.raldenix.perry.common.practice.settings.Setting;

public interface SettingContainer {
    Setting<?> getSetting();
}
