// Stand-in for Bukkit's EntityPickupItemEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;

public class EntityPickupItemEvent {
	private final Item item;

	/**
	 * Records only the item, with no picking entity.
	 */
	public EntityPickupItemEvent(Item item) { this.item = item; }
	public Item getItem() { return item; }
}
