// Stand-in Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

// A YAML file over defaults; a dotted path goes into nested sections.
public class FileConfiguration {
    private final File file;
    private final Map<String, Object> values, defaults;
    private boolean copyDefaults;

    public FileConfiguration(File file, InputStream defaults) {
        this.file = file;
        this.defaults = new Yaml().load(defaults);
        Map<String, Object> values = null;
        try (InputStream in = new FileInputStream(file)) {
            values = new Yaml().load(in);
        } catch (IOException e) { // no file yet
        }
        this.values = values == null ? new LinkedHashMap<>() : values;
    }

    public FileConfiguration options() { return this; } // copyDefaults is the one option called
    public void copyDefaults(boolean value) { copyDefaults = value; }

    public String getString(String path) { return Objects.toString(get(path), null); }

    /**
     * A numeric string gives 0 here; Bukkit parses it.
     */
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object section, String path) {
        for (String key : path.split("\\.")) section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
        return section;
    }

    /**
     * Bukkit's save takes the target file and throws IOException; this one writes the file given
     * at construction.
     */
    public void save() {
        if (copyDefaults) merge(values, defaults);
        DumperOptions options = new DumperOptions();
        options.setDereferenceAliases(true); // else more than 50 aliases, which a reader refuses
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            new Yaml(options).dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        from.forEach((key, value) -> {
            Object own = into.putIfAbsent(key, value);
            if (own instanceof Map && value instanceof Map) merge((Map<String, Object>) own, (Map<String, Object>) value);
        });
    }
}
