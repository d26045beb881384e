/*
 * Handles the /thirst command for players, reading and writing the thirst values kept in Main's
 * shared static score map. With no arguments it reports the sender's own score. 'help' prints
 * usage text, and 'reload' writes the default config if it is absent and then reloads it. 'set'
 * changes a named player's score only after the permission, argument-count, player-lookup and
 * number checks pass. Console senders are refused, and every path returns true so the server never
 * prints its own usage text.
 */
package com.dalvatia.commands;

import com.dalvatia.main.Main;

import me.confuser.barapi.BarAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandThirst implements CommandExecutor {

	/**
	 * Kept so the reload branch can reach the plugin's config methods.
	 */
	Main plugin;
	public CommandThirst(Main instance) {
		plugin = instance;
	}
	
	/**
	 * Scans every known offline player with case-sensitive equals, so 'name' does not match
	 * 'Name'; returns null when nobody matches, which the set branch reports as not found.
	 */
	public OfflinePlayer getOfflinePlayer(String name){
		for(OfflinePlayer p : Bukkit.getOfflinePlayers()) {
			if(p.getName().equals(name)) {
				return p;
			}
		}
		return null;
	}
	
	/**
	 * True only when Integer.parseInt accepts the text, so '12' passes while '12.5', empty text or
	 * values beyond int range fail.
	 */
	public static boolean isInt(String s) {
	    try {
	        Integer.parseInt(s);
	        return true;
	    } catch (NumberFormatException nfe) {
	        return false;
	    }
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(args.length == 0) {
					// Relies on the sender already having an entry, which the join handler
					// creates.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bThirst: &c" + Main.scores.get(p).getScore()));
				return true;
			} else if(args[0].equalsIgnoreCase("help")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Thirst &bhelp:"));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3/thirst help&b: Shows you this message."));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3/thirst&b: Shows you your thirst incase your scoreboard doesn't work."));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3/thirst reload&b: Reloads the config."));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3/thirst set [player] [thirst]&b: Sets another player's thirst to an amount. Maximum is 100."));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3-----------------"));
				return true;
			} else if(args[0].equalsIgnoreCase("reload")) {
				if(p.hasPermission("thirst.reload")) {
					// saveDefaultConfig only writes the bundled config when no file exists, so
					// reload still works after the file was deleted.
					plugin.saveDefaultConfig();
					plugin.reloadConfig();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bPlugin reloaded."));
					return true;
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have access to this command."));
					return true;
				}
			} else if(args[0].equalsIgnoreCase("set")) {
				if(p.hasPermission("thirst.set")) {
					if(args.length == 3) {
						if(getOfflinePlayer(args[1]) != null) {
							if(isInt(args[2])) {
								int num = Integer.parseInt(args[2]);
								// Only the upper end is clamped: 150 becomes 100, while -5 is
								// stored as given.
								if(num > 100) {
									num = 100;
								}
								Main.scores.get(getOfflinePlayer(args[1])).setScore(num);
								BarAPI.setMessage(p, ChatColor.translateAlternateColorCodes('&', "&bThirst: &c" + Main.scores.get(p).getScore()));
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
		} else {
			sender.sendMessage("Console can't use this command.");
			return true;
		}
		// Reached when the first argument matches no subcommand, so unknown input is silently
		// accepted.
		return true;
	}

}
