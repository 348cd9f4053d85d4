package com.quavarix.office;

public class EnumUtil
{
	private EnumUtil() {

	}

	/**
	 * Parse OnOff
	 *
	 * @param val the val
	 * @return False if the value is "0", "false" or "off", otherwise true
	 */
	public static boolean parseOnOff(final String val) {
		// Null counts as on. Matching is case-sensitive, so "False" or "OFF" gives true.
		return (val == null) || (!val.equals("0") && !val.equals("false") && !val.equals("off"));
	}

	/**
	 * Unit 2string enum.
	 *
	 * @param unit the unit
	 * @return the string
	 */
	static String unitEnum2String(final UnitType unit) {
		if (unit == UnitType.PIXEL) {
			return "px";
		}
		else if (unit == UnitType.POINT) {
			return "pt";
		}
		else if (unit == UnitType.INCH) {
			return "in";
		}
		else if (unit == UnitType.PERCENTAGE) {
			return "%";
		}
		else if (unit == UnitType.MILLIMETER) {
			return "mm";
		}
		else if (unit == UnitType.CENTIMETER) {
			return "cm";
		}
		else if (unit == UnitType.EM) {
			return "em";
		}
		else if (unit == UnitType.EX) {
			return "ex";
		}
		else if (unit == UnitType.PICA) {
			return "pc";
		}
		else {
			// Any other unit, including null, maps to an empty string, so the value is written
			// without a suffix.
			return "";
		}
	}
}
