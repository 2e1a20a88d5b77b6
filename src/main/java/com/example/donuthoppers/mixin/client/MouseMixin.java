package com.example.donuthoppers.mixin.client;

import com.example.donuthoppers.client.CursorAnchor;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips the mouse lock while CursorAnchor asks for it, so switching between
 * Donut Hoppers screens doesn't recenter the cursor.
 */
@Mixin(class_312.class)
public abstract class MouseMixin {
    /**
     * Cancellable at HEAD, so while shouldSuppressLock() is true the whole of method_1612 is
     * skipped.
     */
    @Inject(method = "method_1612", at = @At("HEAD"), cancellable = true)
    private void donutHoppers$skipLockBetweenHopperScreens(CallbackInfo ci) {
        if (CursorAnchor.shouldSuppressLock()) ci.cancel();
    }
}
