/*
 * Reads and writes a diagram layout algorithm element. The XML constructor takes the rev and type
 * attributes, then walks the stream, collecting each param child until the matching alg end tag.
 * toString does the reverse: it writes type and rev only when they are set, followed by each
 * parameter's own XML. clone builds a fresh instance and copies each parameter through its own
 * clone. The string-to-type table in parseXml and the type-to-string table in toString must stay
 * in step.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Algorithm implements IElement, ILayoutNodeElement
{
	private List<Parameter> parameters = new ArrayList<Parameter>();	// Algorithm Parameter List
	/**
	 * -1 means no rev was read or set; toString writes rev only when the value is above -1, so a
	 * revision of 0 is still written.
	 */
	private long revisionNumber = -1;									// Algorithm Revision Number
	/**
	 * NONE is the default and also the result for any unrecognised type string; toString then
	 * leaves out the type attribute.
	 */
	private AlgorithmType type = AlgorithmType.NONE;					// Algorithm Type
	
	// Constructor
	public Algorithm()
	{
		// do nothing
	}
	
	// Constructor -> Create Algorithm from XML
	Algorithm(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Parse Xml 
		parseXml(reader);
	}
	
    /**
     * The reader must be positioned on the alg start element, since the attributes are read from
     * the current event; the method returns with the reader on the alg end tag. A non-numeric rev
     * makes Long.parseLong throw NumberFormatException.
     */
    private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
    {
		// Set attributes
		String rev = reader.get().getAttributeValue(null, "rev");
		String typeString = reader.get().getAttributeValue(null, "type");
		
		// Revision Number
		if(rev != null && rev.length() > 0)
			revisionNumber = Long.parseLong(rev);
		
		// Type
		if(typeString != null && typeString.length( ) > 0)
		{
			// A string that matches none of the ten names, such as "foo", yields NONE rather than
			// failing.
			type = 
				(typeString != null && typeString.equals("composite"))? AlgorithmType.COMPOSITE :
					(typeString != null && typeString.equals("conn"))? AlgorithmType.CONNECTOR :
						(typeString != null && typeString.equals("cycle"))? AlgorithmType.CYCLE :
							(typeString != null && typeString.equals("hierChild"))? AlgorithmType.HIERARCHY_CHILD :
								(typeString != null && typeString.equals("hierRoot"))? AlgorithmType.HIERARCHY_ROOT :
									(typeString != null && typeString.equals("lin"))? AlgorithmType.LINEAR :
										(typeString != null && typeString.equals("pyra"))? AlgorithmType.PYRAMID :
											(typeString != null && typeString.equals("snake"))? AlgorithmType.SNAKE :
												(typeString != null && typeString.equals("sp"))? AlgorithmType.SPACE :
													(typeString != null && typeString.equals("tx"))? AlgorithmType.TEXT : AlgorithmType.NONE;
		}
		
		
		// Each event is tested for a param start, then for the alg end, and only then advanced, so
		// the event current when a Parameter constructor returns is still checked for the end tag.
		while(true)
		{
			// Check for "param"
			if(reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("param") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// Add 
				parameters.add(new Parameter(reader));
			}
			
			// Check for "alg" end
			if(reader.get().isEndElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("alg") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				return; 
			
			// Move to the next element
			reader.get().next();
		}
    }
	
	/**
	 * Deep Copy Implementation
	 * @return clone, as described in java.lang.Object
	 */
	public Algorithm clone()
	{
		Algorithm clone = new Algorithm();
		
		// Each parameter is cloned, so edits to the copy's parameters or list do not reach the
		// original.
		for(Parameter parameter : parameters) clone.parameters.add(parameter.clone());
		clone.revisionNumber = this.revisionNumber;
		clone.type = this.type;

		return clone;
	}

	/**
	 * @return the parameters
	 */
	public List<Parameter> getParameters() {
		// Returns the live list; with no setter, callers add or remove parameters through it.
		return parameters;
	}
	
	/**
	 * @return the revisionNumber
	 */
	public long getRevisionNumber() {
		return revisionNumber;
	}
	
	/**
	 * @return the type
	 */
	public AlgorithmType getType() {
		return type;
	}
	
	/**
	 * @param revisionNumber the revisionNumber to set
	 */
	public void setRevisionNumber(long revisionNumber) {
		this.revisionNumber = revisionNumber;
	}
	
	/**
	 * @param type the type to set
	 */
	public void setType(AlgorithmType type) {
		this.type = type;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// For example, type LINEAR with rev 2 and no parameters gives <dgm:alg type="lin"
		// rev="2"></dgm:alg>.
		String s = "";
		String attr = "";
		
		// Type
		if(this.type != AlgorithmType.NONE) attr += " type=\"" +
				((type == AlgorithmType.COMPOSITE)? "composite" :
					(type == AlgorithmType.CONNECTOR)? "conn" :
						(type == AlgorithmType.CYCLE)? "cycle" :
							(type == AlgorithmType.HIERARCHY_CHILD)? "hierChild" :
								(type == AlgorithmType.HIERARCHY_ROOT)? "hierRoot" :
									(type == AlgorithmType.LINEAR)? "lin" :
										(type == AlgorithmType.PYRAMID)? "pyra" :
											(type == AlgorithmType.SNAKE)? "snake" :
												(type == AlgorithmType.SPACE)? "sp" :
													(type == AlgorithmType.TEXT)? "tx" : "none") + "\"";
		
		//Rev
		if(this.revisionNumber > -1) attr += " rev=\"" + this.revisionNumber + "\"";
		
		// Set
		s = "<dgm:alg" + attr + ">";
		
		// Do each parameter
		for(int i = 0; i < parameters.size(); i++)
			s += parameters.get(i).toString();
		
		// end
		s += "</dgm:alg>";
		
		// return
		return s;
	}
}
