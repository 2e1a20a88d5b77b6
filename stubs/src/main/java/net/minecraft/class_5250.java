// Stand-in for the game's mutable text: a string, a style and appended texts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a literal string; the game's text holds any content.
 */
public class class_5250 implements class_2561 {
	private final String text;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_2583 style = class_2583.field_24360;

	class_5250(String text) { this.text = text; }

	public class_5250 method_10862(class_2583 style) { this.style = style; return this; }

	public class_5250 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }

	@Override
	public String getString() {
		StringBuilder text = new StringBuilder(this.text);
		for (class_2561 sibling : siblings) text.append(sibling.getString());
		return text.toString();
	}
}
