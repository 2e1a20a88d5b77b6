// Stand-in for the game's data component types.
package net.minecraft;

public class class_9334 {
	public static final String field_49631 = "custom_name", field_49632 = "lore";
}
