// Stand-in for the Polar framework's file configuration (net.raldenix.polar), the maker's own and not served.
package net.raldenix.polar.common.configuration.file;

import java.util.Map;

import net.raldenix.polar.common.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection {

    public FileConfiguration(Map<String, Object> values) {
        super(values);
    }
}
