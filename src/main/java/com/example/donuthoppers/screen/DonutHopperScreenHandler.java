/*
 * Runs the main settings menu over a 27-slot container whose icons DonutHopperIcons fills. A click
 * passes three guards, then either changes DonutHopperState and redraws the icons in place, or
 * opens a submenu from DonutHopperMenuProviders. The settings live in static fields, so every
 * handler reads and writes the same values.
 */
package com.example.donuthoppers.screen;

import com.example.donuthoppers.DonutHoppersMod;
import com.example.donuthoppers.runtime.DonutHopperRuntime;
import com.example.donuthoppers.state.DonutHopperState;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3917;

public final class DonutHopperScreenHandler extends class_1707 {

    /** Builds the handler around a fresh 27-slot container. */
    public DonutHopperScreenHandler(int syncId, class_1661 playerInv) {
        this(syncId, playerInv, new class_1277(DonutHopperIcons.CONTAINER_SIZE));
    }

    private DonutHopperScreenHandler(int syncId, class_1661 playerInv, class_1263 container) {
        super(class_3917.field_17326, syncId, playerInv, container, 3);
        DonutHopperIcons.populateMain(container);
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Each guard returns silently: clicks of any action type other than field_7790 do nothing.
        if (actionType != class_1713.field_7790) {
            return;
        }

        // Settings can change only while DonutHopperRuntime reports strict singleplayer for the
        // current server.
        if (!DonutHopperRuntime.isStrictSingleplayer(DonutHoppersMod.server())) {
            return;
        }

        // Slots outside 0..CONTAINER_SIZE-1, that is 0..26 for the 27-slot container, are rejected
        // before the switch.
        if (slotIndex < 0 || slotIndex >= DonutHopperIcons.CONTAINER_SIZE) {
            return;
        }

        switch (slotIndex) {
            case DonutHopperIcons.MAIN_TOGGLE -> {
                // toggleEnabled saves the config itself; the icons are repopulated only after the
                // change, so populateMain runs against the updated state.
                DonutHopperState.toggleEnabled();
                DonutHopperIcons.populateMain(method_7629());
                method_7623();
            }
            case DonutHopperIcons.MAIN_SPEED -> {
                // Submenus open only for a class_3222 player; for any other player these clicks do
                // nothing.
                if (player instanceof class_3222 sp) {
                    sp.method_17355(DonutHopperMenuProviders.forSpeed());
                }
            }
            case DonutHopperIcons.MAIN_PRESET -> {
                if (player instanceof class_3222 sp) {
                    sp.method_17355(DonutHopperMenuProviders.forPreset());
                }
            }
            case DonutHopperIcons.MAIN_AMOUNT -> {
                if (player instanceof class_3222 sp) {
                    sp.method_17355(DonutHopperMenuProviders.forAmount());
                }
            }
            case DonutHopperIcons.MAIN_RESET -> {
                // Restores enabled, amount 12 and ticks 5 and saves them, then redraws the same
                // way as the toggle case.
                DonutHopperState.resetDefaults();
                DonutHopperIcons.populateMain(method_7629());
                method_7623();
            }
            default -> {
                // other slots: no-op
            }
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
