// Stand-in for Bukkit's ItemMeta: display name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * A class here, whereas Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {
	private String name;
	private List<String> lore;

	public ItemMeta clone() {
		ItemMeta meta = new ItemMeta();
		meta.name = name;
		meta.lore = lore;
		return meta;
	}
	public boolean hasDisplayName() { return name != null; }
	public void setDisplayName(String name) { this.name = name; }
	public void setLore(List<String> lore) { this.lore = lore; }
	public String toString() { return (name == null ? "" : " \"" + name + "\"") + (lore == null ? "" : " " + lore); }
}
