// Stand-in for the game's integrated (single-player) server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
	public boolean lan;

	@Override
	public boolean method_3724() { return true; }

	public boolean method_3860() { return lan; }
}
