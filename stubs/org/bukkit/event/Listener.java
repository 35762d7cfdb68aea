// Stand-in for Bukkit's Listener, which the server provides; the API calls none of its members.
package org.bukkit.event;

public interface Listener {
}
