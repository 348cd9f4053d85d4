/*
 * Holds a diagram's txPr text properties, an optional 3D shape and a flat-text depth. It builds
 * them from a stream reader, copies them, and writes them back as a dgm:txPr element. The reader
 * constructor scans forward from the current event and stops on the closing txPr tag in the
 * diagram namespace.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

public class TextProperties 
{
	private com.quavarix.office.drawing.Shape3D shape3D;
	private Unit noTextIn3DScene;
	
	public TextProperties()
	{
	}

	TextProperties(InternalXMLStreamReader reader)
	throws XMLStreamException
	{
		readProperties(reader);
	}

	/**
	 * A repeated sp3d or flatTx child overwrites the earlier value; a flatTx whose z is missing or
	 * empty leaves noTextIn3DScene unchanged, null by default.
	 */
	private void readProperties(InternalXMLStreamReader reader)
	throws XMLStreamException
	{
		while(true)
		{
			if(reader.get().isStartElement() &&
			   (reader.get().getLocalName() != null) &&
			   (reader.get().getNamespaceURI() != null))
			{
				if(reader.get().getLocalName().equals("sp3d") &&
				   reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				{
					// Shape 3D Properties
					shape3D = new com.quavarix.office.drawing.Shape3D(reader);
				}
				else if(reader.get().getLocalName().equals("flatTx") &&
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				{
					// Flat Text
					String attributeValue = reader.get().getAttributeValue(null, "z");
					if((attributeValue != null) && attributeValue.length() > 0) this.noTextIn3DScene = new Unit(attributeValue);
				}
			}

			// The loop breaks before next, so the reader stays on the txPr end tag.
			if(reader.get().isEndElement() &&
			   (reader.get().getLocalName() != null) &&
			   (reader.get().getNamespaceURI() != null) &&
			   reader.get().getLocalName().equals("txPr") &&
			   reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public TextProperties clone() 
	{
		// The copy shares the same Unit instance through the setter, while the Shape3D is cloned.
		TextProperties newProperties = new TextProperties();
		
		newProperties.setNoTextIn3DScene(noTextIn3DScene);
		if(shape3D != null) newProperties.shape3D = shape3D.clone();
		
		return newProperties;
	}
	
	public Unit getNoTextIn3DScene()
	{
		return noTextIn3DScene;
	}
	
	public com.quavarix.office.drawing.Shape3D getShape3D()
	{
		return shape3D;
	}
	
	public void setNoTextIn3DScene(Unit noTextIn3DScene)
	{
		this.noTextIn3DScene = noTextIn3DScene;
	}
	
	public void setShape3D(com.quavarix.office.drawing.Shape3D shape3D)
	{
		this.shape3D = shape3D;
	}

	@Override
	public String toString()
	{
		// Null fields are omitted, and sp3d is always written before flatTx whatever the input
		// order; z is converted through toEnglishMetricUnit.
		String serializedObject = "<dgm:txPr>";
		
		if(shape3D != null)
			serializedObject = serializedObject + shape3D.toString();
		
		if(noTextIn3DScene != null) serializedObject = serializedObject + "<a:flatTx z=\"" + noTextIn3DScene.toEnglishMetricUnit() + "\"/>";
		
		serializedObject = serializedObject + "</dgm:txPr>";
		
		return serializedObject;
	}
}
