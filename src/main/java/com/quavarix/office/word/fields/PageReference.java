package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

/**
 * Represents a PageReference field.
 */
public class PageReference extends Field
{
	private final String keyword = "PAGEREF";
	private String value;
	private boolean useHyperlink;
	private boolean useRelativePosition;

	/**
	 * Creates a new PageReference object.
	 */
	public PageReference()
	{
	}

	/**
	 * The value is the token between the first space and the second space, or the end of the text
	 * if there is no second space. For example, PAGEREF bm \h gives
	 * the value bm and sets useHyperlink.
	 */
	PageReference(final String fieldText)
	{
		if ((fieldText != null) && (fieldText.length() > 0))
		{
			final String text = fieldText.trim();
			final int indexOfKeywords = text.indexOf(" ");

			if (indexOfKeywords >= 0)
			{
				final int indexOfSecondSpace = text.indexOf(" ", indexOfKeywords + 1);
				final int indexOfFirstSwitch = (indexOfSecondSpace >= 0) ? indexOfSecondSpace : text.length();

				if (indexOfFirstSwitch > indexOfKeywords)
				{
					value = text.substring(indexOfKeywords, indexOfFirstSwitch);
					value = value.trim();

					value = Util.trim(value, "\"");

					value = value.replace("\\\\", "\\");

					value = value.replace("\\\"", "\"");
				}
			}

			// Switches are found anywhere in the text, so their order in the field code does not
			// matter.
			final int indexOfHyperlink = text.indexOf("\\h");
			final int indexOfRelativePosition = text.indexOf("\\p");

			if (indexOfHyperlink >= 0)
			{
				useHyperlink = true;
			}

			if (indexOfRelativePosition >= 0)
			{
				useRelativePosition = true;
			}
		}
	}

	@Override
	public PageReference clone()
	{
		final PageReference pageReference = new PageReference();

		pageReference.value = this.value;
		pageReference.useHyperlink = this.useHyperlink;
		pageReference.useRelativePosition = this.useRelativePosition;

		return pageReference;
	}

	/**
	 * Returns a bookmark name.
	 * @return String
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Sets the use hyperlink option.
	 * @param value boolean
	 */
	public void setUseHyperlink(final boolean value)
	{
		useHyperlink = value;
	}

	/**
	 * Sets the use relative position option.
	 * @param value boolean
	 */
	public void setUseRelativePosition(final boolean value)
	{
		useRelativePosition = value;
	}

	/**
	 * Sets a bookmark name.
	 * @param value String
	 */
	public void setValue(final String value)
	{
		this.value = value;
	}

	@Override
    public String toString()
	{
		String text = keyword;

		if (value != null)
		{
			text += " " + value;
		}

		// Switches are always written after the value, \h before \p.
		if (useHyperlink)
		{
			text += " \\h";
		}

		if (useRelativePosition)
		{
			text += " \\p";
		}

		return text;
	}

	/**
	 * Returns the use hyperlink option.
	 * @return boolean
	 */
	public boolean useHyperlink()
	{
		return useHyperlink;
	}

	/**
	 * Returns the use relative position option.
	 * @return boolean
	 */
	public boolean useRelativePosition()
	{
		return useRelativePosition;
	}
}
