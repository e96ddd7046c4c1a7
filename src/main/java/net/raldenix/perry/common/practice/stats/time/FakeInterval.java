/*
 * Implements a TimeInterval that accepts every timestamp and is identified only by its numeric id.
 */
package net.raldenix.perry.common.practice.stats.time;

import java.util.Objects;
import java.util.UUID;

public class FakeInterval implements TimeInterval {

    private final int id;
    private final String name;

    private final long resetInterval;
    private long nextReset;

    public FakeInterval(int id) {
        this.id = id;
        // The random UUID gives each instance its own name, yet equals and hashCode compare only
        // the id, so two calls to new FakeInterval(7) produce equal objects with different names.
        this.name = id + "_" + UUID.randomUUID();
        // The reset interval is fixed at -1, while nextReset starts at 0 and changes only through
        // setNextReset.
        this.resetInterval = -1L;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FakeInterval)) {
            return false;
        }
        FakeInterval that = (FakeInterval) o;
        return getId() == that.getId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }

    @Override
    public boolean checkTimeInterval(long time) {
        return true;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public long getResetInterval() {
        return resetInterval;
    }

    public long getNextReset() {
        return nextReset;
    }

    public void setNextReset(long nextReset) {
        this.nextReset = nextReset;
    }
}
