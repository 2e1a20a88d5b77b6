// Stand-in for the game's server: a queue of tasks run on the next tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class MinecraftServer {
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public boolean method_3816() { return false; }

	public abstract boolean method_3724();

	public void execute(Runnable task) { tasks.add(task); }

	public void runTasks() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
	}
}
