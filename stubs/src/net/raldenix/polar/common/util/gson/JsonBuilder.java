// Stand-in for the Polar framework's Gson utilities (net.raldenix.polar), the maker's own and not served: builds Gson trees.
package net.raldenix.polar.common.util.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class JsonBuilder {

    public static JsonObjectBuilder object() {
        return new JsonObjectBuilder();
    }

    public static JsonObjectBuilder object(JsonObject object) {
        return new JsonObjectBuilder(object);
    }

    public static JsonArrayBuilder array() {
        return new JsonArrayBuilder();
    }

    public static JsonPrimitive primitive(String value) {
        return new JsonPrimitive(value);
    }

    public static JsonPrimitive primitive(UUID value) {
        return new JsonPrimitive(value.toString());
    }

    public static JsonPrimitive primitive(Number value) {
        return new JsonPrimitive(value);
    }

    public static JsonPrimitive primitive(Boolean value) {
        return new JsonPrimitive(value);
    }

    public static class JsonObjectBuilder {

        private final JsonObject object;

        public JsonObjectBuilder() {
            this(new JsonObject());
        }

        public JsonObjectBuilder(JsonObject object) {
            this.object = object;
        }

        public JsonObjectBuilder add(String key, JsonElement value) {
            object.add(key, value == null ? JsonNull.INSTANCE : value);
            return this;
        }

        public JsonObjectBuilder add(String key, String value) {
            return add(key, value == null ? null : primitive(value));
        }

        public JsonObjectBuilder add(String key, UUID value) {
            return add(key, value == null ? null : primitive(value));
        }

        public JsonObjectBuilder add(String key, Number value) {
            return add(key, value == null ? null : primitive(value));
        }

        public JsonObjectBuilder add(String key, Boolean value) {
            return add(key, value == null ? null : primitive(value));
        }

        public JsonObjectBuilder add(String key, GsonSerializable value) {
            return add(key, value == null ? null : value.serialize());
        }

        public JsonObjectBuilder addAll(Collection<? extends Map.Entry<String, ? extends JsonElement>> entries) {
            entries.forEach(entry -> add(entry.getKey(), entry.getValue()));
            return this;
        }

        public JsonObjectBuilder addAllSerializables(Collection<? extends Map.Entry<String, ? extends GsonSerializable>> entries) {
            entries.forEach(entry -> add(entry.getKey(), entry.getValue()));
            return this;
        }

        public JsonObjectBuilder consume(Consumer<JsonObjectBuilder> consumer) {
            consumer.accept(this);
            return this;
        }

        public JsonObject build() {
            return object;
        }
    }

    public static class JsonArrayBuilder {

        private final JsonArray array = new JsonArray();

        public JsonArrayBuilder addAll(Stream<? extends JsonElement> elements) {
            elements.forEach(array::add);
            return this;
        }

        public JsonArrayBuilder addAll(Collection<? extends JsonElement> elements) {
            return addAll(elements.stream());
        }

        public JsonArrayBuilder addSerializables(Collection<? extends GsonSerializable> elements) {
            return addAll(elements.stream().map(GsonSerializable::serialize));
        }

        public JsonArray build() {
            return array;
        }
    }
}
