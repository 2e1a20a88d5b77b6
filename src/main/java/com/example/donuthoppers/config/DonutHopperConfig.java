/*
 * Stores DonutHopperState's enabled flag, amount and ticks as a properties file and reads them
 * back. Each key falls back to the value already in memory when it is missing or does not parse.
 * Both load and save only print I/O failures to standard error and carry on.
 */
package com.example.donuthoppers.config;

import com.example.donuthoppers.DonutHoppersMod;
import com.example.donuthoppers.state.DonutHopperState;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Keeps enabled, amount and ticks in one small file in the game's config folder.
 */
public final class DonutHopperConfig {
	private DonutHopperConfig() {}

	/**
	 * Resolved on each call, so a game folder set after class load, as the config test does, is
	 * the one used.
	 */
	private static Path file() {
		return FabricLoader.getInstance().getConfigDir().resolve(DonutHoppersMod.MOD_ID + ".properties");
	}

	/** Reads the file back through the state's setters, so its values are clamped; no file keeps the defaults. */
	public static void load() {
		Path file = file();
		if (!Files.exists(file)) return;
		Properties props = new Properties();
		try (Reader in = Files.newBufferedReader(file)) {
			props.load(in);
		} catch (IOException e) {
			System.err.println("[" + DonutHoppersMod.MOD_ID + "] could not read " + file + ": " + e);
			return;
		}
		// Any text other than true, in any case, reads as false.
		DonutHopperState.setEnabled(Boolean.parseBoolean(props.getProperty("enabled", String.valueOf(DonutHopperState.isEnabled()))), false);
		DonutHopperState.setAmount(number(props, "amount", DonutHopperState.getAmount()), false);
		DonutHopperState.setTicks(number(props, "ticks", DonutHopperState.getTicks()), false);
	}

	public static void save() {
		Path file = file();
		Properties props = new Properties();
		props.setProperty("enabled", String.valueOf(DonutHopperState.isEnabled()));
		props.setProperty("amount", String.valueOf(DonutHopperState.getAmount()));
		props.setProperty("ticks", String.valueOf(DonutHopperState.getTicks()));
		try {
			// Needed on a fresh game folder, where config does not exist yet.
			Files.createDirectories(file.getParent());
			try (Writer out = Files.newBufferedWriter(file)) {
				props.store(out, "Donut Hoppers");
			}
		} catch (IOException e) {
			System.err.println("[" + DonutHoppersMod.MOD_ID + "] could not save " + file + ": " + e);
		}
	}

	/**
	 * trim drops trailing spaces that Properties keeps; text like 12a, or a number past int range,
	 * yields fallback.
	 */
	private static int number(Properties props, String key, int fallback) {
		try {
			return Integer.parseInt(props.getProperty(key, String.valueOf(fallback)).trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}
}
