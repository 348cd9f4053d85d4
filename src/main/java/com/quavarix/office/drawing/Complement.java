package com.quavarix.office.drawing;

/**
 * Determines the complement of a color. The rgb value is replaced with (255 -
 * red), (255 - green), (255 - blue).
 *
 */
public class Complement extends ColorTransform {
	/**
	 * Default constructor.
	 */
	public Complement() {
		super();
	}

	@Override
	public Complement clone() {
		// The class holds no state, so a fresh instance is already a full copy.
		return new Complement();
	}

	@Override
	public String toString() {
		return "<a:comp/>";
	}
}
