/*
 * Lets the player adjust the tick setting in a 27-slot menu without touching the stored value
 * until Confirm. The handler keeps its own pending value, seeded from DonutHopperState.getTicks
 * and clamped to DonutHopperIcons' MIN_VALUE..MAX_VALUE, and each plus or minus click changes
 * pending and redraws the adjuster icons. Confirm writes pending through setTicks and Cancel
 * discards it; both then open the main menu and raise navigatingAway. When method_7595 runs
 * without that flag, it schedules the main menu to reopen on the server.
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
import net.minecraft.server.MinecraftServer;

/**
 * Tick adjuster. Clicks change only the local pending value, and DonutHopperState changes only
 * through Confirm.
 */
public final class DonutHopperSpeedScreenHandler extends class_1707 {
    /**
     * Value shown and edited by this menu; it stays inside MIN_VALUE..MAX_VALUE because every
     * write goes through clamp.
     */
    private int pending;

    /**
     * True after the player explicitly navigates back via Confirm or Cancel. Stops method_7595
     * reopening the main menu.
     */
    private boolean navigatingAway = false;

    /** Builds the handler around a fresh 27-slot container. */
    public DonutHopperSpeedScreenHandler(int syncId, class_1661 playerInv) {
        this(syncId, playerInv, new class_1277(DonutHopperIcons.CONTAINER_SIZE));
    }

    private DonutHopperSpeedScreenHandler(int syncId, class_1661 playerInv, class_1263 container) {
        super(class_3917.field_17326, syncId, playerInv, container, 3);
        // pending is set before refresh because refresh draws the icons from it.
        this.pending = clamp(DonutHopperState.getTicks());
        refresh();
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (actionType != class_1713.field_7790) {
            return;
        }

        if (!DonutHopperRuntime.isStrictSingleplayer(DonutHoppersMod.server())) {
            return;
        }

        if (slotIndex < 0 || slotIndex >= DonutHopperIcons.CONTAINER_SIZE) {
            return;
        }

        switch (slotIndex) {
            // Each step clamps the result, so a step that overshoots lands on the nearest bound
            // instead of being rejected; the icons are redrawn and method_7623 is called after
            // every change.
            case DonutHopperIcons.ADJ_MINUS_1 -> { pending = clamp(pending - 1); refresh(); method_7623(); }
            case DonutHopperIcons.ADJ_MINUS_5 -> { pending = clamp(pending - 5); refresh(); method_7623(); }
            case DonutHopperIcons.ADJ_MINUS_10 -> { pending = clamp(pending - 10); refresh(); method_7623(); }
            case DonutHopperIcons.ADJ_PLUS_1 -> { pending = clamp(pending + 1); refresh(); method_7623(); }
            case DonutHopperIcons.ADJ_PLUS_5 -> { pending = clamp(pending + 5); refresh(); method_7623(); }
            case DonutHopperIcons.ADJ_PLUS_10 -> { pending = clamp(pending + 10); refresh(); method_7623(); }
            // Cancel drops pending. Confirm saves it through setTicks, which clamps it again.
            case DonutHopperIcons.ADJ_CANCEL -> navigateBack(player);
            // setTicks runs DonutHopperConfig.save before the main menu opens.
            case DonutHopperIcons.ADJ_CONFIRM -> { DonutHopperState.setTicks(pending); navigateBack(player); }
            default -> {
                // other slots: no-op
            }
        }
    }

    @Override
    public void method_7595(class_1657 player) {
        // super runs first in every case; the reopen below is skipped once navigatingAway is set.
        super.method_7595(player);
        if (navigatingAway) {
            return;
        }

        // Nothing is reopened when the server is null or the player is not a class_3222.
        MinecraftServer server = DonutHoppersMod.server();
        if (server != null && player instanceof class_3222 sp) {
            // The reopen is deferred through server.execute, and field_7512 is compared with
            // field_7498 when the task runs rather than now, so the main menu opens only if they
            // are the same object at that later point.
            server.execute(() -> {
                if (sp.field_7512 == sp.field_7498) {
                    sp.method_17355(DonutHopperMenuProviders.forMain());
                }
            });
        }
    }

    private void navigateBack(class_1657 player) {
        // Set before method_17355, so any method_7595 call made while the main menu opens already
        // sees it; the flag is never cleared, and it is set even when the player is not a
        // class_3222.
        navigatingAway = true;
        if (player instanceof class_3222 sp) {
            sp.method_17355(DonutHopperMenuProviders.forMain());
        }
    }

    private void refresh() {
        // Draws pending with this label and the "t" suffix, using speedDisplayBase() as the
        // display base.
        DonutHopperIcons.populateAdjuster(method_7629(), pending, "ꜱᴘᴇᴇᴅ", "t",
                DonutHopperIcons.speedDisplayBase());
    }

    private static int clamp(int v) {
        // Values above MAX_VALUE become MAX_VALUE and values below MIN_VALUE become MIN_VALUE; on
        // Confirm, setTicks also keeps the stored value within 1..64.
        return Math.max(DonutHopperIcons.MIN_VALUE, Math.min(DonutHopperIcons.MAX_VALUE, v));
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
