/*
 * Decides whether the mod's behaviour may run, by refusing worlds where method_8608 is true and
 * then requiring the world's server to pass a strict single-player test.
 */
package com.example.donuthoppers.runtime;

import net.minecraft.class_1132;
import net.minecraft.class_1937;
import net.minecraft.server.MinecraftServer;

public final class DonutHopperRuntime {
    private DonutHopperRuntime() {
    }

    public static boolean canApply(class_1937 world) {
        if (world == null || world.method_8608()) {
            return false;
        }

        return isStrictSingleplayer(world.method_8503());
    }

    /**
     * True only for a non-null class_1132 server where method_3816 is false, method_3724 is true
     * and method_3860 is false; any other server type falls through to false.
     */
    public static boolean isStrictSingleplayer(MinecraftServer server) {
        if (server == null || server.method_3816() || !server.method_3724()) {
            return false;
        }

        if (server instanceof class_1132 integratedServer) {
            return !integratedServer.method_3860();
        }

        return false;
    }
}
