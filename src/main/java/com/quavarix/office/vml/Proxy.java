package com.quavarix.office.vml;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * An o:proxy element that ties one end of a rule's connector to a shape. It is read from the
 * stream and written back as XML by toString.
 */
public class Proxy
{
	/**
	 * This attribute specifies the location on the shape to place the end of the 
	 * connector in. For example, this can be used to specify whether the 
	 * connector connects to the top of the shape, the bottom of the shape, 
	 * the left side, or the right side. 
	 */
	private int connectionLocation;
	/**
	 * This attribute specifies whether the end point of the line is connected
	 * to a shape. 
	 */
	private boolean endPointConnected;
	/**
	 * This attribute specifies the identifier of the shape this rule applies to. 
	 */
	private String reference;
	/**
	 * This attribute specifies whether the start point of the line is connected
	 * to a shape. 
	 */
	private boolean startPointConnected;
	
	public Proxy()
	{
		// Integer.MIN_VALUE marks connectloc as unset. toString writes the attribute only when the
		// value is above it, so setting MIN_VALUE drops the attribute.
		connectionLocation = Integer.MIN_VALUE;
	}
	
	Proxy(InternalXMLStreamReader streamReader) throws XMLStreamException
	{
		this();
		parseElement(streamReader);
	}

	/**
	 * Attributes are read while the reader is still on the start tag. A connectloc that is not an
	 * integer throws NumberFormatException. Missing or empty start and end flags stay false.
	 */
	private void parseElement(InternalXMLStreamReader streamReader) throws XMLStreamException
	{
		reference = streamReader.get().getAttributeValue(null, "idref");	 
		String strConnectionLocation = streamReader.get().getAttributeValue(null, "connectloc");
		String strEndPointConnected = streamReader.get().getAttributeValue(null, "end");
		String strStartPointConnected = streamReader.get().getAttributeValue(null, "start");
		
		if ((strConnectionLocation != null) && (strConnectionLocation.length() > 0))
			connectionLocation = Integer.parseInt(strConnectionLocation);

		if ((strEndPointConnected != null) && (strEndPointConnected.length() > 0))
			endPointConnected = Modifier.parseBoolean(strEndPointConnected);
		
		if ((strStartPointConnected != null) && (strStartPointConnected.length() > 0))
			startPointConnected = Modifier.parseBoolean(strStartPointConnected);
		
		// Skips any children and stops on the o:proxy end tag, so the caller's loop resumes from
		// there.
		while (!(streamReader.get().isEndElement()) ||
				!(streamReader.get().getLocalName() != null &&
					streamReader.get().getNamespaceURI() != null &&
					streamReader.get().getLocalName().equals("proxy") && 
					streamReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")))
			streamReader.get().next();
	}

	@Override
	public Proxy clone()
	{
		Proxy target = new Proxy();
		
		target.connectionLocation = connectionLocation;
		target.endPointConnected = endPointConnected;
		target.reference = reference;
		target.startPointConnected = startPointConnected;
		
		return target;
	}

	public int getConnectionLocation()
	{
		return connectionLocation;
	}
	
	public String getReference()
	{
		return reference;
	}
	
	public boolean isEndPointConnected()
	{
		return endPointConnected;
	}
	
	public boolean isStartPointConnected()
	{
		return startPointConnected;
	}
	
	public void setConnectionLocation(int value)
	{
		connectionLocation = value;
	}
	
	public void setEndPointConnected(boolean value)
	{
		endPointConnected = value;
	}
	
	public void setReference(String value)
	{
		reference = value;
	}
		
	public void setStartPointConnected(boolean value)
	{
		startPointConnected = value;
	}
		
	@Override
	public String toString()
	{
		String ret = "<o:proxy";
		
		// False flags are never written, and they read back as false when absent.
		if (startPointConnected)
			ret += " start=\"true\"";
		
		if (endPointConnected)
			ret += " end=\"true\"";
		
		// A null reference leaves out idref altogether. The value is escaped before it is written.
		if (reference != null)
			ret += " idref=\"" + Util.encodeEscapeCharacters(reference) + "\"";
 
		if (connectionLocation > Integer.MIN_VALUE)
			ret += " connectloc=\"" + connectionLocation + "\"";
		
		ret += "/>";
		
		return ret;
	}
}
