// Stand-in for the game's simple named menu factory.
package net.minecraft;

public class class_747 implements class_3908 {
	private final class_3908 factory;
	private final class_2561 title;

	public class_747(class_3908 factory, class_2561 title) {
		this.factory = factory;
		this.title = title;
	}

	@Override
	public class_1707 createMenu(int syncId, class_1661 playerInv, class_1657 player) { return factory.createMenu(syncId, playerInv, player); }

	@Override
	public class_2561 title() { return title; }
}
