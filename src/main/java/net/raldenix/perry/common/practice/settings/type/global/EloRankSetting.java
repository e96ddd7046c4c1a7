/*
 * Declares a String setting that holds the name of the duel mode whose ELO rank a player displays.
 * It passes a null toggle callback and stays out of the menu. The stored name is resolved through
 * DuelMode.fromName for display.
 */
package net.raldenix.perry.common.practice.settings.type.global;

import net.raldenix.perry.common.practice.mode.DuelMode;
import net.raldenix.perry.common.practice.settings.Setting;
import net.raldenix.perry.common.practice.settings.user.SettingUser;

public class EloRankSetting extends Setting<String> {
    public EloRankSetting() {
        // Null is passed because this setting has no toggle action.
        super(null);
    }

    // Doesn't show up in menu
    @Override
    public boolean inMenu() {
        return false;
    }

    @Override
    public String getInternalName() {
        return "global-elo-rank";
    }

    @Override
    public String getName() {
        return "Elo Rank";
    }

    @Override
    public String[] getDescription() {
        return new String[] { "Set mode for which to", "display your ELO rank." };
    }

    @Override
    public String getValueDisplay(SettingUser user) {
        // When fromName finds no matching mode and returns null, the label falls back to "None"
        // instead of a mode name.
        DuelMode mode = DuelMode.fromName(user.getSetting(this, String.class));
        if (mode == null) {
            return "&cNone";
        }

        return mode.getName();
    }

    @Override
    public String getDefaultValue() {
        return "";
    }
}
