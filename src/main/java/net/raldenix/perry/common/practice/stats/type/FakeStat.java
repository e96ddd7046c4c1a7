/*
 * A Stat made from a numeric id alone, for ids with no named entry. Equality and hashing use only
 * the id, so two instances with one id match even though each has its own name.
 */
package net.raldenix.perry.common.practice.stats.type;

import java.util.Objects;
import java.util.UUID;

public class FakeStat implements Stat {

    private final int id;
    private final String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FakeStat)) return false;
        final FakeStat fakeStat = (FakeStat) o;
        return getId() == fakeStat.getId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }

    public FakeStat(int id) {
        this.id = id;
        // The name joins the id with a random UUID, e.g. id 40 gives "40_" followed by the UUID
        // text, so names differ per instance.
        this.name = id + "_" + UUID.randomUUID();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
