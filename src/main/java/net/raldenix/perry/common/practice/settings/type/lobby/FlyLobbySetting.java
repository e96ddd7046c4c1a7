/*
 * Declares a Boolean lobby flight toggle. It passes the caller's toggle callback to Setting,
 * defaults to true, and overrides neededRank to tie the setting to PracticeRank.RANK_1.
 */
package net.raldenix.perry.common.practice.settings.type.lobby;

import java.util.function.Consumer;

import net.raldenix.perry.common.practice.rank.PracticeRank;
import net.raldenix.perry.common.practice.settings.Setting;
import net.raldenix.perry.common.practice.settings.user.SettingUser;

public class FlyLobbySetting extends Setting<Boolean> {
    public FlyLobbySetting(Consumer<SettingUser> onToggle) {
        super(onToggle);
    }

    @Override
    public String getInternalName() {
        return "lobby-fly";
    }

    @Override
    public String getName() {
        return "Fly";
    }

    @Override
    public String[] getDescription() {
        return new String[] { "Set whether you want", "to fly in lobby." };
    }

    @Override
    public PracticeRank neededRank() {
        return PracticeRank.RANK_1;
    }

    @Override
    public Boolean getDefaultValue() {
        return true;
    }
}
