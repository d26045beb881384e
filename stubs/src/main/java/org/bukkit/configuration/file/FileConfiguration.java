// Stand-in for Bukkit's FileConfiguration: a YAML map read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> map;

	public FileConfiguration(Map<String, Object> map) { this.map = map == null ? new LinkedHashMap<String, Object>() : map; }
	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) { return (List<String>) map.getOrDefault(path, new ArrayList<String>()); }
	/**
	 * The path is one flat key here; Bukkit splits dotted paths into nested sections.
	 */
	public void set(String path, Object value) { map.put(path, value); }
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(map);
	}
}
