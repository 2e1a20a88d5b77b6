// The game stand-in: an integrated server with one world, one player and a client, driven by typed lines.
package standin;

import carpettisaddition.CarpetTISAdditionSettings;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1132;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2609;
import net.minecraft.class_2614;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class Game {
	public static PrintStream out;
	private static final class_1792 ITEM = new class_1792("item");

	/** Prints a menu as the player sees it: its title, then each slot that holds something. */
	public static void show(class_1707 menu) {
		out.println("== " + (menu.title == null ? "" : menu.title.getString()) + " ==");
		print(menu.method_7629());
	}

	private static void print(class_1263 container) {
		for (int slot = 0; slot < container.method_5439(); slot++) {
			class_1799 stack = container.method_5438(slot);
			if (!stack.method_7960()) out.println("  " + slot + ": " + stack);
		}
	}

	private static class_2338 at(String[] words) {
		return new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	private static class_1263 container(class_1937 world, String[] words) {
		class_1263 container = world.inventoryAt(at(words));
		if (container == null) throw new IllegalArgumentException("no container");
		return container;
	}

	@SuppressWarnings("unchecked")
	public static void run(List<Map<String, Object>> mods, Path gameDir, Reader input, PrintStream output) throws Exception {
		out = output;
		FabricLoader loader = FabricLoader.getInstance();
		loader.gameDir = gameDir;
		for (Map<String, Object> mod : mods) loader.mods.add((String) mod.get("id"));
		for (String kind : List.of("main", "client")) {
			for (Map<String, Object> mod : mods) {
				Map<String, List<String>> entrypoints = (Map<String, List<String>>) mod.getOrDefault("entrypoints", Map.of());
				// Each entrypoint is taken as a plain class name built with its no-argument
				// constructor; Fabric also allows objects with an adapter and a value, and member
				// references after "::", which this cast to String does not handle.
				for (String name : entrypoints.getOrDefault(kind, List.of())) {
					Object entrypoint = Class.forName(name).getDeclaredConstructor().newInstance();
					if (entrypoint instanceof ModInitializer main) main.onInitialize();
					else ((ClientModInitializer) entrypoint).onInitializeClient();
				}
			}
		}

		class_1132 server = new class_1132();
		class_1937 world = new class_1937(server);
		class_3222 player = new class_3222();
		class_310 client = new class_310();
		client.server = server;
		class_2168 source = new class_2168(server, player);
		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		// Listeners get null for the registry access, where Fabric passes a real one.
		CommandRegistrationCallback.EVENT.fire(listener -> listener.register(dispatcher, null, class_2170.class_5364.field_25421));
		ServerLifecycleEvents.SERVER_STARTED.fire(listener -> listener.accept(server));
		out.println("Single-player world started.");

		BufferedReader lines = new BufferedReader(input);
		for (String line; (line = lines.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			try {
				switch (words[0]) {
					case "" -> {}
					case "click" -> player.field_7512.method_7593(Integer.parseInt(words[1]), 0, class_1713.field_7790, player);
					case "close" -> {
						client.setScreen(null);
						player.closeMenu();
					}
					case "tick" -> {
						for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
							server.runTasks();
							world.tick();
							ClientTickEvents.END_CLIENT_TICK.fire(listener -> listener.accept(client));
						}
					}
					case "setblock" -> {
						class_2338 pos = at(words);
						class_2680 state = new class_2680(new class_2248(words[4]),
								words[4].equals("hopper") ? class_2350.byName(words.length > 5 ? words[5] : "down") : null);
						world.setBlock(pos, state, switch (words[4]) {
							case "air", "wool" -> null;
							case "chest" -> new class_1277(27);
							case "hopper" -> new class_2614(world, pos, state);
							case "furnace" -> new class_2609();
							case "composter" -> new class_1277(1);
							default -> throw new IllegalArgumentException(words[4]);
						});
					}
					case "give" -> container(world, words).method_5447(Integer.parseInt(words[4]), new class_1799(ITEM, Integer.parseInt(words[5])));
					case "show" -> {
						out.println("Container at " + words[1] + " " + words[2] + " " + words[3] + ":");
						print(container(world, words));
					}
					case "carpet" -> {
						if (!words[1].equals("hopperNoItemCost")) throw new IllegalArgumentException(words[1]);
						CarpetTISAdditionSettings.hopperNoItemCost = Boolean.parseBoolean(words[2]);
					}
					case "lan" -> {
						server.lan = true;
						out.println("The world is open to LAN.");
					}
					default -> {
						if (!line.startsWith("/")) throw new IllegalArgumentException("unknown");
						dispatcher.execute(line.substring(1).trim(), source);
					}
				}
			} catch (CommandSyntaxException e) {
				out.println(e.getMessage());
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				out.println("Cannot do: " + line);
			}
		}
		ServerLifecycleEvents.SERVER_STOPPING.fire(listener -> listener.accept(server));
		client.server = null;
		out.println("World stopped.");
	}
}
