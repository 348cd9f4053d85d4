/*
 * Abstract base for color transforms; each subclass must supply its own clone.
 */
package com.quavarix.office.drawing;

/**
 * Color transform.
 *
 */
public abstract class ColorTransform {
	/**
	 * Default constructor.
	 */
	public ColorTransform() {
		super();
	}

	@Override
	public abstract ColorTransform clone();
}
