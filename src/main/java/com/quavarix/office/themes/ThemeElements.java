/*
 * Parses the themeElements block of a theme into its color, format and font schemes, and writes
 * them back as an a:themeElements element. Theme calls the package-private constructor while the
 * shared reader is on the themeElements start tag. Each scheme constructor then consumes its own
 * subtree from that reader. clone deep-copies the three schemes, and toString writes whichever are
 * non-null.
 */
package com.quavarix.office.themes;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * 
 * Class used to represent the theme elements class inside a theme object.
 * 
 */
public class ThemeElements
{
	/**
	 * Each scheme is null until parsed or set. A later element with the same name replaces the
	 * earlier one.
	 */
	private ColorScheme colorScheme;
	private FormatScheme formatScheme;
	private FontScheme fontScheme;
	
	public ThemeElements()
	{
		//Default constructor.
	}
	
	/**
	 * The reader must be on the themeElements start tag. On return it is on the matching end tag,
	 * and the caller's next() steps past it.
	 */
	ThemeElements( InternalXMLStreamReader xmlReader ) throws XMLStreamException
	{
		this.parseElements( xmlReader );
	}
	
	private void parseElements( InternalXMLStreamReader xmlReader ) throws XMLStreamException
	{
		while ( true )
		{
			// The first name that matches in the chain clrScheme, fmtScheme, fontScheme, extLst
			// handles the element. Any other event is passed over one step at a time.
			if ( xmlReader.get().isStartElement() )
			{
				if ( xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals( "clrScheme" )
					&& xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
				{
					this.colorScheme = new ColorScheme( xmlReader );
				}
				else if ( xmlReader.get().isStartElement() )
				{
					if ( xmlReader.get().getLocalName() != null &&
							xmlReader.get().getNamespaceURI() != null &&
							xmlReader.get().getLocalName().equals( "fmtScheme" ) &&
							xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
					{
						this.formatScheme = new FormatScheme( xmlReader );
					}
					else if ( xmlReader.get().isStartElement() )
					{
						if ( xmlReader.get().getLocalName() != null &&
								xmlReader.get().getNamespaceURI() != null &&
								xmlReader.get().getLocalName().equals( "fontScheme" ) &&
								xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
						{
							this.fontScheme = new FontScheme( xmlReader );
						}
						else if ( xmlReader.get().isStartElement() )
						{
							if ( xmlReader.get().getLocalName() != null &&
									xmlReader.get().getNamespaceURI() != null &&
									xmlReader.get().getLocalName().equals( "extLst" ) &&
									xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
							{
								// Extension content is skipped to its end tag and not kept, so
								// toString leaves it out.
								while ( !(xmlReader.get().isEndElement()
										&& xmlReader.get().getLocalName() != null
										&& xmlReader.get().getNamespaceURI() != null
										&& xmlReader.get().getLocalName().equals( "extLst" )
										&& xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) ))
								{
									xmlReader.get().next();
								}
							}
						}	
					}
				}
			}
			
			// Only the DrawingML themeElements end tag ends the loop. End tags of nested elements
			// fall through to next().
			if ( xmlReader.get().isEndElement() )
			{
				if ( xmlReader.get().getLocalName() != null &&
						xmlReader.get().getNamespaceURI() != null &&
						xmlReader.get().getLocalName().equals( "themeElements" ) &&
						xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
				{
					break;
				}
			}
			
			xmlReader.get().next();
		}
	}
	
	/**
	 * Null schemes stay null in the copy.
	 */
	@Override
	public ThemeElements clone()
	{
		ThemeElements themeElements = new ThemeElements();
		
		if ( this.colorScheme != null )
		{
			themeElements.colorScheme = this.colorScheme.clone();
		}
		if ( this.formatScheme != null )
		{
			themeElements.formatScheme = this.formatScheme.clone();
		}
		if ( this.fontScheme != null )
		{
			themeElements.fontScheme = this.fontScheme.clone();
		}
		
		return themeElements;
	}
	
	public ColorScheme getColorScheme()
	{
		return this.colorScheme;
	}
	
	public FontScheme getFontScheme()
	{
		return this.fontScheme;
	}
	
	public FormatScheme getFormatScheme()
	{
		return this.formatScheme;
	}
	
	public void setColorScheme( ColorScheme colorScheme )
	{
		this.colorScheme = colorScheme;
	}
	
	public void setFontScheme( FontScheme fontScheme )
	{
		this.fontScheme = fontScheme;
	}
	
	public void setFormatScheme( FormatScheme formatScheme )
	{
		this.formatScheme = formatScheme;
	}
	
	@Override
	public String toString()
	{
		// Output order is color, font, then format. With all three null the result is an empty
		// a:themeElements pair.
		String tag = "<a:themeElements>";
		
		if ( this.colorScheme != null )
		{
			tag = "<a:themeElements>" + this.colorScheme.toString();
		}
		if ( this.fontScheme != null )
		{
			tag = tag + this.fontScheme.toString();
		}
		if ( this.formatScheme != null )
		{
			tag = tag + this.formatScheme.toString();
		}
		tag = tag + "</a:themeElements>";
		
		return tag;
	}
}
