/*
 * Holds the hopper settings, an enabled flag, an amount and a tick count, in static atomic fields
 * shared by every caller in the process. Each setter has an overload whose persist flag decides
 * whether DonutHopperConfig.save runs; the one-argument forms always save.
 */
package com.example.donuthoppers.state;

import com.example.donuthoppers.config.DonutHopperConfig;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class DonutHopperState {
    public static final int DEFAULT_AMOUNT = 12;
    public static final int DEFAULT_TICKS = 5;

    private static final AtomicBoolean ENABLED = new AtomicBoolean(true);
    private static final AtomicInteger AMOUNT = new AtomicInteger(DEFAULT_AMOUNT);
    private static final AtomicInteger TICKS = new AtomicInteger(DEFAULT_TICKS);

    /**
     * No instances; all access goes through the static methods.
     */
    private DonutHopperState() {
    }

    public static boolean isEnabled() {
        return ENABLED.get();
    }

    public static void setEnabled(boolean enabled) {
        setEnabled(enabled, true);
    }

    public static void setEnabled(boolean enabled, boolean persist) {
        ENABLED.set(enabled);
        if (persist) {
            DonutHopperConfig.save();
        }
    }

    public static void toggleEnabled() {
        // Reads and then writes through the one-argument setEnabled, so every toggle is saved.
        setEnabled(!isEnabled());
    }

    public static int getAmount() {
        return AMOUNT.get();
    }

    public static void setAmount(int amount) {
        setAmount(amount, true);
    }

    public static void setAmount(int amount, boolean persist) {
        // Amount is kept in 1..64: setAmount(100) stores 64 and setAmount(0) stores 1.
        AMOUNT.set(Math.max(1, Math.min(64, amount)));
        if (persist) {
            DonutHopperConfig.save();
        }
    }

    public static int getTicks() {
        return TICKS.get();
    }

    public static void setTicks(int ticks) {
        setTicks(ticks, true);
    }

    public static void setTicks(int ticks, boolean persist) {
        // Ticks use the same 1..64 range, so setTicks(70) stores 64 whatever range the caller
        // used.
        TICKS.set(Math.max(1, Math.min(64, ticks)));
        if (persist) {
            DonutHopperConfig.save();
        }
    }

    public static void resetDefaults() {
        resetDefaults(true);
    }

    public static void resetDefaults(boolean persist) {
        ENABLED.set(true);
        AMOUNT.set(DEFAULT_AMOUNT);
        TICKS.set(DEFAULT_TICKS);
        // The defaults are set directly without clamping, and the config is saved once after all
        // three fields change.
        if (persist) {
            DonutHopperConfig.save();
        }
    }
}
