/*
 * Lets a player pick one of three presets and apply its ticks and amount together. pending starts
 * as the preset that matches the current state, or null when none matches. Choosing a preset only
 * redraws the menu. Confirm passes both values to DonutHopperState with false, then calls
 * DonutHopperConfig.save once. Leaving the menu follows the same navigatingAway pattern as the
 * amount editor.
 */
package com.example.donuthoppers.screen;

import com.example.donuthoppers.DonutHoppersMod;
import com.example.donuthoppers.config.DonutHopperConfig;
import com.example.donuthoppers.runtime.DonutHopperRuntime;
import com.example.donuthoppers.screen.DonutHopperPresets.Preset;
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
import net.minecraft.server.MinecraftServer;

public final class DonutHopperPresetScreenHandler extends class_1707 {
    /**
     * Null means the settings match no preset; populatePreset then marks no button as selected.
     */
    private Preset pending;
    private boolean navigatingAway = false;

    public DonutHopperPresetScreenHandler(int syncId, class_1661 playerInv) {
        this(syncId, playerInv, new class_1277(DonutHopperIcons.CONTAINER_SIZE));
    }

    private DonutHopperPresetScreenHandler(int syncId, class_1661 playerInv, class_1263 container) {
        super(class_3917.field_17326, syncId, playerInv, container, 3);
        this.pending = DonutHopperPresets.matchCurrent();
        refresh();
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // The same three guards as the amount editor: action type field_7790, a strict
        // single-player server, and a slot index inside the container.
        if (actionType != class_1713.field_7790) return;
        if (!DonutHopperRuntime.isStrictSingleplayer(DonutHoppersMod.server())) return;
        if (slotIndex < 0 || slotIndex >= DonutHopperIcons.CONTAINER_SIZE) return;

        switch (slotIndex) {
            // A choice stays local until confirm; choosing another preset only moves the
            // highlight.
            case DonutHopperIcons.PRE_VANILLA -> { pending = Preset.VANILLA; refresh(); method_7623(); }
            case DonutHopperIcons.PRE_DONUTSMP -> { pending = Preset.DONUTSMP; refresh(); method_7623(); }
            case DonutHopperIcons.PRE_FAST -> { pending = Preset.FAST; refresh(); method_7623(); }

            case DonutHopperIcons.PRE_CANCEL -> navigateBack(player);
            case DonutHopperIcons.PRE_CONFIRM -> {
                // Confirm with nothing selected just returns. Otherwise both setters get false and
                // one save follows, e.g. FAST writes 1 tick and amount 64 and then saves.
                if (pending != null) {
                    DonutHopperState.setTicks(pending.ticks, false);
                    DonutHopperState.setAmount(pending.amount, false);
                    DonutHopperConfig.save();
                }
                navigateBack(player);
            }
        }
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        if (navigatingAway) return;

        MinecraftServer server = DonutHoppersMod.server();
        if (server != null && player instanceof class_3222 sp) {
            server.execute(() -> {
                // Reopens main only if no other menu is open by the time the task runs.
                if (sp.field_7512 == sp.field_7498) {
                    sp.method_17355(DonutHopperMenuProviders.forMain());
                }
            });
        }
    }

    private void navigateBack(class_1657 player) {
        // Set before opening main so that method_7595 skips its own deferred reopen.
        navigatingAway = true;
        if (player instanceof class_3222 sp) {
            sp.method_17355(DonutHopperMenuProviders.forMain());
        }
    }

    private void refresh() {
        DonutHopperIcons.populatePreset(
                method_7629(),
                pending
        );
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
