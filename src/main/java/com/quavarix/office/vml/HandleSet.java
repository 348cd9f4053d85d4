/*
 * Parses a VML handles element into a list of Handle objects, deep-copies it and writes it back as
 * XML. The reading constructor walks the stream, passing each v:h start element to Handle, which
 * reads its attributes and moves the reader to that h's end element before the walk goes on.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * This class represents the set of vector handles applied to a VML shape.
 */
public class HandleSet implements IShapeElement, IVmlElement
{
	// Private Fields
	private List<Handle> handles;
	// Constructors
	/** 
	 * Constructs a <code>HandleSet</code> object.
	 */
	public HandleSet()
	{
		this.handles = new ArrayList<Handle>();
	}
	
	/**
	 * The reader should be at or inside a v:handles element; on return it rests on the closing
	 * v:handles element, not past it.
	 */
	public HandleSet(InternalXMLStreamReader xmlReader)
        throws XMLStreamException
    {
		this.handles = new ArrayList<Handle>();
		this.readHandles(xmlReader);
    }
	
	// Private Methods
	private void readHandles(InternalXMLStreamReader xmlReader)
        throws XMLStreamException
    { 	
        while(true)
        {
        	if(xmlReader.get().isStartElement())
        	{	
        		// Only h elements in the VML namespace become handles; other child elements are
        		// stepped over.
        		if(xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("h") && xmlReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
        		{
        			Handle h = new Handle(xmlReader);
        			this.handles.add(h);
        		}
        	}
        	
        	if(xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("handles") && xmlReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
        	{
        		break;
        	}
        	
        	xmlReader.get().next();
        }
    }
	// Public Methods
	@Override
	public HandleSet clone()
	{
		HandleSet myHandleSet = new HandleSet();
		
		for(int i = 0; i < handles.size(); i++)
		{
			// Each Handle is cloned, so edits to the copy's handles leave this set unchanged.
			myHandleSet.handles.add(handles.get(i).clone());
		}
		
		return myHandleSet;
	}
	
	@Override
	public List<IContentElement> getContentElements()
	{
		// A new empty list on each call; the handles are not reported as content elements.
		return (new ArrayList<IContentElement>());
	}
	
	/**
	 * Returns a strongly typed collection of the vector handle.
	 * @return List of vector handle definitions.
	 */
	public List<Handle> getHandles()
	{
		// This is the live list, so changes to it show up in toString and clone.
		return this.handles;
	}
	
	@Override
	public String toString()
	{
		// Two handles give <v:handles><v:h .../><v:h .../></v:handles>; an empty set still writes
		// both tags.
		String handleSetXML = "<v:handles>";
		
		for(int i = 0; i < handles.size(); i++)
		{
			handleSetXML = handleSetXML + handles.get(i).toString();
		}
		
		return handleSetXML + "</v:handles>";
	}
}
