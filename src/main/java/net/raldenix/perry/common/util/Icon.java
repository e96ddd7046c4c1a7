/*
 * Unicode symbol strings kept as constants for building display text, such as markers, ticks,
 * crosses and arrows.
 */
package net.raldenix.perry.common.util;

/**
 * Holds only static constants; nothing is computed.
 */
public class Icon {
    /**
     * Each constant is a one-character string, so it concatenates directly into messages.
     */
    public static final String SQUARE = "▪";
    public static final String SQUARE_OPEN = "□";
    public static final String TRIANGLE = "►";
    public static final String DIAMOND = "❖";
    public static final String ARROW_BOLD = "➜";
    public static final String CHECKMARK = "✔";
    public static final String CROSS = "✖";
    public static final String COINS = "⛃";
    public static final String PLAIN_DIAMOND = "◆";
    public static final String SMALL_DASH = "▏";
    public static final String THIN_DASH = "︳";
    public static final String LEVEL_SYMBOL = "❂";
    public static final String TROPHY = "۩";
    public static final String CIRCLE = "●";
    public static final String BIG_CIRCLE = "⬤";
    public static final String HEART = "❤";

    /**
     * Directional arrows and a plus-minus sign, grouped apart from the general markers above.
     */
    public static final String ARROW_UP = "⬆";
    public static final String ARROW_DOWN = "⬇";
    public static final String ARROW_LEFT = "⬅";
    public static final String ARROW_RIGHT = "➡";
    public static final String ARROW_DASHED = "➟";
    public static final String PLUS_MINUS = "±";
}
