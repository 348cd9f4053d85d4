package com.quavarix.office.word.fields;

/**
 * Represents a NumberOfPages field.
 */
public class NumberOfPages extends Field
{
	private final String keyword = "NUMPAGES";

	/**
	 * Creates a new NumberOfPages object.
	 */
	public NumberOfPages()
	{}

	/**
	 * This field keeps no state, so cloning just creates a new instance.
	 */
	@Override
    public NumberOfPages clone()
	{
		return new NumberOfPages();
	}

	@Override
    public String toString()
	{
		return keyword;
	}
}
