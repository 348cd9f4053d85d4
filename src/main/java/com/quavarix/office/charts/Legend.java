/*
 * Models a chart legend: its position, overlay flag, per-entry overrides, optional layout, shape
 * properties and text properties. The reader constructor walks the legend element and hands
 * legendEntry, layout, spPr and txPr children to their own reader constructors. Each of those
 * consumes its element through its end tag, so nested elements such as an entry's own txPr never
 * reach this loop. toString writes the parts in a fixed order, and clone builds a deep copy
 * through the children's clone methods.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Legend {
	private Layout layout;
	/**
	 * Defaults to false and, unlike the other parts, is always written, as val 1 or 0.
	 */
	private boolean overlay;
	/**
	 * Kept in document order; getEntries hands out this live list, so entries added through it
	 * show up in toString and clone.
	 */
	private List<LegendEntry> entries;
	/**
	 * NONE is the default and makes toString leave out the legendPos element.
	 */
	private LegendPosition position;	
	private ChartShapeProperties chartShapeProperties;
	private TextProperties textProperties;
	
	public Legend() 
	{	
    	this.entries = new ArrayList<LegendEntry>();
        this.position = LegendPosition.NONE;  
    	this.chartShapeProperties = new ChartShapeProperties();
    	this.textProperties = new TextProperties();
	}
	
	/**
	 * Defaults are set before parsing, so any child missing from the input leaves its field at the
	 * value the public constructor would give.
	 */
	Legend(InternalXMLStreamReader reader) throws XMLStreamException 
    {    
    	this.entries = new ArrayList<LegendEntry>();
        this.position = LegendPosition.NONE;        
    	this.chartShapeProperties = new ChartShapeProperties();
    	this.textProperties = new TextProperties();
        
        readLegend(reader);
    }
	
	private void readLegend(InternalXMLStreamReader reader) throws XMLStreamException 
    {	    
        LegendEntry entry;
        String val;
        
        while(true)
        {            
        	// legendPos and overlay only read their val attribute; a missing or empty val keeps
        	// the default, and their end tags pass through the loop without effect.
        	if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("legendPos") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
                
                val = reader.get().getAttributeValue(null, "val");                 
                 if (val != null && val.length() > 0)
                 {
                     this.position = ChartsEnumUtil.parseLegendPosition(val);
                 }
        	}
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
            		reader.get().getLocalName().equals("legendEntry") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                // Each legendEntry child appends a new entry, so duplicates for the same index are
                // all kept.
                entry = new LegendEntry(reader);
                this.entries.add(entry);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
            		reader.get().getLocalName().equals("layout") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                this.layout = new Layout(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
            		reader.get().getLocalName().equals("overlay") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                val = reader.get().getAttributeValue(null, "val");                
                 if (val != null && val.length() > 0)
                 {
                     this.overlay = ChartsEnumUtil.parseBoolean(val);
                 }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
            		reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	this.chartShapeProperties = new ChartShapeProperties(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
            		reader.get().getLocalName().equals("txPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	this.textProperties = new TextProperties(reader);
            }
            
            // Only the legend end tag in the chart namespace stops the loop; the reader is left on
            // it for the caller to advance.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("legend") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	break;
            }
            reader.get().next();
        }        
    }
	
	public Legend clone()
    {
    	// The copy starts from the default constructor, so entries are appended to its fresh list
    	// one clone at a time, and layout stays null when this legend has none.
    	Legend legend = new Legend();
        
        legend.position = this.position;
        
        for (LegendEntry entry : this.entries)
        {
            legend.entries.add(entry.clone());
        }

        if (!(this.layout == null))
        {
            legend.layout = this.layout.clone();
        }

        legend.overlay = this.overlay;
        
        legend.chartShapeProperties = this.chartShapeProperties.clone();
        legend.textProperties = this.textProperties.clone();        
        
        return legend;
    }
	
	public ChartShapeProperties getChartShapeProperties() {
		return chartShapeProperties;
	}
	
	public List<LegendEntry> getEntries() {
		return entries;
	}

	public Layout getLayout() {
		return layout;
	}

	public LegendPosition getPosition() {
		return position;
	}

	public TextProperties getTextProperties() {
		return textProperties;
	}

	public boolean isOverlay() {
		return overlay;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	public void setOverlay(boolean overlay) {
		this.overlay = overlay;
	}

	public void setPosition(LegendPosition position) {
		this.position = position;
	}	
	
	/**
	 * Parts are written in the order legendPos, entries, layout, overlay, spPr, txPr; a legend
	 * with position NONE, no entries or layout, overlay false and empty properties yields only an
	 * overlay element with val 0 between the c:legend tags.
	 */
	public String toString()
    {
        String xmlString = "<c:legend>";
        
        if (this.position != LegendPosition.NONE)
        {
            xmlString = "<c:legend>";
            // The position text comes from ChartsEnumUtil.legendPositionToString.
            xmlString += "<c:legendPos val=\"" + ChartsEnumUtil.legendPositionToString(this.position) + "\" />";
        }
        
        for (int i = 0; i < this.entries.size(); i++)
        {
            xmlString += this.entries.get(i).toString();
        }
        
        if (this.layout != null)
        {
            xmlString += this.layout.toString();
        }
        
        if (this.overlay)
        {
            xmlString += "<c:overlay val=\"1\"/>";
        }
        else
        {
            xmlString += "<c:overlay val=\"0\"/>";
        }
        
        // Shape and text properties are added only when their serialized form is not judged empty
        // by the matching static check.
        String value = this.chartShapeProperties.toString();
        if (!ChartShapeProperties.isEmptyShapeProperties(value))
        {
        	xmlString += value;
        }

        value = this.textProperties.toString();
        if (!TextProperties.isEmpty(value))
        {
        	xmlString += value;
        }     
        
        xmlString += "</c:legend>";
        
        return xmlString;
    }
}
