package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;
import com.quavarix.office.drawing.BottomBevel;
import com.quavarix.office.drawing.ContourColor;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.ExtrusionColor;
import com.quavarix.office.drawing.PresetMaterialType;
import com.quavarix.office.drawing.TopBevel;

import javax.xml.stream.XMLStreamException;

/**
 * The 3D properties of a diagram shape, read from and written as a dgm:sp3d element. It holds two
 * bevels, two colors, three lengths and a preset material.
 */
public class Shape3D {
	private BottomBevel bottomBevel;
	private TopBevel topBevel;
	private ContourColor contourColor;
	private ExtrusionColor extrusionColor;
	private Unit contourWidth;
	private Unit extrusionHeight;
	private Unit depth;
	/**
	 * NONE means "not set". While it holds, toString leaves out prstMaterial.
	 */
	private PresetMaterialType materialType = PresetMaterialType.NONE;

	/**
	 * Shape3D default constructor.
	 */
	public Shape3D() {
	}

	Shape3D(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		parseXml(xmlStreamReader);
	}

	private void parseXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
		String defaultNamespaceURI = null;
		// Attributes must be read here, while the reader is still on the dgm:sp3d start tag. An
		// empty value is treated the same as a missing one.
		String contourW_s = xmlStreamReader.get().getAttributeValue(defaultNamespaceURI, "contourW");
		String extrusionH_s = xmlStreamReader.get().getAttributeValue(defaultNamespaceURI, "extrusionH");
		String prstMaterial_s = xmlStreamReader.get().getAttributeValue(defaultNamespaceURI, "prstMaterial");
		String z_s = xmlStreamReader.get().getAttributeValue(defaultNamespaceURI, "z");
		if (contourW_s != null && contourW_s.length() > 0) {
			contourWidth = new Unit(contourW_s);
		}
		if (extrusionH_s != null && extrusionH_s.length() > 0) {
			extrusionHeight = new Unit(extrusionH_s);
		}
		if (prstMaterial_s != null && prstMaterial_s.length() > 0) {
			// Any non-empty prstMaterial is mapped by DrawingEnumUtil. A value that maps to NONE
			// is dropped again on write.
			materialType = DrawingEnumUtil.parsePresetMaterialType(prstMaterial_s);
		}

		if (z_s != null && z_s.length() > 0) {
			depth = new Unit(z_s);
		}
		while (true) {
			// Each DrawingML child found hands the shared reader to its class. A repeated child
			// replaces the earlier one, and unknown children are passed over.
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("bevelB") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				bottomBevel = new BottomBevel(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("bevelT") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				topBevel = new TopBevel(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("contourClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				contourColor = new ContourColor(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extrusionClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				extrusionColor = new ExtrusionColor(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					xmlStreamReader.get().next();
				}
			}
			// Only the sp3d end tag in the diagram namespace ends the walk.
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("sp3d") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				break;
			}
			xmlStreamReader.get().next();
		}
	}

	@Override
	public Shape3D clone() {
		Shape3D cloned = new Shape3D();
		if (bottomBevel != null) {
			cloned.bottomBevel = bottomBevel.clone();
		}
		if (topBevel != null) {
			cloned.topBevel = topBevel.clone();
		}
		if (contourColor != null) {
			cloned.contourColor = contourColor.clone();
		}
		if (extrusionColor != null) {
			cloned.extrusionColor = extrusionColor.clone();
		}
		if (contourWidth != null) {
			cloned.contourWidth = contourWidth.clone();
		}
		if (extrusionHeight != null) {
			cloned.extrusionHeight = extrusionHeight.clone();
		}
		// The enum constant is shared, not cloned. Every other present member is cloned, and
		// absent ones stay null.
		cloned.materialType = materialType;

		if (depth != null) {
			cloned.depth = depth.clone();
		}

		return cloned;
	}

	/**
	 * Obtains the BottomBevel object that is part of this Shape3D instance and represents bevel effect.
	 * 
	 * @return the BottomBevel object that is part of this Shape3D instance and represents bevel effect.
	 */
	public BottomBevel getBottomBevel() {
		return bottomBevel;
	}

	/**
	 * Obtains the ContourColor object that is part of this Shape3D instance and represents the contour color for a 3D
	 * shape.
	 * 
	 * @return the ContourColor object that is part of this Shape3D instance and represents the contour color for a 3D
	 *         shape.
	 */
	public ContourColor getContourColor() {
		return contourColor;
	}

	/**
	 * Obtains the contour width for this Shape3D instance.
	 * 
	 * @return the contour width for this Shape3D instance.
	 */
	public Unit getContourWidth() {
		return contourWidth;
	}

	/**
	 * Obtains the shape's depth.
	 * 
	 * @return the shape's depth.
	 */
	public Unit getDepth() {
		return depth;
	}

	/**
	 * Obtains the ExtrusionColor object that is part of this Shape3D instance and represents the extrusion color for a
	 * 3D shape.
	 * 
	 * @return the ExtrusionColor object that is part of this Shape3D instance and represents the extrusion color for a
	 *         3D shape.
	 */
	public ExtrusionColor getExtrusionColor() {
		return extrusionColor;
	}

	/**
	 * Obtains the extrusion height for this Shape3D instance.
	 * 
	 * @return the extrusion height for this Shape3D instance.
	 */
	public Unit getExtrusionHeight() {
		return extrusionHeight;
	}

	/**
	 * Obtains the preset material type that is part of this Shape3D instance.
	 * 
	 * @return the preset material type that is part of this Shape3D instance.
	 */
	public PresetMaterialType getMaterialType() {
		return materialType;
	}

	/**
	 * Obtains the TopBevel object that is part of this Shape3D instance and represents the top bevel effect in a 3D
	 * shape.
	 * 
	 * @return the TopBevel object that is part of this Shape3D instance and represents the top bevel effect in a 3D
	 *         shape.
	 */
	public TopBevel getTopBevel() {
		return topBevel;
	}

	/**
	 * Sets a BottomBevel object as part of this Shape3D instance and represents the bottom bevel effect in a 3D shape.
	 */
	public void setBottomBevel(BottomBevel newValue) {
		bottomBevel = newValue;
	}

	/**
	 * Sets a ContourColor object as part of this Shape3D instance and represents the contour color for a 3D shape.
	 */
	public void setContourColor(ContourColor newValue) {
		contourColor = newValue;
	}

	/**
	 * Sets a contour width for this Shape3D instance.
	 * 
	 * @param newValue
	 *            The Unit that specifies the new contour width of a 3D shape.
	 */
	public void setContourWidth(Unit newValue) {
		contourWidth = newValue;
	}

	/**
	 * Sets a depth amount for this Shape3D instance.
	 * 
	 * @param newValue
	 *            a Unit that specifies the new depth of a 3D shape.
	 */
	public void setDepth(Unit newValue) {
		depth = newValue;
	}

	/**
	 * Sets an ExtrusionColor object as part of this Shape3D instance and represents the extrusion color for a 3D shape.
	 */
	public void setExtrusionColor(ExtrusionColor newValue) {
		extrusionColor = newValue;
	}

	/**
	 * Sets the extrusion height for this Shape3D instance.
	 */
	public void setExtrusionHeight(Unit newValue) {
		extrusionHeight = newValue;
	}

	/**
	 * Sets a PresetMaterialType object that belongs to this Shape3D instance.
	 * 
	 * @param newValue
	 *            The new value.
	 */
	public void setMaterialType(PresetMaterialType newValue) {
		materialType = newValue;
	}

	/**
	 * Sets a TopBevel object as part of this Shape3D instance and represents the top bevel effect in a 3D shape.
	 */
	public void setTopBevel(TopBevel newValue) {
		topBevel = newValue;
	}

	@Override
	public String toString() {
		String depth_s = "";
		if (depth != null) {
			// Each length is written through toEnglishMetricUnit. A null length leaves its
			// attribute out entirely.
			depth_s = " z=\"" + depth.toEnglishMetricUnit() + "\"";
		}
		if (extrusionHeight != null) {
			depth_s += " extrusionH=\"" + extrusionHeight.toEnglishMetricUnit() + "\"";
		}
		if (contourWidth != null) {
			depth_s += " contourW=\"" + contourWidth.toEnglishMetricUnit() + "\"";
		}
		if (materialType != PresetMaterialType.NONE) {
			depth_s += " prstMaterial=\"" + DrawingEnumUtil.parsePresetMaterialType(materialType) + "\"";
		}
		String sp3dElement = "<dgm:sp3d" + depth_s + ">";
		// Children are written as bevelT, bevelB, extrusionClr, contourClr. This is the sequence
		// the DrawingML shape 3D type requires, whatever order they were parsed in.
		if (topBevel != null) {
			sp3dElement += topBevel.toString();
		}
		if (bottomBevel != null) {
			sp3dElement += bottomBevel.toString();
		}
		if (extrusionColor != null) {
			sp3dElement += extrusionColor.toString();
		}
		if (contourColor != null) {
			sp3dElement += contourColor.toString();
		}
		sp3dElement += "</dgm:sp3d>";
		return sp3dElement;
	}
}
