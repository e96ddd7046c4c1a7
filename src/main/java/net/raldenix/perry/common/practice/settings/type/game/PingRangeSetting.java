/*
 * Declares an Integer setting for the largest allowed ping gap in the unranked queue. It stores a
 * number of milliseconds, with Integer.MAX_VALUE meaning no limit. The next method steps through a
 * fixed ladder of values, and getValueDisplay turns the stored number into a label.
 */
package net.raldenix.perry.common.practice.settings.type.game;

import java.util.function.Consumer;

import net.raldenix.perry.common.practice.settings.Setting;
import net.raldenix.perry.common.practice.settings.user.SettingUser;

public class PingRangeSetting extends Setting<Integer> {
    public PingRangeSetting(Consumer<SettingUser> onToggle) {
        super(onToggle);
    }

    @Override
    public String getInternalName() {
        return "game-ping-range";
    }

    @Override
    public String getName() {
        return "Ping Range";
    }

    @Override
    public String[] getDescription() {
        return new String[] { "Set the ping difference", "for unranked queue." };
    }

    @Override
    public String getValueDisplay(SettingUser user) {
        // The stored value is read back from the user as an Integer and compared against the
        // sentinel.
        Integer value = user.getSetting(this, Integer.class);
        if (value == Integer.MAX_VALUE) {
            return "&aUnrestricted";
        }

        return "&a±" + value + " ms";
    }

    @Override
    public Integer getDefaultValue() {
        return Integer.MAX_VALUE;
    }

    /**
     * Returns the next lower step, and wraps from the bottom back to unrestricted:
     * MAX_VALUE→300→200→150→100→50→MAX_VALUE. A value that is not a step falls to the largest step
     * below it, for example 250→200 and 40→MAX_VALUE.
     */
    public static int next(int value) {
        if (value > 300) {
            return 300;
        } else if (value > 200) {
            return 200;
        } else if (value > 150) {
            return 150;
        } else if (value > 100) {
            return 100;
        } else if (value > 50) {
            return 50;
        } else {
            return Integer.MAX_VALUE;
        }
    }
}
