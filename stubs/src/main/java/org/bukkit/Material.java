// Stand-in for Bukkit's Material: the materials the plug-in uses.
package org.bukkit;

public enum Material { AIR, DRAGONS_BREATH, GLASS_BOTTLE, ICE, POTION, SNOW_BALL, STATIONARY_WATER }
