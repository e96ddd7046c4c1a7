/*
 * Rounds a double to a number of decimal places by scaling, so 3.14159 to two places gives 3.14,
 * and formats a long with US comma grouping.
 */
package net.raldenix.perry.common.util;

import java.util.Locale;

public class Util {

    public static double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    public static String format(long value) {
        return String.format(Locale.US, "%,d", value);
    }
}
