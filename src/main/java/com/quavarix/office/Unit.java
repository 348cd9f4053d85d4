/*
 * Represents a length as a number plus a UnitType, parsed from strings like "12pt" or "50%" and
 * convertible to English Metric Units; the default type is EMU, and "auto" only sets a flag.
 */
package com.quavarix.office;

public class Unit {
	private boolean auto;
	private UnitType type = UnitType.ENGLISH_METRIC_UNIT;
	private double value;

	public Unit() {
	}

	public Unit(double value, UnitType type) {
		this.value = value;
		this.type = type;
	}

	/**
	 * Picks the unit from the first suffix found after the first character, testing pt, in, px, %,
	 * cm, mm, pc, em and ex in that order. It then drops the last two characters, or one for %:
	 * "12pt" gives 12 POINT and "50%" gives 50 PERCENTAGE. Text with no suffix is read as EMU.
	 * null leaves the defaults, while "" or non-numeric text makes parseDouble throw
	 * NumberFormatException.
	 */
	public Unit(String s) {
		if (s != null) {
			if (s.equals("auto")) {
				auto = true;
			} else if (s.indexOf("pt") > 0) {
				s = s.substring(0, s.length() - 2);
				if (s.length() > 0) {
					value = Double.parseDouble(s);
					type = UnitType.POINT;
				}
			} else if (s.indexOf("in") > 0) {
				s = s.substring(0, s.length() - 2);
				if (s.length() > 0) {
					value = Double.parseDouble(s);
					type = UnitType.INCH;
				}
			} else if (s.indexOf("px") > 0) {
				s = s.substring(0, s.length() - 2);
				if (s.length() > 0) {
					value = Double.parseDouble(s);
					type = UnitType.PIXEL;
				}
			} else if (s.indexOf("%") > 0) {
				s = s.substring(0, s.length() - 1);
				if (s.length() > 0) {
					value = Double.parseDouble(s);
					type = UnitType.PERCENTAGE;
				}
			} else if (s.indexOf("cm") > 0) {
				s = s.substring(0, s.length() - 2);
				if (s.length() > 0) {
					value = Double.parseDouble(s);
					type = UnitType.CENTIMETER;
				}
			} else if (s.indexOf("mm") > 0) {
				s = s.substring(0, s.length() - 2);
				if (s.length() > 0) {
					value = Double.parseDouble(s);
					type = UnitType.MILLIMETER;
				}
			} else if (s.indexOf("pc") > 0) {
				s = s.substring(0, s.length() - 2);
				if (s.length() > 0) {
					value = Double.parseDouble(s);
					type = UnitType.PICA;
				}
			} else if (s.indexOf("em") > 0) {
				s = s.substring(0, s.length() - 2);
				if (s.length() > 0) {
					value = Double.parseDouble(s);
					type = UnitType.EM;
				}
			} else if (s.indexOf("ex") > 0) {
				s = s.substring(0, s.length() - 2);
				if (s.length() > 0) {
					value = Double.parseDouble(s);
					type = UnitType.EX;
				}
			} else {
				value = Double.parseDouble(s);
				type = UnitType.ENGLISH_METRIC_UNIT;
			}
		}
	}

	/**
	 * Copies all three fields, including the auto flag, which has no getter.
	 */
	@Override
	public Unit clone() {
		Unit unit = new Unit();
		unit.auto = this.auto;
		unit.type = this.type;
		unit.value = this.value;
		
		return unit;
	}

	public UnitType getType() {
		return type;
	}
	
	public double getValue() {
		return value;
	}
	
	public void setType(UnitType type) {
		this.type = type;
	}

	public void setValue(double value) {
		this.value = value;
	}

	/**
	 * Multiplies by the EMU count per unit: 914400 per inch, 12700 per point, 9525 per pixel
	 * (914400/96), 36000 per mm, 360000 per cm and 152400 per pica, so 1.5in gives 1371600. The
	 * cast truncates toward zero, and PERCENTAGE, EM and EX have no factor and yield 0.
	 */
	public long toEnglishMetricUnit() {
		long emu = 0;
		if (type == UnitType.ENGLISH_METRIC_UNIT) {
			emu = (long) value;
		} else if (type == UnitType.PIXEL) {
			emu = (long) (value * 9525);
		} else if (type == UnitType.POINT) {
			emu = (long) (value * 12700);
		} else if (type == UnitType.INCH) {
			emu = (long) (value * 914400);
		} else if (type == UnitType.MILLIMETER) {
			emu = (long) (value * 36000);
		} else if (type == UnitType.CENTIMETER) {
			emu = (long) (value * 360000);
		} else if (type == UnitType.PICA) {
			emu = (long) (value * 12700 * 12);
		}

		return emu;
	}
	
	@Override
	public String toString() {
		return "" + value + EnumUtil.unitEnum2String(type);
	}
}
