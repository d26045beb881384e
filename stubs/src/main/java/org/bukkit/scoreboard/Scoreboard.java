// Stand-in for Bukkit's Scoreboard; toString shows its sidebar.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<Objective>();

	/**
	 * Ignores name and criteria, whereas Bukkit rejects a name that is already registered.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		objectives.add(new Objective());
		return objectives.get(objectives.size() - 1);
	}

	public String toString() {
		String sidebar = "sidebar:";
		for(Objective o : objectives) {
			if(o.slot != DisplaySlot.SIDEBAR) continue;
			sidebar += " " + o.title;
			for(Map.Entry<String, Score> line : o.scores.entrySet()) {
				sidebar += "\n  " + line.getKey() + " " + line.getValue().getScore();
			}
		}
		return sidebar;
	}
}
