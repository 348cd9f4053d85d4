/*
 * Holds the DrawingML sp3d settings of a shape and converts them between XML and objects. The
 * stream constructor first reads four attributes of the current start tag into Unit values and a
 * preset material, then walks the child events, handing bevelT, bevelB, contourClr and
 * extrusionClr to their own reader constructors until the sp3d end tag. clone deep-copies each
 * non-null part, and toString rebuilds the element with attributes and children in a fixed order.
 * Every part is optional: a null field, or a material of NONE, is left out of the output.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

/**
 * Three–Dimensional Shape Properties
 * Defines the bevels, contour and extrusion colors and sizes, depth and preset material of a shape.
 */
public class Shape3D {

    private BottomBevel bottomBevel;

    private TopBevel topBevel;

    private ContourColor contourColor;

    private ExtrusionColor extrusionColor;

    /**
     * The three Unit fields stay null when their attribute is absent or empty; toString writes
     * each one through toEnglishMetricUnit.
     */
    private Unit contourWidth;

    private Unit extrusionHeight;

    private Unit depth;

    /**
     * NONE marks a missing prstMaterial: it is kept when the attribute is absent and it suppresses
     * the attribute on output.
     */
    private PresetMaterialType materialType = PresetMaterialType.NONE;


    public Shape3D() {
    }

    /**
     * Attributes are read before anything advances, so the reader must be on the sp3d start tag
     * when this runs.
     */
    public Shape3D(InternalXMLStreamReader streamReader)
            throws XMLStreamException {
        readFrom(streamReader);
    }


    private void readFrom(InternalXMLStreamReader streamReader)
            throws XMLStreamException {
        // A null namespace argument makes getAttributeValue match by local name only; an absent
        // attribute yields null.
        String contourW = streamReader.get().getAttributeValue(null, "contourW");
        String extrusionH = streamReader.get().getAttributeValue(null, "extrusionH");
        String prstMatl = streamReader.get().getAttributeValue(null, "prstMaterial");
        String depthAtt = streamReader.get().getAttributeValue(null, "z");
        // Null and the empty string both leave the field unset, so contourW="" reads the same as
        // no attribute.
        if (contourW != null && contourW.length() > 0) {
            contourWidth = new Unit(contourW);
        }
        if (extrusionH != null && extrusionH.length() > 0) {
            extrusionHeight = new Unit(extrusionH);
        }
        if (prstMatl != null && prstMatl.length() > 0) {
            materialType = DrawingEnumUtil.parsePresetMaterialType(prstMatl);
        }
        if (depthAtt != null && depthAtt.length() > 0) {
            depth = new Unit(depthAtt);
        }


        // Each pass tests the known children, then the sp3d end tag, then steps one event, so
        // anything else is skipped.
        while (true) {
            if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("bevelB") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                bottomBevel = new BottomBevel(streamReader);
            } else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("bevelT") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                topBevel = new TopBevel(streamReader);
            } else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("contourClr") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                contourColor = new ContourColor(streamReader);
            } else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("extrusionClr") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                extrusionColor = new ExtrusionColor(streamReader);
            } else if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("extLst") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Extension content is stepped over to its end tag and discarded, so it is not
                // written back.
                while (!(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("extLst") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    streamReader.get().next();
                }
            }
            // Breaking before next() leaves the reader on the sp3d end tag for the caller.
            if (streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("sp3d") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }
            streamReader.get().next();
        }
    }

    @Override
    public Shape3D clone() {
        Shape3D shape3D = new Shape3D();
        if (bottomBevel != null) {
            shape3D.bottomBevel = bottomBevel.clone();
        }
        if (topBevel != null) {
            shape3D.topBevel = topBevel.clone();
        }
        if (contourColor != null) {
            shape3D.contourColor = contourColor.clone();
        }
        if (extrusionColor != null) {
            shape3D.extrusionColor = extrusionColor.clone();
        }
        if (contourWidth != null) {
            shape3D.contourWidth = contourWidth.clone();
        }
        if (extrusionHeight != null) {
            shape3D.extrusionHeight = extrusionHeight.clone();
        }
        // The enum constant is shared rather than copied, as enum values are singletons.
        shape3D.materialType = materialType;
        if (depth != null) {
            shape3D.depth = depth.clone();
        }
        return shape3D;
    }

    public BottomBevel getBottomBevel() {
        return bottomBevel;
    }

    public ContourColor getContourColor() {
        return contourColor;
    }

    public Unit getContourWidth() {
        return contourWidth;
    }

    public Unit getDepth() {
        return depth;
    }

    public ExtrusionColor getExtrusionColor() {
        return extrusionColor;
    }

    public Unit getExtrusionHeight() {
        return extrusionHeight;
    }

    public PresetMaterialType getMaterialType() {
        return materialType;
    }

    public TopBevel getTopBevel() {
        return topBevel;
    }

    public void setBottomBevel(BottomBevel bottomBevel) {
        this.bottomBevel = bottomBevel;
    }

    public void setContourColor(ContourColor contourColor) {
        this.contourColor = contourColor;
    }

    public void setContourWidth(Unit contourWidth) {
        this.contourWidth = contourWidth;
    }

    public void setDepth(Unit depth) {
        this.depth = depth;
    }

    public void setExtrusionColor(ExtrusionColor extrusionColor) {
        this.extrusionColor = extrusionColor;
    }

    public void setExtrusionHeight(Unit extrusionHeight) {
        this.extrusionHeight = extrusionHeight;
    }

    public void setMaterialType(PresetMaterialType materialType) {
        this.materialType = materialType;
    }

    public void setTopBevel(TopBevel topBevel) {
        this.topBevel = topBevel;
    }

    /**
     * Returns the XML of this element.
     */
    @Override
    public String toString() {
        // Attributes go out as z, extrusionH, contourW, prstMaterial and children as bevelT,
        // bevelB, extrusionClr, contourClr, regardless of input order; with only a depth set the
        // result is an sp3d start tag carrying z, followed directly by its end tag.
        String _sp3d;
        if (depth != null) {
            _sp3d = " z=\"" + depth.toEnglishMetricUnit() + "\"";
        } else {
            _sp3d = "";
        }
        if (extrusionHeight != null) {
            _sp3d += " extrusionH=\"" + extrusionHeight.toEnglishMetricUnit() + "\"";
        }
        if (contourWidth != null) {
            _sp3d += " contourW=\"" + contourWidth.toEnglishMetricUnit() + "\"";
        }
        if (materialType != PresetMaterialType.NONE) {
            // The overload taking the enum supplies the attribute text written here.
            _sp3d += " prstMaterial=\"" + DrawingEnumUtil.parsePresetMaterialType(materialType) + "\"";
        }
        // The opening tag can only be closed once every optional attribute is known, so the
        // attribute string is built first and wrapped here.
        _sp3d = "<a:sp3d" + _sp3d + ">";
        if (topBevel != null) {
            _sp3d += topBevel.toString();
        }
        if (bottomBevel != null) {
            _sp3d += bottomBevel.toString();
        }
        if (extrusionColor != null) {
            _sp3d += extrusionColor.toString();
        }
        if (contourColor != null) {
            _sp3d += contourColor.toString();
        }
        _sp3d += "</a:sp3d>";
        return _sp3d;
    }
}
