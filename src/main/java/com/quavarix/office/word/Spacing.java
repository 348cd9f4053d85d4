package com.quavarix.office.word;

import com.quavarix.office.ExtendedBoolean;

/**
 * Represents the amount of vertical spacing between the lines of text within
 * the paragraph to which the object is applied.
 */
public class Spacing
{
	/**
	 * Initializes a new instance for the Spacing class.
	 */
	public Spacing()
	{
		
	}
	
	/**
	 * Creates a new Spacing object that is a copy of the current instance.
	 * @return A new object that is a copy of this instance.
	 */
	@Override
	public Spacing clone()
	{
		// Every field is an int or a constant compared by identity, so direct assignment gives a
		// full copy.
		Spacing clone = new Spacing();
		
		clone.after = this.after;
		clone.afterAutospacing = this.afterAutospacing;
		clone.afterLines = this.afterLines;
		clone.before = this.before;
		clone.beforeAutospacing = this.beforeAutospacing;
		clone.beforeLines = this.beforeLines;
		clone.line = this.line;
		clone.lineRule = this.lineRule;
		
		return clone;
	}
	
	/**
	 * Gets the amount of spacing to insert after last line of this paragraph,
	 * in twentieths of a point.
	 * @return The amount of spacing to insert after last line of this paragraph,
	 * in twentieths of a point. The value is -1 if a spacing value has not been
	 * set.
	 */
	public int getAfter()
	{
		return this.after;
	}
	
	/**
	 * Gets the value which specifies if automatic spacing is used after the
	 * paragraph.
	 * @return The value which specifies if automatic spacing is used after the
	 * paragraph.
	 */
	public ExtendedBoolean getAfterAutospacing()
	{
		return this.afterAutospacing;
	}
	
	/**
	 * Gets the amount of spacing to insert after the last line of this paragraph,
	 * specified in hundredths of a line.
	 * @return The amount of spacing to insert after the last line of this paragraph,
	 * specified in hundredths of a line. The value is -1 if a spacing value has
	 * not been set.
	 */
	public int getAfterLines()
	{
		return this.afterLines;
	}
	
	/**
	 * Gets the amount of spacing to insert before the first line of this paragraph,
	 * specified in twentieths of a point.
	 * @return The amount of spacing to insert before the first line of this paragraph,
	 * specified in twentieths of a point. The value is -1 if a spacing value
	 * has not been set.
	 */
	public int getBefore()
	{
		return this.before;
	}
	
	/**
	 * Gets the value which specifies if automatic spacing is used before
	 * the paragraph.
	 * @return The value which specifies if automatic spacing is used before
	 * the paragraph.
	 */
	public ExtendedBoolean getBeforeAutospacing()
	{
		return this.beforeAutospacing;
	}
	
	/**
	 * Gets The amount of spacing to insert before the first line of this paragraph,
	 * specified in hundredths of a line.
	 * @return The amount of spacing to insert before the first line of this paragraph,
	 * specified in hundredths of a line. The value is -1 if a spacing value has
	 * not been set.
	 */
	public int getBeforeLines()
	{
		return this.beforeLines;
	}
	
	/**
	 * Gets the spacing between lines in lines or in twentieths of a point.
	 * @return The spacing between lines in lines or in twentieths of a point. The
	 * value is -1 if a spacing value has not been set. If the lineRule attribute
	 * is set to Automatic, then this value specifies the spacing between lines
	 * in fortieths of a line, where the standard line height is 240 to specify
	 * normal line height, 360 to specify two lines spacing, etc.
	 */
	public int getLine()
	{
		return this.line;
	}
	
	/**
	 * Gets the type of line height to apply to this paragraph, express in the
	 * line spacing single atribute.
	 * @return A LineSpacingRule value.
	 */
	public LineSpacingRule getLineRule()
	{
		return this.lineRule;
	}
	
	/**
	 * Sets the amount of spacing to insert after last line of this paragraph,
	 * in twentieths of a point.
	 * @param value The amount of spacing to insert after last line of this
	 * paragraph, in twentieths of a point. Specify -1 if a spacing value has
	 * not been set.
	 */
	public void setAfter(int value)
	{
		this.after = value;
	}
	
	/**
	 * Sets the value which specifies if automatic spacing is used after the
	 * paragraph.
	 * @param value The value which specifies if automatic spacing is used
	 * after the paragraph.
	 */
	public void setAfterAutospacing(ExtendedBoolean value)
	{
		this.afterAutospacing = value;
	}
	
	/**
	 * Sets the amount of spacing to insert after the last line of this
	 * paragraph, specified in hundredths of a line.
	 * @param value The amount of spacing to insert after the last line of
	 * this paragraph, specified in hundredths of a line. Specify -1 if a
	 * spacing value has not been set.
	 */
	public void setAfterLines(int value)
	{
		this.afterLines = value;
	}
	
	/**
	 * Sets the amount of spacing to insert before the first line of this
	 * paragraph, specified in twentieths of a point.
	 * @param value The amount of spacing to insert before the first line of
	 * this paragraph, specified in twentieths of a point. Specify -1 if a
	 * spacing value has not been set.
	 */
	public void setBefore(int value)
	{
		this.before = value;
	}
	
	/**
	 * Sets the value which specifies if automatic spacing is used before
	 * the paragraph.
	 * @param value The value which specifies if automatic spacing is used
	 * before the paragraph.
	 */
	public void setBeforeAutospacing(ExtendedBoolean value)
	{
		this.beforeAutospacing = value;
	}
	
	/**
	 * Sets the amount of spacing to insert before the first line of this
	 * paragraph, specified in hundredths of a line.
	 * @param value The amount of spacing to insert before the first line
	 * of this paragraph, specified in hundredths of a line. Specify -1 if
	 * a spacing value has not been set.
	 */
	public void setBeforeLines(int value)
	{
		this.beforeLines = value;
	}
	
	/**
	 * Sets the spacing between lines in lines or in twentieths of a point.
	 * @param value The spacing between lines in lines or in twentieths of
	 * a point. Specify -1 if a spacing value has not been set. If the value
	 * of the lineRule attribute has been set to Automatic, then this value
	 * specifies the spacing between lines in fortieths of a line, where the
	 * standard line height is 240 to specify normal line height, 360 to
	 * specify two lines spacing, etc.
	 */
	public void setLine(int value)
	{
		this.line = value;
	}
	
	/**
	 * Sets the type of line height to apply to this paragraph, express in
	 * the line spacing single atribute.
	 * @param value A LineSpacingRule value.
	 */
	public void setLineRule(LineSpacingRule value)
	{
		this.lineRule = value;
	}
	
	/*
	 * Converts this object to an XML stream in WordprocessingML format.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		String s = "";
		
		// The int fields use -1 for unset, and any value of 0 or more is written, including 0. For
		// example, after = 240 twentieths of a point is 12 points.
		if (this.after >= 0)
		{
			s += " w:after=\"" + this.after + "\"";
		}
		
		// FALSE is the default and is treated as unset, so nothing is written for it. TRUE writes
		// "1", and any other value writes "0".
		if (this.afterAutospacing != ExtendedBoolean.FALSE)
		{
			if (this.afterAutospacing == ExtendedBoolean.TRUE)
			{
				s += " w:afterAutospacing=\"1\"";
			}
			else
			{
				s += " w:afterAutospacing=\"0\"";
			}
		}
		
		// afterLines and beforeLines are in hundredths of a line, so 100 is one line and 150 is
		// one and a half.
		if (this.afterLines >= 0)
		{
			s += " w:afterLines=\"" + this.afterLines + "\"";
		}
		
		if (this.before >= 0)
		{
			s += " w:before=\"" + this.before + "\"";
		}
		
		if (this.beforeAutospacing != ExtendedBoolean.FALSE)
		{
			if (this.beforeAutospacing == ExtendedBoolean.TRUE)
			{
				s += " w:beforeAutospacing=\"1\"";
			}
			else
			{
				s += " w:beforeAutospacing=\"0\"";
			}
		}
		
		if (this.beforeLines >= 0)
		{
			s += " w:beforeLines=\"" + this.beforeLines + "\"";
		}
		
		// line is written as a plain integer whose unit depends on lineRule. lineRule is written
		// separately and only when it is not NONE.
		if (this.line >= 0)
		{
			s += " w:line=\"" + this.line + "\"";
		}
		
		if (this.lineRule != LineSpacingRule.NONE)
		{
			s += " w:lineRule=\"" + WordEnumUtil.parseLineSpacingRule(this.lineRule) + "\"";
		}
		
		return "<w:spacing" + s + "/>";
	}
	
	/**
	 * With these defaults a new Spacing writes a bare w:spacing element with no attributes.
	 */
	private int after = -1;
	
	private ExtendedBoolean afterAutospacing = ExtendedBoolean.FALSE;
	
	private int afterLines = -1;
	
	private int before = -1;
	
	private ExtendedBoolean beforeAutospacing = ExtendedBoolean.FALSE;
	
	private int beforeLines = -1;
	
	private int line = -1;
	
	private LineSpacingRule lineRule = LineSpacingRule.NONE;
}
