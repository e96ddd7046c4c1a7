/*
 * Links each supported setting value kind to three things: the name it is stored under, its Java
 * class, and the functions that convert it from and to JSON. getFromType finds the kind by stored
 * name and getFromObject by the runtime class of a value. Both scan CACHE in declaration order and
 * return null when nothing matches.
 */
package net.raldenix.perry.common.practice.settings.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

import org.jetbrains.annotations.Nullable;

public enum SettingDataType {

    /**
     * The write functions cast blindly, so a value of another class throws ClassCastException. A
     * kind picked by getFromObject always matches the value it was picked for.
     */
    BOOLEAN("boolean", Boolean.class, JsonElement::getAsBoolean, value -> new JsonPrimitive((Boolean) value)),
    INTEGER("integer", Integer.class, JsonElement::getAsInt, value -> new JsonPrimitive((Integer) value)),
    STRING("string", String.class, JsonElement::getAsString, value -> new JsonPrimitive((String) value));

    /**
     * Computed once so the lookups do not clone the array, which values() does on every call.
     */
    public static final SettingDataType[] CACHE = values();

    private final String storedName;
    private final Class<?> type;
    private final Function<JsonElement, Object> read;
    private final Function<Object, JsonElement> write;

    SettingDataType(String storedName, Class<?> type, Function<JsonElement, Object> read, Function<Object, JsonElement> write) {
        this.storedName = storedName;
        this.type = type;
        this.read = read;
        this.write = write;
    }

    @Nullable
    public static SettingDataType getFromType(String storedName) {
        for (SettingDataType dataType : CACHE) {
            if (dataType.storedName.equals(storedName)) {
                return dataType;
            }
        }
        return null;
    }

    @Nullable
    public static SettingDataType getFromObject(Object value) {
        for (SettingDataType dataType : CACHE) {
            if (dataType.type.isInstance(value)) {
                return dataType;
            }
        }
        return null;
    }

    public String getStoredName() {
        return storedName;
    }

    public Function<JsonElement, Object> getRead() {
        return read;
    }

    public Function<Object, JsonElement> getWrite() {
        return write;
    }
}
