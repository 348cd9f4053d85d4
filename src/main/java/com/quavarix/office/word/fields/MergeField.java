/*
 * Represents a MERGEFIELD instruction. The package-private constructor takes the text after the
 * first space, stopping at any \* switch, then trims it, applies Util.trimQuotes and unescapes it.
 * toString reverses this by escaping the name and quoting it when it contains a space.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

/**
 * Represents a MergeField field.
 */
public class MergeField extends Field
{
	private final String keyword = "MERGEFIELD";
	private String name;

	/**
	 * Creates a new MergeField object.
	 */
	public MergeField()
	{
	}

	MergeField(final String fieldText)
	{
		if ((fieldText != null) && (fieldText.length() > 0))
		{
			String text = fieldText.trim();
			// Switch text from \* onward is not stored, so toString emits only the keyword and the
			// name.
			final int indexOfStar = text.indexOf("\\*");

			if (indexOfStar >= 0)
			{
				final int indexOfKeywords = text.indexOf(" ");

				if (indexOfKeywords >= 0)
				{
					// For MERGEFIELD "First Name" \* MERGEFORMAT this takes the text between the
					// first space and the backslash, a quoted name with spaces around it, which
					// the steps below trim.
					name = text.substring(indexOfKeywords, indexOfStar);
				}
			}
			else
			{
				final int indexOfKeywords = text.indexOf(" ");

				// Text with no space, such as a bare MERGEFIELD, leaves name null.
				if (indexOfKeywords >= 0)
				{
					name = text.substring(indexOfKeywords);
				}
			}

			if ((name != null) && (name.length() > 0))
			{
				name = name.trim();

				name = Util.trimQuotes(name);

				name = name.replace("\\\\", "\\");

				name = name.replace("\\\"", "\"");
			}
		}
	}

	@Override
    public MergeField clone()
	{
		final MergeField mergeField = new MergeField();

		mergeField.name = this.name;

		return mergeField;
	}

	/**
	 * Returns a the database field name.
	 * @return String
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Sets a the database field name.
	 * @param value String
	 */
	public void setName(final String value)
	{
		name = value;
	}

	@Override
    public String toString()
	{
		String text = keyword;

		if (name != null)
		{
			String escapedValue = name;

			// Backslashes are doubled before quotes are escaped; otherwise the backslash added for
			// each quote would be doubled too. A name First Name is written as MERGEFIELD "First
			// Name".
			escapedValue = escapedValue.replace("\\", "\\\\");
			escapedValue = escapedValue.replace("\"", "\\\"");

			text += " ";

			if (escapedValue.indexOf(" ") >= 0)
			{
				text += "\"" + escapedValue + "\"";
			}
			else
			{
				text += escapedValue;
			}
		}

		return text;
	}
}
