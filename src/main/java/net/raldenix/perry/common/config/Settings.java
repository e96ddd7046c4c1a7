/*
 * static helpers that persist any Settings implementation as JSON through Gson, using
 * GsonProvider's pretty-printing instance unless one is passed in. load returns empty when the
 * file does not exist, so callers can fall back to defaults and save them. reload copies every
 * field value from a freshly loaded object into the existing one, so references held to the
 * current object see the new values.
 */
package net.raldenix.perry.common.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Optional;

import net.raldenix.polar.common.util.gson.GsonProvider;

public interface Settings {

    static void save(Path path, Settings settings, Gson gson) throws IOException {
        if (path.getParent() != null && !Files.exists(path.getParent())) {
            Files.createDirectories(path.getParent());
        }
        if (!Files.exists(path)) Files.createFile(path);
        // the JSON is split on newlines and written back line by line, each ending with the
        // platform line separator; existing content is replaced.
        Files.write(path, Arrays.asList(gson.toJson(settings).split("\n")));
    }

    static void save(Path path, Settings settings) throws IOException {
        save(path, settings, GsonProvider.prettyPrinting());
    }

    static <T extends Settings> Optional<T> load(Path path, Class<T> settings, Gson gson) throws IOException {
        if (!Files.exists(path)) return Optional.empty();
        // ofNullable covers Gson returning null for an empty file.
        return Optional.ofNullable(gson.fromJson(String.join("\n", Files.readAllLines(path)), settings));
    }

    static <T extends Settings> Optional<T> load(Path path, Class<T> settings) throws IOException {
        return load(path, settings, GsonProvider.prettyPrinting());
    }

    /**
     * only fields declared directly on current's class are copied, not inherited ones; replacement
     * must be an instance of that class or Field.get throws; a null current does nothing.
     */
    static void reload(Settings current, Settings replacement) {
        if (current != null) {
            for (Field declaredField : current.getClass().getDeclaredFields()) {
                declaredField.setAccessible(true);
                try {
                    declaredField.set(current, declaredField.get(replacement));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // turns off the access override after each field is copied.
                declaredField.setAccessible(false);
            }
        }
    }
}
