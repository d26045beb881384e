// Stand-in for Bukkit's OfflinePlayer: players are equal by name.
package org.bukkit;

public class OfflinePlayer {
	private final String name;

	public OfflinePlayer(String name) { this.name = name; }
	public String getName() { return name; }
	public boolean equals(Object o) { return o instanceof OfflinePlayer && name.equals(((OfflinePlayer) o).name); }
	public int hashCode() { return name.hashCode(); }
}
