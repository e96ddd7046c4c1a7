// Stand-in for the Polar framework's YAML configuration file (net.raldenix.polar), the maker's own and not served: hands on to SnakeYAML.
package net.raldenix.polar.common.configuration.polar;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.raldenix.polar.common.configuration.file.FileConfiguration;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class PolarConfig extends FileConfiguration {

    private final Path path;

    public PolarConfig(Path path) {
        super(read(path));
        this.path = path;
    }

    private static Map<String, Object> read(Path path) {
        if (!Files.exists(path)) {
            return new LinkedHashMap<>();
        }
        try (Reader reader = Files.newBufferedReader(path)) {
            Object loaded = new Yaml().load(reader);
            return loaded instanceof Map ? withStringKeys((Map<?, ?>) loaded) : new LinkedHashMap<>();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> withStringKeys(Map<?, ?> map) {
        Map<String, Object> result = new LinkedHashMap<>();
        map.forEach((key, value) -> result.put(String.valueOf(key),
                value instanceof Map ? withStringKeys((Map<?, ?>) value) : value));
        return result;
    }

    public FileConfiguration getConfig() {
        return this;
    }

    public void save() throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(path)) {
            new Yaml(options).dump(values, writer);
        }
    }
}
