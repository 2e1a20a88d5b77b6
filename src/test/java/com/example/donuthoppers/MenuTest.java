/*
 * Plays /hopper menu sessions and checks what each menu shows, how the speed, amount and preset
 * editors step, confirm and cancel, and what ends up in the config file. Menus print as a title
 * line and two-space-indented slot lines, so tests count titles or slice out the last menu.
 */
package com.example.donuthoppers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuTest {
	private static final String MAIN = "== ʜᴏᴘᴘᴇʀ ==";

	@TempDir
	Path gameDir;

	/**
	 * The -1 limit keeps trailing empty pieces, so a match at the very end still counts; pieces
	 * minus one is the number of matches.
	 */
	private int count(String text, String part) {
		return text.split(part, -1).length - 1;
	}

	@Test
	void hopperOpensTheMainMenuOnlyInSinglePlayerNotOpenToLan() throws Exception {
		// Once the world is open to LAN, /hopper is refused as an unknown command, so the title
		// appears only once.
		String out = new Play(gameDir).run("/hopper", "close", "lan", "/hopper");
		assertEquals(1, count(out, MAIN));
		assertTrue(out.contains("  13: 1 ᴘʀᴇꜱᴇᴛ | Current: DonutSMP | Click to choose a preset"));
		assertTrue(out.contains("Unknown or incomplete command: hopper"));
	}

	@Test
	void toggleSavesAtOnceWhileOtherSlotsAndClicksAfterLanDoNothing() throws Exception {
		Play play = new Play(gameDir);
		// Slot 11 toggles the mod off and saves with no confirm, while slots 0 and 26 redraw
		// nothing. After lan no click redraws, so the output ends with the disabled menu and holds
		// two titles.
		String out = play.run("/hopper", "click 11", "click 0", "click 26", "lan", "click 11", "click 15", "click 12");
		assertEquals(2, count(out, MAIN));
		assertTrue(out.endsWith("  11: 1 ᴅɪꜱᴀʙʟᴇᴅ | Click to toggle Donut Hoppers\n"
				+ "  12: 1 ꜱᴘᴇᴇᴅ | Click to adjust the speed settings\n"
				+ "  13: 1 ᴘʀᴇꜱᴇᴛ | Current: DonutSMP | Click to choose a preset\n"
				+ "  14: 1 ᴀᴍᴏᴜɴᴛ | Click to adjust the amount settings\n"
				+ "  15: 1 ʀᴇꜱᴇᴛ | Click to reset to defaults\nThe world is open to LAN.\nWorld stopped.\n"));
		assertEquals("false", play.config("enabled"));
	}

	@Test
	void resetRestoresAndSavesTheDefaults() throws Exception {
		Play play = new Play(gameDir);
		// Disables, adds 10 to the amount and confirms, then resets: enabled, DonutSMP, 12 items
		// and 5 ticks are saved.
		String menu = play.lastMenu("/hopper", "click 11", "click 14", "click 17", "click 23", "click 15");
		assertTrue(menu.contains("11: 1 ᴇɴᴀʙʟᴇᴅ") && menu.contains("Current: DonutSMP"), menu);
		assertEquals("true", play.config("enabled"));
		assertEquals("12", play.config("amount"));
		assertEquals("5", play.config("ticks"));
	}

	@Test
	void speedEditorStepsHidesOvershootingButtonsAndConfirms() throws Exception {
		Play play = new Play(gameDir);
		// Five add-10 presses take the default 5 to 55, where the add 10 button is gone and slots
		// 15 and 16 end that row. Without a confirm, ticks is never saved.
		String editor = play.lastMenu("/hopper", "click 12", "click 17", "click 17", "click 17", "click 17", "click 17");
		assertTrue(editor.startsWith("== ꜱᴘᴇᴇᴅ ==\n  9: 10 ʀᴇᴍᴏᴠᴇ 10"), editor);
		assertTrue(editor.contains("  13: 55 ꜱᴘᴇᴇᴅ: 55t\n  15: 1 ᴀᴅᴅ 1 | Click to add 1\n  16: 5 ᴀᴅᴅ 5 | Click to add 5\n  21:"), editor);
		assertNull(play.config("ticks"));

		String back = play.lastMenu("/hopper", "click 12", "click 9", "click 10", "click 11", "click 15", "click 16", "click 17", "click 23");
		assertTrue(back.startsWith(MAIN), back);
		assertEquals("17", play.config("ticks"));
		assertTrue(play.lastMenu("/hopper", "click 12").contains("  13: 17 ꜱᴘᴇᴇᴅ: 17t"), "a restart keeps 17 ticks");
	}

	@Test
	void amountEditorStepsHidesOvershootingButtonsAndConfirms() throws Exception {
		Play play = new Play(gameDir);
		// Remove 10 takes 12 to 2, where remove 10 and remove 5 are hidden, so remove 1 is the
		// first slot shown.
		String editor = play.lastMenu("/hopper", "click 14", "click 9");
		assertTrue(editor.startsWith("== ᴀᴍᴏᴜɴᴛ ==\n  11: 1 ʀᴇᴍᴏᴠᴇ 1 | Click to remove 1\n  13: 2 ᴀᴍᴏᴜɴᴛ: 2\n"), editor);

		// 12 +10 +5 +1 -1 -5 = 22, saved on confirm.
		assertTrue(play.lastMenu("/hopper", "click 14", "click 17", "click 16", "click 15", "click 11", "click 10", "click 23").startsWith(MAIN));
		assertEquals("22", play.config("amount"));
		assertTrue(play.lastMenu("/hopper", "click 14").contains("13: 22 ᴀᴍᴏᴜɴᴛ: 22"), "a restart keeps 22 items");
	}

	@Test
	void editorsDropChangesOnCancelAndReopenTheMainMenuAfterEsc() throws Exception {
		Play play = new Play(gameDir);
		// Each row holds the editor slot, one change and the cancel slot. Cancel returns to the
		// main menu. Esc in an editor shows nothing more until the next tick reopens the main
		// menu, and nothing is saved.
		for (String[] editor : new String[][] {{"click 12", "click 15", "21"}, {"click 14", "click 15", "21"}, {"click 13", "click 15", "18"}}) {
			assertTrue(play.lastMenu("/hopper", editor[0], editor[1], "click " + editor[2]).startsWith(MAIN));
			assertEquals(1, count(play.run("/hopper", editor[0], "close"), MAIN));
			String out = play.run("/hopper", editor[0], "close", "tick");
			assertEquals(2, count(out, MAIN));
			assertTrue(out.endsWith("Click to reset to defaults\nWorld stopped.\n"), out);
		}
		assertNull(play.config("ticks"));
	}

	@Test
	void presetPickerMarksTheChoiceAndConfirmAppliesBothValues() throws Exception {
		Play play = new Play(gameDir);
		String picker = play.lastMenu("/hopper", "click 13", "click 15");
		assertTrue(picker.contains("  13: 1 ᴅᴏɴᴜᴛꜱᴍᴘ | Speed: 5t | Amount: 12 | Click to select\n"
				+ "  15: 1 ꜰᴀꜱᴛ (selected) | Speed: 1t | Amount: 64 | Click CONFIRM to apply\n"), picker);

		// Confirm at slot 26 saves both values; moving the speed to 2 afterwards makes the main
		// menu say Custom.
		assertTrue(play.lastMenu("/hopper", "click 13", "click 15", "click 26").contains("Current: Fast"));
		assertEquals("1", play.config("ticks"));
		assertEquals("64", play.config("amount"));

		String custom = play.lastMenu("/hopper", "click 12", "click 15", "click 23");
		assertTrue(custom.contains("Current: Custom"), custom);
		assertFalse(play.lastMenu("/hopper", "click 13").contains("selected"), "no preset matches 2 ticks with 64 items");
	}
}
