/*
 * Holds the text of a math run and writes it as an m:t element. The value is escaped through
 * Util.encodeEscapeCharacters, and xml:space="preserve" is added when preserveSpace is set.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.Util;
import com.quavarix.office.word.IRunContent;

import java.util.ArrayList;
import java.util.List;

public class MathText implements IRunContent
{
	private boolean preserveSpace;
	private String value;

	/**
	 * Space preservation is on by default; the two-argument constructor skips this and uses its
	 * own flag.
	 */
	public MathText()
	{
		this.preserveSpace = true;
	}

	public MathText(String value)
	{
		this();
		this.value = value;
	}

	public MathText(String value, boolean preserveSpace)
	{
		this.value = value;
		this.preserveSpace = preserveSpace;
	}

	@Override
	public MathText clone()
	{
		MathText mathText = new MathText();
		mathText.preserveSpace = this.preserveSpace;
		mathText.value = this.value;
		return mathText;
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		// Returns a new empty list on each call, so adding to it has no effect on this object.
		return new ArrayList<IContentElement>();
	}

	public boolean getPreserveSpace()
	{
		return this.preserveSpace;
	}

	public String getValue()
	{
		return this.value;
	}

	public void setPreserveSpace(boolean preserveSpace)
	{
		this.preserveSpace = preserveSpace;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	@Override
	public String toString()
	{
		String mathText = "";

		// A null value writes the self-closed <m:t/> whatever preserveSpace holds, while any
		// non-null value, even an empty one, gets separate opening and closing tags.
		if (this.value != null)
		{
			if (this.preserveSpace)
			{ // xml:space="preserve"
				mathText = "<m:t xml:space=\"preserve\"";
			}
			else
			{
				mathText = "<m:t";
			}
			mathText += ">" + Util.encodeEscapeCharacters(this.value) + "</m:t>";
		}
		else
		{
			mathText += "<m:t/>";
		}

		return mathText;
	}
}
