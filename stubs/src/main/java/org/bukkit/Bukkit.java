// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import java.util.logging.Logger;

public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	/**
	 * Only players joined since this Server started, unlike Bukkit's saved ones.
	 */
	public static OfflinePlayer[] getOfflinePlayers() { return server.joined.values().toArray(new OfflinePlayer[0]); }
	public static OfflinePlayer getOfflinePlayer(String name) { return server.players.containsKey(name) ? server.players.get(name) : new OfflinePlayer(name); }
	public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
}
