// Stand-in for the game's named menu factory.
package net.minecraft;

public interface class_3908 {
	class_1707 createMenu(int syncId, class_1661 playerInv, class_1657 player);

	default class_2561 title() { return class_2561.method_43470(""); }
}
