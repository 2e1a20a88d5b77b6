package com.example.donuthoppers.compat;

import java.lang.reflect.Field;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1263;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2614;
import net.minecraft.class_3481;

/**
 * When Carpet-TIS-Addition's {@code hopperNoItemCost} setting is on AND the hopper being drained has
 * wool directly on top of it, the source stack is left untouched instead of being consumed.
 * When the rule is off, this helper returns false and our mixin consumes items normally.
 *
 * Reflective lookup is used instead of a compile-time dependency on Carpet-TIS-Addition, since the
 * mod may not be loaded.
 */
public final class CarpetTisCompat {
	/**
	 * Checked before any reflective lookup, so Carpet-TIS-Addition classes are never touched when
	 * the mod is absent.
	 */
	private static final boolean TIS_PRESENT = FabricLoader.getInstance().isModLoaded("carpet-tis-addition");
	/**
	 * Resolved once at class-load time; {@link #isHopperNoItemCostEnabled} reads its value on every
	 * call so changes to the rule are picked up.
	 */
	private static final Field HOPPER_NO_ITEM_COST_FIELD = findHopperNoItemCostField();

	private CarpetTisCompat() {}

	public static boolean shouldPreserveSourceStack(class_1263 from) {
		if (!TIS_PRESENT || !isHopperNoItemCostEnabled()) return false;
		// Only hopper block entities can be preserved; every other source inventory is consumed
		// normally.
		if (from instanceof class_2614 hopper) {
			return hasWoolAbove(hopper);
		}
		return false;
	}

	public static boolean hasWoolAbove(class_2614 hopper) {
		class_1937 world = hopper.method_10997();
		// A hopper with no world has no block above to check, so nothing is preserved.
		if (world == null) return false;

		class_2338 above = hopper.method_11016().method_10084();
		return world.method_8320(above).method_26164(class_3481.field_15481);
	}

	private static boolean isHopperNoItemCostEnabled() {
		// A null field means the mod is absent or the setting was not found; the rule is then
		// treated as off.
		if (HOPPER_NO_ITEM_COST_FIELD == null) return false;
		try {
			// Static field, so no instance is passed; it is read fresh on every call.
			return HOPPER_NO_ITEM_COST_FIELD.getBoolean(null);
		} catch (IllegalAccessException ignored) {
			return false;
		}
	}

	private static Field findHopperNoItemCostField() {
		if (!TIS_PRESENT) return null;
		try {
			Class<?> settingsClass = Class.forName("carpettisaddition.CarpetTISAdditionSettings");
			Field field = settingsClass.getDeclaredField("hopperNoItemCost");
			field.setAccessible(true);
			return field;
		} catch (ReflectiveOperationException ignored) {
			return null;
		}
	}
}
