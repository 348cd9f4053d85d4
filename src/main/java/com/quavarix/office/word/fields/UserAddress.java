/*
 * Stores a USERADDRESS field instruction as one text value and four case-format flags. The
 * package-private constructor splits the instruction at its first space and at any \* switch.
 * toString rebuilds the text by escaping and quoting the value, escaping that the constructor
 * removes again.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

public class UserAddress extends Field
{
	private final String keyword = "USERADDRESS";
	
	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;

	public UserAddress()
	{
		super();
	}
	
	UserAddress(String instruction)
	{
		super();
		
		if (instruction != null && instruction.length() > 0)
		{
			instruction = instruction.trim();
			
			// The \* switch bounds the value; when it is missing, the rest of the text after the
			// first space is the value.
			int index = instruction.indexOf("\\*");
			
			if (index >= 0)
			{
				index = instruction.indexOf(" ");
				
				if (index >= 0)
				{
					value = instruction.substring(index, instruction.indexOf("\\*"));
				}
				
				// split treats "\\*" as a regular expression for a literal asterisk, so switch
				// words follow each asterisk; matching is case-sensitive, so caps would set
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
			
			if (value != null && value.length() > 0)
			{
				value = value.trim();
				// After trimming, Util.trimQuotes is applied before unescaping, and backslash
				// pairs collapse before escaped quotes.
				value = Util.trimQuotes(value);
				value = value.replace("\\\\", "\\");
				value = value.replace("\\\"", "\"");
			}
		}
	}
	
	public UserAddress clone()
	{
		UserAddress field = new UserAddress();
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
			// The order matters: escaping quotes first would have their new backslashes doubled by
			// the next step.
			String value = this.value.replace("\\", "\\\\");
			value = value.replace("\"", "\\\"");
			
			if (value.indexOf(" ") >= 0)
			{
				// Only a value with a space is quoted, so a one-word value is written bare after
				// the keyword.
				value = "\""+value+"\"";
			}
			
			field += " "+value;
		}
		
		// When more than one flag is set, Caps wins, then FirstCap, Lower and Upper.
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
