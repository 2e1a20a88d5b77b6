// Stand-in for the game's furnace block entity: input, fuel, and output in slot 2.
package net.minecraft;

public class class_2609 extends class_1277 {
	public class_2609() { super(3); }
}
