// Stand-in for the game's hopper: an inventory with a place.
package net.minecraft;

public interface class_2615 extends class_1263 {
	double method_11266();

	double method_11264();

	double method_11265();
}
