package com.quavarix.office.word;

/**
 * A WordprocessingML color value (ST_HexColor): six hexadecimal digits RRGGBB, or "auto".
 */
public class Color {
	private String value;

	public Color(String value) {
		this.value = value;
	}

	@Override
	public Color clone() {
		return new Color(value);
	}

	/**
	 * The value as written in a w:color, w:fill or w:val attribute.
	 */
	@Override
	public String toString() {
		return value;
	}
}
