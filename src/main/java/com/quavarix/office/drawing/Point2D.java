package com.quavarix.office.drawing;

import com.quavarix.office.Unit;

/**
 * A point given by x and y coordinates; a null coordinate means unset.
 */
public abstract class Point2D {
	protected Unit x;
	protected Unit y;

	@Override
	public abstract Point2D clone();

}
