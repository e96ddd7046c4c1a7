/*
 * Shows that SafeWaitingLoader hands only the first response to run and then reports itself as
 * verified.
 */
package net.raldenix.perry.common.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SafeWaitingLoaderTest {

    @Test
    void runsTheCallbackOnceWithTheFirstResponse() {
        List<Object> calls = new ArrayList<>();
        SafeWaitingLoader loader = new SafeWaitingLoader() {
            @Override
            protected void run(boolean success, Exception error) {
                calls.add(success);
                calls.add(error);
            }
        };
        IllegalStateException error = new IllegalStateException("timeout");
        // The first call, a failure with its error, reaches run. The later success is dropped, so
        // calls holds only false and that error.
        loader.verifyResponse(false, error);
        loader.verifyResponse(true, null);

        assertEquals(List.of(false, error), calls);
        assertTrue(loader.isVerified());
    }
}
