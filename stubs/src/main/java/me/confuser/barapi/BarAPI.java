// Stand-in for the BarAPI plug-in: keeps each player's bar text.
package me.confuser.barapi;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class BarAPI {
	private static final Map<Player, String> BARS = new HashMap<Player, String>();

	public static void setMessage(Player player, String message) { BARS.put(player, message); }
	public static String getMessage(Player player) { return BARS.get(player); }
}
