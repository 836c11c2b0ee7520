// Stand-in for Bukkit's Location: a place in the stand-in world, which has no positions.
package org.bukkit;

public class Location {
}
