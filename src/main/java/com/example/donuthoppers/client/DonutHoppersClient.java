package com.example.donuthoppers.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

/**
 * Client-only hook that runs {@link CursorAnchor#tick} at every end of client tick and arms a brief
 * lock-suppression window on each hopper screen AFTER_INIT.
 */
public final class DonutHoppersClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(CursorAnchor::tick);
		// Runs for every screen init. Only hopper screens arm the window, which tick then counts
		// down or clears.
		ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
			if (CursorAnchor.isHopperScreen(screen)) {
				CursorAnchor.armRestoreOnNewScreen();
			}
		});
	}
}
