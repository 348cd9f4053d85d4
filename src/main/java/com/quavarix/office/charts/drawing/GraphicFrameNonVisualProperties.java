/*
 * Groups the two non-visual blocks of a chart drawing graphic frame, cNvPr and cNvGraphicFramePr,
 * parsing both from cdr:nvGraphicFramePr and writing them back in that order.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class GraphicFrameNonVisualProperties  {
	/**
	 * Both fields start as empty objects and parsing only replaces them, so neither is ever null.
	 */
	private GraphicFrameNonVisualDrawingProperties nonVisualDrawingProperties = new GraphicFrameNonVisualDrawingProperties();
	private NonVisualProperties nonVisualProperties = new NonVisualProperties();

	public GraphicFrameNonVisualProperties() {
	
		
	}
  public GraphicFrameNonVisualProperties(InternalXMLStreamReader reader) throws XMLStreamException {
	 this.parse(reader);
	
  }
	
	/**
	 * Reads children up to the nvGraphicFramePr end tag and leaves the reader there; children with
	 * other names or namespaces are passed over.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
	    do
	    {
	      if ((reader.get().isStartElement()) && 
	          (reader.get().getLocalName() != null) && 
	          (reader.get().getNamespaceURI() != null))
	      {
	        if ((reader.get().getLocalName().equals("cNvGraphicFramePr")) && 
	          (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
	        {
	          this.nonVisualDrawingProperties = new GraphicFrameNonVisualDrawingProperties(reader);
	        }
	        else if ((reader.get().getLocalName().equals("cNvPr")) && 
	          (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
	        {
	          this.nonVisualProperties = new NonVisualProperties(reader);
	        }
	      }

	      if ((reader.get().isEndElement()) && 
	          (reader.get().getLocalName() != null) && 
	        (reader.get().getNamespaceURI() != null) && 
	        (reader.get().getLocalName().equals("nvGraphicFramePr")) && 
	        (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
	        break;
	      }
	      reader.get().next();
	    }while(true);
	  }

	/**
	 * An exact string match, so any attribute or whitespace makes the text count as non-empty; xml
	 * must not be null.
	 */
	public static boolean isEmpty(String xml)
	  {
	    return xml.equals("<cdr:nvGraphicFramePr></cdr:nvGraphicFramePr>");
	  }

	 @Override
	 public GraphicFrameNonVisualProperties clone()
	  {
	    GraphicFrameNonVisualProperties nonVisualProperties = new GraphicFrameNonVisualProperties();

	    // Both nested objects are cloned, so the copy shares neither with this object.
	    nonVisualProperties.nonVisualDrawingProperties = this.nonVisualDrawingProperties.clone();
	    nonVisualProperties.nonVisualProperties = this.nonVisualProperties.clone();
	    return nonVisualProperties;
	  }

	  public GraphicFrameNonVisualDrawingProperties getNonVisualDrawingProperties()
	  {
	    return this.nonVisualDrawingProperties;
	    
	  }

	  public NonVisualProperties getNonVisualProperties()
	  {
	    return this.nonVisualProperties;
	  }

	  @Override
	  public String toString()
	  {
	    String xml = this.nonVisualProperties.toString();

	    // cNvPr is left out when NonVisualProperties.isEmpty says so, but cNvGraphicFramePr is
	    // always written, so the result always holds at least that element.
	    xml = !NonVisualProperties.isEmpty(xml) ? "<cdr:nvGraphicFramePr>" + xml : "<cdr:nvGraphicFramePr>";

	    xml = xml + this.nonVisualDrawingProperties.toString();

	    xml = xml + "</cdr:nvGraphicFramePr>";

	    return xml;
	  }
}
