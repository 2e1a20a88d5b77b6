// Stand-in for the game's item stack: an item, a count and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	final class_1792 item;
	private int count;
	private final Map<String, Object> components = new HashMap<>();

	public class_1799(class_1792 item) { this(item, 1); }

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() { return item == null || count <= 0; }

	public int method_7947() { return count; }

	public void method_7939(int count) { this.count = count; }

	public void method_7934(int amount) { count -= amount; }

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public void method_57379(String component, Object value) { components.put(component, value); }

	/**
	 * Shows the custom name and lore lines when present; the game's version prints just the count
	 * and item.
	 */
	@Override
	public String toString() {
		Object name = components.get(class_9334.field_49631);
		String text = count + " " + (name instanceof class_2561 t ? t.getString() : item.name());
		if (components.get(class_9334.field_49632) instanceof class_9290 lore && !lore.lines().isEmpty()) {
			text += " | " + lore.lines().stream().map(class_2561::getString).collect(Collectors.joining(" | "));
		}
		return text;
	}
}
