/*
 * Reads and writes the n-ary operator properties m:naryPr. Parsing scans the stream until the
 * closing m:naryPr and maps each known child's m:val onto a field. The on/off settings keep three
 * states so that absent, on and explicitly off survive a round trip. toString emits only the
 * fields that differ from their unset markers, which lets isEmpty recognise an untouched block;
 * clone copies all fields and clones the control properties.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * Properties of an n-ary operator (m:naryPr):
 * •	chr (Character)
 * •	ctrlPr (Control Properties)
 * •	grow (Expand Operator to fit Arguments)
 * •	limLoc (Limit Location)
 * •	subHide (Hide Subscript)
 * •	supHide (Hide Superscript)
 */
public class NaryProperties
{
	/**
	 * A value of 0 (the char default) means "no chr"; toString writes chr only when the value is
	 * greater than 0.
	 */
	private char character;							//chr
	private ControlProperties controlProperties;	//ctrlPr
	/**
	 * grow, hideSubscript and hideSuperscript each use FALSE for an absent element, TRUE for on
	 * and OFF for explicitly off.
	 */
	private ExtendedBoolean grow;					//grow
	private ExtendedBoolean hideSubscript;			//subHide
	private ExtendedBoolean hideSuperscript;		//supHide
	/**
	 * NONE means "no limLoc element" and is skipped on output.
	 */
	private LimitLocation limitLocation;			//limLoc
	
	/**
	 * character is not assigned, so it keeps the char default of 0, which is the unset marker.
	 */
	public NaryProperties()
	{
		grow = ExtendedBoolean.FALSE;
		hideSubscript = ExtendedBoolean.FALSE;
		hideSuperscript = ExtendedBoolean.FALSE;
		controlProperties = new ControlProperties();
		limitLocation = LimitLocation.NONE;
	}
	
	/**
	 * Applies the same defaults as the public constructor, then parses; it returns with the reader
	 * on the closing m:naryPr event.
	 */
	NaryProperties( InternalXMLStreamReader reader ) throws XMLStreamException
	{	
		//init properties
		grow = ExtendedBoolean.FALSE;
		hideSubscript = ExtendedBoolean.FALSE;
		hideSuperscript = ExtendedBoolean.FALSE;
		controlProperties = new ControlProperties();
		limitLocation = LimitLocation.NONE;	
		
		readProperties( reader );
	}
	
	/**
	 * Each pass tests the current event against the known start elements, then checks for the
	 * closing m:naryPr, then advances. Unknown events are skipped, and the last of several
	 * duplicate elements wins.
	 */
	private void readProperties( InternalXMLStreamReader reader ) throws XMLStreamException
	{
		String val;
		while( true )
		{
			if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "chr" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				val = reader.get().getAttributeValue( "http://schemas.openxmlformats.org/officeDocument/2006/math", "val" );
				// The length check keeps charAt(0) from throwing on m:val="". Only the first
				// character is kept, so m:val="ab" stores 'a'.
				if ( val != null && val.length() > 0 )
				{
					// Only the first UTF-16 unit of val is kept, so a character outside the Basic
					// Multilingual Plane keeps only its high surrogate. An empty val leaves the
					// character unset.
					character = val.charAt(0);
				}
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "grow" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				val = reader.get().getAttributeValue( "http://schemas.openxmlformats.org/officeDocument/2006/math", "val" );
				// A bare <m:grow/> or an on value gives TRUE; any other val gives OFF. subHide and
				// supHide below follow the same rule.
				if ( val == null || EnumUtil.parseOnOff( val ) )
				{
					grow = ExtendedBoolean.TRUE;
				}
				else
				{
					grow = ExtendedBoolean.OFF;
				}
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "subHide" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				val = reader.get().getAttributeValue( "http://schemas.openxmlformats.org/officeDocument/2006/math", "val" );
				if ( val == null || EnumUtil.parseOnOff( val ) )
				{
					hideSubscript = ExtendedBoolean.TRUE;
				}
				else
				{
					hideSubscript = ExtendedBoolean.OFF;
				}
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "supHide" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				val = reader.get().getAttributeValue( "http://schemas.openxmlformats.org/officeDocument/2006/math", "val" );
				if ( val == null || EnumUtil.parseOnOff( val ) )
				{
					hideSuperscript = ExtendedBoolean.TRUE;
				}
				else
				{
					hideSuperscript = ExtendedBoolean.OFF;
				}
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "limLoc" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				val = reader.get().getAttributeValue( "http://schemas.openxmlformats.org/officeDocument/2006/math", "val" );
				// An empty or missing val leaves limitLocation at NONE, and parseLimitLocation
				// decides the mapping for any other text.
				if ( val != null && val.length() > 0 )
				{
					limitLocation = WordEnumUtil.parseLimitLocation( val );			
				}
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "ctrlPr" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				// Replaces the default control properties with the parsed ones.
				controlProperties = new ControlProperties( reader );
			}
			
			if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals( "naryPr" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) )
			{
				// Breaks without advancing, so the caller sees the m:naryPr end event.
				break;
			}
			
			reader.get().next();
		}	
	}
	
	/**
	 * Matches only the text that toString produces when no field is emitted. Nary uses it to leave
	 * out an empty m:naryPr.
	 */
	static boolean isEmpty( String s )
	{
		return s.equals( "<m:naryPr></m:naryPr>" );
	}
	
	@Override
	public NaryProperties clone()
	{
		// Starts from the defaults and overwrites every field, so the new control-properties
		// object from the constructor is replaced by a clone of this one.
		NaryProperties p = new NaryProperties();
		p.character = character;
		p.controlProperties = controlProperties.clone();
		p.grow = grow;
		p.hideSubscript = hideSubscript;
		p.hideSuperscript = hideSuperscript;
		p.limitLocation = limitLocation;
		return p;
	}
	
	public char getCharacter()
	{
		return character;
	}
	
	/**
	 * Returns the live object; there is no setter, so changes are made on it directly.
	 */
	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}

	public ExtendedBoolean getGrow()
	{
		return grow;
	}

	public ExtendedBoolean getHideSubscript()
	{
		return hideSubscript;
	}

	public ExtendedBoolean getHideSuperscript()
	{
		return hideSuperscript;
	}
	
	public LimitLocation getLimitLocation()
	{
		return limitLocation;
	}
	
	public void setCharacter( char c )
	{
		character = c;
	}
	
	public void setGrow( ExtendedBoolean enable )
	{
		grow = enable;
	}
	
	public void setHideSubscript( ExtendedBoolean enable )
	{
		hideSubscript = enable;
	}
	
	public void setHideSuperscript( ExtendedBoolean enable )
	{
		hideSuperscript = enable;
	}
	
	public void setLimitLocation( LimitLocation location )
	{
		limitLocation = location;
	}
	
	/**
	 * Writes the settings in a fixed order: chr, limLoc, grow, subHide, supHide, then the control
	 * properties when they render non-empty.
	 */
	@Override
	public String toString()
	{
		String xml = "<m:naryPr>";
		
		// Because char is unsigned, this excludes only 0, the unset marker; any other character,
		// including whitespace, is written.
		if( character > 0 )
		{		
			// The character goes through Util.encodeEscapeCharacters before it is placed inside
			// the quoted attribute.
			xml += "<m:chr m:val=\"" + Util.encodeEscapeCharacters( String.valueOf( character ) ) +"\"/>";
		}
		
		if ( limitLocation != LimitLocation.NONE )
		{
			xml += "<m:limLoc m:val=\"" + WordEnumUtil.parseLimitLocation( limitLocation ) + "\"/>";
		}

		// FALSE writes nothing, TRUE writes a bare element, and OFF writes m:val="0". The same
		// pattern is used for subHide and supHide.
		if ( grow != ExtendedBoolean.FALSE )
		{
			if( grow == ExtendedBoolean.TRUE )
			{
				xml += "<m:grow/>";
			}
			else
			{
				xml += "<m:grow m:val=\"0\"/>";
			}	
		}
		
		if ( hideSubscript != ExtendedBoolean.FALSE )
		{
			if( hideSubscript == ExtendedBoolean.TRUE )
			{
				xml += "<m:subHide/>";
			}
			else
			{
				xml += "<m:subHide m:val=\"0\"/>";
			}
		}
		
		if ( hideSuperscript != ExtendedBoolean.FALSE )
		{
			if( hideSuperscript == ExtendedBoolean.TRUE )
			{
				xml += "<m:supHide/>";
			}
			else
			{
				xml += "<m:supHide m:val=\"0\"/>";
			}
		}
		
		String cp = controlProperties.toString();
		// The control properties are appended only when ControlProperties.isEmptyControl rejects
		// their text as empty.
		if( !ControlProperties.isEmptyControl( cp ) )
		{	
			xml += cp;
		}
			
		xml += "</m:naryPr>";
		
		return xml;
	}
}
