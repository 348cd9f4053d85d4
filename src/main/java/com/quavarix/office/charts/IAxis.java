/*
 * Lets any axis type be copied as an IAxis through clone.
 */
package com.quavarix.office.charts;

public interface IAxis 
{
	public IAxis clone();
}
