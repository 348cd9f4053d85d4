package com.quavarix.office.charts.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.EffectReference;
import com.quavarix.office.drawing.FillReference;
import com.quavarix.office.drawing.FontReference;
import com.quavarix.office.drawing.LineReference;

import javax.xml.stream.XMLStreamException;

/**
 * Shape Style
 * Specifies visual attributes that correspond to various theme elements.
 * 
 *
 */
public class ShapeStyle {

	/**
	 * describes which of the various effects effect to apply to the parent object
	 */
	private EffectReference effectReference;

	/**
	 * Describes which fill from the theme fill list should be applied to the parent object
	 */
	private FillReference fillReference;

	/**
	 * Describes the font and color to use as well as the number of the font from one raw
	 * &lt;a:majorFont&gt; or &lt;a:minorFont&gt; from a &lt;fontScheme&gt;with which to display text
	 */
	private FontReference fontReference;

	/**
	 * Describes which line from the theme line list should be applied to the parent object 
	 */
	private LineReference lineReference;

	/**
	 * Constructor.
	 */
	public ShapeStyle(){}

	/**
	 * Constructor.
	 */
	public ShapeStyle(InternalXMLStreamReader reader) throws XMLStreamException {
		readXml(reader);
	}

	/**
	 * Read the xml into the class members
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException {

		// Expects the reader inside the style element. Each reference class reads its own element;
		// a repeated reference replaces the earlier one.
		while (true) {
			if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("effectRef")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				effectReference = new EffectReference(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("fillRef")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				fillReference = new FillReference(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("fontRef")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				fontReference = new FontReference(reader);
			else if (reader.get().isStartElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("lnRef")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/main"))
				lineReference = new LineReference(reader);
			// The loop ends only on the closing style in the chartDrawing namespace. The
			// references themselves are matched in the main DrawingML namespace.
			if (reader.get().isEndElement()
					&& reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("style")
					&& reader.get()
							.getNamespaceURI()
							.equals(
									"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
				break;
			reader.get().next();
		}
	}

	/**
	 * Creates a deep copy of this instance
	 * 
	 * @return a new instance of this object
	 */
	@Override
	public ShapeStyle clone() {
		// References that are null stay null in the copy.
		ShapeStyle clone = new ShapeStyle();
		
		if(effectReference!=null) clone.effectReference = effectReference.clone();
		
		if(fillReference!=null) clone.fillReference = fillReference.clone();
		
		if(fontReference!=null) clone.fontReference = fontReference.clone();
		
		if(lineReference!=null) clone.lineReference = lineReference.clone();
		
		return clone;
	}
	
	/**
	 * @return	the effectReference
	 */
	public EffectReference getEffectReference() {
		return effectReference;
	}

	/**
	 * @return the fillReference
	 */
	public FillReference getFillReference() {
		return fillReference;
	}
	
	/**
	 * @return	the fontReference
	 */
	public FontReference getFontReference() {
		return fontReference;
	}

	/**
	 * @return the lineReference
	 */
	public LineReference getLineReference() {
		return lineReference;
	}
	
	/**
	 * @param effectReference the effectReference to set
	 */
	public void setEffectReference(EffectReference effectReference) {
		
		this.effectReference = effectReference;
	
	}

	/**
	 * @param fillReference the fillReference to set
	 */
	public void setFillReference(FillReference fillReference) {
		
		this.fillReference = fillReference;
	
	}
	public void setFontReference(FontReference fontReference) {
		this.fontReference = fontReference;
	}

	/**
	 * @param lineReference the lineReference to set
	 */
	public void setLineReference(LineReference lineReference) {
		
		this.lineReference = lineReference;
	
	}
	/**
     * Returns the xml string representation of this object
     * 
     * @return Returns xml string like
     * <p>&lt;cdr:style&gt;
     * <p>&lt;a:lnRef idx="1">
     * <p>&lt;a:srgbClr val="FFFFFF" /> 
     * <p>&lt;/a:lnRef> 
     * <p>&lt;a:fillRef idx="2">
     * <p>&lt;a:srgbClr val="FFFFFF" /> 
     * <p>&lt;/a:fillRef> 
     * <p>&lt;a:effectRef idx="1">
     * <p>&lt;a:srgbClr val="FFFFFF" /> 
     * <p>&lt;/a:effectRef> 
     * <p>&lt;a:fontRef idx="minor">
     * <p>&lt;a:srgbClr val="FFFFFF" /> 
     * <p>&lt;/a:fontRef> 
     * <p>&lt;/cdr:style>
     * 
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// The output order is lnRef, fillRef, effectRef, fontRef, whatever order they were read or
		// set in. Missing references are left out, so an empty style writes just the open and
		// close tags.
		buffer.append("<cdr:style>");
		if(lineReference!=null)
			buffer.append(lineReference.toString());
		if(fillReference!=null)
			buffer.append(fillReference.toString());
		if(effectReference!=null)
			buffer.append(effectReference.toString());
		if(fontReference!=null)
			buffer.append(fontReference.toString());		
		buffer.append("</cdr:style>");
		
		return buffer.toString();
	}

}
