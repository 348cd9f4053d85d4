/*
 * Holds an o:idmap element's data attribute and its extension handling behaviour, read from a
 * stream reader and written back as a self-closing element. The reading constructor takes both
 * attributes from the current element, then advances the reader to the matching o:idmap end
 * element in the Office namespace. The behaviour defaults to NONE, which is also the value that
 * leaves v:ext out of the output.
 */
package com.quavarix.office.vml;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class IDMap 
{
	// Private Fields
	private String data;
	// Optional Private Fields
	private ExtensionHandlingBehavior extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;
	
	// Constructors
    /**
    * Constructs a <code>IDMap</code> object.
    */
    public IDMap()
    {
    	
    }
    
    IDMap(InternalXMLStreamReader xmlReader)
        throws XMLStreamException
    {
        this.readAttributes(xmlReader);
    }
    
    // Private Methods
    private void readAttributes(InternalXMLStreamReader xmlReader) 
    		throws XMLStreamException
    {
    	// The data attribute has no namespace; when it is absent the field stays null and toString
    	// omits it.
    	data = xmlReader.get().getAttributeValue(null, 	"data");
    	
    	// Unlike data, ext is looked up in the VML namespace, matching the v:ext prefix written by
    	// toString.
    	String extensionHandlingBehaviorString = xmlReader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");
    	
    	// An absent or empty ext attribute keeps the NONE default instead of being parsed.
    	if(extensionHandlingBehaviorString != null && extensionHandlingBehaviorString.length() > 0)
    	{
    		extensionHandlingBehavior = Modifier.parseExtensionHandlingBehavior(extensionHandlingBehaviorString);
    	}
    	
	    // Skip ahead to the closing o:idmap element
	    while((xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("idmap") && xmlReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) == false)
	    {
	         xmlReader.get().next();
	    }
    }
    
    // Public Methods    
    @Override
    public IDMap clone()
    {
    	// Both fields are a String and an enum constant, so copying the references leaves nothing
    	// mutable shared.
    	IDMap myIDMap = new IDMap();
    	
    	myIDMap.data = this.data;
    	myIDMap.extensionHandlingBehavior = this.extensionHandlingBehavior;
    	
    	return myIDMap;
    }
    
    public String getData()
    {
    	return data;
    }
    
    public ExtensionHandlingBehavior getExtensionHandlingBehavior()
    {
    	return extensionHandlingBehavior;
    }
   
    public void setData(String newValue)
    {
    	this.data = newValue;
    }
    
    public void setExtensionHandlingBehavior(ExtensionHandlingBehavior newValue)
    {
    	this.extensionHandlingBehavior = newValue;
    }
    
    @Override
    public String toString()
    {
    	String idMapXML = "";
    	
    	// With NONE and data "1" the result is <o:idmap data="1"/>; the data value is escaped
    	// first.
    	if (this.extensionHandlingBehavior != ExtensionHandlingBehavior.NONE)
    	{
    		idMapXML = idMapXML + " v:ext=\"" + Modifier.extensionHandlingBehaviorToString(extensionHandlingBehavior) + "\"";
    	}
    	
    	if(this.data != null)
    	{
    		idMapXML = idMapXML + " data=\"" + Util.encodeEscapeCharacters(data) + "\"";
    	}
    	
    	return "<o:idmap" + idMapXML + "/>";
    }
}
