// Stand-in for Bukkit's Action: the one click the console lines make.
package org.bukkit.event.block;

public enum Action { RIGHT_CLICK_BLOCK }
