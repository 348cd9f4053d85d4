/*
 * Base for the embedded font variants: it holds the font bytes, the file name they came under, a
 * font key, a relationship ID and a subsetted state. Subclasses load, parse and write them.
 */
package com.quavarix.office.word.fonts;

import com.quavarix.office.ExtendedBoolean;

public abstract class EmbeddedFont
{
	// Fields
	protected byte[] buffer;
	protected String fileName;
	protected String key;
	protected String relationshipID;
	/**
	 * The readers leave FALSE only when the attribute is absent and use OFF for an explicit off
	 * value.
	 */
	protected ExtendedBoolean subsetted=ExtendedBoolean.FALSE;

	// Interfaces
	@Override
	public abstract EmbeddedFont clone();

	// Accessors
	public byte[] getBuffer()
	{
		return buffer;
	}
	public String getFileName()
	{
		return fileName;
	}
	public String getKey()
	{
		return key;
	}
	public String getRelationshipID()
	{
		return relationshipID;
	}
	public ExtendedBoolean getSubsetted()
	{
		return subsetted;
	}

	public void setBuffer(byte[] value)
	{
		buffer=value;
	}
	public void setKey(String value)
	{
		key=value;
	}
	public void setRelationshipID(String value)
	{
		relationshipID=value;
	}
	public void setSubsetted(ExtendedBoolean value)
	{
		subsetted=value;
	}
}
