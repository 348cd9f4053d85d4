package com.quavarix.office.diagrams;

import com.quavarix.office.drawing.ColorChoice;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state for diagram color lists. The fields are package-private so subclasses in this
 * package fill them directly.
 */
public abstract class ColorList 
{
	List<ColorChoice> colorChoices = new ArrayList<ColorChoice>();	// Color choices
	HueDirection hueDirection = HueDirection.NONE;					// Hue Direction
	ColorApplicationMethod method = ColorApplicationMethod.NONE;	// Color Application Method
	
    /**
	 * Deep Copy Implementation
	 * @return clone, as described in java.lang.Object
	 */
	public abstract ColorList clone();

	/**
	 * @return the colorChoices
	 */
	public List<ColorChoice> getColorChoices() {
		// Returns the live list, so changes through it alter this color list.
		return colorChoices;
	}

	/**
	 * @return the hueDirection
	 */
	public HueDirection getHueDirection() {
		return hueDirection;
	}

	/**
	 * @return the method
	 */
	public ColorApplicationMethod getMethod() {
		return method;
	}

	/**
	 * @param hueDirection the hueDirection to set
	 */
	public void setHueDirection(HueDirection hueDirection) {
		this.hueDirection = hueDirection;
	}

	/**
	 * @param method the method to set
	 */
	public void setMethod(ColorApplicationMethod method) {
		this.method = method;
	}
}
