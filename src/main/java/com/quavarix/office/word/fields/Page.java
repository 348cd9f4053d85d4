package com.quavarix.office.word.fields;

/**
 * Represents a Page field.
 */
public class Page extends Field
{
	private final String keyword = "PAGE";

	/**
	 * Creates a new Page object.
	 */
	public Page()
	{}

	/**
	 * This field has no options, so a clone is a new instance.
	 */
	@Override
    public Page clone()
	{
		return new Page();
	}

	@Override
    public String toString()
	{
		return keyword;
	}
}
