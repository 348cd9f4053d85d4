/*
 * Models a stateless anchor lock marker: each clone is a new instance, content is always an empty
 * list, output a fixed self-closing w10:anchorlock tag.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Class used to define an anchor lock.</p>
 * 
 *
 */
public class AnchorLock implements IShapeElement, IVmlElement
{
	@Override
	public AnchorLock clone()
	{
		return new AnchorLock();
	}
	
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}
	
	@Override
	public String toString()
	{
		return "<w10:anchorlock/>";
	}
}
