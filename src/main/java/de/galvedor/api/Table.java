package de.galvedor.api;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

/**
 * Handle auf eine Tabelle/Collection des Server-Storages. Alle Operationen liefern
 * ein {@link CompletableFuture} zurück.
 */
public interface Table {

    /** Liest eine Zeile anhand ihres Schlüssels. */
    CompletableFuture<Optional<Row>> get(String key);

    /** Schreibt eine Zeile. */
    CompletableFuture<Void> put(Row row);

    /** Löscht eine Zeile anhand ihres Schlüssels. */
    CompletableFuture<Boolean> delete(String key);

    /** Findet alle Zeilen, deren {@code fieldName}-Feld {@code value} entspricht. */
    CompletableFuture<List<Row>> find(String fieldName, Object value);

    /** Alle Zeilen dieser Tabelle, ohne Limit. */
    CompletableFuture<List<Row>> all();

    /** Zeilenanzahl. */
    CompletableFuture<Long> count();
}
