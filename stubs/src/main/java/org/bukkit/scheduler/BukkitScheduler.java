// Stand-in for Bukkit's scheduler: repeating tasks run as the console's ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	// per task: ticks until it runs next, and its period
	private final List<long[]> times = new ArrayList<long[]>();

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		times.add(new long[] { delay, period });
		return tasks.size();
	}

	public void cancelTask(int id) { tasks.set(id - 1, () -> {}); }

	public void tick(int ticks) {
		for(int t = 0; t < ticks; t++) {
			for(int i = 0; i < tasks.size(); i++) {
				if(--times.get(i)[0] <= 0) {
					times.get(i)[0] = times.get(i)[1];
					tasks.get(i).run();
				}
			}
		}
	}
}
