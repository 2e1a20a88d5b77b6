// Stand-in for the game's client network handler.
package net.minecraft;

public class class_634 {
	public void method_11102(class_2645 packet) { class_310.method_1551().setScreen(null); }
}
