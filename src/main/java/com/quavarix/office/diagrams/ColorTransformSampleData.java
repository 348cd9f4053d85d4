/*
 * Models a clrData element: an optional data model and a useDef flag. The reader constructor reads
 * the flag from the current start tag, then scans to the closing clrData tag, building a DataModel
 * when it meets one; toString writes both back.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class ColorTransformSampleData
{
	private DataModel dataModel;
	private boolean useDefault;
	
	public ColorTransformSampleData()
	{
		useDefault = false;
	}
	
	/**
	 * The reader must already be on the clrData start tag, since useDef is read from the current
	 * event before any advance.
	 */
	ColorTransformSampleData(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String tmpUseDefault = reader.get().getAttributeValue(null, "useDef");
		
		// A missing or empty useDef keeps the false default set by the constructor.
		if (tmpUseDefault != null && tmpUseDefault.length() > 0)
		{
			this.useDefault = Modifier.parseBoolean(tmpUseDefault);
		}
		
		while (true)
		{
			if (reader.get().isStartElement() &&
				reader.get().getLocalName() != null &&
				reader.get().getNamespaceURI() != null &&
				reader.get().getLocalName().equals("dataModel") &&
				reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// If several dataModel elements appear, each later one replaces the one stored
				// before it.
				this.dataModel = new DataModel(reader);
			}
			
			if (reader.get().isEndElement() &&
					reader.get().getLocalName() != null &&
					reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("clrData") &&
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				return;
			}
			
			reader.get().next();
		}
	}
	
	public ColorTransformSampleData clone()
	{
		ColorTransformSampleData dataModel = new ColorTransformSampleData();
		
		if (this.dataModel != null)
		{
			dataModel.dataModel = this.dataModel.clone();
		}
		
		dataModel.useDefault = this.useDefault;
		
		return dataModel;
	}
	
	public DataModel getDataModel()
	{
		return this.dataModel;
	}
	
	public boolean isDefault()
	{
		return this.useDefault;
	}
	
	public void setDataModel(DataModel dataModel)
	{
		this.dataModel = dataModel;
	}
	
	public void setDefault(boolean useDefaultles)
	{
		this.useDefault = useDefaultles;
	}
	
	public String toString()
	{		
		// useDef is written as 1 only when true; false is omitted, which reads back as the false
		// default.
		String tag = "<dgm:clrData" + (this.useDefault ? " useDef=\"1\"" : "") + ">";
		
		if (this.dataModel != null)
		{
			tag = tag + this.dataModel.toString();
		}
		
		return tag + "</dgm:clrData>";
	}
}
