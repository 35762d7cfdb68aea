/*
 * Stand-in for the GalveDor host plugin and its Bukkit server, which load addons and are not to be
 * had here. It runs one addon in memory: one AddonContext, an in-memory Storage and its Tables, a
 * main thread for sync and scheduled tasks (a tick being 50 ms) and a second thread for async work.
 */
package de.galvedor.host;

import de.galvedor.api.AddonContext;
import de.galvedor.api.AwdAddon;
import de.galvedor.api.Row;
import de.galvedor.api.Storage;
import de.galvedor.api.Table;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;

/**
 * Runs one addon in memory: run attaches it, calls onLoad then onEnable on the single main thread
 * and waits, sleeps ticks × 50 ms so scheduled tasks can fire, runs onDisable there too, then
 * shuts down both executors even on failure. Sync, delayed and timer tasks share that main thread,
 * so they never overlap each other or the lifecycle calls, while async tasks get a second thread.
 * Commands, listeners and permissions are recorded in public collections. Each table name maps to
 * one shared MemoryTable keyed by row key, whose futures are already completed.
 */
public class StandInHost implements AddonContext, Storage {
    static final long TICK_MS = 50;

    public final Map<String, CommandExecutor> commands = new HashMap<>();
    public final List<Listener> listeners = new ArrayList<>();
    public final Map<String, Boolean> permissions = new HashMap<>();
    private final String name;
    private final FileConfiguration config = new FileConfiguration();
    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor();
    private final ExecutorService async = Executors.newSingleThreadExecutor();

    public StandInHost(String name) {
        this.name = name;
    }

    /** Runs the addon as the host does, letting its scheduled tasks run for the given ticks. */
    public void run(AwdAddon addon, long ticks) throws Exception {
        addon.attach(this);
        try {
            main.submit(() -> { addon.onLoad(); addon.onEnable(); }).get();
            Thread.sleep(ticks * TICK_MS);
            main.submit(addon::onDisable).get();
        } finally {
            main.shutdownNow();
            async.shutdownNow();
        }
    }

    @Override public String name() { return name; }
    @Override public File dataFolder() { return new File("plugins", name); }
    @Override public FileConfiguration config() { return config; }
    @Override public void saveConfig() { dataFolder().mkdirs(); }
    @Override public Logger logger() { return Logger.getLogger(name); }
    @Override public Storage storage() { return this; }
    @Override public String type() { return "memory"; }
    @Override public Table table(String name, String... indexColumns) { return tables.computeIfAbsent(name, n -> new MemoryTable()); }
    @Override public Table table(String dataName, String indexKey, String... fields) { return table(dataName); }

    @Override
    public void registerCommand(String name, String description, CommandExecutor executor, String... aliases) {
        commands.put(name, executor);
        for (String alias : aliases) commands.put(alias, executor);
    }

    @Override public void registerListener(Listener listener) { listeners.add(listener); }
    @Override public void registerPermission(String node, boolean defaultTrue) { permissions.put(node, defaultTrue); }
    @Override public void runSync(Runnable task) { main.execute(task); }
    @Override public void runAsync(Runnable task) { async.execute(task); }
    @Override public void runLater(long ticks, Runnable task) { main.schedule(task, ticks * TICK_MS, TimeUnit.MILLISECONDS); }

    @Override
    public void runTimer(long delayTicks, long periodTicks, Runnable task) {
        main.scheduleAtFixedRate(task, delayTicks * TICK_MS, periodTicks * TICK_MS, TimeUnit.MILLISECONDS);
    }

    @Override public boolean pluginPresent(String pluginName) { return false; }
    @Override public <T> void provide(Class<T> api, T implementation) { services.put(api, implementation); }
    @Override public <T> T service(Class<T> api) { return api.cast(services.get(api)); }

    static final class MemoryTable implements Table {
        private final Map<String, Row> rows = new ConcurrentHashMap<>();

        @Override public CompletableFuture<Optional<Row>> get(String key) { return done(Optional.ofNullable(rows.get(key))); }
        @Override public CompletableFuture<Void> put(Row row) { rows.put(row.key(), row); return done(null); }
        @Override public CompletableFuture<Boolean> delete(String key) { return done(rows.remove(key) != null); }
        @Override public CompletableFuture<List<Row>> all() { return done(List.copyOf(rows.values())); }
        @Override public CompletableFuture<Long> count() { return done((long) rows.size()); }

        @Override
        public CompletableFuture<List<Row>> find(String fieldName, Object value) {
            return done(rows.values().stream().filter(r -> Objects.equals(r.get(fieldName), value)).toList());
        }

        private static <T> CompletableFuture<T> done(T value) { return CompletableFuture.completedFuture(value); }
    }
}
