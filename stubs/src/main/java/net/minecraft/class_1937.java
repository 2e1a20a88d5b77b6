// Stand-in for the game's world: a block state and at most one container per position; ticks its hoppers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
	private static final class_2680 AIR = new class_2680(new class_2248("air"), null);
	private final MinecraftServer server;
	private final Map<class_2338, class_2680> states = new LinkedHashMap<>();
	private final Map<class_2338, class_1263> containers = new LinkedHashMap<>();

	public class_1937(MinecraftServer server) { this.server = server; }

	public boolean method_8608() { return false; }

	public MinecraftServer method_8503() { return server; }

	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, AIR); }

	public class_1263 inventoryAt(class_2338 pos) { return containers.get(pos); }

	public void setBlock(class_2338 pos, class_2680 state, class_1263 container) {
		states.put(pos, state);
		containers.remove(pos);
		if (container != null) containers.put(pos, container);
	}

	/**
	 * Ticks hoppers only, in placement order; the game ticks every ticking block entity.
	 */
	public void tick() {
		for (class_1263 container : List.copyOf(containers.values())) {
			if (container instanceof class_2614 hopper) class_2614.tick(this, hopper.method_11016(), hopper.method_11010(), hopper);
		}
	}
}
