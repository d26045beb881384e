// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {
	private final Action action;
	private final ItemStack item;
	private final Block block;
	private final BlockFace face;

	public PlayerInteractEvent(Action action, ItemStack item, Block block, BlockFace face) { this.action = action; this.item = item; this.block = block; this.face = face; }
	public Action getAction() { return action; }
	public ItemStack getItem() { return item; }
	public Block getClickedBlock() { return block; }
	public BlockFace getBlockFace() { return face; }
	// the stand-in has no vanilla bottle filling for a cancel to stop
	public void setCancelled(boolean cancel) {}
}
