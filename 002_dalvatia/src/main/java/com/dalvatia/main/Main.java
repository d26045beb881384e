/*
 * Tracks a thirst value per player as a sidebar scoreboard score and mirrors it onto a boss bar
 * message. On join each player gets a new scoreboard and a score, restored from the config's
 * 'scores' list or carried over from the static map. The same join starts a repeating task that
 * drains thirst. Quitting cancels that task, death refills thirst to 100, and disabling appends
 * every tracked score to the config. Right-clicking next to water with a glass bottle turns the
 * bottle into a renamed 'Dirty Water' item.
 */
package com.dalvatia.main;

import com.dalvatia.commands.CommandThirst;

import java.util.HashMap;
import java.util.List;

import me.confuser.barapi.BarAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin implements Listener {

	private Scoreboard board;
	private Objective o;
	/**
	 * Shared with the command class; read and written by the join task, the death handler and
	 * onDisable.
	 */
	public static HashMap<OfflinePlayer, Score> scores = new HashMap<OfflinePlayer, Score>();
	// each online player's thirst task
	private HashMap<OfflinePlayer, Integer> tasks = new HashMap<OfflinePlayer, Integer>();
	
	public void onEnable() {
		
		Recipes.filteredWater();
		Recipes.iceWater();
		Recipes.snowWater();
		
		// The 'thirst' command must be declared in the plugin description, or getCommand returns
		// null.
		getCommand("thirst").setExecutor(new CommandThirst(this));
		
		//add listeners
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getPluginManager().registerEvents(new Listeners(), this);
	}
	
	public void onDisable() {
		// Entries take the form name:score, e.g. a player at 73 becomes 'name:73', the format
		// onPlayerJoin splits on the colon.
		List<String> s = getConfig().getStringList("scores");
		for(OfflinePlayer p : Main.scores.keySet()) {
			s.add(p.getName() + ":" + Main.scores.get(p).getScore());
		}
		getConfig().set("scores", s);
		this.saveConfig();
	}
	
	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent e) {
		// These fields are overwritten by each join, so they only refer to the latest joiner's
		// board; each player keeps their own board through setScoreboard.
		board = Bukkit.getServer().getScoreboardManager().getNewScoreboard();
		o = board.registerNewObjective(e.getPlayer().getName(), "dummy");
		o.setDisplayName(ChatColor.BLUE + "Thirst");
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		saveDefaultConfig();
		List<String> s = getConfig().getStringList("scores");
		for(String entry : s) {
			String[] words = entry.split(":");
			// Skips other players' entries and any entry once the joiner already has a score, so
			// the first matching entry wins.
			if(!words[0].equals(e.getPlayer().getName()) || Main.scores.containsKey(e.getPlayer())) continue;
			Main.scores.put(Bukkit.getOfflinePlayer(words[0]), o.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Thirst:")));
			Main.scores.get(Bukkit.getOfflinePlayer(words[0])).setScore(Integer.parseInt(words[1]));
		}
		
		final Player p = e.getPlayer();
		p.setScoreboard(board);
		if(Main.scores.get(p) == null) {
			// First-time players start full at 100.
			Main.scores.put(p, o.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Thirst:")));
			Main.scores.get(e.getPlayer()).setScore(100);
		} else {
			// a rejoin carries the player's thirst onto the new board
			Score old = Main.scores.put(p, o.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Thirst:")));
			Main.scores.get(p).setScore(old.getScore());
		}
		BarAPI.setMessage(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', "&bThirst: &c" + scores.get(e.getPlayer()).getScore()));
		
		// every 10 seconds: lower thirst by one and hurt the player once it runs out
		tasks.put(p, getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				// The first run comes after one full period of 200 ticks; the score keeps dropping
				// below zero.
				Main.scores.get(e.getPlayer()).setScore(scores.get(e.getPlayer()).getScore() - 1);
				BarAPI.setMessage(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', "&bThirst: &c" + scores.get(e.getPlayer()).getScore()));
				// At 0 or less each run deals 2 damage, one heart, so a player at 0 loses a heart
				// every ten seconds until death refills thirst.
				if(Main.scores.get(e.getPlayer()).getScore() < 1) {
					e.getPlayer().damage(2);
				}
			}
		}, 200l, 200l));
		
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		// remove both returns the id to cancel and forgets it, so the next join schedules a fresh
		// task; the score stays in the map for a rejoin.
		getServer().getScheduler().cancelTask(tasks.remove(e.getPlayer()));
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player player = e.getEntity();
		// Refills thirst; the drain task keeps running through respawn.
		Main.scores.get(player).setScore(100);
	}
	
	@EventHandler
	public void onPlayerClick(PlayerInteractEvent e) {
		if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			ItemStack item = e.getItem();
			// Checks the block on the clicked face's side, not the clicked block itself.
			Block water = e.getClickedBlock().getRelative(e.getBlockFace());
			if(water.getType().equals(Material.STATIONARY_WATER) && item != null) {
				if(item.getType() == Material.GLASS_BOTTLE) {
					// Cancelling stops the normal bottle filling, so the held item is changed
					// instead.
					e.setCancelled(true);
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(ChatColor.WHITE + "Dirty Water");
					// The whole stack changes type, so a stack of bottles becomes a stack of Dirty
					// Water.
					item.setType(Material.DRAGONS_BREATH);
					item.setItemMeta(meta);
				}
			}
		}
	}
	

	
}
