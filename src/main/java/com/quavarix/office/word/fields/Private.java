package com.quavarix.office.word.fields;

/**
 * Represents a Private field.
 */
public class Private extends Field
{
	private final String keyword = "PRIVATE";

	/**
	 * Creates a new Private object.
	 */
	public Private()
	{}

	@Override
    public Private clone()
	{
		// This field carries no options, so a clone is simply a new instance.
		return new Private();
	}

	@Override
    public String toString()
	{
		return keyword;
	}
}
