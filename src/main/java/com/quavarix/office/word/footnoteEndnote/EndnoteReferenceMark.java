package com.quavarix.office.word.footnoteEndnote;

import com.quavarix.office.IContentElement;
import com.quavarix.office.word.IRunContent;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the class that represents an endnote reference mark, this mark
 * appears at the start of every endnote body.
 */
public class EndnoteReferenceMark implements IRunContent
{
	/**
	* Initializes a default instance of the <see
	* cref="EndnoteReferenceMark"/> class.
	*/
	public EndnoteReferenceMark()
	{
	}

	/**
	* Create a copy of the object
	*
	* @return A copy of the object
	*/
	public EndnoteReferenceMark clone()
	{
		// The mark holds no state, so a new instance is a full copy.
		return new EndnoteReferenceMark();
	}
	 
	/**
	* Returns a list containing all the elements of the mark. The list does
	* not include properties.
	*
	* @return The list of the elements.
	*/
	public List<IContentElement> getContentElements()
	{
		// A new empty list on each call, so a caller's changes to it affect no other mark.
		return new ArrayList<IContentElement>();
	}

	/**
	* Return the file string for the object
	*
	* @return The file string
	*/
	public String toString()
	{
		return "<w:endnoteRef/>";
	}
}
