/*
 * Parses a dgm:dataModel part into its point list, connection list, background and whole, and
 * writes them back as XML. Parsing can start from a reader already inside the document or from a
 * raw byte buffer paired with its relationship. Either way, one loop walks events until the
 * closing dataModel tag and hands each recognized child to its own class's constructor. toString
 * emits only the element, while toXml emits a complete standalone part with the XML declaration
 * and namespace declarations.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Relationship;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class DataModel {
	
	private BackgroundFormatting backgroundFormatting;
	private Whole whole;
	/**
	 * Both lists start empty and are appended to during parsing. The getters return them directly,
	 * so callers change the model's own lists.
	 */
	private List<Connection> connections = new ArrayList<Connection>();
	private List<Point> points = new ArrayList<Point>();
	
	public DataModel(){};
	
	DataModel(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElement(reader);
	}
	
	/**
	 * A fresh reader is built over the bytes. readElement needs no positioning, since it skips
	 * unrecognized events until the dataModel end tag.
	 */
	DataModel(byte[] buffer, Relationship relationship) throws XMLStreamException {
		ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
		readElement(new InternalXMLStreamReader(bais, relationship));
	}

	private void readElement(InternalXMLStreamReader reader)
			throws XMLStreamException {
		// Each pass inspects the current event, lets a matching child take over the reader, then
		// steps once; unrecognized elements and text are passed over one event at a time.
		while(!(
				reader.get().isEndElement() && 
		   		reader.get().getLocalName()!=null &&
		   		reader.get().getNamespaceURI()!=null &&
		   		reader.get().getLocalName().equals("dataModel") &&
		   		reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")
		   		))
		{
			
			// A repeated bg or whole element overwrites the earlier one, so only the last is kept.
			if (reader.get().isStartElement() && 
					reader.get().getLocalName()!=null &&
					reader.get().getNamespaceURI()!=null &&
					reader.get().getLocalName().equals("bg") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
				
				backgroundFormatting = new BackgroundFormatting(reader);
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName()!=null &&
					reader.get().getNamespaceURI()!=null &&
					reader.get().getLocalName().equals("cxnLst") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				
				// Walks the list until its own end tag, collecting each cxn start; the outer
				// loop's next() then steps off that end tag.
				while(!(
						reader.get().isEndElement() && 
						reader.get().getLocalName()!=null &&
						reader.get().getNamespaceURI()!=null &&
				   		reader.get().getLocalName().equals("cxnLst") &&
				   		reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")
				   		))
				{
					if (reader.get().isStartElement() && 
							reader.get().getLocalName()!=null &&
							reader.get().getNamespaceURI()!=null &&
							reader.get().getLocalName().equals("cxn") &&
							reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
						
						Connection c = new Connection(reader);
						connections.add(c);
					}
					reader.get().next();
				}
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName()!=null &&
					reader.get().getNamespaceURI()!=null &&
					reader.get().getLocalName().equals("ptLst") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				
				while(!(
						reader.get().isEndElement() && 
						reader.get().getLocalName()!=null &&
						reader.get().getNamespaceURI()!=null &&
				   		reader.get().getLocalName().equals("ptLst") &&
				   		reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")
				   		))
				{
					if (reader.get().isStartElement() && 
							reader.get().getLocalName()!=null &&
							reader.get().getNamespaceURI()!=null &&
							reader.get().getLocalName().equals("pt") &&
							reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
						
						// Same pattern as connections: each pt start is handed to Point, and other
						// events inside ptLst are skipped.
						Point p = new Point(reader);
						points.add(p);
					}
					reader.get().next();
				}
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName()!=null &&
					reader.get().getNamespaceURI()!=null &&
					reader.get().getLocalName().equals("whole") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				
				whole = new Whole(reader);
				
			}

			reader.get().next();
		}

	}

	@Override
	public DataModel clone()
	{
		// Deep copy: children are cloned individually, a null background or whole stays null, and
		// empty lists stay empty.
		DataModel dataModel = new DataModel();
		if (backgroundFormatting !=null) dataModel.backgroundFormatting = backgroundFormatting.clone();
		for(Connection c:connections) dataModel.connections.add(c.clone());
		for(Point p:points) dataModel.points.add(p.clone());
		if (whole !=null) dataModel.whole = whole.clone();
		
		return dataModel;
		
	}

	public BackgroundFormatting getBackgroundFormatting() {
		return backgroundFormatting;
	}

	public List<Connection> getConnections() {
		return connections;
	}

	public List<Point> getPoints() {
		return points;
	}
	
	public Whole getWhole() {
		return whole;
	}
	
	public void setBackgroundFormatting(BackgroundFormatting backgroundFormatting) {
		this.backgroundFormatting = backgroundFormatting;
	}
	
	public void setWhole(Whole whole) {
		this.whole = whole;
	}
	
	@Override
	public String toString() {
		// Output order is fixed, whatever order the children were read in. ptLst comes first and
		// is always present, even when empty. cxnLst follows only when there are connections, then
		// background and whole when set.
		String r = "<dgm:dataModel>";
		
		r = r + "<dgm:ptLst>";
		for (int i = 0; i< points.size(); i++)
			r = r + points.get(i).toString();
		r = r + "</dgm:ptLst>";
		
		if (connections.size() > 0) {
			r = r + "<dgm:cxnLst>";
			for(int i=0; i<connections.size(); i++) 
				r = r + connections.get(i).toString();
			r = r + "</dgm:cxnLst>";
		}
		if (backgroundFormatting != null)
			r = r + backgroundFormatting.toString();
		if (whole != null)
			r = r + whole.toString();
		
		r = r + "</dgm:dataModel>";
		
		return r;
	}
	
	/**
	 * Same body as toString, preceded by the XML declaration and a root tag that declares the dgm,
	 * a and r prefixes. A change to one method's child output must be repeated in the other.
	 */
	public String toXml() {
		String r;
		r = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
		r = r+"<dgm:dataModel xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" "+
			"xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"  "+
			"xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">";
		
		r = r + "<dgm:ptLst>";
		for (int i = 0; i< points.size(); i++)
			r = r + points.get(i).toString();
		r = r + "</dgm:ptLst>";
		
		if (connections.size() > 0) {
			r = r + "<dgm:cxnLst>";
			for(int i=0; i<connections.size(); i++) 
				r = r + connections.get(i).toString();
			r = r + "</dgm:cxnLst>";
		}
		if (backgroundFormatting != null)
			r = r + backgroundFormatting.toString();
		if (whole != null)
			r = r + whole.toString();
		
		r = r + "</dgm:dataModel>";
		
		return r;
	}

}
