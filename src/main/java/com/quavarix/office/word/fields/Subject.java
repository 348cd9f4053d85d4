/*
 * Holds a SUBJECT field as an optional text value plus Caps, FirstCap, Lower and Upper flags. The
 * package-private constructor parses instruction text into these fields. The no-argument
 * constructor and setters build a field directly, and toString turns the fields back into
 * instruction text. Parsing reverses the quoting and backslash escaping that toString adds.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

public class Subject extends Field
{
	private final String keyword = "SUBJECT";
	
	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;

	public Subject()
	{
		super();
	}
	
	Subject(String instruction)
	{
		super();
		
		if (instruction != null && instruction.length() > 0)
		{
			instruction = instruction.trim();
			
			// A \* switch marks where the value ends; without one, the value runs from the first
			// space to the end of the text.
			int index = instruction.indexOf("\\*");
			
			if (index >= 0)
			{
				index = instruction.indexOf(" ");
				
				if (index >= 0)
				{
					// For SUBJECT "Q3 plan" \* Upper this takes the text from index 7 (the first
					// space) up to index 18 (the \*), quotes included, before trimming.
					value = instruction.substring(index, instruction.indexOf("\\*"));
				}
				
				// split takes a regular expression, so this splits on the asterisk alone; the lone
				// backslash left before it matches no switch name and, like any unknown word, is
				// skipped.
				String[] words = instruction.substring(instruction.indexOf("\\*")).split("\\*");
				
				for (int i=0; i<words.length; i++)
				{
					String word = words[i].trim();
					
					if (word.length() > 0 && !word.equals("\\*"))
					{
						if (word.equals("Caps"))
						{
							caps = true;
						}
						else if (word.equals("FirstCap"))
						{
							firstCap = true;
						}
						else if (word.equals("Lower"))
						{
							lower = true;
						}
						else if (word.equals("Upper"))
						{
							upper = true;
						}
					}
				}
			}
			else
			{
				index = instruction.indexOf(" ");
				
				if (index >= 0)
				{
					value = instruction.substring(index);
				}
			}
			
			if (value != null && value.length() > 0)
			{
				value = value.trim();
				value = Util.trimQuotes(value);
				value = value.replace("\\\\", "\\");
				value = value.replace("\\\"", "\"");
			}
		}
	}
	
	public Subject clone()
	{
		Subject field = new Subject();
		field.caps = caps;
		field.firstCap = firstCap;
		field.lower = lower;
		field.upper = upper;
		field.value = value;
		
		return field;
	}
	
	public String getValue()
	{
		return value;
	}

	public boolean isCaps()
	{
		return caps;
	}
	
	public boolean isFirstCap()
	{
		return firstCap;
	}
	
	public boolean isLower()
	{
		return lower;
	}
	
	public boolean isUpper()
	{
		return upper;
	}
	
	public void setCaps(boolean caps)
	{
		this.caps = caps;
	}
	
	public void setFirstCap(boolean firstCap)
	{
		this.firstCap = firstCap;
	}
	
	public void setLower(boolean lower)
	{
		this.lower = lower;
	}
	
	public void setUpper(boolean upper)
	{
		this.upper = upper;
	}
	
	public void setValue(String value)
	{
		this.value = value;
	}
	
	public String toString()
	{
		String field = keyword;
		
		if (value != null)
		{
			// Backslashes are doubled before quotes are escaped, because the other order would
			// also double the backslash just put in front of each quote.
			String value = this.value.replace("\\", "\\\\");
			value = value.replace("\"", "\\\"");
			
			if (value.indexOf(" ") >= 0)
			{
				value = "\""+value+"\"";
			}
			
			field += " "+value;
		}
		
		// Parsing or the setters can leave several flags true, but this chain writes just the
		// first of them.
		if (caps)
		{
			field += " \\* Caps";
		}
		else if (firstCap)
		{
			field += " \\* FirstCap";
		}
		else if (lower)
		{
			field += " \\* Lower";
		}
		else if (upper)
		{
			field += " \\* Upper";
		}
		
		return field;
	}
}
