package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

/**
 * Represents a PrintDate field.
 */
public class PrintDate extends Field
{
	private final String keyword = "PRINTDATE";
	private String format;
	private boolean hijriCalendar;
	private boolean sakaEraCalendar;

	/**
	 * Creates a new PrintDate object.
	 */
	public PrintDate()
	{
	}

	/**
	 * Switch indexes are taken before any truncation. Each "- 1" drops the space before a switch.
	 * For example, PRINTDATE \@ "d MMM" \h gives the format d MMM and sets hijriCalendar.
	 */
	PrintDate(final String fieldText)
	{
		if ((fieldText != null) && (fieldText.length() > 0))
		{
			String text = fieldText.trim();
			final int indexOfStar = text.indexOf("\\*");

			if (indexOfStar >= 0)
			{
				// Anything from \* onward is discarded, so general formatting switches are not
				// retained.
				text = text.substring(0, indexOfStar - 1);
			}

			final int indexOfFormat = text.indexOf("\\@");
			final int indexOfHijriCalendar = text.indexOf("\\h");
			final int indexOfSakaEraCalendar = text.indexOf("\\s");

			if (indexOfHijriCalendar >= 0)
			{
				hijriCalendar = true;

				if ((indexOfHijriCalendar > indexOfFormat) && (indexOfHijriCalendar < text.length()))
				{
					text = text.substring(0, indexOfHijriCalendar - 1);
				}
			}

			if (indexOfSakaEraCalendar >= 0)
			{
				sakaEraCalendar = true;

				if ((indexOfSakaEraCalendar > indexOfFormat) && (indexOfSakaEraCalendar < text.length()))
				{
					text = text.substring(0, indexOfSakaEraCalendar - 1);
				}
			}

			if (indexOfFormat >= 0)
			{
				// The format is whatever follows \@ once the calendar switches are cut off. Quotes
				// are removed and \\ is unescaped before \".
				format = text.substring(indexOfFormat + 2);
				format = format.trim();

				format = Util.trimQuotes(format);

				format = format.replace("\\\\", "\\");

				format = format.replace("\\\"", "\"");
			}
		}
	}

	@Override
    public PrintDate clone()
	{
		final PrintDate printDate = new PrintDate();

		printDate.format = this.format;
		printDate.hijriCalendar = this.hijriCalendar;
		printDate.sakaEraCalendar = this.sakaEraCalendar;

		return printDate;
	}

	/**
	 * Returns the printing data format.
	 * @return String
	 */
	public String getFormat()
	{
		return format;
	}

	/**
	 * Returns the use Hijri calendar option.
	 * @return boolean
	 */
	public boolean isHijriCalendar()
	{
		return hijriCalendar;
	}

	/**
	 * Returns the use saka era calendar option.
	 * @return boolean
	 */
	public boolean isSakaEraCalendar()
	{
		return sakaEraCalendar;
	}

	/**
	 * Sets the printing data format.
	 * @param value String
	 */
	public void setFormat(final String value)
	{
		format = value;
	}

	/**
	 * Sets the use Hijri calendar option.
	 * @param value boolean
	 */
	public void setHijriCalendar(final boolean value)
	{
		hijriCalendar = value;
	}

	/**
	 * Sets the use saka era calendar option.
	 * @param value boolean
	 */
	public void setSakaEraCalendar(final boolean value)
	{
		sakaEraCalendar = value;
	}

	@Override
    public String toString()
	{
		String text = keyword;

		if (format != null)
		{
			String escapedValue = format;

			escapedValue = escapedValue.replace("\\", "\\\\");
			escapedValue = escapedValue.replace("\"", "\\\"");

			// The format follows "\@ ". It is escaped backslash-first and quoted when it contains
			// a space.
			text += " \\@ ";

			if (escapedValue.indexOf(" ") >= 0)
			{
				text += "\"" + escapedValue + "\"";
			}
			else
			{
				text += escapedValue;
			}
		}

		// Only one calendar switch is written, and Hijri takes precedence when both flags are set.
		if (hijriCalendar)
		{
			text += " \\h";
		}
		else if (sakaEraCalendar)
		{
			text += " \\s";
		}

		return text;
	}
}
