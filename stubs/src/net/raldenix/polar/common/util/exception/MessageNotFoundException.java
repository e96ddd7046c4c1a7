// Stand-in for the Polar framework's exception (net.raldenix.polar), the maker's own and not served.
package net.raldenix.polar.common.util.exception;

public class MessageNotFoundException extends RuntimeException {

    public MessageNotFoundException(String message) {
        super(message);
    }
}
