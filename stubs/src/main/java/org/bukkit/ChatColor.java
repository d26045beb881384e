// Stand-in for Bukkit's ChatColor: hands on to bungeecord-chat's.
package org.bukkit;

public class ChatColor {
	/**
	 * These are bungee ChatColor values, not Bukkit's enum.
	 */
	public static final net.md_5.bungee.api.ChatColor BLUE = net.md_5.bungee.api.ChatColor.BLUE, GREEN = net.md_5.bungee.api.ChatColor.GREEN, WHITE = net.md_5.bungee.api.ChatColor.WHITE;

	public static String translateAlternateColorCodes(char code, String text) { return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(code, text); }
}
