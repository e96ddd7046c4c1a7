/*
 * Arena value holding a single string identifier, convertible to and from a JSON object with one
 * "identifier" field. serialize and the JsonElement constructor use the same key, so the output of
 * one feeds the other.
 */
package net.raldenix.perry.common.practice.game;

import com.google.gson.JsonElement;

import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;

public class CommonArena implements GsonSerializable {

    private final String identifier;

    public CommonArena(String identifier) {
        this.identifier = identifier;
    }

    public CommonArena(JsonElement element) {
        // Gson's getAsJsonObject throws IllegalStateException when the element is not a JSON
        // object.
        this(element.getAsJsonObject().get("identifier").getAsString());
    }

    @NotNull
    @Override
    public JsonElement serialize() {
        return JsonBuilder.object()
                .add("identifier", identifier)
                .build();
    }

    public String getIdentifier() {
        return identifier;
    }
}
