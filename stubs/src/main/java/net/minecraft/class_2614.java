// Stand-in for the game's hopper block entity: five slots, a cooldown, and the plain one-item transfer.
package net.minecraft;

import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

public class class_2614 extends class_1277 implements class_2615 {
	private final class_1937 world;
	private final class_2338 pos;
	private final class_2680 state;
	private int cooldown;

	public class_2614(class_1937 world, class_2338 pos, class_2680 state) {
		super(5);
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public class_1937 method_10997() { return world; }

	public class_2338 method_11016() { return pos; }

	public class_2680 method_11010() { return state; }

	@Override
	public double method_11266() { return pos.x(); }

	@Override
	public double method_11264() { return pos.y(); }

	@Override
	public double method_11265() { return pos.z(); }

	/**
	 * Ignores power, while the game skips a hopper disabled by a redstone signal.
	 */
	public static void tick(class_1937 world, class_2338 pos, class_2680 state, class_2614 hopper) {
		if (--hopper.cooldown > 0) return;
		hopper.cooldown = 0;
		method_11243(world, pos, state, hopper, () -> method_11241(world, hopper));
	}

	private static boolean method_11243(class_1937 world, class_2338 pos, class_2680 state, class_2614 hopper, BooleanSupplier extract) {
		boolean moved = method_11246(world, pos, hopper);
		moved |= extract.getAsBoolean();
		if (moved) hopper.cooldown = 8;
		return moved;
	}

	private static boolean method_11246(class_1937 world, class_2338 pos, class_2614 hopper) {
		class_1263 output = method_11255(world, pos, hopper);
		if (output == null) return false;
		class_2350 side = hopper.state.<class_2350>method_11654(class_2377.field_11129).method_10153();
		if (method_11258(output, side)) return false;
		for (int slot = 0; slot < hopper.method_5439(); slot++) {
			if (moveOne(hopper, slot, output, side)) return true;
		}
		return false;
	}

	public static boolean method_11241(class_1937 world, class_2615 hopper) {
		class_2338 above = class_2338.method_49637(hopper.method_11266(), hopper.method_11264() + 1, hopper.method_11265());
		class_1263 input = method_11248(world, hopper, above, world.method_8320(above));
		if (input == null) return false;
		for (int slot : method_17767(input, class_2350.field_11033)) {
			if (method_11252(input, hopper, input.method_5438(slot), slot, class_2350.field_11033) && moveOne(input, slot, hopper, null)) return true;
		}
		return false;
	}

	private static boolean moveOne(class_1263 from, int slot, class_1263 to, class_2350 side) {
		class_1799 stack = from.method_5438(slot);
		if (stack.method_7960()) return false;
		class_1799 one = stack.method_7972();
		one.method_7939(1);
		if (!method_11260(from, to, one, side).method_7960()) return false;
		stack.method_7934(1);
		if (stack.method_7960()) from.method_5447(slot, class_1799.field_8037);
		return true;
	}

	private static class_1263 method_11255(class_1937 world, class_2338 pos, class_2614 hopper) {
		return world.inventoryAt(pos.method_10093(hopper.state.method_11654(class_2377.field_11129)));
	}

	private static boolean method_11258(class_1263 inventory, class_2350 side) {
		return IntStream.range(0, inventory.method_5439()).allMatch(slot -> inventory.method_5438(slot).method_7947() >= 64);
	}

	/**
	 * Gives every slot for any side, and method_11252 always allows; in the game a furnace's
	 * underside yields only its output, or a bucket from fuel.
	 */
	private static int[] method_17767(class_1263 inventory, class_2350 side) {
		return IntStream.range(0, inventory.method_5439()).toArray();
	}

	private static boolean method_11252(class_1263 from, class_1263 to, class_1799 stack, int slot, class_2350 side) {
		return true;
	}

	private static class_1263 method_11248(class_1937 world, class_2615 hopper, class_2338 pos, class_2680 state) {
		return world.inventoryAt(pos);
	}

	/**
	 * Matches by item only, caps at 64 and ignores side; the game also compares components and
	 * uses each item's own limit and a sided inventory's slots for that face.
	 */
	public static class_1799 method_11260(class_1263 from, class_1263 to, class_1799 stack, class_2350 side) {
		for (int slot = 0; slot < to.method_5439() && !stack.method_7960(); slot++) {
			class_1799 there = to.method_5438(slot);
			if (there.method_7960()) {
				to.method_5447(slot, stack.method_7972());
				stack.method_7939(0);
			} else if (there.item.equals(stack.item)) {
				int fits = Math.min(stack.method_7947(), 64 - there.method_7947());
				there.method_7939(there.method_7947() + fits);
				stack.method_7934(fits);
			}
		}
		return stack;
	}
}
