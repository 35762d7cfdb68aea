/*
 * Base type an addon extends. The host passes in a context through attach, which is kept in one
 * field that subclasses read through ctx() during the lifecycle callbacks. attach is final and can
 * be called again, replacing the stored context; nothing here enforces that it runs before
 * onEnable.
 */
package de.galvedor.api;

/**
 * Basisklasse für alle GalveDor-Addons. Das Host-Plugin ruft
 * {@link #onLoad()} → {@link #onEnable()} → {@link #onDisable()} auf und gibt
 * über {@link #attach(AddonContext)} einen {@link AddonContext} mit.
 */
public abstract class AwdAddon {

    private AddonContext context;

    /** Wird vom Host gesetzt. */
    public final void attach(AddonContext context) {
        this.context = context;
    }

    /** Bereitgestellter Kontext; {@code null}, solange {@link #attach(AddonContext)} nicht aufgerufen wurde. */
    protected final AddonContext ctx() {
        return context;
    }

    /** Optional: Ladephase, standardmäßig leer. */
    public void onLoad() {
    }

    /** Pflicht: Haupteinstieg. Registriere Commands, Listener, Tasks usw. über {@link #ctx()}. */
    public abstract void onEnable();

    /** Optional: Aufräumarbeiten, standardmäßig leer. */
    public void onDisable() {
    }
}
