// Stand-in for Bukkit's ItemStack; getItemMeta gives a copy, as on a real server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) { this.type = type; }
	public ItemStack(ItemStack item) { this(item.type); meta = item.getItemMeta(); }
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public ItemMeta getItemMeta() { return meta.clone(); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public String toString() { return type + meta.toString(); }
}
