/*
 * Reads and writes an n-ary operator m:nary, made of an optional subscript, superscript and base
 * argument plus an NaryProperties block. The reader constructor dispatches the child elements to
 * their own parsers until the closing m:nary. The operator settings are not stored here; the
 * accessors pass them through to the properties object. toString writes the properties only when
 * they render non-empty, followed by sub, sup and e.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * An n-ary operator (m:nary) with optional properties (m:naryPr), a subscript
 * (m:sub), a superscript (m:sup) and a base argument (m:e).
 */
public class Nary implements IMathMathElement
{	
	/**
	 * base, subscript and superscript stay null when the XML has no such element; clone and
	 * toString both check for null.
	 */
	private Base base;
	private SubPreSubSuperscript subscript;
	private SupSuperscript superscript;
	/**
	 * Both constructors assign this and a parsed replacement is never null, so clone and the
	 * delegating accessors can dereference it without a check.
	 */
	private NaryProperties properties;
	
	public Nary()
	{
		properties = new NaryProperties();
	}
	
	public Nary( InternalXMLStreamReader reader ) throws XMLStreamException
	{
		properties = new NaryProperties();
		
		// Returns with the reader on the closing m:nary event.
		readNary( reader );
	}
	
	private void readNary( InternalXMLStreamReader reader ) throws XMLStreamException
	{
		
		// If a child element appears twice, the later occurrence replaces the earlier one. Events
		// that match nothing are skipped by next().
		while ( true ) 
		{    
	        if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "e" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
	        {    	 	
	        	base = new Base( reader );
	        }
	        else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "sub" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
	        {    	    	
	        	subscript = new SubPreSubSuperscript( reader );
	        }
	        else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "sup" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    
	        	superscript = new SupSuperscript( reader );	
			}
	        else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "naryPr" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    
	        	properties = new NaryProperties( reader );	
			} 
	        
	        if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals( "nary" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) )
			{
				// Breaks without advancing, so the caller sees the m:nary end event.
				break;
			}
	        
	        reader.get().next();
		}
	}
	
	@Override
	public Nary clone()
	{
		Nary n = new Nary();
		if ( base != null )
		{
			n.base = base.clone();
		}
		
		// The properties are cloned unconditionally, relying on the non-null rule above, while the
		// nullable parts are cloned only when present.
		n.properties = properties.clone();
		
		if ( subscript != null )
		{
			n.subscript = subscript.clone();
		}
		if ( superscript != null )
		{
			n.superscript = superscript.clone();
		}
		
		return n;
	}
	
	public Base getBase()
	{
		return base;
	}
	
	/**
	 * This accessor and the operator-setting ones below read and write through the properties
	 * object, so their values appear in clone and in the m:naryPr output.
	 */
	public char getCharacter()
	{
		return properties.getCharacter();
	}
	
	/**
	 * Each call returns a fresh empty list, so the base, subscript and superscript are not
	 * reported here, and edits to the list have no effect.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}
	
	public ControlProperties getControlProperties()
	{
		return properties.getControlProperties();
	}
	
	public ExtendedBoolean getGrow()
	{
		return properties.getGrow();
	}
	
	public ExtendedBoolean getHideSubscript()
	{
		return properties.getHideSubscript();
	}
	
	public ExtendedBoolean getHideSuperscript()
	{
		return properties.getHideSuperscript();
	}
	
	public LimitLocation getLimitLocation()
	{
		return properties.getLimitLocation();
	}
	
	public SubPreSubSuperscript getSubscript()
	{
		return subscript;
	}
	
	public SupSuperscript getSuperscript()
	{
		return superscript;
	}
	
	public void setBase( Base base )
	{
		this.base = base;
	}
	
	public void setCharacter( char c )
	{
		properties.setCharacter( c );
	}
	
	public void setGrow( ExtendedBoolean grow )
	{
		properties.setGrow( grow );
	}
	
	public void setHideSubscript( ExtendedBoolean hideSubscript )
	{
		properties.setHideSubscript( hideSubscript );
	}
	
	public void setHideSuperscript( ExtendedBoolean hideSuperscript )
	{
		properties.setHideSuperscript( hideSuperscript );
	}
	
	public void setLimitLocation( LimitLocation location )
	{
		properties.setLimitLocation( location );
	}
	
	public void setSubscript( SubPreSubSuperscript subscript )
	{
		this.subscript = subscript;
	}
	
	public void setSuperscript( SupSuperscript superscript )
	{
		this.superscript = superscript;
	}
	
	/**
	 * The properties text is built first and dropped when NaryProperties.isEmpty matches it, so a
	 * default operator writes just the sub/sup/e parts inside m:nary.
	 */
	@Override
	public String toString()
	{
		String xml = "<m:nary>";
		
		String p = properties.toString();
		if( !NaryProperties.isEmpty( p ) )
		{
			xml += p;
		}
		
		if ( subscript != null )
		{
			xml += subscript.toString();
		}
		
		if ( superscript != null )
		{
			xml += superscript.toString();
		}
		
		if ( base != null )
		{
			xml += base.toString();
		}
		
		xml += "</m:nary>";
		
		return xml;
	}	
}
