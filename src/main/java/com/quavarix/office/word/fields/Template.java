/*
 * Reads and writes a TEMPLATE field instruction. The package-private constructor first takes the
 * \p switch out of the text, then slices the value and case words from what is left. toString
 * writes the value, then \p, then at most one case switch. A Template made with the no-argument
 * constructor writes the bare keyword until setters fill it in.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

/**
 * Same value and case-switch handling as the other text fields, plus a fullPath flag read from and
 * written as the \p switch.
 */
public class Template extends Field
{
	private final String keyword = "TEMPLATE";
	
	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean fullPath;
	private boolean lower;
	private boolean upper;

	public Template()
	{
		super();
	}
	
	Template(String instruction)
	{
		super();
		
		if (instruction != null && instruction.length() > 0)
		{
			instruction = instruction.trim();
			
			// \p carries no value, so it is taken out before the value is read.
			if (instruction.indexOf(" \\p") >= 0)
			{
				// Every " \p", with its leading space, is removed, so TEMPLATE "a b" \p \* Upper
				// becomes TEMPLATE "a b" \* Upper before slicing and \p never lands inside the
				// value.
				fullPath = true;
				instruction = instruction.replace(" \\p", "");
			}
			
			int index = instruction.indexOf("\\*");
			
			if (index >= 0)
			{
				// With \* present, the value lies between the first space and the switch.
				index = instruction.indexOf(" ");
				
				if (index >= 0)
				{
					value = instruction.substring(index, instruction.indexOf("\\*"));
				}
				
				// split uses a regular expression, so this splits on the asterisk; the leftover
				// backslash piece and unknown words match no flag.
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
				// Collapsing doubled backslashes and then escaped quotes reverses the escaping
				// toString applies.
				value = value.replace("\\\"", "\"");
			}
		}
	}
	
	public Template clone()
	{
		Template field = new Template();
		field.caps = caps;
		field.firstCap = firstCap;
		field.lower = lower;
		field.upper = upper;
		field.value = value;
		// The copy keeps the \p setting as well as the value and case flags.
		field.fullPath = fullPath;
		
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
	
	/**
	 * This setter and showFullPath share the fullPath flag that decides whether toString writes
	 * \p.
	 */
	public void setShowFullPath(boolean fullPath)
	{
		this.fullPath = fullPath;
	}
	
	public void setUpper(boolean upper)
	{
		this.upper = upper;
	}
	
	public void setValue(String value)
	{
		this.value = value;
	}
	
	public boolean showFullPath()
	{
		return fullPath;
	}
	
	public String toString()
	{
		String field = keyword;
		
		if (value != null)
		{
			// Backslashes are doubled before quotes are escaped, so the backslash added before a
			// quote is not doubled again.
			String value = this.value.replace("\\", "\\\\");
			value = value.replace("\"", "\\\"");
			
			if (value.indexOf(" ") >= 0)
			{
				value = "\""+value+"\"";
			}
			
			field += " "+value;
		}
		
		if (fullPath)
		{
			// \p goes after the value and ahead of any case switch; the constructor accepts it
			// wherever it follows a space.
			field += " \\p";
		}
		
		// At most one format switch is written, in priority Caps, FirstCap, Lower, Upper.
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
