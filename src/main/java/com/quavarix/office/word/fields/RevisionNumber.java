package com.quavarix.office.word.fields;

/**
 * Represents a RevisionNumber field.
 */
public class RevisionNumber extends Field
{

	private final String keyword = "REVNUM";

	/**
	 * Creates a new RevisionNumber object.
	 */
	public RevisionNumber()
	{}

	/**
	 * This field keeps no state, so a clone is just a new instance.
	 */
	@Override
    public RevisionNumber clone()
	{
		return new RevisionNumber();
	}

	@Override
    public String toString()
	{
		return keyword;
	}
}
