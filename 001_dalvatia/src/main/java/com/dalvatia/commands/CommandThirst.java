/*
 * Handles the /thirst command for players. With no arguments it shows the sender's own thirst,
 * "help" lists the subcommands, "reload" writes the default config if it is absent and then
 * reloads it, and "set" assigns another player's thirst. Thirst is read from and written to the
 * score objects in Main.scores, the same lookup the drinking listener updates. Console senders are
 * refused before any arguments are read.
 */
package com.dalvatia.commands;

import com.dalvatia.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandThirst implements CommandExecutor {
	Main plugin; 
	public CommandThirst(Main instance) {
        plugin = instance;
	}
	/**
	 * Scans every player the server knows and returns the first whose name matches exactly
	 * (case-sensitive), or null; the set branch calls it twice, once to check and once to fetch
	 * the score key.
	 */
	public OfflinePlayer getOfflinePlayer(String name) {
		for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		return null;
	}
	/**
	 * Anything Integer.parseInt rejects counts as not a number, including values past the int
	 * range such as 99999999999.
	 */
	public static boolean isInt(String s) {
		try {
			Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 0) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bThirst: &c" + Main.scores.get(p).getScore()));
				return true;
			} else {
				if (args[0].equalsIgnoreCase("help")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Thirst &bhelp:"));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3/thirst help&b: Shows you this message."));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3/thirst&b: Shows you your thirst incase your scoreboard doesn't work."));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3/thirst reload&b: Reloads the config."));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3/thirst set [player] [thirst]&b: Sets another player's thirst to an amount. Maximum is 100."));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3-----------------"));
					return true;
				} else {
					if (args[0].equalsIgnoreCase("reload")) {
						if (p.hasPermission("thirst.reload")) {
							// saveDefaultConfig only writes the bundled config when no file
							// exists, so reloadConfig still has a file to read after config.yml
							// was deleted.
							this.plugin.saveDefaultConfig();
							this.plugin.reloadConfig();
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bPlugin reloaded."));
							return true;
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have access to this command."));
							return true;
						}
					} else {
						if (args[0].equalsIgnoreCase("set")) {
							if (p.hasPermission("thirst.set")) {
								if (args.length == 3) {
									if (getOfflinePlayer(args[1]) != null) {
										if (isInt(args[2])) {
											int num = Integer.parseInt(args[2]);
											// Values above the cap are clamped rather than
											// rejected, e.g. "/thirst set <name> 250" stores 100
											// and reports 100.
											if (num > 100) {
												num = 100;
											}
											
											Main.scores.get(getOfflinePlayer(args[1])).setScore(num);
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bSet &c" + args[1] + "&b's thirst to &c" + num + "&b."));
											return true;
										} else {
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cInvalid number."));
											return true;
										}
									} else {
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cPlayer &b" + args[1] + "&c not found."));
										return true;
									}
								} else {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cInvalid arguments."));
									return true;
								}
							} else {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have access to this command."));
								return true;
							}
						}
					}
				}
			}
		} else {
			sender.sendMessage("Console can't use this command.");
			return true;
		}
		// Reached only when the first argument is not help, reload or set; returning false makes
		// Bukkit show the command's usage text.
		return false;
	}
}
