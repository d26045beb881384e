/*
 * Registers the custom water recipes with the server: one furnace recipe turns Dragon's Breath,
 * the item that stands in for Dirty Water, into Filtered Water; another smelts ice into Ice Water;
 * and a shaped crafting recipe makes Snow Water. Each method builds a named potion result and adds
 * one recipe. Because every result carries a display name, the pickup listener leaves these
 * potions as they are.
 */
package com.dalvatia.main;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Recipes {

	public static void filteredWater() {
		
    	ItemStack item = new ItemStack(Material.POTION);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.WHITE + "Filtered Water");
		item.setItemMeta(meta);
		
		// The input material is the one the pickup listener gives to unnamed potions, so smelting
		// Dirty Water yields a drinkable, named potion.
		FurnaceRecipe recipe = new FurnaceRecipe(item, Material.DRAGONS_BREATH);
		Bukkit.getServer().addRecipe(recipe);

	}
	
	public static void iceWater() {
		
		List <String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE + "Water with a bit odd taste.");
		lore.add(ChatColor.BLUE + "Made with ice.");
		
		ItemStack item = new ItemStack(Material.POTION);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.BLUE + "Ice Water");
		meta.setLore(lore);
		item.setItemMeta(meta);
		FurnaceRecipe recipe = new FurnaceRecipe(item, Material.ICE);
		Bukkit.getServer().addRecipe(recipe);

	}
	
	public static void snowWater() {
		
		List <String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE + "Freezing cold water with a bit odd taste.");
		lore.add(ChatColor.BLUE + "Made with snow.");
		
		ItemStack item = new ItemStack(Material.POTION);
		ItemMeta meta = item.getItemMeta();
		meta.setLore(lore);
		meta.setDisplayName(ChatColor.BLUE + "Snow Water");
		item.setItemMeta(meta);
		
		ShapedRecipe recipe = new ShapedRecipe(item);
		// Eight snowballs surround one glass bottle in the centre of the 3x3 grid.
		recipe.shape("SSS", "SGS", "SSS");
		recipe.setIngredient('S', Material.SNOW_BALL);
		recipe.setIngredient('G', Material.GLASS_BOTTLE);
		Bukkit.getServer().addRecipe(recipe);

	}
}
