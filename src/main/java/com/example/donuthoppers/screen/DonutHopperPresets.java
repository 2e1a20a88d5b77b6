/*
 * Defines three fixed pairs of ticks and amount, and finds which pair, if any, equals the current
 * state.
 */
package com.example.donuthoppers.screen;

import com.example.donuthoppers.state.DonutHopperState;

public final class DonutHopperPresets {
    public enum Preset {
        VANILLA("Vanilla", 8, 1),
        DONUTSMP("DonutSMP", 5, 12),
        FAST("Fast", 1, 64);

        public final String label;
        public final int ticks;
        public final int amount;

        Preset(String label, int ticks, int amount) {
            this.label = label;
            this.ticks = ticks;
            this.amount = amount;
        }
    }

    private DonutHopperPresets() {
    }

    public static Preset matchCurrent() {
        int ticks = DonutHopperState.getTicks();
        int amount = DonutHopperState.getAmount();

        // Both fields must match; e.g. ticks 5 with amount 12 returns DONUTSMP, while ticks 5 with
        // amount 13 returns null.
        for (Preset p : Preset.values()) {
            if (p.ticks == ticks && p.amount == amount) return p;
        }
        return null;
    }
}
