package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * This element specifies the textual content of this run in the document.
 */
public class Text implements IRunContent {
	
	/**
	 * This boolean attribute specifies whether whitespace shall be preserved in
	 * this run of text. Defaults to true.
	 */
	private boolean preserveSpace = true;
	
	/**
	 * The text value
	 */
	private String value;
	
	public Text() {
		
	}
	
	/**
	 * Constructor setting the value (which preserve space set to default = true)
	 * @param value the text value
	 */
	public Text(String value) {
		this.value = value;
	}
	
	/**
	 * Constructor
	 * @param value the text value
	 * @param preserveSpace set to true if space should be preserved
	 */
	public Text(String value, boolean preserveSpace) {
		this.value = value;
		this.preserveSpace = preserveSpace;
	}

	@Override
	public Text clone() {
		// The value is an immutable String and preserveSpace is a boolean, so the clone shares
		// nothing mutable.
		Text clone = new Text();
		clone.preserveSpace = this.preserveSpace;
		clone.value = this.value;
		return clone;
	}

	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}

	/**
	 * This method returns true if whitespace shall be preserved in
	 * this run of text.
	 * @return the preserveSpace
	 */
	public boolean getPreserveSpace() {
		return preserveSpace;
	}

	/**
	 * The text value
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * This method sets true if whitespace shall be preserved in
	 * this run of text. 
	 * @param preserveSpace the preserveSpace to set
	 */
	public void setPreserveSpace(boolean preserveSpace) {
		this.preserveSpace = preserveSpace;
	}

	/**
	 * The text value
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		String output = "";
		
		// Check if value null
		if (this.value!=null) {
			// preserveSpace defaults to true. It adds xml:space="preserve" so leading and trailing
			// spaces are kept. An empty string therefore gives an open and close pair with no
			// content.
			if (preserveSpace)
				output = "<w:t xml:space=\"preserve\">";
			else
				output = "<w:t>";
			
			output += Util.encodeEscapeCharacters(value) + "</w:t>";
		}
		else {
			// A null value gives an empty self-closing element without xml:space. Null and ""
			// produce different output.
			output = "<w:t/>";
		}
		
		return output;
	}

}
