/*
 * Immutable record of one leaderboard row: the place it holds, the user id string and the integer
 * stat value, all set once by the constructor.
 */
package net.raldenix.perry.common.leaderboard;

public class LBEntry {

    private final int position;
    private final String user;
    private final int value;

    public int getPosition() {
        return position;
    }

    public String getUser() {
        return user;
    }

    public int getValue() {
        return value;
    }

    public LBEntry(int position, String user, int value) {
        this.position = position;
        this.user = user;
        this.value = value;
    }

}
