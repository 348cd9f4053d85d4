package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * This class represents shape properties of doucument.
 * This class corresponds a {@code CT_ShapeProperties} in OOXML.
 */
public class ShapeProperties {
    /**
     * Stays NONE unless a non-empty bwMode attribute is read or a value is set. toString writes no
     * bwMode attribute for NONE, so NONE and a missing attribute produce the same output.
     */
    private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;
    private Transform2D transform2D;
    private PresetGeometry presetGeometry;
    private NoFill noFill;
    private SolidFill solidFill;
    private GradientFill gradientFill;
    private PictureFill pictureFill;
    private GroupFill groupFill;
    private PatternFill patternFill;
    private Outline outline;
    private EffectList effectList;
    private Scene3D scene3D;
    private Shape3D shape3D;

    /**
     * Leaves every child null and bwMode at NONE, so toString gives "<a:spPr></a:spPr>" and
     * isEmpty is true for that text.
     */
    public ShapeProperties() {
    }

    /**
     * The reader must be on the spPr start element, because bwMode is read from the current event.
     * On return the reader is on the matching a:spPr end element.
     */
    public ShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        parseProperties(reader);
    }

    /**
     * Walks the stream one event at a time and hands each recognised DrawingML child to its own
     * constructor. Children are matched by local name and the DrawingML main namespace only. Other
     * names and namespaces are stepped over, but their descendants are still visited. If a child
     * occurs twice, the later one replaces the earlier one.
     */
    private void parseProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        // Set a black-white mode.
        String bwModeName = reader.get().getAttributeValue(null, "bwMode");
        // An empty attribute is treated like a missing one and keeps the NONE default.
        if (bwModeName != null && bwModeName.length() > 0) {
            blackWhiteMode = DrawingEnumUtil.parseBlackWhiteMode(bwModeName);
        }
        // Parse children.
        while (true) {
            if (reader.get().isStartElement() &&
                reader.get().getLocalName() != null &&
                reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("blipFill") &&
                reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                pictureFill = new PictureFill(reader);
            } else if (reader.get().isStartElement() &&
                       reader.get().getLocalName() != null &&
                       reader.get().getNamespaceURI() != null &&
                       reader.get().getLocalName().equals("effectLst") &&
                       reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                effectList = new EffectList(reader);
            } else if (reader.get().isStartElement() &&
                       reader.get().getLocalName() != null &&
                       reader.get().getNamespaceURI() != null &&
                       reader.get().getLocalName().equals("gradFill") &&
                       reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                gradientFill = new GradientFill(reader);
            } else if (reader.get().isStartElement() &&
                       reader.get().getLocalName() != null &&
                       reader.get().getNamespaceURI() != null &&
                       reader.get().getLocalName().equals("grpFill") &&
                       reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // grpFill and noFill are built without the reader, so this loop itself steps past
                // their start and end events.
                groupFill = new GroupFill();
            } else if (reader.get().isStartElement() &&
                       reader.get().getLocalName() != null &&
                       reader.get().getNamespaceURI() != null &&
                       reader.get().getLocalName().equals("ln") &&
                       reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                outline = new Outline(reader);
            } else if (reader.get().isStartElement() &&
                       reader.get().getLocalName() != null &&
                       reader.get().getNamespaceURI() != null &&
                       reader.get().getLocalName().equals("noFill") &&
                       reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                noFill = new NoFill();
            } else if (reader.get().isStartElement() &&
                       reader.get().getLocalName() != null &&
                       reader.get().getNamespaceURI() != null &&
                       reader.get().getLocalName().equals("pattFill") &&
                       reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                patternFill = new PatternFill(reader);
            } else if (reader.get().isStartElement() &&
                       reader.get().getLocalName() != null &&
                       reader.get().getNamespaceURI() != null &&
                       reader.get().getLocalName().equals("prstGeom") &&
                       reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                presetGeometry = new PresetGeometry(reader);
            } else if (reader.get().isStartElement() &&
                       reader.get().getLocalName() != null &&
                       reader.get().getNamespaceURI() != null &&
                       reader.get().getLocalName().equals("scene3d") &&
                       reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                scene3D = new Scene3D(reader);
            } else if (reader.get().isStartElement() &&
                       reader.get().getLocalName() != null &&
                       reader.get().getNamespaceURI() != null &&
                       reader.get().getLocalName().equals("solidFill") &&
                       reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                solidFill = new SolidFill(reader);
            } else if (reader.get().isStartElement() &&
                       reader.get().getLocalName() != null &&
                       reader.get().getNamespaceURI() != null &&
                       reader.get().getLocalName().equals("sp3d") &&
                       reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                shape3D = new Shape3D(reader);
            } else if (reader.get().isStartElement() &&
                       reader.get().getLocalName() != null &&
                       reader.get().getNamespaceURI() != null &&
                       reader.get().getLocalName().equals("xfrm") &&
                       reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                transform2D = new Transform2D(reader);
            } else if (reader.get().isStartElement() &&
                       reader.get().getLocalName() != null &&
                       reader.get().getNamespaceURI() != null &&
                       reader.get().getLocalName().equals("extLst") &&
                       reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Skip the extension list up to its end tag.
                while (!(reader.get().isEndElement() &&
                       reader.get().getLocalName() != null &&
                       reader.get().getNamespaceURI() != null &&
                       reader.get().getLocalName().equals("extLst") &&
                       reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    // Stepping through to the extLst end keeps main-namespace elements inside
                    // extensions from being read as shape properties. Nothing in the list is
                    // stored, so toString never writes it back.
                    reader.get().next();
                }
            }
            // Check ending check.
            if (reader.get().isEndElement() &&
                reader.get().getLocalName() != null &&
                reader.get().getNamespaceURI() != null &&
                reader.get().getLocalName().equals("spPr") &&
                reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // This test runs on whatever event the branch above left the reader on. It matches
                // by name and namespace, not by depth. Calling next() past the end of the stream
                // throws, so a truncated spPr ends in an exception rather than an endless loop.
                return;
            }
            // Move to next tag.
            reader.get().next();
        }
    }

    /**
     * True only for the exact text toString gives with bwMode NONE and no children. Any
     * whitespace, attribute or other prefix gives false, and a null code throws
     * NullPointerException.
     */
    public static boolean isEmpty(String code) {
        return code.equals("<a:spPr></a:spPr>");
    }

    /**
     * Deep copy: every non-null child is cloned, so edits to the copy do not reach this object.
     * Absent children stay null, and the extension list, never held, is not copied.
     */
    @Override
    public ShapeProperties clone() {
        ShapeProperties clone = new ShapeProperties();
        clone.blackWhiteMode = this.blackWhiteMode;
        if (pictureFill != null) {
            clone.pictureFill = pictureFill.clone();
        }
        if (effectList != null) {
            clone.effectList = effectList.clone();
        }
        if (gradientFill != null) {
            clone.gradientFill = gradientFill.clone();
        }
        if (groupFill != null) {
            clone.groupFill = groupFill.clone();
        }
        if (outline != null) {
            clone.outline = outline.clone();
        }
        if (noFill != null) {
            clone.noFill = noFill.clone();
        }
        if (patternFill != null) {
            clone.patternFill = patternFill.clone();
        }
        if (presetGeometry != null) {
            clone.presetGeometry = presetGeometry.clone();
        }
        if (scene3D != null) {
            clone.scene3D = scene3D.clone();
        }
        if (solidFill != null) {
            clone.solidFill = solidFill.clone();
        }
        if (shape3D != null) {
            clone.shape3D = shape3D.clone();
        }
        if (transform2D != null) {
            clone.transform2D = transform2D.clone();
        }
        return clone;
    }

    public BlackWhiteMode getBlackWhiteMode() {
        return blackWhiteMode;
    }
    
    /**
     * @return The effect list of this shape {@code <a:effectLst>}. You can return {@code null}.
     */
    public EffectList getEffectList() {
        // Returns the held object itself, as the other getters do, so changes made through it
        // appear in toString.
        return effectList;
    }
    
    /**
     * @return The gradient fill information {@code <a:gradFill>}. You can return {@code null}.
     */
    public GradientFill getGradientFill() {
        return gradientFill;
    }
    
    /**
     * @return The group fill information {@code <a:grpFill>}. You can return {@code null}.
     */
    public GroupFill getGroupFill() {
        return groupFill;
    }
    
    /**
     * @return If this shape has no fill, then return the object {@code <a:noFill>}.
     */
    public NoFill getNoFill() {
        return noFill;
    }
    
    /**
     * @return The outline information of this shape {@code <a:ln>}. You can return {@code null}.
     */
    public Outline getOutline() {
        return outline;
    }
    
    /**
     * @return The pattern fill information {@code <a:pattFill>}. You can return {@code null}.
     */
    public PatternFill getPatternFill() {
        return patternFill;
    }
    
    /**
     * @return The picture fill information {@code <a:blipFill>}. You can return {@code null}.
     */
    public PictureFill getPictureFill() {
        return pictureFill;
    }
    
    /**
     * @return The geometry information of this shape {@code <a:prstGeom>}.
     */
    public PresetGeometry getPresetGeometry() {
        return presetGeometry;
    }
    
    /**
     * @return The 3D information of this shape {@code <a:scene3d>}. You can return {@code null}.
     */
    public Scene3D getScene3D() {
        return scene3D;
    }
    
    public Shape3D getShape3D() {
        return shape3D;
    }
    
    /**
     * @return The solid fill information of this shape {@code <a:solidFill>}. You can return {@code null}.
     */
    public SolidFill getSolidFill() {
        return solidFill;
    }
    
    /**
     * @return The 2D transformation information of this shape {@code <a:xfrm>}. You can return {@code null}.
     */
    public Transform2D getTransform2D() {
        return transform2D;
    }

    public void setBlackWhiteMode(BlackWhiteMode blackWhiteMode) {
        this.blackWhiteMode = blackWhiteMode;
    }

    /**
     * @param effectList The effect list of this shape.
     */
    public void setEffectList(EffectList effectList) {
        this.effectList = effectList;
    }
    
    /**
     * @param gradientFill The gradient fill information
     */
    public void setGradientFill(GradientFill gradientFill) {
        this.gradientFill = gradientFill;
    }
    
    /**
     * @param groupFill The group fill information.
     */
    public void setGroupFill(GroupFill groupFill) {
        this.groupFill = groupFill;
    }
    
    /**
     * @param noFill If this shape has no fill, then set the {@code NoFill} object; Otherwise you must leave this object {@code null}.
     */
    public void setNoFill(NoFill noFill) {
        // Setting one fill leaves any other fill in place; toString writes every fill that is not
        // null.
        this.noFill = noFill; 
    }
    
    /**
     * @param outline The outline information of this shape.
     */
    public void setOutline(Outline outline) {
        this.outline = outline;
    }
    
    /**
     * @param patternFill The pattern fill information of this shape.
     */
    public void setPatternFill(PatternFill patternFill) {
        this.patternFill = patternFill;
    }
    
    /**
     * @param pictureFill This shape has picture, then set the picture fill information.
     */
    public void setPictureFill(PictureFill pictureFill) {
        this.pictureFill = pictureFill;
    }
    
    /**
     * @param presetGeometry The geometry information of this shape.
     */
    public void setPresetGeometry(PresetGeometry presetGeometry) {
        this.presetGeometry = presetGeometry;
    }
    
    /**
     * @param scene3D The 3D information of this shape. Specify {@code null} if you don't need to add 3D information.
     */
    public void setScene3D(Scene3D scene3D) {
        this.scene3D = scene3D;
    }
    
    public void setShape3D(Shape3D shape3D) {
        this.shape3D = shape3D;
    }
    
    /**
     * @param solidFill The solid fill information.
     */
    public void setSolidFill(SolidFill solidFill) {
        this.solidFill = solidFill;
    }
    
    /**
     * @param transform2D The 2D transformation information of this shape.
     */
    public void setTransform2D(Transform2D transform2D) {
        this.transform2D = transform2D;
    }

    /**
     * Children are written in the CT_ShapeProperties sequence order (xfrm, geometry, fill, ln,
     * effects, scene3d, sp3d), not the order they were parsed in. Moving these blocks breaks that
     * schema order.
     */
    public String toString() {
        // parseBlackWhiteMode is used here in reverse, mapping the enum back to its attribute
        // text.
        String code = "<a:spPr" + (blackWhiteMode != BlackWhiteMode.NONE ? " bwMode=\"" +
                                   DrawingEnumUtil.parseBlackWhiteMode(blackWhiteMode) + "\"" : "") + ">";
        if (transform2D != null) {
            code += transform2D.toString();
        }
        if (presetGeometry != null) {
            code += presetGeometry.toString();
        }
        // The schema allows only one fill, but several can be set here. Each non-null fill is
        // written in this order: noFill, solidFill, gradFill, blipFill, pattFill, grpFill.
        if (noFill != null) {
            code += noFill.toString();
        }
        if (solidFill != null) {
            code += solidFill.toString();
        }
        if (gradientFill != null) {
            code += gradientFill.toString();
        }
        if (pictureFill != null) {
            code += pictureFill.toString();
        }
        if (patternFill != null) {
            code += patternFill.toString();
        }
        if (groupFill != null) {
            code += groupFill.toString();
        }
        if (outline != null) {
            code += outline.toString();
        }
        if (effectList != null) {
            code += effectList.toString();
        }
        if (scene3D != null) {
            code += scene3D.toString();
        }
        if (shape3D != null) {
            code += shape3D.toString();
        }
        code += "</a:spPr>";
        return code;
    }
}
