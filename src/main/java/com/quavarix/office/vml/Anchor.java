package com.quavarix.office.vml;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * <p>Object to define the possible position information for an object.</p>
 * 
 *
 */
public class Anchor
{
	/**
	 * The eight fields follow the order of the eight comma-separated integers in an x:Anchor
	 * element of the Excel namespace.
	 */
	private int leftColumn;
	private int leftOffset;
	private int topRow;
	private int topOffset;
	private int rightColumn;
	private int rightOffset;
	private int bottomRow;
	private int bottomOffset;
	
	public Anchor()
	{
		//Default constructor
	}
	
	public Anchor( int leftColumn, int leftOffset, int topRow, int topOffset, 
			int rightColumn, int rightOffset, int bottomRow, int bottomOffset )
	{
		this.leftColumn = leftColumn;
		this.leftOffset = leftOffset;
		this.topRow = topRow;
		this.topOffset = topOffset;
		this.rightColumn = rightColumn;
		this.rightOffset = rightOffset;
		this.bottomRow = bottomRow;
		this.bottomOffset = bottomOffset;
	}
	
	Anchor( InternalXMLStreamReader xmlReader ) throws XMLStreamException
	{
		this.parseAnchor( xmlReader );
	}
	
	/**
	 * StAX getElementText needs the reader on the Anchor start tag and leaves it on the matching
	 * end tag.
	 */
	private void parseAnchor( InternalXMLStreamReader xmlReader ) throws XMLStreamException
	{
		String values = xmlReader.get().getElementText();
		
		// For example, "1, 15, 0, 10, 3, 15, 4, 2" gives leftColumn 1, leftOffset 15, topRow 0,
		// topOffset 10, rightColumn 3, rightOffset 15, bottomRow 4, bottomOffset 2. A count other
		// than eight leaves every field at 0. A non-integer among eight parts throws
		// NumberFormatException.
		String[] valueArray = values.split( "," );
		if ( valueArray.length == 8 )
		{
			this.leftColumn = Integer.parseInt(  valueArray[0].trim() );
			this.leftOffset = Integer.parseInt( valueArray[1].trim() );
			this.topRow = Integer.parseInt( valueArray[2].trim() );
			this.topOffset = Integer.parseInt( valueArray[3].trim() );
			this.rightColumn = Integer.parseInt( valueArray[4].trim() );
			this.rightOffset = Integer.parseInt( valueArray[5].trim() );
			this.bottomRow = Integer.parseInt( valueArray[6].trim() );
			this.bottomOffset = Integer.parseInt( valueArray[7].trim() );
		}
		
		// This usually stops on the first pass, since getElementText already ended on the Anchor
		// end tag.
		while ( true )
		{
			if ( xmlReader.get().isEndElement() )
			{
				if ( xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null 
					&& xmlReader.get().getLocalName().equals( "Anchor" )
					&& xmlReader.get().getNamespaceURI().equals( "urn:schemas-microsoft-com:office:excel" ) )
				{
					break;
				}
			}
			
			xmlReader.get().next();
		}
	}
	
	@Override
	public Anchor clone()
	{
		Anchor anchor = new Anchor();
		
		anchor.leftColumn = this.leftColumn;
		anchor.leftOffset = this.leftOffset;
		anchor.topRow = this.topRow;
		anchor.topOffset = this.topOffset;
		anchor.rightColumn = this.rightColumn;
		anchor.rightOffset = this.rightOffset;
		anchor.bottomRow = this.bottomRow;
		anchor.bottomOffset = this.bottomOffset;
		
		return anchor;
	}
	
	public int getBottomOffset()
	{
		return this.bottomOffset;
	}
	
	public int getBottomRow()
	{
		return this.bottomRow;
	}
	
	public int getLeftColumn()
	{
		return this.leftColumn;
	}
	
	public int getLeftOffset()
	{
		return this.leftOffset;
	}
	
	public int getRightColumn()
	{
		return this.rightColumn;
	}
	
	public int getRightOffset()
	{
		return this.rightOffset;
	}
	
	public int getTopOffset()
	{
		return this.topOffset;
	}
	
	public int getTopRow()
	{
		return this.topRow;
	}
	
	/**
	  * <p>Sets the offset from the bottom of the anchor cell.</p>
	  * 
	  * @param bottomOffset the offset from the bottom of the anchor cell.
	  */
	public void setBottomOffset( int bottomOffset )
	{
		this.bottomOffset = bottomOffset;
	}
	
	/**
	  * <p>Sets the bottom anchor cell row.</p> 
	  * 
	  * @param bottomRow bottom anchor cell row.
	  */
	public void setBottomRow( int bottomRow )
	{
		this.bottomRow = bottomRow;
	}
	
	/**
	 * <p>Sets the left anchor cell.</p>
	 * 
	 * @param leftColumn the left anchor cell.
	 */
	public void setLeftColumn( int leftColumn )
	{
		this.leftColumn = leftColumn;
	}
	
	/**
	 * <p>Sets the horizontal offset from the left side of the anchor cell.</p>
	 * 
	 * @param leftOffset the horizontal offset from the left side of the anchor cell.
	 */
	public void setLeftOffset( int leftOffset )
	{
		this.leftOffset = leftOffset;
	}
	
	/**
	 * <p>Sets the right anchor cell.</p>
	 * 
	 * @param rightColumn the right anchor cell.
	 */
	public void setRightColumn( int rightColumn )
	{
		this.rightColumn = rightColumn;
	}
	
	/**
	 * <p>Sets the horizontal offset from the right side of the anchor cell.</p>
	 * 
	 * @param rightOffset the horizontal offset from the right side of the anchor cell.
	 */
	public void setRightOffset( int rightOffset )
	{
		this.rightOffset = rightOffset;
	}
	
	/** 
	 * <p>Sets the vertical offset from the top of the anchor cell.</p>
	 * 
	 * @param topOffset the vertical offset from the top of the anchor cell.
	 */
	public void setTopOffset( int topOffset)
	{
		this.topOffset = topOffset;
	}
	
	/**
	 * <p>Sets the top anchor cell row.</p>
	 * 
	 * @param topRow the top anchor cell row.
	 */
	public void setTopRow( int topRow )
	{
		this.topRow = topRow;
	}
	
	@Override
	public String toString()
	{
		// Values are joined with ", ", which parseAnchor reads back because each part is trimmed.
		// The x prefix must be bound by the enclosing output.
		String anchor = "<x:Anchor>" + this.leftColumn + ", " + this.leftOffset + ", " + this.topRow + ", "
						 + this.topOffset + ", " + this.rightColumn + ", " + this.rightOffset 
						 + ", " + this.bottomRow + ", " + this.bottomOffset;
		anchor = anchor + "</x:Anchor>";
						 
		return anchor;
	}
}
