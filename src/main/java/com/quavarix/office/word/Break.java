/*
 * Represents a run-level break with a type, which defaults to LINE, and a clear setting, which
 * defaults to NONE. toString writes a self-closing w:br and includes each attribute only when its
 * value is not NONE. clone copies both values into a new instance.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

import java.util.ArrayList;
import java.util.List;

public class Break implements IRunContent
{
	private BreakClear clear;
	private BreakType type;

	public Break()
	{
		this.clear = BreakClear.NONE;
		this.type = BreakType.LINE;
	}

	public Break(BreakClear clear)
	{
		this.clear = clear;
		this.type = BreakType.LINE;
	}

	public Break(BreakType type)
	{
		this.clear = BreakClear.NONE;
		this.type = type;
	}

	public Break(BreakType type, BreakClear clear)
	{
		this.clear = clear;
		this.type = type;
	}

	@Override
	public Break clone()
	{
		Break b = new Break();
		b.clear = this.clear;
		b.type = this.type;
		return b;
	}

	public BreakClear getClear()
	{
		return this.clear;
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		// Returns a new empty list on each call, since a break has no child content.
		return new ArrayList<IContentElement>();
	}

	public BreakType getType()
	{
		return type;
	}

	public void setClear(BreakClear value)
	{
		this.clear = value;
	}

	public void setType(BreakType value)
	{
		this.type = value;
	}

	@Override
	public String toString()
	{
		String attributes = "";
		// Because the default type is LINE rather than NONE, new Break().toString() still includes
		// a w:type attribute.
		if (this.type != BreakType.NONE)
			attributes += " w:type=\"" + WordEnumUtil.parseBreakType(this.type) + "\"";
		if (this.clear != BreakClear.NONE)
			attributes += " w:clear=\"" + WordEnumUtil.parseBreakClear(this.clear) + "\"";
		return "<w:br" + attributes + "/>";
	}

}
