// Stand-in for Bukkit's FileConfiguration, which the server provides; the API calls none of its members.
package org.bukkit.configuration.file;

public class FileConfiguration {
}
