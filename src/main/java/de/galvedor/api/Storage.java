package de.galvedor.api;

/**
 * Vom Host bereitgestelltes Speicher-Backend.
 */
public interface Storage {

    /** Backend-Typ. */
    String type();

    /**
     * Liefert ein Handle auf eine Tabelle/Collection.
     *
     * @param dataName  Tabellen-Name
     * @param indexKey  Primärschlüssel-Feld
     * @param fields    übrige Felder
     */
    Table table(String dataName, String indexKey, String... fields);
}
