// Stand-in for the game's item list: the items the mod names.
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8865 = new class_1792("field_8865"), field_8530 = new class_1792("field_8530"),
			field_8557 = new class_1792("field_8557"), field_8598 = new class_1792("field_8598"),
			field_8239 = new class_1792("field_8239"), field_8077 = new class_1792("field_8077"),
			field_8879 = new class_1792("field_8879"), field_8581 = new class_1792("field_8581"),
			field_8463 = new class_1792("field_8463"), field_8634 = new class_1792("field_8634");
}
