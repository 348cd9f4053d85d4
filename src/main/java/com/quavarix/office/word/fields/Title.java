/*
 * Represents a TITLE field. Text parsed from an instruction or given through setters is kept as a
 * value plus Caps, FirstCap, Lower and Upper flags. toString turns them back into instruction
 * text, and parsing removes the escapes that toString adds to backslashes and quotes.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

public class Title extends Field
{
	private final String keyword = "TITLE";
	
	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;

	public Title()
	{
		super();
	}
	
	Title(String instruction)
	{
		super();
		
		if (instruction != null && instruction.length() > 0)
		{
			instruction = instruction.trim();
			
			// If \* is present the value stops at the switch; otherwise everything after the first
			// space is the value.
			int index = instruction.indexOf("\\*");
			
			if (index >= 0)
			{
				index = instruction.indexOf(" ");
				
				if (index >= 0)
				{
					// For TITLE Report \* Lower the first space is at 5 and \* at 13, giving
					// Report with spaces around it, trimmed further down.
					value = instruction.substring(index, instruction.indexOf("\\*"));
				}
				
				// The regular expression \* matches a literal asterisk; the backslash piece before
				// it and any unrecognised word set no flag.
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
	
	public Title clone()
	{
		Title field = new Title();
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
			// Doubling backslashes before escaping quotes keeps the backslash added in front of
			// each quote single.
			String value = this.value.replace("\\", "\\\\");
			value = value.replace("\"", "\\\"");
			
			// "Annual report" is written as TITLE "Annual report", while a value without spaces
			// goes out unquoted.
			if (value.indexOf(" ") >= 0)
			{
				value = "\""+value+"\"";
			}
			
			field += " "+value;
		}
		
		// Only one case switch is written even when parsing set several flags.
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
