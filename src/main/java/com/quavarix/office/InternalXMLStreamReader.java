package com.quavarix.office;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Wrapper for javax.xml.stream.XMLStreamReader which also encapsulates a Relationship.
 *
 */
public class InternalXMLStreamReader {
	/**
	 * Instantiates a new internal xml stream reader.
	 */
	private InternalXMLStreamReader() {

	}

	/**
	 * Instantiates a new internal xml stream reader.
	 *
	 * @param inputStream the input stream
	 * @throws XMLStreamException the xML stream exception
	 */
	public InternalXMLStreamReader(final InputStream inputStream) throws XMLStreamException {
		// newInstance picks whichever StAX implementation is configured for the runtime.
		final XMLInputFactory factory = XMLInputFactory.newInstance();
		// Disable DTDs and external entities to prevent XXE attacks
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		// Both properties must be set before createXMLStreamReader is called, because they apply
		// to readers created afterwards.
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		xmlStreamReader = factory.createXMLStreamReader(inputStream);
	}

	/**
	 * Instantiates a new internal xml stream reader.
	 *
	 * @param inputStream  the input stream
	 * @param relationship the relationship
	 * @throws XMLStreamException the xML stream exception
	 */
	public InternalXMLStreamReader(final InputStream inputStream, final Relationship relationship) throws XMLStreamException {
		// Delegates so that both constructors get the same factory settings.
		this(inputStream);

		// May be null, and the single-argument constructor always leaves it null.
		this.relationship = relationship;
	}

	/**
	 * Underlying stream reader.
	 */
	private XMLStreamReader xmlStreamReader;

	/**
	 * Relationship.
	 */
	private Relationship relationship;

	/**
	 * Gets stream reader.
	 *
	 * @return the stream reader
	 */
	public XMLStreamReader get() {
		// Callers drive parsing through this reader directly. The wrapper never closes it or the
		// underlying stream.
		return xmlStreamReader;
	}

	/**
	 * Gets relationship.
	 *
	 * @return the relationship
	 */
	public Relationship getRelationship() {
		return relationship;
	}
	
}
