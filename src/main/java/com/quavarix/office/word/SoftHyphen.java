package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a soft hyphen character within the contents of the run.
 */
public class SoftHyphen implements IRunContent
{
	/**
	 * Initializes a new instance of the SoftHyphen class.
	 */
	public SoftHyphen()
	{
		
	}
	
	/**
	 * Creates a SoftHyphen object that is a copy of the current instance.
	 * @return A new object that is a copy of this instance.
	 */
	@Override
	public SoftHyphen clone()
	{
		// There is no state to copy, so a fresh instance is an exact copy.
		return new SoftHyphen();
	}
	
	/**
	 * Returns the content elements of this object. A soft hyphen contains no
	 * content elements.
	 * @return An empty list.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		// A new empty list is built on each call, so a caller that adds to it affects no other
		// caller.
		return new ArrayList<IContentElement>();
	}
	
	/*
	 * Converts this object to an XML stream in WordprocessingML format.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return "<w:softHyphen/>";
	}
}
