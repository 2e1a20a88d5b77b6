// Stand-in for the mod loader: knows the mods the host found and the game folder the host set.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public final Set<String> mods = new HashSet<>();
	/**
	 * Assignable here; Fabric sets the game folder at launch.
	 */
	public Path gameDir = Path.of("run");

	public static FabricLoader getInstance() { return INSTANCE; }

	public boolean isModLoaded(String id) { return mods.contains(id); }

	public Path getConfigDir() { return gameDir.resolve("config"); }
}
