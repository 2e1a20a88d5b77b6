/*
 * Edits a pending amount in a 27-slot, three-row menu. The constructor seeds pending from
 * DonutHopperState, clamped to MIN_VALUE..MAX_VALUE, and draws the adjuster. Step slots change
 * pending and redraw. Confirm writes pending back before the main menu is reopened, and cancel
 * reopens it without writing. When the menu closes in any other way, method_7595 schedules a
 * reopen of the main menu, and navigatingAway stops that reopen when this code has already opened
 * the main menu itself.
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

public final class DonutHopperAmountScreenHandler extends class_1707 {
    /**
     * Working value, always passed through clamp; DonutHopperState only sees it on confirm.
     */
    private int pending;
    /**
     * Set by navigateBack so that method_7595 skips its deferred reopen of the main menu.
     */
    private boolean navigatingAway = false;

    public DonutHopperAmountScreenHandler(int syncId, class_1661 playerInv) {
        this(syncId, playerInv, new class_1277(DonutHopperIcons.CONTAINER_SIZE));
    }

    private DonutHopperAmountScreenHandler(int syncId, class_1661 playerInv, class_1263 container) {
        super(class_3917.field_17326, syncId, playerInv, container, 3);
        this.pending = clamp(DonutHopperState.getAmount());
        refresh();
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Only class_1713.field_7790 actions, a strict single-player server and a slot index
        // inside the container get past these guards; anything else returns with no change.
        if (actionType != class_1713.field_7790) return;
        if (!DonutHopperRuntime.isStrictSingleplayer(DonutHoppersMod.server())) return;
        if (slotIndex < 0 || slotIndex >= DonutHopperIcons.CONTAINER_SIZE) return;

        switch (slotIndex) {
            // Steps clamp instead of failing: at 62, +5 gives 67, which clamp turns into 64;
            // refresh rebuilds every slot and method_7623 runs after it.
            case DonutHopperIcons.ADJ_MINUS_10 -> { pending = clamp(pending - 10); refresh(); method_7623(); }
            case DonutHopperIcons.ADJ_MINUS_5 -> { pending = clamp(pending - 5); refresh(); method_7623(); }
            case DonutHopperIcons.ADJ_MINUS_1 -> { pending = clamp(pending - 1); refresh(); method_7623(); }
            case DonutHopperIcons.ADJ_PLUS_1 -> { pending = clamp(pending + 1); refresh(); method_7623(); }
            case DonutHopperIcons.ADJ_PLUS_5 -> { pending = clamp(pending + 5); refresh(); method_7623(); }
            case DonutHopperIcons.ADJ_PLUS_10 -> { pending = clamp(pending + 10); refresh(); method_7623(); }
            case DonutHopperIcons.ADJ_CONFIRM -> {
                // Only confirm stores pending; cancel returns with DonutHopperState untouched.
                DonutHopperState.setAmount(pending);
                navigateBack(player);
            }
            case DonutHopperIcons.ADJ_CANCEL -> navigateBack(player);
        }
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        if (navigatingAway) return;

        MinecraftServer server = DonutHoppersMod.server();
        if (server != null && player instanceof class_3222 sp) {
            server.execute(() -> {
                // Runs later on the server thread and reopens main only if field_7512 still equals
                // field_7498 then, so a menu opened in the meantime is left alone.
                if (sp.field_7512 == sp.field_7498) {
                    sp.method_17355(DonutHopperMenuProviders.forMain());
                }
            });
        }
    }

    private void navigateBack(class_1657 player) {
        navigatingAway = true;
        if (player instanceof class_3222 sp) {
            sp.method_17355(DonutHopperMenuProviders.forMain());
        }
    }

    private void refresh() {
        // The unit label is empty, so the display name reads as the label, a colon and the bare
        // number.
        DonutHopperIcons.populateAdjuster(
                method_7629(),
                pending,
                DonutHopperLabels.TITLE_AMOUNT,
                "",
                DonutHopperIcons.amountDisplayBase()
        );
    }

    private static int clamp(int v) {
        // Keeps values within 1..64, e.g. 0 becomes 1 and 70 becomes 64.
        return Math.max(DonutHopperIcons.MIN_VALUE, Math.min(DonutHopperIcons.MAX_VALUE, v));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Returns the empty stack for any index, so index-based transfers move nothing.
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
