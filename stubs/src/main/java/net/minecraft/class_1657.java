// Stand-in for the game's player: its own inventory menu and the menu it has open.
package net.minecraft;

public class class_1657 {
	public final class_1661 inventory = new class_1661();
	public final class_1707 field_7498 = new class_1707(null, 0, inventory, inventory, 4);
	public class_1707 field_7512 = field_7498;
}
