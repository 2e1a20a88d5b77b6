/*
 * Tests CursorAnchor. One full session checks that the recentred line is printed only once. Direct
 * calls on a client with an integrated server and a screen check for how many CursorAnchor.tick
 * calls shouldSuppressLock stays true.
 */
package com.example.donuthoppers.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.donuthoppers.Play;

import java.nio.file.Path;

import net.minecraft.class_1132;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CursorAnchorTest {
	private static final String RECENTRED = "(cursor locked and recentred)\n";

	@Test
	void cursorStaysPutWhileTheServerSwitchesHopperMenus(@TempDir Path gameDir) throws Exception {
		String out = new Play(gameDir).run("/hopper", "click 12", "click 23", "tick 8", "close");
		// An equal first and last index means the line appears once, and it ends the output, so
		// only the final close printed it; the menu switches before it did not.
		assertEquals(out.indexOf(RECENTRED), out.lastIndexOf(RECENTRED), out);
		assertTrue(out.endsWith(RECENTRED + "World stopped.\n"), out);
	}

	private static void tick(class_310 client, int ticks) {
		for (int i = 0; i < ticks; i++) CursorAnchor.tick(client);
	}

	private static class_310 clientOn(class_437 screen) {
		class_310 client = new class_310();
		client.server = new class_1132();
		client.field_1755 = screen;
		return client;
	}

	@Test
	void aServerCloseHoldsTheCursorForEightTicksAndANewHopperScreenForTwo() {
		class_310 client = clientOn(new class_465<>(class_2561.method_43470("ꜱᴘᴇᴇᴅ")));
		CursorAnchor.captureFromCurrent();
		CursorAnchor.armRestoreOnNewScreen();
		// After a capture and an arm, suppression holds through 7 ticks and ends on the 8th;
		// arming again gives it one more tick only.
		tick(client, 7);
		assertTrue(CursorAnchor.shouldSuppressLock());
		tick(client, 1);
		assertFalse(CursorAnchor.shouldSuppressLock());

		CursorAnchor.armRestoreOnNewScreen();
		tick(client, 1);
		assertTrue(CursorAnchor.shouldSuppressLock());
		tick(client, 1);
		assertFalse(CursorAnchor.shouldSuppressLock());
	}

	@Test
	void anotherScreenEndsTheWindowAndNothingHoldsWithoutAnIntegratedServer() {
		// A chest-titled screen, a plain screen or no screen ends suppression after one tick; with
		// no server, a capture starts nothing.
		for (class_437 other : new class_437[] {new class_465<>(class_2561.method_43470("Chest")), new class_437(class_2561.method_43470("ʜᴏᴘᴘᴇʀ")), null}) {
			class_310 client = clientOn(new class_465<>(class_2561.method_43470("ᴀᴍᴏᴜɴᴛ")));
			CursorAnchor.captureFromCurrent();
			client.field_1755 = other;
			tick(client, 1);
			assertFalse(CursorAnchor.shouldSuppressLock());
		}
		clientOn(new class_465<>(class_2561.method_43470("ᴘʀᴇꜱᴇᴛ"))).server = null;
		CursorAnchor.captureFromCurrent();
		assertFalse(CursorAnchor.shouldSuppressLock());
	}
}
