// Stand-in for the Polar framework's Gson utilities (net.raldenix.polar), the maker's own and not served.
package net.raldenix.polar.common.util.gson;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

public interface GsonSerializable {

    @NotNull JsonElement serialize();
}
