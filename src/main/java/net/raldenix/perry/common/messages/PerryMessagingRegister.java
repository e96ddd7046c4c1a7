/*
 * Maps message classes to string IDs and back, so a message can be named when sent and rebuilt
 * when received. A static initializer registers a fixed set of classes once, when this class is
 * first used, and derives each ID from the lower-cased simple class name. createInstance builds an
 * empty instance from an ID through its no-argument constructor, while getId and getName work from
 * an instance. Classes whose MessageIdentifier annotation has a legacyId other than -1 are also
 * entered in deprecated integer-keyed maps, used by createInstanceLegacy and getIdLegacy. All maps
 * are filled only during static initialization.
 */
package net.raldenix.perry.common.messages;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.raldenix.perry.common.messages.collection.PerryMessage;
import net.raldenix.perry.common.messages.collection.bukkit.PerryMessageBroadcast;
import net.raldenix.perry.common.messages.collection.bukkit.PerryMessageBroadcastComponent;
import net.raldenix.perry.common.messages.collection.bukkit.PerryMessageGlobalChat;
import net.raldenix.perry.common.messages.collection.bukkit.PerryMessageMemberCommand;
import net.raldenix.perry.common.messages.collection.bukkit.PerryMessageMemberTabCompleteResponse;
import net.raldenix.perry.common.messages.collection.bukkit.PerryMessageMembersPing;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageArenaStateChange;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageBootGame;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageMemberData;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageMemberJoinEvent;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageMemberParty;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageSendMemberLobby;
import net.raldenix.perry.common.messages.collection.practice.PerryMessageServerAction;
import net.raldenix.perry.common.messages.collection.system.PerryMessageData;
import net.raldenix.perry.common.messages.collection.system.PerryMessageMemberJoin;
import net.raldenix.perry.common.messages.collection.system.PerryMessageMemberJoinLobby;
import net.raldenix.perry.common.messages.collection.system.PerryMessageMemberLeaveLobby;
import net.raldenix.perry.common.messages.collection.system.PerryMessageMemberPreJoin;
import net.raldenix.perry.common.messages.collection.system.PerryMessageMemberPreJoinResponse;
import net.raldenix.perry.common.messages.collection.system.PerryMessageMemberQuit;
import net.raldenix.perry.common.messages.collection.system.PerryMessagePing;
import net.raldenix.perry.common.messages.collection.system.PerryMessagePong;
import net.raldenix.perry.common.messages.collection.system.PerryMessageRequestData;
import net.raldenix.perry.common.messages.collection.system.PerryMessageRequestDataResponse;
import net.raldenix.perry.common.messages.collection.system.PerryMessageServerShutdown;
import net.raldenix.perry.common.messages.collection.system.PerryMessageServerStartup;
import net.raldenix.perry.common.messages.collection.system.PerryMessageSystemShutdown;
import net.raldenix.perry.common.messages.collection.system.PerryMessageSystemStartup;
import net.raldenix.polar.common.Core;
import net.raldenix.polar.common.messages.Message;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.util.exception.MessageNotFoundException;

public class PerryMessagingRegister {

    /**
     * ID to class, the reverse of IDS; register keeps both in step.
     */
    private static final Map<String, Class<? extends Message>> PACKETS = new HashMap<>();
    private static final Map<Class<? extends Message>, String> IDS = new HashMap<>();
    /**
     * Class to its simple name with the original case, unlike the lower-cased IDs.
     */
    private static final Map<Class<? extends Message>, String> NAMES = new HashMap<>();

    /**
     * Only classes annotated with a legacyId other than -1 appear in the legacy maps.
     */
    @Deprecated
    private static final Map<Integer, Class<? extends Message>> PACKETS_LEGACY = new HashMap<>();
    @Deprecated
    private static final Map<Class<? extends Message>, Integer> IDS_LEGACY = new HashMap<>();

    static {
        try {
            // A Set means a class listed twice is registered only once, and registration and log
            // order need not match the listed order.
            Set<Class<?>> classes = new HashSet<>(Arrays.asList(
                    PerryMessageArenaStateChange.class,
                    PerryMessageBootGame.class,
                    PerryMessageBroadcast.class,
                    PerryMessageBroadcastComponent.class,
                    PerryMessageMemberCommand.class,
                    PerryMessageMemberParty.class,
                    PerryMessageMembersPing.class,
                    PerryMessageMemberData.class,
                    PerryMessageMemberTabCompleteResponse.class,
                    PerryMessageSendMemberLobby.class,
                    PerryMessageMemberJoin.class,
                    PerryMessageMemberQuit.class,
                    PerryMessageMemberPreJoin.class,
                    PerryMessageMemberPreJoinResponse.class,
                    PerryMessagePing.class,
                    PerryMessagePong.class,
                    PerryMessageRequestData.class,
                    PerryMessageRequestDataResponse.class,
                    PerryMessageServerShutdown.class,
                    PerryMessageServerStartup.class,
                    PerryMessageSystemShutdown.class,
                    PerryMessageSystemStartup.class,
                    PerryMessageData.class,
                    PerryMessageMemberJoinLobby.class,
                    PerryMessageMemberLeaveLobby.class,
                    PerryMessageGlobalChat.class,
                    PerryMessageServerAction.class,
                    PerryMessageMemberJoinEvent.class
            ));

            log("Registering " + classes.size() + " packets.");
            for (Class<?> aClass : classes) {
                // Example: PerryMessageMemberJoin becomes perrymessagememberjoin, then memberjoin
                // once the prefix is cut. The prefix is tested in lower case but its length comes
                // from the mixed-case literal; both have 12 characters, so the cut lines up.
                String name = aClass.getSimpleName().toLowerCase(Locale.ROOT);
                if (name.startsWith("perrymessage")) {
                    name = name.substring("PerryMessage".length());
                }
                try {
                    // A failure such as a duplicate ID is printed and skipped, so one bad class
                    // does not stop the others from registering.
                    register(name, (Class<? extends PerryMessage>) aClass);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

        } catch (Exception e) {
            // An exception here fails class initialization, so this use throws
            // ExceptionInInitializerError and later uses throw NoClassDefFoundError.
            throw new UnsupportedOperationException(e.getMessage());
        }

    }

    /**
     * Rejects a reused ID or an already registered class before touching any map, so a failed call
     * leaves every map unchanged.
     */
    private static void register(String id, Class<? extends PerryMessage> message) {
        if (PACKETS.containsKey(id)) {
            throw new IllegalArgumentException("Message with ID " + id + " already registered");
        }
        if (IDS.containsKey(message)) {
            throw new IllegalArgumentException("Message " + message + " already registered");
        }
        PACKETS.put(id, message);
        IDS.put(message, id);
        // With no annotation, or with legacyId -1, the class has only its string ID.
        MessageIdentifier identifier = message.getAnnotation(MessageIdentifier.class);
        if (identifier != null && identifier.legacyId() != -1) {
            PACKETS_LEGACY.put(identifier.legacyId(), message);
            IDS_LEGACY.put(message, identifier.legacyId());
        }
        NAMES.put(message, message.getSimpleName());
    }

    /**
     * Looks up the class for an ID such as ping and calls its no-argument constructor, made
     * accessible so non-public constructors also work. Reflection failures, including an exception
     * thrown by the constructor, are wrapped in RuntimeException.
     */
    public static Message createInstance(String id) {
        try {
            Class<? extends Message> messageClass = PACKETS.get(id);
            if (messageClass == null) {
                throw new MessageNotFoundException("Unknown message ID " + id);
            }
            Constructor<? extends Message> constructor = messageClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Matches the exact runtime class, so a subclass of a registered message has no ID of its own
     * and throws.
     */
    public static String getId(Message packet) {
        if (packet == null) {
            throw new IllegalArgumentException("Packet may not be null");
        }
        String id = IDS.get(packet.getClass());
        if (id == null) {
            throw new MessageNotFoundException("Unknown message ID " + packet.getClass().getName());
        }
        return id;
    }

    @Deprecated
    public static Message createInstanceLegacy(int id) {
        try {
            Class<? extends Message> messageClass = PACKETS_LEGACY.get(id);
            if (messageClass == null) {
                throw new MessageNotFoundException("Unknown message ID " + id);
            }
            Constructor<? extends Message> constructor = messageClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Deprecated
    public static int getIdLegacy(Message packet) {
        if (packet == null) {
            throw new IllegalArgumentException("Packet may not be null");
        }
        Integer id = IDS_LEGACY.get(packet.getClass());
        if (id == null) {
            throw new MessageNotFoundException("Unknown message ID " + packet.getClass().getName());
        }
        return id;
    }

    /**
     * Returns the original-case simple name, for example PerryMessagePing rather than the ID ping.
     */
    public static String getName(Message packet) {
        if (packet == null) {
            throw new IllegalArgumentException("Packet may not be null");
        }
        String name = NAMES.get(packet.getClass());
        if (name == null) {
            throw new MessageNotFoundException("Unknown message name " + packet.getClass().getName());
        }
        return name;
    }

    /**
     * Called inside the static block's try, so an exception here is rethrown there as
     * UnsupportedOperationException.
     */
    private static void log(String message) {
        Core.getPolarCore().getPolarLogger().info(message);
    }

    public static Collection<Class<? extends Message>> getMessageClasses() {
        // Returns a new set on each call, so callers can modify it without affecting the registry.
        return new HashSet<>(PACKETS.values());
    }

}
