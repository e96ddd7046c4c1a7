/*
 * Contract for an object holding one message string that callers can read and replace.
 */
package net.raldenix.perry.common.language;

public interface MessageLanguage {

    String getMessage();

    void setMessage(String message);
}
