package com.quavarix.office.vml;

/**
 * This class specializes the possible vertex segment path to an arc.
 * 
 *
 */
public class ArcSegment
{
	@Override
	public ArcSegment clone()
	{
		return new ArcSegment();
	}
}
