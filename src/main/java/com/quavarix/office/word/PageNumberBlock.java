/*
 * Stateless run content that always serializes as the empty w:pgNum element; clone returns a fresh
 * instance and there are no child elements.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

import java.util.ArrayList;
import java.util.List;

public class PageNumberBlock implements IRunContent
{
	public PageNumberBlock()
	{
		super();
	}



	@Override
	public PageNumberBlock clone()
	{
		return new PageNumberBlock();
	}



	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<>();
	}
	

	@Override
	public String toString()
	{
		return "<w:pgNum/>";
	}
}
