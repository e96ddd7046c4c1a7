/*
 * Converts a settings map to and from a JSON array of objects with name, type and value. The type
 * field holds a SettingDataType stored name whose read and write functions convert the value, so
 * reading uses the same converter that writing picked from the value's runtime class. Names are
 * resolved through the SettingsManager singleton, so it must exist before reading.
 */
package net.raldenix.perry.common.practice.settings.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.raldenix.perry.common.practice.settings.Setting;
import net.raldenix.perry.common.practice.settings.SettingsManager;

public class SettingDataAdapter implements JsonSerializer<Map<Setting<?>, Object>>, JsonDeserializer<Map<Setting<?>, Object>> {

    @Override
    public Map<Setting<?>, Object> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Anything that is not an array, including JsonNull, yields an empty map instead of an
        // exception.
        if (!(jsonElement instanceof JsonArray)) {
            System.out.println("jsonElement is not array: " + jsonElement);
            return new HashMap<>();
        }
        JsonArray jsonArray = jsonElement.getAsJsonArray();
        Map<Setting<?>, Object> map = new HashMap<>();
        for (JsonElement element : jsonArray) {
            JsonObject object = element.getAsJsonObject();
            // Each element must be an object with a "name" string, otherwise the getAs calls
            // throw.
            Setting<?> setting = SettingsManager.getInstance().getSetting(object.get("name").getAsString());
            // Unknown setting names, entries without a type and unknown types are skipped, so one
            // bad entry does not lose the rest.
            if (setting == null) continue;
            if (!object.has("type")) continue;
            SettingDataType storedDataType = SettingDataType.getFromType(object.get("type").getAsString());
            if (storedDataType == null) {
                new AssertionError("Stored data type is incompatible").printStackTrace();
                continue;
            }
            map.put(setting, storedDataType.getRead().apply(object.get("value")));
        }
        return map;
    }

    @Override
    public JsonElement serialize(Map<Setting<?>, Object> map, Type type, JsonSerializationContext context) {
        JsonArray array = new JsonArray();
        // Entry order in the array follows the map's iteration order.
        map.forEach((setting, value) -> {
            JsonObject object = new JsonObject();
            object.addProperty("name", setting.getInternalName());

            SettingDataType storedDataType = SettingDataType.getFromObject(value);
            object.add("value", storedDataType.getWrite().apply(value));
            object.addProperty("type", storedDataType.getStoredName());
            array.add(object);
        });
        return array;
    }
}
