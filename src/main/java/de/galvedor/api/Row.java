/*
 * Holds one keyed record as an ordered field map that no method changes after construction. The
 * factories and with() each build a fresh LinkedHashMap, so an update yields a new row. The typed
 * getters convert stored values and fall back to a default when a field is absent.
 */
package de.galvedor.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Eine Zeile/ein Dokument aus einem {@link Table}.
 * <p>
 * Rows sind unveränderlich; {@link #with(String, Object)} liefert eine Kopie mit geänderten Feldern.
 */
public final class Row {
    private final String key;
    private final Map<String, Object> fields;

    private Row(String key, Map<String, Object> fields) {
        this.key = key;
        this.fields = fields;
    }

    public static Row of(String key) {
        return new Row(key, new LinkedHashMap<>());
    }

    public static Row of(String key, Map<String, Object> fields) {
        // Copies the map so the caller's later changes don't reach the row; a null map throws
        // NullPointerException.
        return new Row(key, new LinkedHashMap<>(fields));
    }

    /** Kopie mit geändertem/gelöschtem Feld. {@code null} löscht das Feld. */
    public Row with(String field, Object value) {
        Map<String, Object> copy = new LinkedHashMap<>(fields);
        if (value == null) {
            copy.remove(field);
        } else {
            copy.put(field, value);
        }
        return new Row(key, copy);
    }

    /** Schlüssel dieser Zeile innerhalb ihrer Tabelle. */
    public String key() {
        return key;
    }

    /** Unveränderliche Sicht auf die Felder. */
    public Map<String, Object> fields() {
        return Collections.unmodifiableMap(fields);
    }

    public Object get(String field) {
        return fields.get(field);
    }

    public String getString(String field, String def) {
        Object v = fields.get(field);
        return v == null ? def : v.toString();
    }

    public long getLong(String field, long def) {
        Object v = fields.get(field);
        // Numbers are narrowed with longValue, so 2.9 gives 2; other values are parsed from their
        // text, so "42" gives 42 and "abc" gives the default.
        if (v instanceof Number n) return n.longValue();
        if (v == null) return def;
        try {
            return Long.parseLong(v.toString());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean getBoolean(String field, boolean def) {
        Object v = fields.get(field);
        if (v instanceof Boolean b) return b;
        if (v == null) return def;
        // A present but non-boolean value never returns the default: only text equal to "true",
        // ignoring case, gives true, so "yes" gives false.
        return Boolean.parseBoolean(v.toString());
    }

    @Override
    public String toString() {
        return "Row{" + key + "=" + fields + "}";
    }
}
