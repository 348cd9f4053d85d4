package com.quavarix.office.word.fields;

/**
 * Represents a Next field.
 */
public class Next extends Field
{
	private final String keyword = "NEXT";

	/**
	 * Creates a new Next object.
	 */
	public Next()
	{}

	/**
	 * This field has no switches or value, so cloning creates a new instance.
	 */
	@Override
    public Next clone()
	{
		return new Next();
	}

	@Override
    public String toString()
	{
		return keyword;
	}
}
