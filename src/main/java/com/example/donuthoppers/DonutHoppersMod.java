package com.example.donuthoppers;

import com.example.donuthoppers.command.DonutHopperCommand;
import com.example.donuthoppers.config.DonutHopperConfig;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;

/**
 * Common mod initializer. Loads config, registers the /hopper command, and tracks the running
 * server.
 */
public final class DonutHoppersMod implements ModInitializer {
	public static final String MOD_ID = "donut_hoppers";

	/** Live server reference; null when no server is running. */
	private static volatile MinecraftServer SERVER;

	public static MinecraftServer server() {
		return SERVER;
	}

	@Override
	public void onInitialize() {
		DonutHopperConfig.load();
		DonutHopperCommand.register();

		// SERVER is set on start and cleared when stopping, so server() returns null before start
		// and during shutdown; callers must check for null.
		ServerLifecycleEvents.SERVER_STARTED.register(server -> SERVER = server);
		ServerLifecycleEvents.SERVER_STOPPING.register(server -> SERVER = null);
	}
}
