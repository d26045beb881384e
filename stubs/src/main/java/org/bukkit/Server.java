// Stand-in for the Bukkit server: loads the plug-ins named on the command line and plays console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final Map<String, OfflinePlayer> joined = new LinkedHashMap<String, OfflinePlayer>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = this::print;
	private final PrintStream out;

	public Server(PrintStream out) {
		this.out = out;
		// Overwrites any earlier server, where Bukkit.setServer refuses a second one, so each test
		// gets a fresh server.
		Bukkit.server = this;
	}

	public static void main(String[] jars) throws Exception {
		Server server = new Server(System.out);
		for(String jar : jars) server.load(new File(jar));
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public void load(File jar) throws Exception { plugins.add(JavaPlugin.load(jar)); }
	public void print(String text) { out.println(net.md_5.bungee.api.ChatColor.stripColor(text)); }
	public boolean addRecipe(Recipe recipe) { return recipes.add(recipe); }
	public PluginManager getPluginManager() { return pluginManager; }
	public ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
	public Player getPlayerExact(String name) { return players.get(name); }
	public BukkitScheduler getScheduler() { return scheduler; }

	// enables the plug-ins, plays console lines until "stop" or the end of input, then disables them
	public void run(BufferedReader in) throws IOException {
		for(JavaPlugin plugin : plugins) plugin.onEnable();
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				line(line.trim().split(" +"));
			} catch(RuntimeException e) {
				print("Error: " + e);
			}
		}
		for(JavaPlugin plugin : plugins) plugin.onDisable();
	}

	private void line(String[] w) {
		Player p = players.get(w[0]);
		switch(p == null ? w[0] : w[1]) {
		case "join":
			players.put(w[1], new Player(w[1]));
			joined.put(w[1], players.get(w[1]));
			pluginManager.callEvent(new PlayerJoinEvent(players.get(w[1])));
			break;
		case "quit": pluginManager.callEvent(new PlayerQuitEvent(players.remove(w[1]))); break;
		case "op": players.get(w[1]).op = true; break;
		case "kill": players.get(w[1]).damage(20); break;
		case "setblock": Block.WORLD.put(w[1] + " " + w[2] + " " + w[3], Material.valueOf(w[4])); break;
		case "tick": scheduler.tick(Integer.parseInt(w[1])); break;
		case "pickup":
			ItemStack item = new ItemStack(Material.valueOf(w[2]));
			// Unlike Bukkit's event, this one cannot be cancelled, so the item is always added,
			// with any changes listeners made to it.
			pluginManager.callEvent(new EntityPickupItemEvent(new Item(item)));
			p.inventory.add(item);
			break;
		case "drink":
			// Any drunk item leaves a glass bottle here, whereas in the game only potions do.
			pluginManager.callEvent(new PlayerItemConsumeEvent(p, p.inventory.get(Integer.parseInt(w[2]))));
			p.inventory.set(Integer.parseInt(w[2]), new ItemStack(Material.GLASS_BOTTLE));
			break;
		case "use":
			Block block = new Block(Integer.parseInt(w[3]), Integer.parseInt(w[4]), Integer.parseInt(w[5]));
			pluginManager.callEvent(new PlayerInteractEvent(Action.RIGHT_CLICK_BLOCK, p.inventory.get(Integer.parseInt(w[2])), block, BlockFace.valueOf(w[6])));
			break;
		case "smelt": p.inventory.set(Integer.parseInt(w[2]), make(p.inventory.get(Integer.parseInt(w[2])).getType())); break;
		case "craft": p.inventory.add(make(Arrays.stream(w, 2, 11).map(Material::valueOf).collect(Collectors.toList()))); break;
		case "look": print(p.look()); break;
		default:
			if(p == null) command(console, w[0], Arrays.copyOfRange(w, 1, w.length));
			else command(p, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
		}
	}

	// the result of the registered recipe that takes this input
	private ItemStack make(Object input) {
		for(Recipe recipe : recipes) {
			if(recipe.getInput().equals(input)) return new ItemStack(recipe.getResult());
		}
		throw new IllegalArgumentException("no recipe takes " + input);
	}

	private void command(CommandSender sender, String name, String[] args) {
		for(JavaPlugin plugin : plugins) {
			// The first plug-in that declares the name runs it, with no permission or usage check.
			if(plugin.getCommand(name) != null) {
				plugin.getCommand(name).execute(sender, name, args);
				return;
			}
		}
		print("Unknown command: " + name);
	}
}
