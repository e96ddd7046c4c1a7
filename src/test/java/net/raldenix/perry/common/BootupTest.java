/*
 * Checks that the two Bootup setup steps point the Polar library at Perry. It covers the config
 * file, the relocation prefix, the message consumers for the "perry" source and the Redis channel
 * names. setupConfiguration runs before setupChannels.
 */
package net.raldenix.perry.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.File;
import java.lang.reflect.Field;

import net.raldenix.perry.common.messages.collection.system.PerryMessagePing;
import net.raldenix.polar.client.Client;
import net.raldenix.polar.common.dependencies.relocation.Relocation;
import net.raldenix.polar.common.messages.MessageConsumer;
import net.raldenix.polar.common.messages.redis.RedisMessenger;

import org.junit.jupiter.api.Test;

class BootupTest {

    @Test
    void setsUpPolarForPerry() throws ReflectiveOperationException {
        Bootup.setupConfiguration();
        Bootup.setupChannels();

        assertEquals(new File("perrynetworkconfig.json"), Client.CONFIG_PATH);
        assertEquals("net.raldenix.perry.lib.", Relocation.RELOCATION_PREFIX);
        // Both lookups must build a ping message: one by its string id, the other by its legacy
        // numeric id 9.
        assertInstanceOf(PerryMessagePing.class, MessageConsumer.CONSUMERS.get("perry").apply("ping"));
        assertInstanceOf(PerryMessagePing.class, MessageConsumer.CONSUMERS_LEGACY.get("perry").apply(9));
        // The channel constants are private in RedisMessenger, so they are read through
        // reflection.
        assertEquals("perry:system", channel("CHANNEL_SYSTEM"));
        assertEquals("perry:api", channel("CHANNEL_API"));
        assertEquals("perry:heartbeat", channel("CHANNEL_HEARTBEAT"));
    }

    /**
     * get(null) works only because the fields are static, and setAccessible is needed to get past
     * the private modifier.
     */
    private static Object channel(String name) throws ReflectiveOperationException {
        Field field = RedisMessenger.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
