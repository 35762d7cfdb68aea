/*
 * Tests that rows are never changed in place, and that the typed getters convert stored values or
 * fall back to the given default.
 */
package de.galvedor.api;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RowTest {

    @Test
    void withReturnsNewRowAndNullRemovesField() {
        Row row = Row.of("k").with("a", 1);
        // The new row drops the field, while the original row still holds 1.
        Row removed = row.with("a", null);
        assertEquals(1, row.get("a"));
        assertEquals("k", removed.key());
        assertTrue(removed.fields().isEmpty());
    }

    @Test
    void ofCopiesMapAndFieldsCannotBeChanged() {
        Map<String, Object> map = new HashMap<>(Map.of("a", 1));
        Row row = Row.of("k", map);
        // A change to the source map after Row.of must not reach the row.
        map.put("b", 2);
        assertEquals(Map.of("a", 1), row.fields());
        assertThrows(UnsupportedOperationException.class, () -> row.fields().put("c", 3));
    }

    @Test
    void getLongNarrowsNumbersAndParsesText() {
        Row row = Row.of("k").with("d", 2.9).with("s", "42").with("x", "abc");
        // 2.9 narrows to 2 by truncation, not rounding, and text that does not parse as a number
        // gives the default.
        assertEquals(2, row.getLong("d", -1));
        assertEquals(42, row.getLong("s", -1));
        assertEquals(-1, row.getLong("x", -1));
        assertEquals(-1, row.getLong("none", -1));
    }

    @Test
    void getBooleanTakesBooleansAndTrueTextOnly() {
        Row row = Row.of("k").with("b", Boolean.TRUE).with("t", "TrUe").with("y", "yes");
        assertTrue(row.getBoolean("b", false));
        assertTrue(row.getBoolean("t", false));
        // A present value that is not true text gives false even with a true default.
        assertFalse(row.getBoolean("y", true));
        assertTrue(row.getBoolean("none", true));
    }

    @Test
    void getStringGivesTextOrDefault() {
        Row row = Row.of("k").with("n", 5);
        assertEquals("5", row.getString("n", "def"));
        assertEquals("def", row.getString("none", "def"));
    }
}
