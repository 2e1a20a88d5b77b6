// Stand-in for the optional Carpet-TIS-Addition mod's settings: only the rule the mod reads.
package carpettisaddition;

public class CarpetTISAdditionSettings {
	public static boolean hopperNoItemCost = false;
}
