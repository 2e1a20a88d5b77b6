// Stand-in for the game's block state: a block and, for hoppers, a facing.
package net.minecraft;

import java.util.Set;

public record class_2680(class_2248 block, class_2350 facing) {
	/**
	 * Knows only facing; game states hold all their block's properties.
	 */
	public boolean method_28498(String property) { return property.equals(class_2377.field_11129) && facing != null; }

	@SuppressWarnings("unchecked")
	public <T> T method_11654(String property) {
		if (!method_28498(property)) throw new IllegalArgumentException(block.name() + " has no " + property);
		return (T) facing;
	}

	public boolean method_27852(class_2248 other) { return block.equals(other); }

	public boolean method_26164(Set<String> tag) { return tag.contains(block.name()); }
}
