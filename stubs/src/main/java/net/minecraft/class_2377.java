// Stand-in for the game's hopper block: its facing property.
package net.minecraft;

public class class_2377 {
	public static final String field_11129 = "facing";
}
