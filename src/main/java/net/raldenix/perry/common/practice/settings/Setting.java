package net.raldenix.perry.common.practice.settings;

import java.util.function.Consumer;

import net.raldenix.perry.common.practice.rank.PracticeRank;
import net.raldenix.perry.common.practice.settings.user.SettingUser;
import net.raldenix.perry.common.util.Util;
import net.raldenix.polar.common.core.menu.PolarItemStack;

/**
 * A per-user setting whose value has type T; its identity is the internal name alone.
 */
public abstract class Setting<T> {

    private final Consumer<SettingUser> onToggle;

    public abstract String getInternalName();

    public abstract String getName();

    public abstract String[] getDescription();

    public abstract T getDefaultValue();

    /**
     * equals and hashCode both use only getInternalName, so two instances sharing an internal name
     * count as the same set element or map key.
     */
    @Override
    public int hashCode() {
        return getInternalName().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof Setting<?>)) return false;
        Setting<?> setting = (Setting<?>) o;
        return getInternalName().equals(setting.getInternalName());
    }

    /**
     * The rank required to change this setting
     *
     * @return the rank required to change this setting
     */
    public PracticeRank neededRank() {
        return PracticeRank.RANK_0;
    }

    /**
     * Whether to show this setting in the menu
     *
     * @return whether to show this setting in the menu
     */
    public boolean inMenu() {
        return true;
    }

    /**
     * Whether this setting is a staff only setting
     *
     * @return whether this setting is staff only
     */
    public boolean isStaff() {
        return false;
    }

    /**
     * Run once the setting is toggled
     *
     * @param user the user who toggled the setting
     */
    public void onToggle(SettingUser user) {
        // onToggle may be null; StateSetting passes null and overrides this method instead.
        if (onToggle != null) {
            onToggle.accept(user);
        }
    }

    /**
     * Double and Float are checked before Number so decimals are rounded to 2 places rather than
     * cut by longValue. Anything that is not a Boolean or Number, null included, goes through
     * String.valueOf.
     */
    public String getValueDisplay(SettingUser user) {
        Object value = user.getSetting(this);
        if (value instanceof Boolean) {
            return (boolean) value ? "&aenabled" : "&cdisabled";
        }
        if (value instanceof Double || value instanceof Float) {
            return String.valueOf(Util.round(((Number) value).doubleValue(), 2));
        }
        if (value instanceof Number) {
            return Util.format(((Number) value).longValue());
        }
        return String.valueOf(value);
    }

    /**
     * Returns the menu icon
     *
     * @return the menu icon
     */
    public PolarItemStack getIcon() {
        PolarItemStack icon = new PolarItemStack();
        icon.setDisplayName("&e&l" + getName());
        // A blank line separates the name from the description.
        icon.addLoreLine("");
        for (String line : getDescription()) {
            icon.addLoreLine("&7" + line);
        }
        return icon;
    }

    /**
     * @param onToggle run once the setting is toggled
     */
    public Setting(Consumer<SettingUser> onToggle) {
        this.onToggle = onToggle;
    }

}
