/*
 * Enumerates the kinds of game, each with a numeric id and a display name, and resolves a constant
 * back from either one. Both lookups scan the shared CACHE array, and next() steps through a fixed
 * rotation of types.
 */
package net.raldenix.perry.common.practice.game;

import javax.annotation.Nullable;

/**
 * Types of {@link Game}s.
 */

public enum GameType {

    RANKED(1, "Ranked"),
    UNRANKED(2, "Unranked"),
    EVENT(3,"Event"),
    PRIVATE(4, "Private");

    public static final GameType[] CACHE = values();

    /**
     * Rotation: RANKED goes to EVENT, UNRANKED goes to RANKED, and EVENT and PRIVATE both go to
     * UNRANKED, so PRIVATE can be left but is never reached.
     */
    public GameType next() {
        if(this == GameType.RANKED) {
            return GameType.EVENT;
        } else if(this == GameType.UNRANKED) {
            return GameType.RANKED;
        } else {
            return GameType.UNRANKED;
        }
    }

    @Nullable
    public static GameType fromId(int id) {
        // This is a linear scan by id, so 3 gives EVENT, and an id such as 5 matches nothing and
        // gives null.
        for(GameType gType : CACHE) {
            if(gType.id == id) {
                return gType;
            }
        }
        return null;
    }

    @Nullable
    public static GameType fromName(String name) {
        try {
            return valueOf(name);
        } catch(IllegalArgumentException e) {
            name = name.toUpperCase().replace("_", "").replace(" ", "");
            for (GameType gType : CACHE) {
                String typeName = gType.name().toLowerCase().replace("_", "").replace(" ", "");
                // Input such as "ranked" fails the exact valueOf, and this test then matches it
                // against the display name "Ranked" with spaces removed, ignoring case.
                if(name.equals(typeName) || name.equalsIgnoreCase(gType.getName().replace(" ", ""))) {
                    return gType;
                }
            }
            return null;
        }
    }

    private final int id;
    private final String name;

    GameType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() { return this.name; }

}
