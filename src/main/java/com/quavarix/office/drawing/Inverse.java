package com.quavarix.office.drawing;

/**
 * The inverse color transform (a:inv): the color's complement in RGB.
 */
public class Inverse extends ColorTransform {
	public Inverse() {
	}

	@Override
	public Inverse clone() {
		return new Inverse();
	}

	@Override
	public String toString() {
		return "<a:inv/>";
	}
}
