package com.quavarix.office.vml;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * This class represents the vector handle definition of a VML shape.
 */
public class Handle 
{
	// Private Fields
	private boolean invertXPosition;
	private boolean invertYPosition;
	private String  coordinateMapping;
	private String  polarCenter;
	private String position;
	private String   polarRadiusRange;
	private boolean  enableInversion;
	private String   xPositionRange;
	private String   yPositionRange;
	
	// Constructors
	/** 
	 * Constructs a <code>Handle</code> object.
	 */
	public Handle()
	{
		
	}
	
	/**
	 * Expects the reader on a v:h start element and leaves it on the matching v:h end element, so
	 * the caller's next() moves past this handle.
	 */
	Handle(InternalXMLStreamReader xmlReader)
        throws XMLStreamException
    {
		this.readAttributes(xmlReader);
    }
	
	// Private Methods
	private void readAttributes(InternalXMLStreamReader xmlReader)
        throws XMLStreamException
    {		
		// Attributes are read without a namespace. A missing attribute leaves its field null, and
		// toString then omits it.
		coordinateMapping =	xmlReader.get().getAttributeValue(null, 
					"map");
		polarCenter =	xmlReader.get().getAttributeValue(null, 
					"polar");
		position =	xmlReader.get().getAttributeValue(null, 
					"position");
		polarRadiusRange = xmlReader.get().getAttributeValue(null, 
					"radiusrange");
		xPositionRange = xmlReader.get().getAttributeValue(null, 
					"xrange");
		yPositionRange = xmlReader.get().getAttributeValue(null, 
					"yrange");
		
		String invX = xmlReader.get().getAttributeValue(null, "invx");
		String invY = xmlReader.get().getAttributeValue(null, "invy");
		String switchboolean = xmlReader.get().getAttributeValue(null, "switch");
		
		// An absent or empty invx, invy or switch keeps the default false.
		if(invX != null && invX.length() > 0)
		{
			invertXPosition = Modifier.parseBoolean(invX);
		}
		
		if(invY != null && invY.length() > 0)
		{
			invertYPosition = Modifier.parseBoolean(invY);
		}

		if(switchboolean != null && switchboolean.length() > 0)
		{
			enableInversion = Modifier.parseBoolean(switchboolean);
		}			

		// Skip ahead to the closing v:h element
		while((xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("h") && xmlReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml")) == false)
        {	
			xmlReader.get().next();
        }
	}
	
	// Public Methods
	@Override
	public Handle clone()
	{
		// Every field is a String or a primitive, so copying the fields gives a copy that shares
		// no mutable state.
		Handle myHandle = new Handle();
		
		myHandle.coordinateMapping = this.coordinateMapping;
		myHandle.enableInversion = this.enableInversion;
		myHandle.invertXPosition = this.invertXPosition;
		myHandle.invertYPosition = this.invertYPosition;
		myHandle.polarCenter = this.polarCenter;
		myHandle.polarRadiusRange = this.polarRadiusRange;
		myHandle.position = this.position;
		myHandle.xPositionRange = this.xPositionRange;
		myHandle.yPositionRange = this.yPositionRange;
		
		return myHandle;
	}
	
	/**
	 * Returns the mapping of a vector handle.
	 * @return Information as to how the corresponding adjustment value can be modified for the vector handle.
	 */
	public String getCoordinateMapping()
	{
		return coordinateMapping;
	}
	
	/**
	 * Returns the polar center of a vector handle.
	 * @return Coordinate center on which the polar radius will be based.
	 */
	public String getPolarCenter()
	{
		return polarCenter;
	}
	
	/**
	 * Returns the polar radius range of a vector handle.
	 * @return Vector handle's permitted polar radius range.
	 */
	public String getPolarRadiusRange()
	{
		return polarRadiusRange;
	}
	
	/**
	 * Returns The position of a vector handle.
	 * @return Position of the vector handle.
	 */
	public String getPosition()
	{
		return position;
	}
	
	/**
	 * Returns the x position range of a vector handle.
	 * @return Vector handle's permitted x position range.
	 */
	public String getXPositionRange()
	{
		return xPositionRange;
	}
	
	/**
	 * Returns the y position range of a vector handle.
	 * @return Vector handle's permitted y position range.
	 */
	public String getYPositionRange()
	{
		return yPositionRange;
	}
	
	/**
	 * Whether or not inverting a vector handle will result in mirroring.
	 * @return true is  inverting a vector handle will result in mirroring; otherwise, false.
	 */
	public boolean hasEnableInversion()
	{
		return enableInversion;
	}
	
	/**
	 * Whether or not a vector handle's x position will be inverted.
	 * @return true if a vector handle's x position will be inverted; otherwise, false.
	 */
	public boolean isInvertXPosition()
	{
		return invertXPosition;
	}
	
	/**
	 * Whether or not a vector handle's y position will be inverted.
	 * @return true if a vector handle's y position will be inverted; otherwise, false.
	 */
	public boolean isInvertYPosition()
	{
		return invertYPosition;
	}
	
	/**
	 * Sets the mapping of a vector handle.
	 * @param newValue Information as to how the corresponding adjustment value can be modified for the vector handle.
	 */
	public void setCoordinateMapping(String newValue)
	{
		this.coordinateMapping = newValue;
	}
	
	/**
	 * Sets whether or not inverting a vector handle will result in mirroring.
	 * @param newValue true is  inverting a vector handle will result in mirroring; otherwise, false.
	 */
	public void setEnableInversion(boolean newValue)
	{
		this.enableInversion = newValue;
	}
	
	/**
	 * Sets whether or not a vector handle's x position will be inverted.
	 * @param newValue true if a vector handle's x position will be inverted; otherwise, false.
	 */
	public void setInvertXPosition(boolean newValue)
	{
		this.invertXPosition = newValue;
	}
	
	/**
	 * Sets whether or not a vector handle's y position will be inverted.
	 * @param newValue true if a vector handle's y position will be inverted; otherwise, false.
	 */
	public void setInvertYPosition(boolean newValue)
	{
		this.invertYPosition = newValue;
	}
	
	/**
	 * Sets the polar center of a vector handle.
	 * @param newValue Coordinate center on which the polar radius will be based.
	 */
	public void setPolarCenter(String newValue)
	{
		this.polarCenter = newValue;
	}
	
	/**
	 * Sets the polar radius range of a vector handle.
	 * @param newValue Vector handle's permitted polar radius range.
	 */
	public void setPolarRadiusRange(String newValue)
	{
		this.polarRadiusRange = newValue;
	}
	
	/**
	 * Sets The position of a vector handle.
	 * @param newValue Position of the vector handle.
	 */
	public void setPosition(String newValue)
	{
		this.position = newValue;
	}
	
	/**
	 * Sets the x position range of a vector handle.
	 * @param newValue Vector handle's permitted x position range.
	 */
	public void setXPositionRange(String newValue)
	{
		this.xPositionRange = newValue;
	}
	
	/**
	 * Sets the y position range of a vector handle.
	 * @param newValue Vector handle's permitted y position range.
	 */
	public void setYPositionRange(String newValue)
	{
		this.yPositionRange = newValue;
	}
	
	/**
	 * Attributes are written in a fixed order, and only those that are non-null or true. A false
	 * flag is dropped and reads back as the default false. For example, position "10,20" with invx
	 * set gives <v:h position="10,20" invx="t"/>.
	 */
	@Override
	public String toString()
	{
		String handleXML = "";
		
		if(this.position != null)
		{
			handleXML = handleXML + " position=\"" + Util.encodeEscapeCharacters(this.position) + "\"";
		}
		
		if(this.polarCenter != null)
		{
			handleXML = handleXML + " polar=\"" + Util.encodeEscapeCharacters(this.polarCenter) + "\"";
		}
		
		if(this.coordinateMapping != null)
		{
			handleXML = handleXML + " map=\"" + Util.encodeEscapeCharacters(this.coordinateMapping) + "\"";
		}
		
		if(this.invertXPosition)
		{
			// True flags are always written as "t".
			handleXML = handleXML + " invx=\"t\"";
		}
		
		if(this.invertYPosition)
		{
			handleXML = handleXML + " invy=\"t\"";
		}
		
		if(this.enableInversion)
		{
			handleXML = handleXML + " switch=\"t\"";
		}
		
		if(this.xPositionRange != null)
		{
			handleXML = handleXML + " xrange=\"" + Util.encodeEscapeCharacters(this.xPositionRange) + "\"";
		}
		
		if(this.yPositionRange != null)
		{
			handleXML = handleXML + " yrange=\"" + Util.encodeEscapeCharacters(this.yPositionRange) + "\"";
		}
		
		if(this.polarRadiusRange != null)
		{
			handleXML = handleXML + " radiusrange=\"" + Util.encodeEscapeCharacters(this.polarRadiusRange) + "\"";
		}
		
		// No namespace declaration is written here, so the enclosing output must bind the v
		// prefix.
		return "<v:h" + handleXML+ "/>";
	}
}
