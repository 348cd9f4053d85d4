/*
 * Reads and writes one matrix row m:mr as an ordered list of Base arguments, each parsed from an
 * m:e element. Cloning copies the row deeply, and toString wraps the arguments' own output in
 * m:mr.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A single row of a matrix (m:mr), holding the base arguments (m:e) of that row.
 */
public class MatrixRow
{
	private List<Base> baseArguments;//e
	
	public MatrixRow()
	{
		baseArguments = new ArrayList<Base>();
	}
	
	/**
	 * Reads the row from the stream and returns with the reader on the closing m:mr event.
	 */
	MatrixRow( InternalXMLStreamReader reader ) throws XMLStreamException
	{
		//set properties
		baseArguments = new ArrayList<Base>();
		
		readRow( reader );
	}
	
	private void readRow( InternalXMLStreamReader reader ) throws XMLStreamException
	{		
		Base b;
        
		// Any event other than an m:e start or the m:mr end is skipped by the next() at the bottom
		// of the loop.
		while( true )
        {	        	
        	if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals( "e" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) ) 
        	{    	
        		// Base parses its m:e element from the reader, and the results are appended in
        		// document order, which toString preserves.
        		b = new Base( reader );
        		baseArguments.add( b );
        	}   	
	        
	        if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals( "mr" ) && reader.get().getNamespaceURI().equals( "http://schemas.openxmlformats.org/officeDocument/2006/math" ) )
			{
        		// Breaks without advancing, so the caller sees the m:mr end event.
        		break;
			}
	        
	        reader.get().next();
        }
	}
	
	@Override
	public MatrixRow clone()
	{
		// Each Base is cloned, so the copy's list and its elements are independent of this row.
		MatrixRow m = new MatrixRow();
		
		for ( Base b : baseArguments )
		{
			m.baseArguments.add( b.clone() );
		}
		
		return m;
	}
	
	/**
	 * Returns the live internal list; changes to it show up in toString and clone.
	 */
	public List<Base> getBaseArguments()
	{
		return baseArguments;
	}
	
	@Override
	public String toString()
	{
		String xml = "<m:mr>";
		
		for( int x = 0; x < baseArguments.size(); x++ )
		{
			xml += baseArguments.get( x ).toString();
		}
		
		xml += "</m:mr>";
		
		return xml;
	}
}
