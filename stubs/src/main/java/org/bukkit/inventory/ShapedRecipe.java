// Stand-in for Bukkit's ShapedRecipe, for a 3x3 shape.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private final Map<Character, Material> ingredients = new HashMap<Character, Material>();
	private String shape = "";

	public ShapedRecipe(ItemStack result) { this.result = result; }
	public ItemStack getResult() { return result; }
	/**
	 * Only full 3x3 shapes match here, unlike Bukkit.
	 */
	public void shape(String... rows) { shape = String.join("", rows); }
	public void setIngredient(char key, Material ingredient) { ingredients.put(key, ingredient); }

	// the grid row by row, AIR where the shape names no ingredient
	public Object getInput() {
		List<Material> grid = new ArrayList<Material>();
		for(char key : shape.toCharArray()) {
			grid.add(ingredients.getOrDefault(key, Material.AIR));
		}
		return grid;
	}
}
