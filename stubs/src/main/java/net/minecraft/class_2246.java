// Stand-in for the game's block list: the one block the mod names.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_17563 = new class_2248("composter");
}
