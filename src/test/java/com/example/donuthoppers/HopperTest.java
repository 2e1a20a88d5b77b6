/*
 * Checks hopper transfers by playing scripted sessions: cooldown length, how many items one
 * transfer moves in or out, full targets, and the hopperNoItemCost rule with wool on top. All
 * shows calls in one test share gameDir, so settings saved by the first script still hold in later
 * calls.
 */
package com.example.donuthoppers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HopperTest {
	/**
	 * Opens the speed editor, presses remove 1 twice from the default 5 and confirms: 3 ticks.
	 * AMOUNT_17 adds 5 to the default 12; OFF toggles the mod off.
	 */
	private static final String SPEED_3 = "/hopper\nclick 12\nclick 11\nclick 11\nclick 23\nclose";
	private static final String AMOUNT_17 = "/hopper\nclick 14\nclick 16\nclick 23\nclose";
	private static final String OFF = "/hopper\nclick 11\nclose";

	@TempDir
	Path gameDir;

	/** Plays the lines and returns the slots that each `show` printed. */
	private List<String> shows(String... lines) throws Exception {
		// Piece 0 is the output before the first header, so the loop starts at 1; a block's slots
		// are its leading two-space lines.
		String[] blocks = new Play(gameDir).run(lines).split("Container at .*\n");
		List<String> shows = new ArrayList<>();
		for (int i = 1; i < blocks.length; i++) {
			StringBuilder slots = new StringBuilder();
			for (String line : blocks[i].split("\n")) {
				if (!line.startsWith("  ")) break;
				slots.append(line.trim()).append("; ");
			}
			shows.add(slots.toString());
		}
		return shows;
	}

	@Test
	void cooldownFollowsTheSpeedMenuAndIsEightTicksWhenOffOrOpenToLan() throws Exception {
		String hopperOverChest = "setblock 0 0 0 chest\nsetblock 0 1 0 hopper\ngive 0 1 0 0 64";
		// A 3-tick cooldown moves 12 items at ticks 1, 4 and 7, giving 36. With LAN or the mod
		// off, the 8-tick cooldown and one item per move give 2 in 9 ticks.
		assertEquals(List.of("0: 36 item; "), shows(SPEED_3, hopperOverChest, "tick 7", "show 0 0 0"));
		assertEquals(List.of("0: 2 item; "), shows("lan", hopperOverChest, "tick 9", "show 0 0 0"));
		assertEquals(List.of("0: 2 item; "), shows(OFF, hopperOverChest, "tick 9", "show 0 0 0"));
	}

	@Test
	void insertPushesUpToAmountFromTheFirstStackIntoWhatTheHopperFaces() throws Exception {
		String hopperIntoChest = "setblock 0 0 0 hopper east\nsetblock 1 0 0 chest\ngive 0 0 0 1 20\ngive 0 0 0 3 5";
		// The first tick moves 17 of the 20 from slot 1 and leaves slot 3 alone. The next move, at
		// tick 6 with the default 5-tick speed, takes only the 3 left.
		assertEquals(List.of("1: 3 item; 3: 5 item; ", "0: 17 item; ", "3: 5 item; ", "0: 20 item; "),
				shows(AMOUNT_17, hopperIntoChest, "tick", "show 0 0 0", "show 1 0 0", "tick 5", "show 0 0 0", "show 1 0 0"));
		// A composter accepts one item whatever the amount.
		assertEquals(List.of("0: 19 item; ", "0: 1 item; "),
				shows(AMOUNT_17, "setblock 0 1 0 hopper\nsetblock 0 0 0 composter\ngive 0 1 0 0 20\ntick", "show 0 1 0", "show 0 0 0"));
		assertEquals(List.of("1: 19 item; 3: 5 item; "), shows("lan", hopperIntoChest, "tick", "show 0 0 0"));
		assertEquals(List.of("1: 19 item; 3: 5 item; "), shows(OFF, hopperIntoChest, "tick", "show 0 0 0"));
	}

	@Test
	void insertMovesNothingIntoAFullContainerAndTakesOnlyWhatFits() throws Exception {
		String hopperIntoFurnace = "setblock 0 1 0 hopper\nsetblock 0 0 0 furnace\ngive 0 1 0 0 20\ngive 0 0 0 0 64\ngive 0 0 0 1 64";
		assertEquals(List.of("0: 20 item; "), shows(hopperIntoFurnace, "give 0 0 0 2 64", "tick", "show 0 1 0"));
		assertEquals(List.of("0: 16 item; ", "0: 64 item; 1: 64 item; 2: 64 item; "),
				shows(hopperIntoFurnace, "give 0 0 0 2 60", "tick", "show 0 1 0", "show 0 0 0"));
	}

	@Test
	void extractPullsUpToAmountFromAboveButOnlyAFurnaceOutputAndNothingFromAHopperFacingDown() throws Exception {
		// Amount 17 pulls 17 of 30 from the chest's slot 2. The furnace gives up only its 5 output
		// items, not its input. The upper hopper's 13 shows only one 17-item move between the two
		// hoppers; the east-facing hopper below pulls nothing from it.
		assertEquals(List.of("2: 13 item; ", "0: 17 item; "),
				shows(AMOUNT_17, "setblock 0 1 0 chest\nsetblock 0 0 0 hopper\ngive 0 1 0 2 30\ntick", "show 0 1 0", "show 0 0 0"));
		assertEquals(List.of("0: 10 item; ", "0: 5 item; "),
				shows("setblock 0 1 0 furnace\nsetblock 0 0 0 hopper\ngive 0 1 0 0 10\ngive 0 1 0 2 5\ntick", "show 0 1 0", "show 0 0 0"));
		assertEquals(List.of("0: 13 item; ", "0: 17 item; "),
				shows("setblock 0 1 0 hopper\nsetblock 0 0 0 hopper east\ngive 0 1 0 0 30\ntick", "show 0 1 0", "show 0 0 0"));
	}

	@Test
	void withHopperNoItemCostAndWoolOnTopTheSourceKeepsItsItems() throws Exception {
		String woolHopperIntoChest = "setblock 0 0 0 hopper east\nsetblock 1 0 0 chest\nsetblock 0 1 0 wool\ngive 0 0 0 0 20";
		// With the rule and wool on top, the hopper keeps its 20 while the chest still gets 12.
		// Without the rule, or without the wool, 12 leave it.
		assertEquals(List.of("0: 20 item; ", "0: 12 item; "),
				shows("carpet hopperNoItemCost true", woolHopperIntoChest, "tick", "show 0 0 0", "show 1 0 0"));
		assertEquals(List.of("0: 8 item; "), shows(woolHopperIntoChest, "tick", "show 0 0 0"));
		assertEquals(List.of("0: 8 item; "), shows("carpet hopperNoItemCost true", woolHopperIntoChest, "setblock 0 1 0 air", "tick", "show 0 0 0"));
	}
}
