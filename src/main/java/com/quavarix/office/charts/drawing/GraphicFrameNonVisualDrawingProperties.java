/*
 * Holds the frame-locking settings of a chart drawing's cdr:cNvGraphicFramePr element, reads them
 * from the stream and writes them back as XML.
 */
package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.GraphicFrameLocking;

import javax.xml.stream.XMLStreamException;

public class GraphicFrameNonVisualDrawingProperties  {
	/**
	 * Null when no a:graphicFrameLocks child was read or set; toString then writes an empty
	 * element.
	 */
	private GraphicFrameLocking locking;

	public GraphicFrameNonVisualDrawingProperties() {
	
		
	}
	GraphicFrameNonVisualDrawingProperties(InternalXMLStreamReader reader) throws XMLStreamException  {
		this.parse(reader);
	
		
	}
	
	/**
	 * Begins on the current event, the cNvGraphicFramePr start tag, without advancing first, and
	 * stops on its end tag so the parent loop can step past it.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
	    do
	    {
	      
	          if ((reader.get().isStartElement()) && 
	              (reader.get().getLocalName() != null) && 
	              (reader.get().getNamespaceURI() != null))
	          {
	            if ((reader.get().getLocalName().equals("graphicFrameLocks")) && 
	              (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
	            {
	              this.locking = new GraphicFrameLocking(reader);
	            }
	            else {
	              if ((reader.get().getLocalName().equals("extLst")) && 
	                (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
	                // Skips the whole extension list, nested elements included, up to its end tag;
	                // its content is not kept.
	                while (!((reader.get().isEndElement()) && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && (reader.get().getLocalName().equals("extLst")) && (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))))
	                {
	                  reader.get().next();
	                }
	              }
	            }
	          }
	          if ((reader.get().isEndElement()) && 
	              (reader.get().getLocalName() != null) && 
	            (reader.get().getNamespaceURI() != null) && 
	            (reader.get().getLocalName().equals("cNvGraphicFramePr")) && 
	            (reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
	            break;
	          }
	          reader.get().next();
	        
	      
	    } while (true);
	}

	@Override
	public GraphicFrameNonVisualDrawingProperties clone()
	  {
	    // The locking is cloned when present; a null locking stays null in the copy.
	    GraphicFrameNonVisualDrawingProperties nonVisualDrawingProperties = new GraphicFrameNonVisualDrawingProperties();

	    if (this.locking != null)
	      nonVisualDrawingProperties.locking = this.locking.clone();
	    return nonVisualDrawingProperties;
	  }

	  public GraphicFrameLocking getLocking()
	  {
	    return this.locking;
	  }

	  public void setLocking(GraphicFrameLocking value)
	  {
	    this.locking = value;
	  }

	  @Override
	  public String toString()
	  {
	    // The element is written even with no locking, as
	    // <cdr:cNvGraphicFramePr></cdr:cNvGraphicFramePr>.
	    String xml = this.locking != null ? "<cdr:cNvGraphicFramePr>" + this.locking.toString() : "<cdr:cNvGraphicFramePr>";

	    xml = xml + "</cdr:cNvGraphicFramePr>";

	    return xml;
	  }
}
