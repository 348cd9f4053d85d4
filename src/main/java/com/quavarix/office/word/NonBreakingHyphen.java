/*
 * Stateless run content that always serializes as the empty w:noBreakHyphen element; clone returns
 * a fresh instance and there are no child content elements.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

import java.util.ArrayList;
import java.util.List;

public class NonBreakingHyphen implements IRunContent
{
	public NonBreakingHyphen()
	{
		super();
	}



	@Override
	public NonBreakingHyphen clone()
	{
		return new NonBreakingHyphen();
	}



	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<>();
	}

	

	@Override
	public String toString()
	{
		return "<w:noBreakHyphen/>";
	}
}
