// Stand-in for Bukkit's JavaPlugin: loads a plug-in by its plugin.yml; its config is plugins/NAME/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private ClassLoader loader;
	private File file;
	private FileConfiguration config;

	public static JavaPlugin load(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.loader = loader;
		plugin.file = new File("plugins/" + description.get("name"), "config.yml");
		// A plugin.yml without a commands section throws here, whereas Bukkit loads such plug-ins.
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new PluginCommand());
		}
		return plugin;
	}

	public Server getServer() { return Bukkit.getServer(); }
	public PluginCommand getCommand(String name) { return commands.get(name); }
	public FileConfiguration getConfig() {
		if(config == null) reloadConfig();
		return config;
	}

	/**
	 * Reads only the file on disk; Bukkit also sets the jar's config.yml as defaults, which this
	 * never does.
	 */
	public void reloadConfig() {
		try(InputStream in = new FileInputStream(file)) {
			config = new FileConfiguration(new Yaml().load(in));
		} catch(IOException e) {
			config = new FileConfiguration(null);
		}
	}

	public void saveConfig() {
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), getConfig().saveToString().getBytes("UTF-8"));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try {
			file.getParentFile().mkdirs();
			if(!file.exists()) Files.copy(loader.getResourceAsStream("config.yml"), file.toPath());
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
