/*
 * Holds the grammar and spelling proofing states, read from a w:proofState element and written
 * back as one. Both states start as NONE, meaning unset. read replaces a state only for a
 * non-empty attribute, and toString emits an attribute only for a state other than NONE. clone
 * copies both values.
 */
package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class ProofState
{
	private ProofStateType grammaticalCheckingState = ProofStateType.NONE;
	private ProofStateType spellCheckingState = ProofStateType.NONE;
	
	
	
	public ProofState()
	{
		super();
	}
	
	
	
	/**
	 * Package-private, so only code in this package builds instances from a reader; the reader
	 * must sit on the w:proofState start element, because its attributes are read first.
	 */
	ProofState(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}

	
	
	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String grammarVal = reader.get().getAttributeValue(Util.W, "grammar");
		String spellingVal = reader.get().getAttributeValue(Util.W, "spelling");
		if (grammarVal != null && grammarVal.length() > 0)
			this.grammaticalCheckingState = WordEnumUtil.parseProofStateType(grammarVal);
		if (spellingVal != null && spellingVal.length() > 0)
			this.spellCheckingState = WordEnumUtil.parseProofStateType(spellingVal);
		// Advances to the matching end tag and stops there without consuming it.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
				&& reader.get().getLocalName().equals("proofState") && reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}

	
	
	@Override
	public ProofState clone()
	{
		ProofState clone = new ProofState();
		clone.grammaticalCheckingState = this.grammaticalCheckingState;
		clone.spellCheckingState = this.spellCheckingState;
		return clone;
	}
	
	
	
	public ProofStateType getGrammaticalCheckingState()
	{
		return this.grammaticalCheckingState;
	}
	
	

	public ProofStateType getSpellCheckingState()
	{
		return this.spellCheckingState;
	}


	

	public void setGrammaticalCheckingState(ProofStateType grammaticalCheckingState)
	{
		this.grammaticalCheckingState = grammaticalCheckingState;
	}

	

	public void setSpellCheckingState(ProofStateType spellCheckingState)
	{
		this.spellCheckingState = spellCheckingState;
	}


	
	@Override
	public String toString()
	{
		String value = "<w:proofState";
		// Spelling is written before grammar; for example, spelling DIRTY with grammar NONE gives
		// a tag with only w:spelling.
		if (this.spellCheckingState != ProofStateType.NONE)
			value += " w:spelling=\"" + WordEnumUtil.parseProofStateType(this.spellCheckingState) + "\"";
		if (this.grammaticalCheckingState != ProofStateType.NONE)
			value += " w:grammar=\"" + WordEnumUtil.parseProofStateType(this.grammaticalCheckingState) + "\"";
		value += "/>";
		return value;
	}
}
