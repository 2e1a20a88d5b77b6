package com.example.donuthoppers.client;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_465;

/**
 * Detects the hopper editor screens by their title prefix and keeps a short tick counter during
 * which cursor locking should be suppressed while such a screen is open.
 */
public final class CursorAnchor {
	/**
	 * Matched as title prefixes, so any container screen whose title starts with one of these
	 * counts as a hopper editor.
	 */
	private static final String[] OUR_TITLES = {
		"ʜᴏᴘᴘᴇʀ", "ꜱᴘᴇᴇᴅ", "ᴀᴍᴏᴜɴᴛ", "ᴘʀᴇꜱᴇᴛ"
	};

	private static int suppressLockTicks;

	private CursorAnchor() {}

	public static boolean isHopperScreen(class_437 screen) {
		if (!(screen instanceof class_465<?>)) return false;
		if (screen.method_25440() == null) return false;
		String title = screen.method_25440().getString();
		if (title == null) return false;
		for (String prefix : OUR_TITLES) {
			if (title.startsWith(prefix)) return true;
		}
		return false;
	}

	public static boolean active() {
		class_310 mc = class_310.method_1551();
		// Every public entry point checks this first, so the counter is never armed or reported
		// while it is false.
		return mc != null && mc.method_1496();
	}

	/** Starts an 8-tick window in which cursor locking is suppressed. */
	public static void captureFromCurrent() {
		if (!active()) return;
		suppressLockTicks = 8;
	}

	public static boolean shouldSuppressLock() {
		return active() && suppressLockTicks > 0;
	}

	/** Arms a brief window (at least 2 ticks) in which cursor locking is suppressed. Called on
	 * AFTER_INIT of a hopper screen. */
	public static void armRestoreOnNewScreen() {
		if (!active()) return;
		// Max keeps a longer window (8 ticks from captureFromCurrent) from being cut down to 2.
		suppressLockTicks = Math.max(suppressLockTicks, 2);
	}

	public static void tick(class_310 client) {
		if (suppressLockTicks <= 0) return;
		// Leaving the hopper screens ends the window at once instead of letting it count down.
		if (client != null && !isHopperScreen(client.field_1755)) {
			suppressLockTicks = 0;
			return;
		}
		suppressLockTicks--;
	}
}
