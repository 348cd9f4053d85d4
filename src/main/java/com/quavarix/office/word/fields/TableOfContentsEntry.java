/*
 * Models a TC entry field through an optional \f type, an optional \l level and an \n flag;
 * parsing reads only \n, while toString writes every switch that is set.
 */
package com.quavarix.office.word.fields;

public class TableOfContentsEntry extends Field
{
	private final String keyword = "TC";
	
	private String type;
	private int level = -1;
	private boolean omitPageNumber;

	public TableOfContentsEntry()
	{
		super();
	}
	
	TableOfContentsEntry(String instruction)
	{
		super();
		
		if (instruction != null && instruction.length() > 0)
		{
			instruction = instruction.trim();
			
			// the \f and \l switches are looked up but not parsed
			instruction.indexOf("\\f");
			instruction.indexOf("\\l");
			
			// An \n anywhere in the trimmed instruction turns omitPageNumber on; type and level
			// keep their defaults of null and -1.
			int index = instruction.indexOf("\\n");
			
			if (index >= 0)
			{
				omitPageNumber = true;
			}
		}
	}
	
	public TableOfContentsEntry clone()
	{
		TableOfContentsEntry field = new TableOfContentsEntry();
		field.level = level;
		field.omitPageNumber = omitPageNumber;
		field.type = type;
		
		return field;
	}
	
	public int getLevel()
	{
		return level;
	}
	
	public String getType()
	{
		return type;
	}
	
	public boolean isOmitPageNumber()
	{
		return omitPageNumber;
	}
	
	public void setLevel(int level)
	{
		this.level = level;
	}
	
	public void setOmitPageNumber(boolean omitPageNumber)
	{
		this.omitPageNumber = omitPageNumber;
	}
	
	public void setType(String type)
	{
		this.type = type;
	}
	
	public String toString()
	{
		String field = keyword;
		
		if (type != null)
		{
			field += " \\f "+type;
		}
		
		// -1 is the unset marker, so level 0 is still written; with type A, level 2 and \n set,
		// the result is TC \f A \l 2 \n.
		if (level >= 0)
		{
			field += " \\l "+level;
		}
		
		if (omitPageNumber)
		{
			field += " \\n";
		}
		
		return field;
	}
}
