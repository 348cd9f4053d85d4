/*
 * Keeps the date-time picture given by a TIME field's \@ switch. Parsing discards any \* switch
 * and all other text, and toString writes TIME with \@ and the picture when one is set.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

public class Time extends Field
{
	private final String keyword = "TIME";
	
	private String format;

	public Time()
	{
		super();
	}
	
	Time(String instruction)
	{
		super();
		
		if (instruction != null && instruction.length() > 0)
		{
			instruction = instruction.trim();
			
			int index = instruction.indexOf("\\*");
			
			if (index >= 0)
			{
				// index-1 also drops the character just before \*, normally the space, so TIME \@
				// "HH:mm" \* MERGEFORMAT becomes TIME \@ "HH:mm".
				instruction = instruction.substring(0, index-1);
			}
			
			index = instruction.indexOf("\\@");
			
			if (index >= 0)
			{
				// +2 skips the two characters of \@; with no \@ the format stays null.
				instruction = instruction.substring(index+2);
				instruction = instruction.trim();
				instruction = Util.trimQuotes(instruction);
				instruction = instruction.replace("\\\\", "\\");
				instruction = instruction.replace("\\\"", "\"");
				
				format = instruction;
			}
		}
	}
	
	public Time clone()
	{
		Time field = new Time();
		field.format = format;
		
		return field;
	}
	
	public String getFormat()
	{
		return format;
	}
	
	public void setFormat(String format)
	{
		this.format = format;
	}
	
	public String toString()
	{
		String field = keyword;
		
		if (format != null)
		{
			String value = format.replace("\\", "\\\\");
			value = value.replace("\"", "\\\"");
			
			if (value.indexOf(" ") >= 0)
			{
				value = "\""+value+"\"";
			}
			
			field += " \\@ "+value;
		}
		
		return field;
	}
}
