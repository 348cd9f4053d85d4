/*
 * Represents a chart layout element whose only content is an optional ManualLayout. Parsing starts
 * at the layout start tag and hands any chart-namespace manualLayout child to ManualLayout's
 * reader constructor. It stops on the matching layout end tag, leaving the reader there. clone
 * deep-copies the manual layout, and toString always writes the wrapper element.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class Layout {
    /**
     * Stays null unless a manualLayout child is parsed or set; null leaves the serialized layout
     * element empty.
     */
    private ManualLayout manualLayout;
    
    public Layout() {}
    
	Layout(InternalXMLStreamReader reader) throws XMLStreamException 
    {
        readLayout(reader);
    }
	
	private void readLayout(InternalXMLStreamReader reader) throws XMLStreamException 
    {
        while(true)
        {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("manualLayout") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                this.manualLayout = new ManualLayout(reader);
            }
            
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
                reader.get().getLocalName().equals("layout") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                break;
            }
            reader.get().next();
        }
    }
    
	public Layout clone()
    {
		Layout layout = new Layout();		
        if (!(this.manualLayout == null))
        {
        	layout.manualLayout = this.manualLayout.clone();
        }
        return layout;
    }
    
	public ManualLayout getManualLayout() {
		return manualLayout;
	}

	public void setManualLayout(ManualLayout manualLayout) {
		this.manualLayout = manualLayout;
	}	

    /**
     * Both branches open the element the same way and differ only in whether the manualLayout
     * markup sits inside, so a null value still produces an open and close pair.
     */
    public String toString()
    {
        String xmlString = "";
        
        if (this.manualLayout != null)
        {
            xmlString = "<c:layout>";            
            xmlString += manualLayout.toString();
        }
        else
        {
            xmlString = "<c:layout>";
        }
        
        xmlString += "</c:layout>";
        
        return xmlString;
    }
}
