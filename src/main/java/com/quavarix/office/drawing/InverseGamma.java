package com.quavarix.office.drawing;

/**
 * Applies the inverse gamma function to a color (a:invGamma).
 */
public class InverseGamma extends ColorTransform {
	public InverseGamma() {
	}

	@Override
	public InverseGamma clone() {
		return new InverseGamma();
	}

	@Override
	public String toString() {
		return "<a:invGamma/>";
	}
}
