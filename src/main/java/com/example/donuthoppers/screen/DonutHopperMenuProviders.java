/*
 * Creates a new class_747 for each of the four menus. Each one pairs a factory lambda that builds
 * the matching screen handler with a styled title from DonutHopperLabels. The amount and preset
 * handlers call forMain to go back to the main menu.
 */
package com.example.donuthoppers.screen;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3908;
import net.minecraft.class_747;

public final class DonutHopperMenuProviders {
    private DonutHopperMenuProviders() {}

    public static class_3908 forMain() {
        // The lambda ignores its player argument; each handler makes its own container and reads
        // state in its constructor.
        return new class_747(
                (syncId, playerInv, player) -> new DonutHopperScreenHandler(syncId, playerInv),
                titled(DonutHopperLabels.TITLE_HOPPER)
        );
    }

    public static class_3908 forSpeed() {
        return new class_747(
                (syncId, playerInv, player) -> new DonutHopperSpeedScreenHandler(syncId, playerInv),
                titled(DonutHopperLabels.TITLE_SPEED)
        );
    }

    public static class_3908 forAmount() {
        return new class_747(
                (syncId, playerInv, player) -> new DonutHopperAmountScreenHandler(syncId, playerInv),
                titled(DonutHopperLabels.TITLE_AMOUNT)
        );
    }

    public static class_3908 forPreset() {
        return new class_747(
                (syncId, playerInv, player) -> new DonutHopperPresetScreenHandler(syncId, playerInv),
                titled(DonutHopperLabels.TITLE_PRESET)
        );
    }

    private static class_2561 titled(String text) {
        // Uses the same method_10978(false) style as baseStyle in DonutHopperIcons.
        return class_2561.method_43470(text).method_10862(class_2583.field_24360.method_10978(false));
    }
}
