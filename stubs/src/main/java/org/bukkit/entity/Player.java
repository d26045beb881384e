// Stand-in for Bukkit's Player: chat goes to the server's output, damage kills at 0 health.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import me.confuser.barapi.BarAPI;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends OfflinePlayer implements CommandSender {
	public final List<ItemStack> inventory = new ArrayList<ItemStack>();
	public boolean op;
	private double health = 20;
	private Scoreboard board;

	public Player(String name) { super(name); }
	public void sendMessage(String message) { Bukkit.getServer().print("[" + getName() + "] " + message); }
	public boolean hasPermission(String permission) { return op; }
	public void setScoreboard(Scoreboard board) { this.board = board; }

	public void damage(double amount) {
		health -= amount;
		// Fires the death event and restores 20 health at once, where Bukkit waits for respawn.
		if(health <= 0) {
			Bukkit.getServer().getPluginManager().callEvent(new PlayerDeathEvent(this));
			health = 20;
		}
	}

	// what the player's screen shows
	public String look() {
		String screen = "health: " + health + "\nbar: " + BarAPI.getMessage(this) + "\n" + board;
		for(int i = 0; i < inventory.size(); i++) {
			screen += "\nslot " + i + ": " + inventory.get(i);
		}
		return screen;
	}
}
