/*
 * Immutable position made of a world name, x/y/z coordinates and yaw/pitch angles. serialize
 * writes all six values as keys of one JSON object, and the static deserialize reads those same
 * keys back into a new instance, so the two form a round trip.
 */
package net.raldenix.perry.common.practice.game;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PerryLocation implements GsonSerializable {

    private final String world;
    private final double x;
    private final double y;
    private final double z;
    private final float yaw;
    private final float pitch;

    public PerryLocation(String world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @Nullable
    public static PerryLocation deserialize(JsonElement element) {
        // Anything that is not a JsonObject, including JsonNull and a Java null (instanceof is
        // false for null), yields null instead of an exception, so callers must check the result.
        if (!(element instanceof JsonObject)) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        // Gson's JsonObject.get returns null for an absent key, so any missing key out of the six
        // makes the chained getAs call throw a NullPointerException.
        return new PerryLocation(object.get("world").getAsString(), object.get("x").getAsDouble(),
                object.get("y").getAsDouble(), object.get("z").getAsDouble(), object.get("yaw").getAsFloat(),
                object.get("pitch").getAsFloat());
    }

    @NotNull
    @Override
    public JsonElement serialize() {
        // These key names must match those read in deserialize; for example, a location in "world"
        // at (1, 64, -3) with yaw 90 serializes to an object with those six members.
        return JsonBuilder.object()
                .add("world", world)
                .add("x", x)
                .add("y", y)
                .add("z", z)
                .add("yaw", yaw)
                .add("pitch", pitch)
                .build();
    }

    public String getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }
}
