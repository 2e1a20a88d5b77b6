// Stand-in for the game's client: one instance, a screen on show, a mouse and a network handler.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
	private static class_310 instance;
	public final class_312 mouse = new class_312();
	public final class_634 network = new class_634();
	public class_437 field_1755;
	public MinecraftServer server;

	public class_310() { instance = this; }

	public static class_310 method_1551() { return instance; }

	public boolean method_1496() { return server != null; }

	public void execute(Runnable task) { task.run(); }

	public void setScreen(class_437 screen) {
		class_437 old = field_1755;
		field_1755 = screen;
		// Size fixed at 427 by 240, unlike the game's scaled window size.
		if (screen != null) ScreenEvents.AFTER_INIT.fire(listener -> listener.afterInit(this, screen, 427, 240));
		else if (old != null) mouse.method_1612();
	}
}
