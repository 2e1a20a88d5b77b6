// Stand-in for the game's block tags: a tag is a set of block names.
package net.minecraft;

import java.util.Set;

public class class_3481 {
	public static final Set<String> field_15481 = Set.of("wool");
}
