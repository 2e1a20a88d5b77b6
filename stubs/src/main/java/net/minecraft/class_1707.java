// Stand-in for the game's generic chest menu: a container shown in rows of nine.
package net.minecraft;

import standin.Game;

public class class_1707 {
	private final class_1263 container;
	public class_2561 title;

	public class_1707(class_3917 type, int syncId, class_1661 playerInv, class_1263 container, int rows) {
		this.container = container;
	}

	public class_1263 method_7629() { return container; }

	public void method_7623() { Game.show(this); }

	/**
	 * Empty here; the game's menu moves stacks on a click.
	 */
	public void method_7593(int slot, int button, class_1713 action, class_1657 player) {}

	public class_1799 method_7601(class_1657 player, int index) { return class_1799.field_8037; }

	public boolean method_7597(class_1657 player) { return true; }

	public void method_7595(class_1657 player) {}
}
