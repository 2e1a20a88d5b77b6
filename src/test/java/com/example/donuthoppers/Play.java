/*
 * Runs Host on scripted lines in one game folder and returns what it printed as UTF-8 text, with
 * helpers that slice out the last menu or read a saved key. Runs in the same folder share the
 * config file, so a later run loads what an earlier one saved.
 */
package com.example.donuthoppers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import standin.boot.Host;

/** Runs the stand-in host on typed lines in one game folder, as a player would. */
public final class Play {
	private final Path gameDir;

	public Play(Path gameDir) {
		this.gameDir = gameDir;
	}

	/** What the player saw. */
	public String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Host.run(gameDir, new StringReader(String.join("\n", lines)), new PrintStream(out, true, StandardCharsets.UTF_8));
		return out.toString(StandardCharsets.UTF_8);
	}

	/** The last menu the player was shown. */
	String lastMenu(String... lines) throws Exception {
		String out = run(lines);
		// Needs a menu in the output; without one, lastIndexOf gives -1 and substring throws.
		return out.substring(out.lastIndexOf("== "), out.lastIndexOf("World stopped."));
	}

	/** The saved config value, or null before anything was saved. */
	String config(String key) throws Exception {
		Path file = gameDir.resolve("config/donut_hoppers.properties");
		if (!Files.exists(file)) return null;
		Properties props = new Properties();
		try (Reader in = Files.newBufferedReader(file)) {
			props.load(in);
		}
		return props.getProperty(key);
	}
}
