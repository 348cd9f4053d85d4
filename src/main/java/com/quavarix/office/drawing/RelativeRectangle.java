package com.quavarix.office.drawing;

/**
 * A rectangle given by its edges' offsets from the edges of a bounding box, in thousandths of a
 * percent. Integer.MIN_VALUE marks an unset offset, which is not written.
 */
public abstract class RelativeRectangle {
	protected int leftOffset = Integer.MIN_VALUE;
	protected int topOffset = Integer.MIN_VALUE;
	protected int rightOffset = Integer.MIN_VALUE;
	protected int bottomOffset = Integer.MIN_VALUE;

	@Override
	public abstract RelativeRectangle clone();

}
