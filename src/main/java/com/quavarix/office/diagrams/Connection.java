/*
 * Models one cxn connection of a diagram data model as a set of ID strings, two ordinal positions
 * and a ConnectionType. The reader constructor copies the attributes from the current start tag
 * and converts the two ordinals and the type string. It then skips events up to the closing cxn
 * tag, ignoring any content. toString writes the fields back as a self-closing dgm:cxn element,
 * leaving out nulls, NONE and negative positions, and clone makes a field-by-field copy.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class Connection
{
	/**
	 * NONE stands for an absent or unrecognised type attribute, and it suppresses the type
	 * attribute on output.
	 */
	private ConnectionType connectionType;
	/**
	 * -1 marks an absent ordinal; toString writes a position only when it is 0 or more.
	 */
	private long destinationPosition;
	private long sourcePosition;
	private String destinationID;
	private String modelID;
	private String parentTransitionID;
	private String presentationID;
	private String siblingTransitionID;
	private String sourceID;
	
	public Connection()
	{
		this.connectionType = ConnectionType.NONE;
		this.destinationPosition = -1;
		this.sourcePosition = -1;
	}
	
	/**
	 * Package-private; expects the reader on the cxn start tag, because every attribute is read
	 * from the current event before any advance.
	 */
	Connection(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Absent ID attributes stay null and are later left out of the output.
		this.destinationID = reader.get().getAttributeValue(null, "destId");
		this.modelID = reader.get().getAttributeValue(null, "modelId");
		this.parentTransitionID = reader.get().getAttributeValue(null, "parTransId");
		this.presentationID = reader.get().getAttributeValue(null, "presId");
		this.siblingTransitionID = reader.get().getAttributeValue(null, "sibTransId");
		this.sourceID = reader.get().getAttributeValue(null, "srcId");
		
		String tmpDestinationPosition = reader.get().getAttributeValue(null, "destOrd");
		String tmpSourcePosition = reader.get().getAttributeValue(null, "srcOrd");
		String tmpConnectionType = reader.get().getAttributeValue(null, "type");
		
		// Long.parseLong throws NumberFormatException on a non-numeric value, and that exception
		// escapes the constructor; an empty or missing value keeps -1.
		if (tmpDestinationPosition != null && tmpDestinationPosition.length() > 0)
		{
			this.destinationPosition = Long.parseLong(tmpDestinationPosition);
		}
		
		if (tmpSourcePosition != null && tmpSourcePosition.length() > 0)
		{
			this.sourcePosition = Long.parseLong(tmpSourcePosition);
		}
		
		if (tmpConnectionType != null && tmpConnectionType.length() > 0)
		{
			// Maps the four known strings to constants; any other non-empty value becomes NONE, so
			// for example type="foo" parses to NONE and is dropped when written back.
			this.connectionType =
					tmpConnectionType != null && tmpConnectionType.equals("parOf") ? ConnectionType.PARENT_OF :
					(tmpConnectionType != null && tmpConnectionType.equals("presOf") ? ConnectionType.PRESENTATION_OF :
					(tmpConnectionType != null && tmpConnectionType.equals("presParOf") ? ConnectionType.PRESENTATION_PARENT_OF :
					(tmpConnectionType != null && tmpConnectionType.equals("unknownRelationship") ? ConnectionType.UNKNOWN_RELATIONSHIP : ConnectionType.NONE)));
		}

		// Consumes everything up to the cxn end tag so the caller resumes after this element; only
		// that tag in the diagram namespace ends the loop.
		while (true)
		{
			if (reader.get().isEndElement() &&
				reader.get().getLocalName() != null &&
				reader.get().getNamespaceURI() != null &&
				reader.get().getLocalName().equals("cxn") &&
				reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				return;
			}
			
			reader.get().next();
		}
	}
	
	public Connection clone()
	{
		// Every field is copied; the enum and the Strings are immutable, so sharing them is
		// harmless.
		Connection connection = new Connection();
		
		connection.destinationID = this.destinationID;
		connection.destinationPosition = this.destinationPosition;
		connection.modelID = this.modelID;
		connection.parentTransitionID = this.parentTransitionID;
		connection.presentationID = this.presentationID;
		connection.siblingTransitionID = this.siblingTransitionID;
		connection.sourceID = this.sourceID;
		connection.sourcePosition = this.sourcePosition;
		connection.connectionType = this.connectionType;
		
		return connection;
	}
	
	public ConnectionType getConnectionType()
	{
		return this.connectionType;
	}
	
	public String getDestinationID()
	{
		return this.destinationID;
	}
	
	public long getDestinationPosition()
	{
		return this.destinationPosition;
	}
	
	public String getModelID()
	{
		return this.modelID;
	}
	
	public String getParentTransitionID()
	{
		return this.parentTransitionID;
	}
	
	public String getPresentationID()
	{
		return this.presentationID;
	}
	
	public String getSiblingTransitionID()
	{
		return this.siblingTransitionID;
	}
	
	public String getSourceID()
	{
		return this.sourceID;
	}
	
	public long getSourcePosition()
	{
		return this.sourcePosition;
	}
	
	public void setConnectionType(ConnectionType connectionType)
	{
		this.connectionType = connectionType;
	}
	
	public void setDestinationID(String destinationID)
	{
		this.destinationID = destinationID;
	}
	
	public void setDestinationPosition(long destinationPosition)
	{
		this.destinationPosition = destinationPosition;
	}
	
	public void setModelID(String modelID)
	{
		this.modelID = modelID;
	}
	
	public void setParentTransitionID(String parentTransitionID)
	{
		this.parentTransitionID = parentTransitionID;
	}
	
	public void setPresentationID(String presentationID)
	{
		this.presentationID = presentationID;
	}
	
	public void setSiblingTransitionID(String siblingTransitionID)
	{
		this.siblingTransitionID = siblingTransitionID;
	}
	
	public void setSourceID(String sourceID)
	{
		this.sourceID = sourceID;
	}
	
	public void setSourcePosition(long sourcePosition)
	{
		this.sourcePosition = sourcePosition;
	}
	
	public String toString()
	{
		String attrs = "";

		// Attributes are written in a fixed order (modelId, type, srcId, destId, srcOrd, destOrd,
		// parTransId, sibTransId, presId), whatever the input order; string values are escaped,
		// numbers are not.
		if (this.modelID != null)
		{
			attrs = attrs + " modelId=\"" + Util.encodeEscapeCharacters(this.modelID) + "\"";
		}
		
		// The type strings are the inverse of the mapping in parse, so the four known types
		// round-trip unchanged.
		if (this.connectionType != ConnectionType.NONE)
		{
			attrs = attrs + " type=\"" + (this.connectionType == ConnectionType.PARENT_OF ? "parOf" : 
				(this.connectionType == ConnectionType.PRESENTATION_OF ? "presOf" : 	
				(this.connectionType == ConnectionType.PRESENTATION_PARENT_OF ? "presParOf" : 
				(this.connectionType == ConnectionType.UNKNOWN_RELATIONSHIP ? "unknownRelationship" : "NONE")))) + "\"";
		}

		if (this.sourceID != null)
		{
			attrs = attrs + " srcId=\"" + Util.encodeEscapeCharacters(this.sourceID) + "\"";
		}

		if (this.destinationID != null)
		{
			attrs = attrs + " destId=\"" + Util.encodeEscapeCharacters(this.destinationID) + "\"";
		}

		// Example: sourcePosition 0 writes srcOrd="0", while -1 or any other negative value writes
		// nothing.
		if (this.sourcePosition > -1)
		{
			attrs = attrs + " srcOrd=\"" + this.sourcePosition + "\"";
		}
		
		if (this.destinationPosition > -1)
		{
			attrs = attrs + " destOrd=\"" + this.destinationPosition + "\"";
		}
		
		if (this.parentTransitionID != null)
		{
			attrs = attrs + " parTransId=\"" + Util.encodeEscapeCharacters(this.parentTransitionID) + "\"";
		}

		if (this.siblingTransitionID != null)
		{
			attrs = attrs + " sibTransId=\"" + Util.encodeEscapeCharacters(this.siblingTransitionID) + "\"";
		}

		if (this.presentationID != null)
		{
			attrs = attrs + " presId=\"" + Util.encodeEscapeCharacters(this.presentationID) + "\"";
		}

		// The element is self-closing, since the model keeps no child content.
		return "<dgm:cxn" + attrs + "/>";
	}
}
