// Stand-in for Bukkit's Block; WORLD holds the blocks that are not air.
package org.bukkit.block;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class Block {
	public static final Map<String, Material> WORLD = new HashMap<String, Material>();
	private final int x, y, z;

	public Block(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public Block getRelative(BlockFace face) { return new Block(x + face.x, y + face.y, z + face.z); }
	public Material getType() { return WORLD.getOrDefault(x + " " + y + " " + z, Material.AIR); }
}
