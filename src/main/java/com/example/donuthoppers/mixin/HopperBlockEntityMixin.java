package com.example.donuthoppers.mixin;

import com.example.donuthoppers.compat.CarpetTisCompat;
import com.example.donuthoppers.runtime.DonutHopperRuntime;
import com.example.donuthoppers.state.DonutHopperState;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2377;
import net.minecraft.class_2609;
import net.minecraft.class_2614;
import net.minecraft.class_2615;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Three intervention points on the hopper block entity:
 * <ol>
 *   <li>{@code method_11243} — the tick function. {@link ModifyConstant} swaps the hardcoded `8`
 *       cooldown for {@link DonutHopperState#getTicks()}.</li>
 *   <li>{@code method_11246} — insertion attempt. {@link Inject} replaces the vanilla logic with a
 *       transfer of up to {@link DonutHopperState#getAmount()} items from the first stack that
 *       moves. Carpet-TIS-Addition's no-item-cost wool trick is honored via
 *       {@link CarpetTisCompat}.</li>
 *   <li>{@code method_11241} — extraction from the inventory above. Same Inject pattern; the input
 *       inventory is still looked up through vanilla's {@code method_11248}.</li>
 * </ol>
 * All of them only take effect when {@link #hoppers$canRun} allows it.
 */
@Mixin(value = class_2614.class, priority = 1500)
public abstract class HopperBlockEntityMixin {
	@Shadow private static class_1263 method_11255(class_1937 world, class_2338 pos, class_2614 blockEntity) { return null; }
	@Shadow private static boolean method_11258(class_1263 inventory, class_2350 direction) { return false; }
	@Shadow private static int[] method_17767(class_1263 inventory, class_2350 side) { return null; }
	@Shadow private static boolean method_11252(class_1263 from, class_1263 to, class_1799 stack, int slot, class_2350 side) { return false; }
	@Shadow private static class_1263 method_11248(class_1937 world, class_2615 hopper, class_2338 pos, class_2680 state) { return null; }
	@Shadow public static class_1799 method_11260(class_1263 from, class_1263 to, class_1799 stack, class_2350 side) { return null; }

	// The hardcoded cooldown value in method_11243(). Replace `8` with our ticks value.
	@ModifyConstant(method = "method_11243", constant = @Constant(intValue = 8))
	private static int hoppers$modifyCooldown(
			int original,
			class_1937 world,
			class_2338 pos,
			class_2680 state,
			class_2614 blockEntity,
			BooleanSupplier booleanSupplier) {
		// When canRun fails the original 8 is kept, so the vanilla cooldown applies.
		return hoppers$canRun(world) ? DonutHopperState.getTicks() : original;
	}

	// Insert: push up to `amount` items (one into a composter) into the inventory the hopper is
	// facing. Vanilla only runs when there is no output inventory.
	@Inject(method = "method_11246", at = @At("HEAD"), cancellable = true)
	private static void hoppers$insert(class_1937 world, class_2338 pos,
			class_2614 hopper, CallbackInfoReturnable<Boolean> cir) {
		// An earlier injector may already have cancelled the call; its result is left as it is.
		if (cir.isCancelled()) return;
		if (!hoppers$canRun(world)) return;

		int amount = DonutHopperState.getAmount();
		// An amount of zero or less stops all transfer: vanilla is cancelled with false.
		if (amount <= 0) { cir.setReturnValue(false); return; }

		class_1263 output = method_11255(world, pos, hopper);
		// With no output inventory, control falls through to vanilla.
		if (output == null) return;

		class_2350 dir = hopper.method_11010().method_11654(class_2377.field_11129);
		// The target is entered from the side facing the hopper, which is the opposite of the
		// hopper's facing.
		class_2350 outputSide = dir.method_10153();
		class_2338 targetPos = pos.method_10093(dir);
		class_2680 targetState = world.method_8320(targetPos);
		boolean isComposter = hoppers$isComposter(targetState);

		// Composters bypass the method_11258 check, so they are always offered an item.
		if (!isComposter && method_11258(output, outputSide)) {
			cir.setReturnValue(false);
			return;
		}

		// A composter takes one item per transfer, whatever the amount.
		int limit = isComposter ? 1 : amount;
		for (int i = 0; i < hopper.method_5439(); i++) {
			class_1799 stack = hopper.method_5438(i);
			if (stack.method_7960()) continue;

			// Example: amount 16 with 5 in the slot offers a copy of 5. The source is changed only
			// after the target accepts.
			int move = Math.min(limit, stack.method_7947());
			class_1799 moving = stack.method_7972();
			moving.method_7939(move);

			class_1799 remainder = method_11260(hopper, output, moving, outputSide);
			// Example: 12 offered and 4 returned gives 12 - 4 = 8 taken from the source.
			int moved = move - remainder.method_7947();
			if (moved > 0) {
				// While preserving, the source keeps its count, but both sides are still marked
				// dirty and true is returned.
				if (!CarpetTisCompat.shouldPreserveSourceStack(hopper)) {
					stack.method_7934(moved);
					if (stack.method_7960()) hopper.method_5447(i, class_1799.field_8037);
				}
				hopper.method_5431();
				output.method_5431();
				cir.setReturnValue(true);
				// Only the first slot that moves anything is used, so there is one transfer per
				// call.
				return;
			}
		}
		cir.setReturnValue(false);
	}

	// Extract: pull up to `amount` items from the inventory above the hopper.
	@Inject(method = "method_11241(Lnet/minecraft/class_1937;Lnet/minecraft/class_2615;)Z",
			at = @At("HEAD"), cancellable = true)
	private static void hoppers$extract(class_1937 world,
			class_2615 hopper, CallbackInfoReturnable<Boolean> cir) {
		// An earlier injector may already have cancelled the call; its result is left as it is.
		if (cir.isCancelled()) return;
		if (!hoppers$canRun(world)) return;

		int amount = DonutHopperState.getAmount();
		if (amount <= 0) { cir.setReturnValue(false); return; }

		// The block directly above the hopper's own coordinates (y + 1).
		class_2338 abovePos = class_2338.method_49637(
				hopper.method_11266(), hopper.method_11264() + 1.0D, hopper.method_11265());
		class_2680 aboveState = world.method_8320(abovePos);
		class_1263 input = method_11248(world, hopper, abovePos, aboveState);
		// With no inventory above, vanilla extraction runs instead.
		if (input == null) return;

		// A hopper above that faces down pushes into this one itself; don't pull from it.
		if (input instanceof class_2614 && aboveState.method_28498(class_2377.field_11129)
				&& aboveState.method_11654(class_2377.field_11129) == class_2350.field_11033) {
			cir.setReturnValue(false);
			return;
		}

		class_1263 destination = hopper;
		// Items are pulled out through the input's bottom face.
		class_2350 fromSide = class_2350.field_11033;
		// Furnaces only give up their output slot.
		int[] slots = input instanceof class_2609
				? new int[]{2}
				: method_17767(input, fromSide);

		for (int slot : slots) {
			class_1799 stack = input.method_5438(slot);
			if (stack.method_7960()) continue;
			// Slots that method_11252 rejects for this side are skipped before any copy is made.
			if (!method_11252(input, destination, stack, slot, fromSide)) continue;

			// Same rule as insertion: at most amount per call, capped by the stack's count.
			int move = Math.min(amount, stack.method_7947());
			class_1799 moving = stack.method_7972();
			moving.method_7939(move);

			class_1799 remainder = method_11260(input, destination, moving, null);
			int moved = move - remainder.method_7947();
			if (moved > 0) {
				if (!CarpetTisCompat.shouldPreserveSourceStack(input)) {
					stack.method_7934(moved);
					if (stack.method_7960()) input.method_5447(slot, class_1799.field_8037);
				}
				input.method_5431();
				destination.method_5431();
				cir.setReturnValue(true);
				// Stops at the first slot that moves anything.
				return;
			}
		}
		cir.setReturnValue(false);
	}

	@Unique
	private static boolean hoppers$isComposter(class_2680 state) {
		return state.method_27852(class_2246.field_17563);
	}

	/** True when the runtime allows changes for this world AND the config is enabled. */
	@Unique
	private static boolean hoppers$canRun(class_1937 world) {
		// Both conditions must hold; otherwise every injection here leaves vanilla behavior
		// untouched.
		return DonutHopperRuntime.canApply(world) && DonutHopperState.isEnabled();
	}
}
