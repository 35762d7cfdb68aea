package de.galvedor.api;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;

/**
 * Alles, was ein Addon vom Host bekommt: Fassaden über Config, Storage, Commands,
 * Listener, Permissions, Scheduler und optionale Integrationen.
 */
public interface AddonContext {

    /** Name des Addons. */
    String name();

    /** Datenverzeichnis des Addons. */
    File dataFolder();

    /** Konfiguration des Addons. */
    FileConfiguration config();

    /** Speichert die Konfiguration. */
    void saveConfig();

    /** Logger des Addons. */
    Logger logger();

    /** Das vom Server konfigurierte Speicher-Backend. */
    Storage storage();

    /** Bequemer Weg, eine Tabelle/Collection vom Server-Storage zu holen. */
    Table table(String name, String... indexColumns);

    /** Registriert einen Befehl. */
    void registerCommand(String name, String description, CommandExecutor executor, String... aliases);

    /** Registriert einen Bukkit-Listener. */
    void registerListener(Listener listener);

    /** Registriert eine Permission. */
    void registerPermission(String node, boolean defaultTrue);

    /** Führt Arbeit auf dem Mainthread aus. */
    void runSync(Runnable task);

    /** Führt Arbeit async aus. */
    void runAsync(Runnable task);

    /** Startet eine Aufgabe nach {@code ticks} Ticks (einmalig). */
    void runLater(long ticks, Runnable task);

    /** Startet eine Aufgabe, die sich alle {@code periodTicks} Ticks wiederholt. */
    void runTimer(long delayTicks, long periodTicks, Runnable task);

    /** Prüft, ob ein anderes Bukkit-Plugin vorhanden ist (z.B. "PlaceholderAPI"). */
    boolean pluginPresent(String pluginName);

    /** Veröffentlicht eine eigene Schnittstelle, damit andere Addons sie nutzen können. */
    <T> void provide(Class<T> api, T implementation);

    /** Holt eine via {@link #provide} veröffentlichte API. */
    <T> T service(Class<T> api);
}
