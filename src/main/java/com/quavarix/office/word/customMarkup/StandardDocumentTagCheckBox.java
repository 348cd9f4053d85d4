/*
 * Models a w14 checkbox content control: a checked flag plus optional symbols for the checked and
 * unchecked states. The package-private constructor reads these from an XML stream and hands each
 * state element to StandardDocumentTagCheckBoxSymbol, which consumes events up to that element's
 * own end tag. toString writes the same structure back out with w14 prefixes, and the setters and
 * clone let callers change or copy the model in between.
 */
package com.quavarix.office.word.customMarkup;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class StandardDocumentTagCheckBox 
{
	private boolean checked = false;
	private StandardDocumentTagCheckBoxSymbol checkedState = null;
	private StandardDocumentTagCheckBoxSymbol uncheckedState = null;
	
	public StandardDocumentTagCheckBox ()
	{
	}
	
	StandardDocumentTagCheckBox (InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElements(reader);
	}
	
	/**
	 * The reader is expected to be on the checkbox start element. The loop walks events until the
	 * matching checkbox end element and leaves the reader there for the caller. Child elements are
	 * recognised only in the namespace matched throughout, and any other element is passed over.
	 */
	private void readElements (InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() == true && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("checked") == true
					&& reader.get().getNamespaceURI().equals("http://schemas.microsoft.com/office/word/2010/wordml") == true)
			{
				String val = reader.get().getAttributeValue("http://schemas.microsoft.com/office/word/2010/wordml", "val");
				// A missing or empty val leaves checked at its current value, which is false for a
				// new instance.
				if (val != null && val.length() > 0)
				{
					checked = EnumUtil.parseOnOff(val);
				}				
			}
			else if (reader.get().isStartElement() == true && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("checkedState") == true
					&& reader.get().getNamespaceURI().equals("http://schemas.microsoft.com/office/word/2010/wordml") == true)
			{
				// The symbol constructor advances the reader to the checkedState end tag, so the
				// next() at the bottom of the loop moves past that element instead of reading it
				// again.
				checkedState = new StandardDocumentTagCheckBoxSymbol(reader, "checkedState");
			}
			else if (reader.get().isStartElement() == true && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("uncheckedState") == true
					&& reader.get().getNamespaceURI().equals("http://schemas.microsoft.com/office/word/2010/wordml") == true)
			{
				uncheckedState = new StandardDocumentTagCheckBoxSymbol(reader, "uncheckedState");
			}

			if (reader.get().isEndElement() == true && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("checkbox") == true
					&& reader.get().getNamespaceURI().equals("http://schemas.microsoft.com/office/word/2010/wordml") == true)
				break;
			
			reader.get().next();
		}
	}
	
	@Override
	public StandardDocumentTagCheckBox clone ()
	{
		// The copy shares the same symbol objects as this instance, so changing a symbol's font or
		// value through one checkbox shows up in the other.
		StandardDocumentTagCheckBox instance = new StandardDocumentTagCheckBox();
		
		instance.checked = checked;
		instance.checkedState = checkedState;
		instance.uncheckedState = uncheckedState;

		return instance;
	}
	
	public boolean getChecked ()
	{
		return checked;
	}

	public StandardDocumentTagCheckBoxSymbol getCheckedState ()
	{
		return checkedState;
	}

	public StandardDocumentTagCheckBoxSymbol getUncheckedState ()
	{
		return uncheckedState;
	}
	
	public void setChecked (boolean value)
	{
		checked = value;
	}
	
	public void setCheckedState (StandardDocumentTagCheckBoxSymbol value)
	{
		checkedState = value;
	}
	
	public void setUncheckedState (StandardDocumentTagCheckBoxSymbol value)
	{
		uncheckedState = value;
	}
	
	@Override
	public String toString ()
	{
		String string;
		
		// The checked element is written every time, as 1 or 0, while the state symbols follow
		// only when they are set.
		if (checked == true)
			string = "<w14:checkbox><w14:checked w14:val=\"1\"/>";
		else
			string = "<w14:checkbox><w14:checked w14:val=\"0\"/>";
		
		if (checkedState != null)
			string += checkedState.toString("checkedState");

		if (uncheckedState != null)
			string += uncheckedState.toString("uncheckedState");

		string += "</w14:checkbox>";
		
		return string;
	}
}
