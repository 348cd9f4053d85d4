package com.quavarix.office.word.tables;

import com.quavarix.office.word.HeightRule;
import com.quavarix.office.word.WordEnumUtil;

/**
 * Represents a row height.
 */
public class RowHeight 
{

	/**
	 * Specifies the rule to use when the row is displayed on the screen.
	 */
	private HeightRule heightRule = HeightRule.NONE;
	
	/**
	 * Specifies the value to use for the height of this row.
	 * The row height, in Twips.
	 */
	private int value = -1;
	
	/**
	 * Initializes a new instance of the {@link RowHeight} class.
	 */
	public RowHeight()
	{
		super();
	}
	
	/**
	 * Initializes a new instance of the {@link RowHeight} class.
	 * @param heightRule Specifies the rule to use when the row is displayed on the screen.
	 * @param value Specifies the value to use for the height of this row.
	 */
	public RowHeight(HeightRule heightRule, int value)
	{
		super();
		
		this.heightRule = heightRule;
		this.value = value;
	}
	
	/**
	 * Creates a clone of the current object instance.
	 * @return RowHeight
	 */
	@Override
	public RowHeight clone()
	{
		RowHeight height = new RowHeight();

		// Both fields are a primitive and an enum constant, so copying them makes the clone fully
		// independent.
		height.value = this.value;
			
		height.heightRule = this.heightRule;
			
		return height;
	}
	
	/**
	 * Gets the rule to use when the row is displayed on the screen.
	 * @return The rule to use when the row is displayed on the screen.
	 */
	public HeightRule getHeightRule()
	{
		return this.heightRule;
	}
	
	/**
	 * Gets the value to use for the height of this row.
	 * The row height, in Twips.
	 * @return The value to use for the height of this row.
	 */
	public int getValue()
	{
		return this.value;
	}
	
	/**
	 * Sets the rule to use when the row is displayed on the screen.
	 * @param heightRule The rule to use when the row is displayed on the screen.
	 */
	public void setHeightRule(HeightRule heightRule)
	{
		this.heightRule = heightRule;
	}
	
	/**
	 * Sets the value to use for the height of this row.
	 * The row height, in Twips.
	 * @param value The value to use for the height of this row.
	 */
	public void setValue(int value)
	{
		this.value = value;
	}
	
	@Override
	public String toString()
	{
		String attr = "";
		
		// A negative value, including the default -1, means unset and leaves out w:val. Zero is
		// written. For example, 360 (a quarter inch, at 1440 twips per inch) gives w:val="360".
		if (this.value >= 0)
			attr += " w:val=\"" + this.value + "\"";
		
		// Rule NONE leaves out w:hRule. With both unset the output is just <w:trHeight/>.
		if (this.heightRule != HeightRule.NONE)
			attr += " w:hRule=\"" + WordEnumUtil.parseHeightRule(this.heightRule) + "\"";
		
		return "<w:trHeight" + attr + "/>";

	}
	
}
