// Stand-in for Bukkit's FileConfiguration: `key: value` lines, read as java.util.Properties.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {

    public boolean getBoolean(String path) {
        // A dotted path is one flat key here; Bukkit reads it as nested sections.
        return Boolean.parseBoolean(getProperty(path, "").trim());
    }
}
