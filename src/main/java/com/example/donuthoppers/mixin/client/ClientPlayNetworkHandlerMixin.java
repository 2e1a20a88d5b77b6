package com.example.donuthoppers.mixin.client;

import com.example.donuthoppers.client.CursorAnchor;

import net.minecraft.class_2645;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Starts CursorAnchor's lock-suppression window when the server closes a container screen
 * while a Donut Hoppers screen is open, so the next hopper screen keeps the cursor where it is.
 */
@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {
    /**
     * Hooked at HEAD, so it runs before method_11102 does anything with the packet.
     */
    @Inject(method = "method_11102", at = @At("HEAD"))
    private void donutHoppers$captureCursorBeforeClose(class_2645 packet, CallbackInfo ci) {
        // With no client instance there is no screen to inspect, so the hook does nothing.
        final class_310 mc = class_310.method_1551();
        if (mc == null) return;
        // The check is posted through mc.execute; capture happens only if a hopper screen is
        // current when the task runs.
        mc.execute(() -> {
            if (CursorAnchor.isHopperScreen(mc.field_1755)) CursorAnchor.captureFromCurrent();
        });
    }
}
