package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

/**
 * Represents a Keywords field.
 */
public class Keywords extends Field
{
	private final String keyword = "KEYWORDS";
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private String value;
	private boolean upper;

	/**
	 * Creates a new Keywords object.
	 */
	public Keywords()
	{
	}

	/**
	 * The value is everything after the first space, cut at \* when present, and the remaining
	 * switches are then scanned. For example, KEYWORDS "a b" \* Upper gives the value a b and sets
	 * upper.
	 */
	Keywords(final String fieldText)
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

				// The regex splits on the asterisk alone. The leading backslash survives as its
				// own part, matches no option name and is ignored.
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

			// Surrounding quotes are stripped first. Doubled backslashes are unescaped before \"
			// so an escaped backslash is not taken as a quote escape.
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
    public Keywords clone()
	{
		final Keywords keywords = new Keywords();

		keywords.caps = this.caps;
		keywords.firstCap = this.firstCap;
		keywords.lower = this.lower;
		keywords.upper = this.upper;
		keywords.value = this.value;

		return keywords;
	}

	/**
	 * Returns a key word.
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
	 * Sets a key word.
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

			// Backslashes are escaped before quotes, so the backslashes added for quotes are not
			// doubled. For example, a"b becomes a\"b, and a value with a space is quoted.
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

		// Only one case switch is written, with precedence Caps, FirstCap, Lower, then Upper, even
		// when several flags are true.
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
