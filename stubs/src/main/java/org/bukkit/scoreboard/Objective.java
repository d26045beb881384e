// Stand-in for Bukkit's Objective: one score per entry name.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {
	final Map<String, Score> scores = new LinkedHashMap<String, Score>();
	String title;
	DisplaySlot slot;

	public void setDisplayName(String title) { this.title = title; }
	/**
	 * Other objectives keep this slot, whereas Bukkit clears them from it.
	 */
	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
	public Score getScore(OfflinePlayer entry) { return scores.computeIfAbsent(entry.getName(), name -> new Score()); }
}
