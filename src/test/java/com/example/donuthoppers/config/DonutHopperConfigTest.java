/*
 * Saves 30 and 3 with the mod off through the one-argument setters, resets with
 * resetDefaults(false), and expects load to bring the saved values back. A hand-written file with
 * amount 100 and ticks 0 then loads clamped to 64 and 1.
 */
package com.example.donuthoppers.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.example.donuthoppers.state.DonutHopperState;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DonutHopperConfigTest {
	@Test
	void savedValuesComeBackAndOutOfRangeValuesAreClamped(@TempDir Path gameDir) throws Exception {
		// Points the config folder into the temp directory.
		FabricLoader.getInstance().gameDir = gameDir;
		DonutHopperState.setEnabled(false);
		DonutHopperState.setAmount(30);
		DonutHopperState.setTicks(3);
		DonutHopperState.resetDefaults(false);

		DonutHopperConfig.load();
		assertFalse(DonutHopperState.isEnabled());
		assertEquals(30, DonutHopperState.getAmount());
		assertEquals(3, DonutHopperState.getTicks());

		Files.writeString(gameDir.resolve("config/donut_hoppers.properties"), "enabled=true\namount=100\nticks=0\n");
		DonutHopperConfig.load();
		assertEquals(64, DonutHopperState.getAmount());
		assertEquals(1, DonutHopperState.getTicks());
	}
}
