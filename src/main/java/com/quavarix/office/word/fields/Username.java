/*
 * Represents a USERNAME field code as an optional text value plus four format flags. The parsing
 * constructor fills them from field-code text, or the setters fill them. toString writes the code
 * back out, escaping backslashes and quotes the way the parser unescapes them.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.Util;

/**
 * USERNAME field code with an optional value and \* format switch.
 **/
public class Username extends Field
{
	// Fields
	private final String keyword="USERNAME";
	private String value;
	/**
	 * More than one flag can be true, yet toString emits a single switch, taking Caps first, then
	 * FirstCap, Lower and Upper.
	 */
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;

	// Constructors
	public Username()
	{
	}

	// Parses a field code such as: USERNAME "value" \* Caps
	Username(String value)
	{
		if(null!=value && value.length()>0)
		{
			value=value.trim();
			int x=value.indexOf("\\*");
			if(x>=0)
			{
				// When a switch exists, the value is the text between the first space and the
				// switch, e.g. USERNAME "A B" \* Lower keeps "A B" plus spaces, trimmed below.
				int space=value.indexOf(" ");
				if(space>=0)
					this.value=value.substring(space,x);
				// split uses a regex here, so \* Lower becomes the pieces \ and Lower; only exact
				// matches of the four format names set a flag.
				String[] options=value.substring(x).split("\\*");
				for(int i=0;i<options.length;i++)
				{
					options[i]=options[i].trim();
					if(options[i].length()>0 && !options[i].equals("\\*"))
					{
						if(options[i].equals("Caps"))
							caps=true;
						else if(options[i].equals("FirstCap"))
							firstCap=true;
						else if(options[i].equals("Lower"))
							lower=true;
						else if(options[i].equals("Upper"))
							upper=true;
					}
				}
			}
			else
			{
				// With no switch, the value is everything after the first space; the keyword alone
				// leaves value null.
				x=value.indexOf(" ");
				if(x>=0)
					this.value=value.substring(x);
			}
			if(null!=this.value && this.value.length()>0)
			{
				this.value=this.value.trim();
				this.value=Util.trimQuotes(this.value);
				this.value=this.value.replace("\\\\", "\\");
				this.value=this.value.replace("\\\"","\"");
			}
		}
	}

	// Interfaces
	@Override
	public Username clone()
	{
		Username newObject=new Username();
		newObject.caps=caps;
		newObject.firstCap=firstCap;
		newObject.lower=lower;
		newObject.upper=upper;
		newObject.value=value;
		return newObject;
	}

	// Accessors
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

	public void setCaps(boolean value)
	{
		this.caps=value;
	}
	public void setFirstCap(boolean value)
	{
		this.firstCap=value;
	}
	public void setLower(boolean value)
	{
		this.lower=value;
	}
	public void setUpper(boolean value)
	{
		this.upper=value;
	}
	public void setValue(String value)
	{
		this.value=value;
	}

	// Overrides Methods
	@Override
	public String toString()
	{
		String result=keyword;
		if(null!=value)
		{
			String value=this.value;
			// Doubling backslashes first keeps the backslash added before each quote from being
			// doubled: x"y becomes x\"y, and a b, which holds a space, becomes "a b".
			value=value.replace("\\", "\\\\");
			value=value.replace("\"", "\\\"");
			value=(value.indexOf(" ")>=0 ? "\""+value+"\"":value);
			result+=" "+value;
		}
		if(caps)
			result+=" \\* Caps";
		else if(firstCap)
			result+=" \\* FirstCap";
		else if(lower)
			result+=" \\* Lower";
		else if(upper)
			result+=" \\* Upper";
		return result;
	}
}
