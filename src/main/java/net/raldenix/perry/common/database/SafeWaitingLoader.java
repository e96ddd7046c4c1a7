/*
 * makes the run callback fire at most once: verifyResponse sets the verified flag before calling
 * run, so later responses are ignored until setVerified(false) clears it.
 */
package net.raldenix.perry.common.database;

import net.raldenix.polar.common.database.WaitingLoader;

import org.jetbrains.annotations.Nullable;

public abstract class SafeWaitingLoader implements WaitingLoader {

    private boolean verified;

    protected abstract void run(boolean success, @Nullable Exception error);

    public SafeWaitingLoader() {
        this.verified = false;
    }

    public void verifyResponse(boolean success, @Nullable Exception error) {
        if(verified) return;
        verified = true;
        run(success, error);
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
