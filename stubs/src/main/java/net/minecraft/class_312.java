// Stand-in for the game's mouse: locking the cursor moves it to the centre of the window.
package net.minecraft;

import standin.Game;

public class class_312 {
	/**
	 * Only prints; the game grabs the real cursor.
	 */
	public void method_1612() { Game.out.println("(cursor locked and recentred)"); }
}
