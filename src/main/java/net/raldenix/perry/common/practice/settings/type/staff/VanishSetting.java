/*
 * Declares a staff-only boolean setting keyed "staff-vanish" that defaults to false and reports
 * itself as kept out of the menu. Its display name and two-line description are fixed strings, and
 * the toggle callback is passed to the Setting superclass.
 */
package net.raldenix.perry.common.practice.settings.type.staff;

import java.util.function.Consumer;

import net.raldenix.perry.common.practice.settings.Setting;
import net.raldenix.perry.common.practice.settings.user.SettingUser;

public class VanishSetting extends Setting<Boolean> {

    public VanishSetting(Consumer<SettingUser> onToggle) {
        super(onToggle);
    }

    @Override
    public boolean inMenu() {
        return false;
    }

    @Override
    public String getInternalName() {
        return "staff-vanish";
    }

    @Override
    public String getName() {
        return "Vanish";
    }

    @Override
    public String[] getDescription() {
        return new String[]{"Set whether you want", "to vanish."};
    }

    @Override
    public boolean isStaff() {
        return true;
    }

    @Override
    public Boolean getDefaultValue() {
        return false;
    }
}
