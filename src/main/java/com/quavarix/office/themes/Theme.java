/*
 * Reads a DrawingML theme part from raw bytes into a theme name, a theme elements block, object
 * defaults, and lists of extra color schemes and custom colors, then writes them back as a whole
 * theme XML document through toString. Parsing walks the StAX stream once. For each child it
 * recognises, it hands the shared reader to that child's constructor, which reads the subtree and
 * leaves the reader where the loop resumes. clone copies every part through the children's own
 * clone methods. The two lists are created with the object and never replaced, so callers change
 * them through the getters.
 */
package com.quavarix.office.themes;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Relationship;
import com.quavarix.office.Util;
import com.quavarix.office.drawing.CustomColor;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Class used to represent a theme object defined inside a theme part.
 * 
 */
public class Theme
{
	/**
	 * Filled from custClr children of custClrLst in document order. It is the same list
	 * getCustomColors hands out.
	 */
	private List<CustomColor> customColors = new ArrayList<CustomColor>();
	/**
	 * Filled from extraClrScheme children of extraClrSchemeLst in document order. It is the same
	 * list getExtraColorSchemes hands out.
	 */
	private List<ExtraColorScheme> extraColorSchemes = new ArrayList<ExtraColorScheme>();
	/**
	 * Null until parsed or set; clone and toString skip it while null.
	 */
	private ObjectDefaults objectDefaults;
	private ThemeElements themeElements;
	/**
	 * Taken from the name attribute of the root theme element. When it is null, no name attribute
	 * is written.
	 */
	private String name;
	
	public Theme()
	{
		//Default constructor.
	}
	
	/**
	 * Parses at once; the relationship is only passed through to the reader wrapper built in
	 * parse.
	 */
	public Theme( byte[] themeXml, Relationship themeRelationship ) throws XMLStreamException
	{
		this.parse( themeXml, themeRelationship );
	}
	
	private void parse( byte[] themeXml, Relationship themeRelationship ) throws XMLStreamException
	{
		ByteArrayInputStream bais = new ByteArrayInputStream( themeXml );
		// Every child constructor below receives this same wrapper and advances the reader that
		// get() returns.
		InternalXMLStreamReader xmlReader = new InternalXMLStreamReader( bais, themeRelationship );
		
		// next() runs before each check, so each pass handles one event. Standard StAX event types
		// are all positive, so the > 0 test never ends the loop itself and hasNext() does.
		while ( xmlReader.get().hasNext() && xmlReader.get().next() > 0 )
		{
			if ( xmlReader.get().isStartElement() )
			{
				if ( xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals( "theme" )
					&& xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
				{
					this.name = xmlReader.get().getAttributeValue( null, "name" );
				}
				
				if ( xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null
						&& xmlReader.get().getLocalName().equals( "custClrLst" )
						&& xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
				{
					// Starts on the custClrLst start tag itself and stops on its matching end tag.
					// The outer loop's next() then steps past the list.
					while ( true )
					{
						if ( xmlReader.get().isStartElement() )
						{
							if ( xmlReader.get().getLocalName() != null
									&& xmlReader.get().getNamespaceURI() != null
									&& xmlReader.get().getLocalName().equals( "custClr" )
									&& xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
							{
								CustomColor customColor = new CustomColor( xmlReader );
								this.customColors.add( customColor );
							}
						}
						
						if ( xmlReader.get().isEndElement() )
						{
							if ( xmlReader.get().getLocalName() != null
									&& xmlReader.get().getNamespaceURI() != null
									&& xmlReader.get().getLocalName().equals( "custClrLst" )
									&& xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
							{
								break;
							}
						}
						
						xmlReader.get().next();
					}
				}
				
				// After a list loop the reader sits on an end tag, so this and the later
				// start-element checks fail and the pass ends.
				if ( xmlReader.get().isStartElement() )
				{
					if ( xmlReader.get().getLocalName() != null
						&& xmlReader.get().getNamespaceURI() != null
						&& xmlReader.get().getLocalName().equals( "extraClrSchemeLst" )
						&& xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
					{
						while ( true )
						{
							if ( xmlReader.get().isStartElement() )
							{
								if ( xmlReader.get().getLocalName() != null
										&& xmlReader.get().getNamespaceURI() != null
										&& xmlReader.get().getLocalName().equals( "extraClrScheme" )
										&& xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
								{
									ExtraColorScheme colorScheme = new ExtraColorScheme( xmlReader );
									this.extraColorSchemes.add( colorScheme );
								}
							}
							
							if ( xmlReader.get().isEndElement() )
							{
								if ( xmlReader.get().getLocalName() != null &&
										xmlReader.get().getNamespaceURI() != null &&
										xmlReader.get().getLocalName().equals( "extraClrSchemeLst" ) &&
										xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
								{
									break;
								}
							}
							
							xmlReader.get().next();
						}
					}
				}
				
				if ( xmlReader.get().isStartElement() )
				{
					if ( xmlReader.get().getLocalName() != null
						&& xmlReader.get().getNamespaceURI() != null
						&& xmlReader.get().getLocalName().equals( "objectDefaults" )
						&& xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
					{
						this.objectDefaults = new ObjectDefaults( xmlReader );
						// continue goes straight to the outer loop's next() and skips the
						// remaining checks. The reader stays wherever ObjectDefaults left it.
						continue;
					}
				}
				
				if ( xmlReader.get().isStartElement() )
				{
					if ( xmlReader.get().getLocalName() != null
						&& xmlReader.get().getNamespaceURI() != null
						&& xmlReader.get().getLocalName().equals( "themeElements" )
						&& xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
					{
						this.themeElements = new ThemeElements( xmlReader );
						continue;
					}
				}
				
				if ( xmlReader.get().isStartElement() )
				{
					if ( xmlReader.get().getLocalName() != null
						&& xmlReader.get().getNamespaceURI() != null
						&& xmlReader.get().getLocalName().equals( "extLst" )
						&& xmlReader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/drawingml/2006/main" ) )
					{
						// Extension content is skipped up to the closing extLst tag and is not
						// stored, so toString writes no extLst.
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
	
	/**
	 * Makes a deep copy. Lists are rebuilt from element clones, null children stay null, and the
	 * immutable name string is shared.
	 */
	@Override
	public Theme clone()
	{
		Theme themes = new Theme();
		
		for ( CustomColor customColor : this.customColors )
		{
			themes.customColors.add( customColor.clone() );
		}
		
		for ( ExtraColorScheme extraColorScheme : this.extraColorSchemes )
		{
			themes.extraColorSchemes.add( extraColorScheme.clone() );
		}
		
		if ( this.objectDefaults != null )
		{
			themes.objectDefaults = this.objectDefaults.clone();
		}
		if ( this.themeElements != null )
		{
			themes.themeElements = this.themeElements.clone();
		}
		themes.name = this.name;
		
		return themes;
	}
	
	/**
	 * Returns the internal list itself, so adding or removing entries changes what toString and
	 * clone produce.
	 */
	public List<CustomColor> getCustomColors()
	{
		return this.customColors;
	}
	
	public List<ExtraColorScheme> getExtraColorSchemes()
	{
		return this.extraColorSchemes;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public ObjectDefaults getObjectDefaults()
	{
		return this.objectDefaults;
	}
	
	public ThemeElements getThemeElements()
	{
		return this.themeElements;
	}
	
	public void setName( String name )
	{
		this.name = name;
	}
	
	public void setObjectDefaults( ObjectDefaults objects )
	{
		this.objectDefaults = objects;
	}
	
	public void setThemeElements( ThemeElements element )
	{
		this.themeElements = element;
	}
	
	@Override
	public String toString()
	{
		// The name is escaped through Util.encodeEscapeCharacters before it goes into the
		// attribute. The a and r prefixes are declared on the root.
		String tag = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><a:theme " +
				"xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"  " +
				"xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"" +
				( this.name != null ? " name=\"" + Util.encodeEscapeCharacters( this.name ) + "\"" : "" ) + ">";
		
		// Children are written in a fixed order: theme elements, object defaults, extra color
		// schemes, then custom colors, whatever their order in the source.
		if ( this.themeElements != null )
		{
			tag = tag + this.themeElements.toString();
		}
		if ( this.objectDefaults != null )
		{
			tag = tag + this.objectDefaults.toString();
		}
		// An empty list writes no wrapper element, so zero extra schemes gives no
		// extraClrSchemeLst at all.
		if ( this.extraColorSchemes.size() > 0 )
		{
			tag = tag + "<a:extraClrSchemeLst>";
			
			for ( int i = 0; i < this.extraColorSchemes.size(); i++ )
			{
				tag = tag + this.extraColorSchemes.get( i ).toString();
			}
			
			tag = tag + "</a:extraClrSchemeLst>";
		}
		if ( this.customColors.size() > 0 )
		{
			tag = tag + "<a:custClrLst>";
			
			for ( int i = 0; i < this.customColors.size(); i++ )
			{
				tag = tag + this.customColors.get( i ).toString();
			}
			
			tag = tag + "</a:custClrLst>";
		}
		tag = tag + "</a:theme>";
		
		return tag;
	}
}
