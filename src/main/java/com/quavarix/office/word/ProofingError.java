/*
 * Represents a w:proofErr marker in run content, holding a single type that starts as NONE. The
 * reader constructor reads the w:type attribute, then advances the stream to the w:proofErr end
 * tag. toString writes a self-closing tag, and w:type appears only when the type is not NONE.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class ProofingError implements IRunLevelElement
{
	private ProofingErrorType type = ProofingErrorType.NONE;
	

	public ProofingError()
	{
		super();
	}
	

	
	public ProofingError(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}



	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String typeVal = reader.get().getAttributeValue(Util.W, "type");
		// A missing or empty w:type keeps NONE, so such a marker serializes as a bare w:proofErr
		// element with no attributes.
		if (typeVal != null && typeVal.length() > 0)
			this.type = WordEnumUtil.parseProofingErrorType(typeVal);
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null
				&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("proofErr") &&
					reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}


	
	@Override
	public ProofingError clone()
	{
		ProofingError clone = new ProofingError();
		clone.type = this.type;
		return clone;
	}

	
	@Override
	public List<IContentElement> getContentElements()
	{
		// Has no children; each call returns a new empty list.
		return new ArrayList<>();
	}

	
	public ProofingErrorType getType()
	{
		return this.type;
	}
	
	

	public void setType(ProofingErrorType type)
	{
		this.type = type;
	}


	
	@Override
	public String toString()
	{
		String value = "<w:proofErr";
		if (this.type != ProofingErrorType.NONE)
			value += " w:type=\"" + WordEnumUtil.parseProofingErrorType(this.type) + "\"";
		value += "/>";
		return value;
	}
}
