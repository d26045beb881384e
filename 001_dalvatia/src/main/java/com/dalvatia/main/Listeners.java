/*
 * Drives the thirst system from game events. Picking up a plain potion turns it into the item used
 * as Dirty Water. Drinking any potion raises the drinker's score in Main.scores by 20, capped at
 * 100.
 */
package com.dalvatia.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Listeners implements Listener{
	// Unnamed potions picked up are turned into "Dirty Water"
	@EventHandler
	public void onItemPickup(EntityPickupItemEvent e) {
		ItemStack item = e.getItem().getItemStack();
		ItemMeta meta = item.getItemMeta();
		if (meta.hasDisplayName() == false && item.getType().equals(Material.POTION)) {
			item.setType(Material.DRAGONS_BREATH);
			// Meta is fetched again after the type change so that the name is set on meta that
			// matches the new material.
			meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.WHITE + "Dirty Water");
			item.setItemMeta(meta);
			Bukkit.getLogger().info("onItemPickup check complete.");
		}
	}
	@EventHandler
	public void onPotionDrink(PlayerItemConsumeEvent e) {
		if (e.getItem().getType().equals(Material.POTION)) {
			Main.scores.get(e.getPlayer()).setScore(Main.scores.get(e.getPlayer()).getScore() + 20);
			// The clamp runs after adding, e.g. 90 becomes 110 and is then set back to 100.
			if (Main.scores.get(e.getPlayer()).getScore() > 100) {
				Main.scores.get(e.getPlayer()).setScore(100);
			}
		}
	}
}
