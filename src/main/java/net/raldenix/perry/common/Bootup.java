package net.raldenix.perry.common;

import java.io.File;
import java.lang.reflect.Field;

import net.raldenix.perry.common.messages.PerryMessagingRegister;
import net.raldenix.polar.client.Client;
import net.raldenix.polar.common.dependencies.relocation.Relocation;
import net.raldenix.polar.common.messages.MessageConsumer;
import net.raldenix.polar.common.messages.redis.RedisMessenger;

public class Bootup {

    /**
     * Writes shared static settings used by the client library. Both consumer maps are keyed
     * "perry", so calling this again puts the same entries instead of adding new ones.
     */
    public static void setupConfiguration() {
        //controls name and path of the net.raldenix.polar.client configuration
        Client.CONFIG_PATH = new File("perrynetworkconfig.json");
        //controls how dependencies will be relocated for your project
        Relocation.RELOCATION_PREFIX = "net.raldenix.perry.lib.";
        //registers the default perry consumer
        MessageConsumer.CONSUMERS.put(
                "perry",
                PerryMessagingRegister::createInstance
        );
        // The legacy map gets its own factory under the same key.
        MessageConsumer.CONSUMERS_LEGACY.put(
                "perry",
                PerryMessagingRegister::createInstanceLegacy
        );

    }

    /**
     * Fields are set one after another, so a failure part way leaves the earlier channels renamed
     * and the later ones at their old values.
     */
    public static void setupChannels() {
        try {

            //channels are private, we can still manipulate them during this startup phase
            Field field = RedisMessenger.class.getDeclaredField("CHANNEL_SYSTEM");
            field.setAccessible(true);
            field.set(null, "perry:system");

            field = RedisMessenger.class.getDeclaredField("CHANNEL_API");
            field.setAccessible(true);
            field.set(null, "perry:api");

            field = RedisMessenger.class.getDeclaredField("CHANNEL_HEARTBEAT");
            field.setAccessible(true);
            field.set(null, "perry:heartbeat");
        } catch (NoSuchFieldException | IllegalAccessException e) {
            //gracefully failing, leaving static as they are
            e.printStackTrace();
        }
    }

}
