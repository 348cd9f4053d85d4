/*
 * Groups the four parts of a diagram graphic: data model, layout, style and colour transform. Each
 * is parsed from its own byte buffer with its own relationship. A null buffer leaves that part
 * null, so the getters may return null, and clone copies only the parts that are set.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.IContentElement;
import com.quavarix.office.Relationship;
import com.quavarix.office.drawing.GraphicObject;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Diagram extends GraphicObject {
	
	private DataModel dataModel;
	private Layout layout;
	private Style style;
	private ColorTransform colorTransform;
	
	public Diagram(){};
	
	public Diagram(byte[] dataModelBuffer, byte[] layoutBuffer, byte[] styleBuffer, byte[] colorsBuffer,
			Relationship dataModelRelationship, Relationship layoutRelationship, Relationship styleRelationship, Relationship colorTransformRelationship) throws XMLStreamException {
		// Parts are parsed in this order, and an XMLStreamException from any of them aborts
		// construction of the whole diagram.
		if (dataModelBuffer != null)
			dataModel = new DataModel(dataModelBuffer, dataModelRelationship);
		if (layoutBuffer != null)
			layout = new Layout(layoutBuffer, layoutRelationship);
		if (styleBuffer != null)
			style = new Style(styleBuffer, styleRelationship);
		if (colorsBuffer != null)
			colorTransform = new ColorTransform(colorsBuffer, colorTransformRelationship);
		
	}
	
	@Override
	public Diagram clone() {
		Diagram d = new Diagram();
		if (dataModel !=null) d.dataModel = dataModel.clone();
		if (layout !=null) d.layout = layout.clone();
		if (style !=null) d.style = style.clone();
		if (colorTransform !=null) d.colorTransform = colorTransform.clone();
		return d;
		
	}
	
	public ColorTransform getColorTransform() {
		return colorTransform;
	}


	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}


	public DataModel getDataModel() {
		return dataModel;
	}
	

	public Layout getLayout() {
		return layout;
	}
	

	public Style getStyle() {
		return style;
	}
	
	public void setColorTransform(ColorTransform colorTransform) {
		this.colorTransform = colorTransform;
	}
	

	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}
	

	public void setLayout(Layout layout) {
		this.layout = layout;
	}
	

	public void setStyle(Style style) {
		this.style = style;
	}

}
