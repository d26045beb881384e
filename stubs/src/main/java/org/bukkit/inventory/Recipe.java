// Stand-in for Bukkit's Recipe; getInput is what the furnace or crafting grid must hold.
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
	Object getInput();
}
