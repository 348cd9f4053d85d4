package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

/**
 * Represents a LastSavedBy field.
 */
public class LastSavedBy extends Field
{
	private final String keyword = "LASTSAVEDBY";
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private String value;
	private boolean upper;

	/**
	 * Creates a new LastSavedBy object.
	 */
	public LastSavedBy()
	{
	}

	/**
	 * The text before any \* after the first space becomes the value. For example, LASTSAVEDBY "a
	 * b" \* Caps yields the value a b with caps set.
	 */
	LastSavedBy(final String fieldText)
	{
		if ((fieldText != null) && (fieldText.length() > 0))
		{
			String text = fieldText.trim();
			final int indexOfStar = text.indexOf("\\*");

			if (indexOfStar >= 0)
			{
				final int indexOfKeywords = text.indexOf(" ");

				if (indexOfKeywords >= 0)
				{
					value = text.substring(indexOfKeywords, indexOfStar);
				}

				text = text.substring(indexOfStar);

				// The split is on a bare asterisk, so the leftover backslash becomes a part of its
				// own that no option matches.
				final String[] split = text.split("\\*");

				for (int i = 0; i < split.length; i++)
				{
					final String part = split[i].trim();

					if ((part.length() > 0) && (!part.equals("\\*")))
					{
						if (part.equals("Caps"))
						{
							caps = true;
						}
						else if (part.equals("FirstCap"))
						{
							firstCap = true;
						}
						else if (part.equals("Lower"))
						{
							lower = true;
						}
						else if (part.equals("Upper"))
						{
							upper = true;
						}
					}
				}
			}
			else
			{
				final int indexOfKeywords = text.indexOf(" ");

				if (indexOfKeywords >= 0)
				{
					value = text.substring(indexOfKeywords);
				}
			}

			// Enclosing quotes are removed, then \\ is unescaped ahead of \" so that an escaped
			// backslash before a quote is kept.
			if ((value != null) && (value.length() > 0))
			{
				value = value.trim();

				value = Util.trimQuotes(value);

				value = value.replace("\\\\", "\\");

				value = value.replace("\\\"", "\"");
			}
		}
	}

	@Override
    public LastSavedBy clone()
	{
		final LastSavedBy lastSavedBy = new LastSavedBy();

		lastSavedBy.caps = this.caps;
		lastSavedBy.firstCap = this.firstCap;
		lastSavedBy.lower = this.lower;
		lastSavedBy.upper = this.upper;
		lastSavedBy.value = this.value;

		return lastSavedBy;
	}

	/**
	 * Returns a default user name.
	 * @return String
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Returns the caps formatting option.
	 * @return boolean
	 */
	public boolean isCaps()
	{
		return caps;
	}

	/**
	 * Returns the first cap formatting option.
	 * @return boolean
	 */
	public boolean isFirstCap()
	{
		return firstCap;
	}

	/**
	 * Returns the lower formatting option.
	 * @return boolean
	 */
	public boolean isLower()
	{
		return lower;
	}

	/**
	 * Returns the upper formatting option.
	 * @return boolean
	 */
	public boolean isUpper()
	{
		return upper;
	}

	/**
	 * Sets the caps formatting option.
	 * @param value boolean
	 */
	public void setCaps(final boolean value)
	{
		caps = value;
	}

	/**
	 * Sets the first cap formatting option.
	 * @param value boolean
	 */
	public void setFirstCap(final boolean value)
	{
		firstCap = value;
	}

	/**
	 * Sets the lower formatting option.
	 * @param value boolean
	 */
	public void setLower(final boolean value)
	{
		lower = value;
	}

	/**
	 * Sets a default user name.
	 * @param value String
	 */
	public void setValue(final String value)
	{
		this.value = value;
	}

	/**
	 * Sets the upper formatting option.
	 * @param value boolean
	 */
	public void setUpper(final boolean value)
	{
		upper = value;
	}

	@Override
    public String toString()
	{
		String text = keyword;

		if (value != null)
		{
			String escapedValue = value;

			// Backslashes are doubled first, so escaping quotes afterwards does not double the
			// added backslashes. Values containing a space are wrapped in quotes.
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

		// At most one case switch is emitted. Caps wins over FirstCap, FirstCap over Lower, and
		// Lower over Upper.
		if (caps)
		{
			text += " \\* Caps";
		}
		else if (firstCap)
		{
			text += " \\* FirstCap";
		}
		else if (lower)
		{
			text += " \\* Lower";
		}
		else if (upper)
		{
			text += " \\* Upper";
		}

		return text;
	}
}
