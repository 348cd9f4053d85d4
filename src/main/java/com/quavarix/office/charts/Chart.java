/*
 * Abstract base for charts; each subclass must return its own type from clone.
 */
package com.quavarix.office.charts;

public abstract class Chart
{
	@Override
	public abstract Chart clone();
}
