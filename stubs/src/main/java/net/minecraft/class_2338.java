// Stand-in for the game's block position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
	public class_2338 method_10084() { return method_10093(class_2350.field_11036); }

	public class_2338 method_10093(class_2350 direction) { return new class_2338(x + direction.dx, y + direction.dy, z + direction.dz); }

	public static class_2338 method_49637(double x, double y, double z) {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}
}
