/*
 * Checks that PerryMessagingRegister creates each registered message class from its string id and
 * from its legacy numeric id, and that unknown ids of either kind throw.
 */
package net.raldenix.perry.common.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collection;
import java.util.Locale;

import net.raldenix.polar.common.messages.Message;
import net.raldenix.polar.common.messages.collection.MessageIdentifier;
import net.raldenix.polar.common.util.exception.MessageNotFoundException;

import org.junit.jupiter.api.Test;

class PerryMessagingRegisterTest {

    @Test
    void createsEveryMessageFromItsIdAndLegacyId() {
        Collection<Class<? extends Message>> classes = PerryMessagingRegister.getMessageClasses();
        // The registry holds 28 classes, so adding or removing a message changes this count.
        assertEquals(28, classes.size());
        for (Class<? extends Message> messageClass : classes) {
            // The id is the lower-case class name minus the perrymessage prefix, so
            // PerryMessageMemberQuit gives "memberquit". This assumes every class name starts with
            // PerryMessage.
            String id = messageClass.getSimpleName().toLowerCase(Locale.ROOT).substring("perrymessage".length());
            // The legacy id is read from each class's MessageIdentifier annotation, so a class
            // without that annotation fails here.
            int legacyId = messageClass.getAnnotation(MessageIdentifier.class).legacyId();

            Message message = PerryMessagingRegister.createInstance(id);
            assertSame(messageClass, message.getClass());
            // Both lookups must yield exactly this class, not a subclass.
            assertSame(messageClass, PerryMessagingRegister.createInstanceLegacy(legacyId).getClass());
            assertEquals(id, message.getId());
            assertEquals(legacyId, message.getLegacyId());
            assertEquals("perry", message.getFrom());
            // getName is expected to return the simple class name.
            assertEquals(messageClass.getSimpleName(), PerryMessagingRegister.getName(message));
        }
    }

    @Test
    void unknownIdsThrow() {
        // An unknown string id and an unknown legacy id both throw MessageNotFoundException
        // instead of returning null.
        assertThrows(MessageNotFoundException.class, () -> PerryMessagingRegister.createInstance("nothing"));
        assertThrows(MessageNotFoundException.class, () -> PerryMessagingRegister.createInstanceLegacy(999));
    }
}
