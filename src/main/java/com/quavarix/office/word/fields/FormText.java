package com.quavarix.office.word.fields;

/**
 * Represents a FormText field.
 */
public class FormText extends Field
{
	private final String keyword = "FORMTEXT";

	/**
	 * Creates a new FormText object.
	 */
	public FormText()
	{}

	/**
	 * There are no switches, so a clone is just a fresh instance.
	 */
	@Override
    public FormText clone()
	{
		return new FormText();
	}

	@Override
    public String toString()
	{
		return keyword;
	}
}
