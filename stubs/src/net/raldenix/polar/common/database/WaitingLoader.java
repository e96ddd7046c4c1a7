// Stand-in for the Polar framework's database callback (net.raldenix.polar), the maker's own and not served.
package net.raldenix.polar.common.database;

public interface WaitingLoader {

    void verifyResponse(boolean success, Exception error);
}
