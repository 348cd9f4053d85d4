package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * <p>Object that represents the shape that will be used as the background of a document.</p>
 * 
 * <p>id: Unique identifier of a shape. We recommend an unique ID for each element.</p>
 * 
 * <p>filled: The shape data contains background formatting that will show on screen when the document 
 * is in an editor such as Word. Defaults to {@code true}.</p>
 * 
 * 
 *
 */
public class Background implements IVmlElement
{
	private String id;
	private boolean filled;
	private BlackWhiteMode blackWhiteMode;
	private BlackWhiteMode normalBlackWhiteMode;
	private BlackWhiteMode pureBlackWhiteMode;
	private ScreenSize targetScreenSize;
	private String fillColor;
	private Fill fill;
	
	/**
	 * toString treats these defaults as unset and leaves them out: NONE for the three modes and
	 * the screen size, and true for filled.
	 */
	public Background()
	{
		this.blackWhiteMode = BlackWhiteMode.NONE;
		this.normalBlackWhiteMode = BlackWhiteMode.NONE;
		this.pureBlackWhiteMode = BlackWhiteMode.NONE;
		this.filled = true;
		this.targetScreenSize = ScreenSize.NONE;
	}
	
	/**
	 * XML constructor of a shape.
	 * 
	 * @param xmlReader XML data reader.
	 * @throws XMLStreamException
	 */
	public Background( InternalXMLStreamReader xmlReader ) throws XMLStreamException
	{
		// this() runs first so that attributes missing from the XML keep the defaults.
		this();
		this.parseBackground( xmlReader );
	}
	
	/**
	 * Function to read from a XML file and create consequently a shape object.
	 * 
	 * @param xmlReader XML data reader.
	 * @throws XMLStreamException
	 */
	private void parseBackground( InternalXMLStreamReader xmlReader ) throws XMLStreamException
	{
		// fillcolor, id and filled are unqualified attributes. The black and white modes and the
		// screen size come from the office namespace.
		this.fillColor = xmlReader.get().getAttributeValue( null, "fillcolor" );
		this.id = xmlReader.get().getAttributeValue( null, "id" );
		
		String o_bwmode = xmlReader.get().getAttributeValue( "urn:schemas-microsoft-com:office:office", "bwmode" );
		String o_bwnormal = xmlReader.get().getAttributeValue( "urn:schemas-microsoft-com:office:office", "bwnormal" );
		String o_bwpure = xmlReader.get().getAttributeValue( "urn:schemas-microsoft-com:office:office", "bwpure" );
		String filled = xmlReader.get().getAttributeValue( null, "filled" );
		String targetscreenSize = xmlReader.get().getAttributeValue( "urn:schemas-microsoft-com:office:office", "targetscreensize" );
		
		// An empty attribute value is treated the same as a missing one, so the default stays.
		if ( o_bwmode != null && o_bwmode.length() > 0 )
		{
			this.blackWhiteMode = Modifier.parseBlackWhiteMode( o_bwmode );
		}
		if ( o_bwnormal != null && o_bwnormal.length() > 0 )
		{
			this.normalBlackWhiteMode = Modifier.parseBlackWhiteMode( o_bwnormal );
		}
		if ( o_bwpure != null && o_bwpure.length() > 0 )
		{
			this.pureBlackWhiteMode = Modifier.parseBlackWhiteMode( o_bwpure );
		}
		if ( filled != null && filled.length() > 0 )
		{
			this.filled = Modifier.parseBoolean( filled );
		}
		if ( targetscreenSize != null && targetscreenSize.length() > 0 )
		{
			// Only an exact string matches. For example, "800,600" gives SIZE_800x600, while "800,
			// 600" or any unlisted size gives NONE, which toString then leaves out.
			this.targetScreenSize = ( ( targetscreenSize != null && targetscreenSize.equals( "1024,768" ) ) ? ScreenSize.SIZE_1024x768 : 
				( ( targetscreenSize != null && targetscreenSize.equals( "1152,862" ) ) ? ScreenSize.SIZE_1152x862 : 
					( ( targetscreenSize != null && targetscreenSize.equals( "544,376" ) ) ? ScreenSize.SIZE_544x376 : 
						( ( targetscreenSize != null && targetscreenSize.equals( "640,480" ) ) ? ScreenSize.SIZE_640x480 : 
							( ( targetscreenSize != null && targetscreenSize.equals( "720,512" ) ) ? ScreenSize.SIZE_720x512 : 
								( ( targetscreenSize != null && targetscreenSize.equals( "800,600" ) ? ScreenSize.SIZE_800x600 : 
									ScreenSize.NONE ) ) ) ) ) ) );
		}
		
		// The loop reads up to the VML background end tag. Only a VML fill child is kept, a later
		// fill replaces an earlier one, and other children are passed over.
		while ( true )
		{
			if ( xmlReader.get().isStartElement() )
			{
				if ( xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals( "fill" )
					&& xmlReader.get().getNamespaceURI().equals( "urn:schemas-microsoft-com:vml" ) )
				{
					this.fill = new Fill( xmlReader );
				}
			}
			
			if ( xmlReader.get().isEndElement() )
			{
				if ( xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals( "background" )
					&& xmlReader.get().getNamespaceURI().equals( "urn:schemas-microsoft-com:vml" ) )
				{
					break;
				}
			}
			
			xmlReader.get().next();
		}
	}
	
	/**
	 * Clones the current object along with all its descendants.
	 * 
	 * @return the clone of the current object.
	 */
	@Override
	public Background clone()
	{
		// The fill is cloned. Strings and enum values are shared because neither can be changed.
		Background background = new Background();
		
		background.blackWhiteMode = this.blackWhiteMode;
		if ( this.fill != null )
		{
			background.fill = this.fill.clone();
		}
		background.fillColor = this.fillColor;
		background.id = this.id;
		background.filled = this.filled;
		background.normalBlackWhiteMode = this.normalBlackWhiteMode;
		background.pureBlackWhiteMode = this.pureBlackWhiteMode;
		background.targetScreenSize = this.targetScreenSize;
		
		return background;
	}
	
	/**
	 * Get the value indicating the transformation used to modify how colors will appear in a black and white mode.
	 * 
	 * @return black and white mode used to modify how colors will appear.
	 */
	public BlackWhiteMode getBlackWhiteMode()
	{
		return this.blackWhiteMode;
	}
	
	/**
	 * Get a list with all the interior elements of the current shape.
	 * 
	 * @return list of interior elements of the current shape.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		// A new empty list is returned on each call; the fill is not reachable through it.
		return new ArrayList<IContentElement>();
	}
	
	/**
	 * Get the value indicating information about how the shape is filled.
	 * 
	 * @return shape fill.
	 */
	public Fill getFill()
	{
		return this.fill;
	}
	
	/**
	 * Get the value indicating the fill color to be used for the shape.
	 * 
	 * @return fill color.
	 */
	public String getFillColor()
	{
		return this.fillColor;
	}
	
	/**
	 * Get the value of shape identifier.
	 * 
	 * @return shape identifier.
	 */
	public String getID()
	{
		return this.id;
	}	
	
	/**
	 * Get the normal black and white mode used to modify how colors will appear.
	 * 
	 * @return normal black and white mode used to modify how colors will appear.
	 */
	public BlackWhiteMode getNormalBlackWhiteMode()
	{
		return this.normalBlackWhiteMode;
	}
	
	/**
	 * Get the pure black and white mode used to modify how colors will appear.
	 * 
	 * @return pure black and white mode used to modify how colors will appear.
	 */
	public BlackWhiteMode getPureBlackWhiteMode()
	{
		return this.pureBlackWhiteMode;
	}
	
	/**
	 * Get the targeted screen size to be used for displaying shapes.
	 * 
	 * @return the targeted screen size to be used for displaying shapes.
	 */
	public ScreenSize getTargetScreenSize()
	{
		return this.targetScreenSize;
	}
	
	/**
	 * Get the flag that indicates if the shape data contains background formatting that will show on screen when the document is in
	 * an editor such as Word.
	 * 
	 * @return {@code true} if the shape data contains background formatting.
	 */
	public boolean isFilled()
	{
		return this.filled;
	}
	
	/**
	 * Set the black and white mode used to modify how colors will appear.
	 * 
	 * @param mode black and white mode used to modify how colors will appear.
	 */
	public void setBlackWhiteMode( BlackWhiteMode mode )
	{
		this.blackWhiteMode = mode;
	}
	
	/**
	 * Sets the value indicating information about how the shapes is filled.
	 * 
	 * @param fill shape fill.
	 */
	public void setFill( Fill fill )
	{
		this.fill = fill;
	}
	
	/**
	 * Sets the value indicating the fill color to be used for the shape.
	 * 
	 * @param color fill color.
	 */
	public void setFillColor( String color )
	{
		this.fillColor = color;
	}
	
	/**
	 * Sets the value indicating that the shape data contains background formatting that will show on screen when the document 
	 * is in an editor such as Word.
	 * 
	 * @param filled {@code true} if the shape data contains background formatting.
	 */
	public void setFilled( boolean filled )
	{
		this.filled = filled;
	}
	
	/**
	 * Sets the value of shape identifier.
	 * 
	 * @param id shape identifier.
	 */
	public void setID( String id )
	{
		this.id = id;
	}
	
	/**
	 * Sets the normal black and white mode used to modify how colors will appear.
	 * 
	 * @param normalBlackWhileMode normal black and white mode used to modify how colors will appear.
	 */
	public void setNormalBlackWhiteMode( BlackWhiteMode normalBlackWhileMode )
	{
		this.normalBlackWhiteMode = normalBlackWhileMode;
	}
	
	/**
	 * Sets the pure black and white mode used to modify how colors will appear.
	 * 
	 * @param pureBlackWhiteMode pure black and white mode used to modify how colors will appear.
	 */
	public void setPureBlackWhiteMode( BlackWhiteMode pureBlackWhiteMode )
	{
		this.pureBlackWhiteMode = pureBlackWhiteMode;
	}
	
	/**
	 * Sets the targeted screen size to be used for displaying shapes.
	 * 
	 * @param targetSize screen size.
	 */
	public void setTargetScreenSize( ScreenSize targetSize )
	{
		this.targetScreenSize = targetSize;
	}
	/**
	 * Gets the XML string tag representation of a shape object.
	 * 
	 * @return an XML string tag representation of a shape object.
	 */
	@Override
	public String toString()
	{
		String shape = "";
		
		if ( this.id != null )
		{
			// id and fill color are escaped, since both come from free text.
			shape = shape + " id=\"" + Util.encodeEscapeCharacters( this.id ) + "\"";
		}
		if ( this.fillColor != null )
		{
			shape = shape + " fillcolor=\"" + Util.encodeEscapeCharacters( this.fillColor ) + "\"";
		}
		// Only false is written, as "f", because a missing attribute reads back as true.
		if ( !this.filled )
		{
			shape = shape + " filled=\"f\"";
		}
		if ( this.blackWhiteMode != BlackWhiteMode.NONE )
		{
			shape = shape + " o:bwmode=\"" + Modifier.blackWhiteModeToString( this.blackWhiteMode ) + "\"";
		}
		if ( this.normalBlackWhiteMode != BlackWhiteMode.NONE )
		{
			shape = shape + " o:bwnormal=\"" + Modifier.blackWhiteModeToString( this.normalBlackWhiteMode ) + "\"";
		}
		if ( this.pureBlackWhiteMode != BlackWhiteMode.NONE )
		{
			shape = shape + " o:bwpure=\"" + Modifier.blackWhiteModeToString( this.pureBlackWhiteMode ) + "\"";
		}
		if ( this.targetScreenSize != ScreenSize.NONE )
		{
			// This reverses the mapping in parseBackground. Any other non-NONE constant is written
			// as "none".
			shape = shape + " o:targetscreensize=\"" + ( ( this.targetScreenSize == ScreenSize.SIZE_1024x768 ) ? "1024,768" : 
				( ( this.targetScreenSize == ScreenSize.SIZE_1152x862 ) ? "1152,862" : 
					( ( this.targetScreenSize == ScreenSize.SIZE_544x376 ) ? "544,376" : 
						( ( this.targetScreenSize == ScreenSize.SIZE_640x480 ) ? "640,480" : 
							( ( this.targetScreenSize == ScreenSize.SIZE_720x512 ) ? "720,512" : 
								( ( this.targetScreenSize == ScreenSize.SIZE_800x600 ) ? "800,600" : "none" ) ) ) ) ) ) + "\"";
		}
		
		// The attributes are collected first and then wrapped, so the opening tag is closed only
		// once all of them are known.
		shape = "<v:background" + shape + ">";
		if ( this.fill != null )
		{
			shape = shape + this.fill.toString();
		}
		
		shape = shape + "</v:background>";
		
		return shape;
	}
}
