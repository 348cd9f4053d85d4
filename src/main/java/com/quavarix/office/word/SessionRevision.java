package com.quavarix.office.word;

import com.quavarix.office.Util;

/**
 * Represents the randomly generated hexadecimal identifiers that identify what
 * edit sessions have been performed on a single WordprocessingML document.
 */
public class SessionRevision
{
	/**
	 * Initializes a new instance of the SessionRevision class.
	 */
	public SessionRevision()
	{
		
	}
	
	/**
	 * Creates a SessionRevision object that is a copy of the current instance.
	 * @return A new object that is a copy of this instance.
	 */
	@Override
	public SessionRevision clone()
	{
		SessionRevision clone = new SessionRevision();
		// The String reference is shared, which is enough because strings are immutable.
		clone.value = this.value;
		return clone;
	}

	/**
	 * Gets the hexadecimal identifier.
	 * @return A hexadecimal identifier.
	 */
	public String getValue()
	{
		return this.value;
	}

	/**
	 * Sets the hexadecimal identifier.
	 * @param value A hexadecimal identifier.
	 */
	public void setValue(String value)
	{
		this.value = value;
	}
	
	/*
	 * Converts this object to an XML stream in WordprocessingML format.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		String s = "";
		
		if (this.value != null)
		{
			// The value is escaped before it goes into the double-quoted attribute. A null value
			// yields a bare w:rsid element.
			s += " w:val=\"" + Util.encodeEscapeCharacters(this.value) + "\"";
		}
		
		return "<w:rsid" + s + "/>";
	}
	
	private String value;
}
