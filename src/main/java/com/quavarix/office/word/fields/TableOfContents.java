/*
 * Represents a TOC field as an optional text value plus four case flags; the package-private
 * constructor parses instruction text into them and toString rebuilds instruction text from them.
 * Instruction text is kept only as far as it fills these fields, so whatever the parser drops is
 * not written back.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

public class TableOfContents extends Field
{
	private final String keyword = "TOC";
	
	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;

	public TableOfContents()
	{
		super();
	}
	
	TableOfContents(String instruction)
	{
		super();
		
		if (instruction != null && instruction.length() > 0)
		{
			instruction = instruction.trim();
			
			// Whether a \* switch is present decides how far the value reaches: up to the switch,
			// or otherwise to the end of the text.
			int index = instruction.indexOf("\\*");
			
			if (index >= 0)
			{
				index = instruction.indexOf(" ");
				
				if (index >= 0)
				{
					value = instruction.substring(index, instruction.indexOf("\\*"));
				}
				
				// The regular expression matches a literal asterisk; each switch word is the piece
				// after one, so " Lower" sets lower, while the leftover backslash piece matches
				// nothing.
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
			
			// Text that begins with a single backslash is a field switch, not a value.
			if (value != null && value.trim().startsWith("\\") && !value.trim().startsWith("\\\\"))
			{
				// For TOC \o "1-3" \h the raw value is \o "1-3" \h with a leading space; it trims
				// to a single leading backslash, so the value becomes null and toString writes
				// just TOC.
				value = null;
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
	
	public TableOfContents clone()
	{
		TableOfContents field = new TableOfContents();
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
			// Doubling backslashes first keeps the backslash added before each quote from being
			// doubled as well.
			String value = this.value.replace("\\", "\\\\");
			value = value.replace("\"", "\\\"");
			
			// Quotes are added only when the escaped value contains a space.
			if (value.indexOf(" ") >= 0)
			{
				value = "\""+value+"\"";
			}
			
			field += " "+value;
		}
		
		// Of several true flags, only the first in the order Caps, FirstCap, Lower, Upper is
		// written.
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
