// Stand-in for Bukkit's CommandExecutor, which the server provides; the API calls none of its members.
package org.bukkit.command;

public interface CommandExecutor {
}
