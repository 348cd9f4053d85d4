package com.quavarix.office.drawing;

/**
 * color.
 *
 */
public abstract class Color {
	/**
	 * The color value.
	 */
	protected ColorChoice colorChoice;

	/**
	 * Default constructor.
	 */
	public Color() {
		super();
	}

	/**
	 * Each subclass returns a copy of its own type. ChangeColorTo, for example, also clones its
	 * color choice.
	 */
	@Override
	public abstract Color clone();

	/**
	 * Returns the color value.
	 * 
	 * @return the color value.
	 */
	public ColorChoice getColorChoice() {
		return colorChoice;
	}

	/**
	 * Sets the color value.
	 * 
	 * @param colorChoice the color value.
	 */
	public void setColorChoice(ColorChoice colorChoice) {
		this.colorChoice = colorChoice;
	}
}
