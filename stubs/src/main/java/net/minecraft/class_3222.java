// Stand-in for the game's server player: opens and closes menus, and tells the client.
package net.minecraft;

public class class_3222 extends class_1657 {
	private int syncId;

	public void method_17355(class_3908 factory) {
		class_310 client = class_310.method_1551();
		if (field_7512 != field_7498) {
			client.network.method_11102(new class_2645());
			closeMenu();
		}
		// Ids never wrap here; the game cycles them from 1 to 100.
		class_1707 menu = factory.createMenu(++syncId, inventory, this);
		menu.title = factory.title();
		field_7512 = menu;
		client.setScreen(new class_465<class_1707>(menu.title));
		menu.method_7623();
	}

	public void closeMenu() {
		class_1707 open = field_7512;
		if (open == field_7498) return;
		open.method_7595(this);
		field_7512 = field_7498;
	}
}
