package com.quavarix.office.drawing;

import java.util.ArrayList;
import java.util.List;

/**
 * Color choice.
 *
 */
public abstract class ColorChoice {
	/**
	 * Color transforms.
	 */
	protected List<ColorTransform> colorTransforms;

	/**
	 * Default constructor.
	 */
	public ColorChoice() {
		colorTransforms = new ArrayList<ColorTransform>();
	}

	@Override
	public abstract ColorChoice clone();

	/**
	 * Returns color transforms.
	 * 
	 * @return color transforms.
	 */
	public List<ColorTransform> getColorTransforms() {
		// Returns the live list, not a copy, so adding to it changes this color choice.
		return colorTransforms;
	}
}
