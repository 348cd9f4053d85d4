/*
 * Reads and writes the matrix property block m:mPr of Office math markup. The reader constructor
 * walks the stream event by event until the closing m:mPr, filling the fields from the m:val
 * attributes of known child elements and from nested m:mcs/m:mc and m:ctrlPr parsers. toString
 * writes back only the settings that differ from their unset markers, so an untouched instance can
 * be recognised by isEmpty and left out by its caller. clone makes a deep copy of the column list
 * and the control properties.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.word.WordEnumUtil;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Properties of a matrix (m:mPr): base justification, column gap and spacing,
 * row spacing, the column definitions (m:mcs), placeholder visibility and the
 * control properties.
 */
public class MatrixProperties
{
	/**
	 * NONE marks "no baseJc element"; toString writes baseJc only for other values.
	 */
	private VerticalJustification matrixBaseJustification;	//baseJc
	/**
	 * -1 marks "unset". toString writes cGp only when the value is >= 0, so any negative value,
	 * whether read or set, is dropped on output. The same sentinel rule applies to
	 * matrixColumnSpacing and rowSpacing.
	 */
	private int matrixColumnGap;							//cGp
	private SpacingRule matrixColumnGapRule;				//cGpRule
	private int matrixColumnSpacing;						//cSp
	/**
	 * Holds the m:mc entries in document order; there is no setter, so callers edit the columns
	 * through the live list that getColumns returns.
	 */
	private List<MatrixColumn> columns;				//mcs
	/**
	 * Three states: FALSE means the element was absent, TRUE means it is on, and OFF means it is
	 * present with a false value. toString writes each state differently.
	 */
	private ExtendedBoolean hidePlaceholders;				//plcHide
	private int rowSpacing;									//rSp
	private SpacingRule spacingRule;						//rSpRule
	private ControlProperties controlProperties;			//ctrlPr
					
	/**
	 * Every field starts at its unset marker, so toString emits no child settings except whatever
	 * a default ControlProperties renders.
	 */
	public MatrixProperties()
	{
		matrixBaseJustification = VerticalJustification.NONE;
		matrixColumnGap = -1;
		matrixColumnGapRule = SpacingRule.NONE;
		matrixColumnSpacing = -1;
		columns = new ArrayList<MatrixColumn>();
		hidePlaceholders = ExtendedBoolean.FALSE;
		rowSpacing = -1;
		spacingRule = SpacingRule.NONE;
		controlProperties = new ControlProperties();
	}
	
	/**
	 * Sets the same unset markers as the public constructor and then fills them from the stream.
	 * When it returns, the reader is left on the closing m:mPr event.
	 */
	MatrixProperties( InternalXMLStreamReader reader ) throws XMLStreamException
	{
		//set properties
		matrixBaseJustification = VerticalJustification.NONE;
		matrixColumnGap = -1;
		matrixColumnGapRule = SpacingRule.NONE;
		matrixColumnSpacing = -1;
		columns = new ArrayList<MatrixColumn>();
		hidePlaceholders = ExtendedBoolean.FALSE;
		rowSpacing = -1;
		spacingRule = SpacingRule.NONE;
		controlProperties = new ControlProperties();
		
		// This must run after the defaults so that settings missing from the XML keep their unset
		// markers.
		readProperties( reader );
	}
	
	/**
	 * Each pass tests the current event against the known start elements, then checks for the
	 * closing m:mPr, then advances. Unknown elements are skipped one event at a time, and the last
	 * of several duplicate elements wins.
	 */
	private void readProperties( InternalXMLStreamReader reader ) throws XMLStreamException
	{
		String val;
		while ( true ) 
		{
			if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals( "baseJc" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				// Only an m:val attribute in the math namespace is looked up. A missing attribute
				// leaves the default in place.
				val = reader.get().getAttributeValue( "http://schemas.openxmlformats.org/officeDocument/2006/math", "val" );
				if( val != null )
				{
					matrixBaseJustification = WordEnumUtil.parseVerticalJustification( val );
				}
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals( "cGp" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				val = reader.get().getAttributeValue( "http://schemas.openxmlformats.org/officeDocument/2006/math", "val" );
				if( val != null )
				{
					// For example, m:val="240" stores 240. Non-numeric text throws
					// NumberFormatException, which propagates out of the constructor.
					matrixColumnGap = Integer.parseInt( val );
				}
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals( "cGpRule" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				val = reader.get().getAttributeValue( "http://schemas.openxmlformats.org/officeDocument/2006/math", "val" );
				if( val != null )
				{
					matrixColumnGapRule = WordEnumUtil.parseSpacingRule( val );
				}
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "cSp" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				val = reader.get().getAttributeValue( "http://schemas.openxmlformats.org/officeDocument/2006/math", "val" );
				if ( val != null )
				{
					matrixColumnSpacing = Integer.parseInt( val );
				}
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "rSpRule" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				val = reader.get().getAttributeValue( "http://schemas.openxmlformats.org/officeDocument/2006/math", "val" );
				if ( val != null )
				{
					spacingRule = WordEnumUtil.parseSpacingRule( val );
				}
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "plcHide" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				val = reader.get().getAttributeValue( "http://schemas.openxmlformats.org/officeDocument/2006/math", "val" );
				// A bare <m:plcHide/> (no val) or a val that parseOnOff accepts gives TRUE; any
				// other val gives OFF, so the element's presence is never lost.
				if ( val == null || EnumUtil.parseOnOff( val ) )
				{
					hidePlaceholders = ExtendedBoolean.TRUE;
				}
				else
				{
					hidePlaceholders = ExtendedBoolean.OFF;
				}
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "rSp" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				val = reader.get().getAttributeValue( "http://schemas.openxmlformats.org/officeDocument/2006/math", "val" );
				if ( val != null )
				{
					rowSpacing = Integer.parseInt( val );
				}
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals( "mcs" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
		        MatrixColumn c;
		        
				// Nested loop over the children of m:mcs. It stays inside the outer iteration
				// until the closing m:mcs.
				while( true )
		        {	        	
		        	if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals( "mc" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
		        	{    	
		        		// MatrixColumn reads its own element from the reader, and each column is
		        		// appended in document order.
		        		c = new MatrixColumn( reader );
		        		columns.add( c );
		        	}   	
			        
			        if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals( "mcs" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) )
					{
		        		// Breaks without advancing. The outer loop then fails its m:mPr end test
		        		// on this m:mcs end event and moves past it with its own next().
		        		break;
					}
			        
			        reader.get().next();
		        }
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null  && reader.get().getLocalName().equals( "ctrlPr" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
			{    	
				// Replaces the default control properties with the parsed ones.
				controlProperties = new ControlProperties( reader );
			}
			
			// Stops on the closing m:mPr without calling next(), which leaves the reader
			// positioned for the caller.
			if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals( "mPr" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) )
			{
				break;
			}
			
			reader.get().next();
		}	
	}
	
	/**
	 * Matches only the exact text that toString produces when no setting is emitted. A caller can
	 * use it to skip writing an empty m:mPr.
	 */
	static boolean isEmpty( String xml )
	{
		return xml.equals( "<m:mPr></m:mPr>" );
	}
	
	/**
	 * Enums and ints are copied by value, while each column and the control properties are cloned,
	 * so the copy shares no mutable objects with this instance.
	 */
	@Override
	public MatrixProperties clone()
	{
		MatrixProperties p = new MatrixProperties();
		
		for ( MatrixColumn mc : columns )
		{
			p.columns.add( mc.clone() );
		}
		
		p.controlProperties = controlProperties.clone();
		p.hidePlaceholders = hidePlaceholders;
		p.matrixBaseJustification = matrixBaseJustification;
		p.matrixColumnGap = matrixColumnGap;
		p.matrixColumnGapRule = matrixColumnGapRule;
		p.matrixColumnSpacing = matrixColumnSpacing;
		p.rowSpacing = rowSpacing;
		p.spacingRule = spacingRule;
		return p;
	}
	
	/**
	 * Returns the internal list itself, so additions and removals change what toString and clone
	 * see.
	 */
	public List<MatrixColumn> getColumns()
	{
		return columns;
	}
	
	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
	
	public ExtendedBoolean getHidePlaceholders()
	{
		return hidePlaceholders;
	}
	
	public VerticalJustification getMatrixBaseJustification()
	{
		return matrixBaseJustification;
	}
	
	public int getMatrixColumnGap()
	{
		return matrixColumnGap;
	}
	
	public SpacingRule getMatrixColumnGapRule() 
	{
		return matrixColumnGapRule;
	}
	
	public int getMatrixColumnSpacing() 
	{
		return matrixColumnSpacing;
	}
	
	public int getRowSpacing() 
	{
		return rowSpacing;
	}
	
	public SpacingRule getSpacingRule()
	{
		return spacingRule;
	}
	
	public void setHidePlaceholders(ExtendedBoolean enable)
	{
		hidePlaceholders = enable;
	}
	
	public void setMatrixBaseJustification(VerticalJustification value)
	{
		matrixBaseJustification = value;
	}
	
	public void setMatrixColumnGap(int value)
	{
		matrixColumnGap = value;
	}
	
	public void setMatrixColumnGapRule(SpacingRule value)
	{
		matrixColumnGapRule = value;
	}
	
	public void setMatrixColumnSpacing(int value)
	{
		matrixColumnSpacing = value;
	}
	
	public void setRowSpacing(int value)
	{
		rowSpacing = value;
	}
	
	public void setSpacingRule(SpacingRule value)
	{
		spacingRule = value;
	}
	
	/**
	 * Writes the settings in a fixed order: baseJc, plcHide, rSpRule, cGpRule, rSp, cSp, cGp, then
	 * mcs and ctrlPr. Settings still at their unset markers are left out.
	 */
	@Override
	public String toString()
	{
		String xml = "<m:mPr>";
		
		if ( matrixBaseJustification != VerticalJustification.NONE )
		{
			xml += "<m:baseJc m:val=\"" + WordEnumUtil.parseVerticalJustification( matrixBaseJustification ) + "\"/>";
		}
		
		// FALSE writes nothing, TRUE writes a bare <m:plcHide/>, and OFF writes m:val="0". This
		// mirrors how readProperties sorts the element.
		if ( hidePlaceholders != ExtendedBoolean.FALSE )
		{
			if( hidePlaceholders == ExtendedBoolean.TRUE )
			{
				xml += "<m:plcHide/>";
			}
			else
			{
				xml += "<m:plcHide m:val=\"0\"/>";
			}
		}
		
		if ( spacingRule != SpacingRule.NONE )
		{
			xml += "<m:rSpRule m:val=\"" + WordEnumUtil.parseSpacingRule( spacingRule ) + "\"/>";
		}
		
		if ( matrixColumnGapRule != SpacingRule.NONE )
		{
			xml += "<m:cGpRule m:val=\"" + WordEnumUtil.parseSpacingRule( matrixColumnGapRule ) +"\"/>";
		}
		
		// For example, rowSpacing 0 is written as <m:rSp m:val="0"/>, while the default -1 is
		// omitted.
		if ( rowSpacing >= 0 )
		{	
			xml += "<m:rSp m:val=\"" + rowSpacing + "\"/>";
		}
		
		if ( matrixColumnSpacing >= 0 )
		{
			xml += "<m:cSp m:val=\"" + matrixColumnSpacing + "\"/>";
		}
		
		if ( matrixColumnGap >= 0 )
		{
			xml += "<m:cGp m:val=\"" + matrixColumnGap + "\"/>";
		}
		
		// The m:mcs wrapper is written only when there is at least one column, so an empty list
		// produces no element.
		if ( columns.size() > 0 )
		{
			xml += "<m:mcs>";
			
			for( int x = 0; x < columns.size(); x++ )
			{
				xml += columns.get( x ).toString();
			}
			
			xml += "</m:mcs>";
		}
		
		// The control properties are rendered first and appended only when
		// ControlProperties.isEmptyControl rejects the text as empty.
		String cp = controlProperties.toString();
		if( !ControlProperties.isEmptyControl( cp ) )
		{	
			xml += cp;
		}
		
		xml += "</m:mPr>";
		
		return xml;
	}
}
