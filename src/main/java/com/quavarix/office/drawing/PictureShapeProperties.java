/*
 * Parses the shape-properties element of a picture from a StAX event stream into typed child
 * objects, and writes it back as XML text. The constructor reads the bwMode attribute, then walks
 * events until the closing spPr tag in the picture namespace. Each recognised DrawingML child is
 * handed the same shared reader to build itself, and the walk resumes from wherever that child
 * leaves the cursor. toString rebuilds the markup in a fixed child order, and clone copies every
 * present child through its own clone. Fields are plain mutable state, read and replaced through
 * getters and setters.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Each child field stays null until its element is seen or a setter assigns it, and a null field
 * is simply left out of the serialized output.
 */
public class PictureShapeProperties {

    private PictureFill pictureFill;

    private EffectList effectList;

    private GradientFill gradientFill;

    private GroupFill groupFill;

    private Outline outline;

    private NoFill noFill;

    private PatternFill patternFill;

    private PresetGeometry presetGeometry;

    private Scene3D scene3D;

    private SolidFill solidFill;

    private Shape3D shape3D;

    private Transform2D transform2D;

    /**
     * NONE doubles as the "attribute absent" marker: parsing keeps it when bwMode is missing or
     * empty, and toString omits the attribute for it.
     */
    private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;

    /**
     * Produces an instance with every child null and mode NONE; clone starts from this before
     * copying state across.
     */
    public PictureShapeProperties() {

    }

    /**
     * The reader must sit on the spPr start event, because parseElements reads bwMode from the
     * current event before it moves on.
     */
    PictureShapeProperties(InternalXMLStreamReader reader)
            throws XMLStreamException {

        parseElements(reader);

    }

    /**
     * Dispatches on the current event, then either stops at the closing tag or advances one event.
     * A child that appears twice overwrites the earlier object, so only the last occurrence is
     * kept.
     */
    private void parseElements(InternalXMLStreamReader reader)
            throws XMLStreamException {

        // With a null namespace argument, StAX matches the attribute by local name alone. The call
        // is only legal while the cursor is on a start element.
        String str = reader.get().getAttributeValue(null, "bwMode");

        // A missing attribute gives null and an empty one gives "", and in both cases the default
        // of NONE stays in place.
        if (str != null && str.length() > 0) {
            blackWhiteMode = DrawingEnumUtil.parseBlackWhiteMode(str);
        }

        // The loop ends only when the closing spPr is reached. There is no separate
        // end-of-document check.
        while (true) {
            // isStartElement is tested first, so the name and namespace getters run only on
            // element events. Both the local name and the namespace must match, so an element with
            // the same name in another namespace falls through every branch and is stepped over.
            if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("blipFill")
                    && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // The child constructor receives the shared reader and moves it forward. After it
                // returns, the end check below looks at whatever event it stopped on, and next()
                // then steps past it.
                pictureFill = new PictureFill(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("effectLst")
                    && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                effectList = new EffectList(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("gradFill")
                    && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                gradientFill = new GradientFill(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("grpFill")
                    && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // grpFill is recorded with no reader and so carries no content. Its own events are
                // consumed one by one by the outer loop's next() calls.
                groupFill = new GroupFill();
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("ln")
                    && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                outline = new Outline(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("noFill")
                    && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // noFill, like grpFill, only marks that the element was present. Any events inside
                // it are skipped by the outer loop.
                noFill = new NoFill();
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("pattFill")
                    && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                patternFill = new PatternFill(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("prstGeom")
                    && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                presetGeometry = new PresetGeometry(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("scene3d")
                    && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                scene3D = new Scene3D(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("solidFill")
                    && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                solidFill = new SolidFill(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("sp3d")
                    && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                shape3D = new Shape3D(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("xfrm")
                    && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                transform2D = new Transform2D(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("extLst")
                    && reader
                            .get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Everything inside the extension list is discarded, so toString never writes an
                // extLst back. The cursor stops on the closing extLst, which is not spPr, so the
                // next() below then moves past it.
                while (!(reader.get().isEndElement()
                        && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("extLst")
                        && reader
                                .get()
                                .getNamespaceURI()
                                .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    reader.get().next();
                }
            }

            // The terminator is matched in the picture namespace, not the DrawingML namespace that
            // the children use. A child element named spPr therefore cannot end the walk early.
            if (reader.get().isEndElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("spPr")
                    && reader.get().getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/picture")) {
                break;
            } else {
                // Advancing here also skips unrecognised elements, text and whitespace between
                // children.
                reader.get().next();
            }
        }

    }

    /**
     * Returns true only for the exact text that toString produces when mode is NONE and every
     * child is null. For example, new PictureShapeProperties().toString() gives
     * "<pic:spPr></pic:spPr>", so that result tests true. Any attribute or child makes it false,
     * and a null argument throws NullPointerException from equals.
     */
    static boolean isEmpty(String string) {

        return string.equals("<pic:spPr></pic:spPr>");
    }

    /**
     * Builds the copy through the no-arg constructor rather than super.clone. The enum mode is
     * shared as is, each non-null child is replaced by its own clone, and null children stay null.
     */
    @Override
    public PictureShapeProperties clone() {

        PictureShapeProperties pictureShapeProperties = new PictureShapeProperties();

        pictureShapeProperties.blackWhiteMode = blackWhiteMode;

        if (pictureFill != null) {
            pictureShapeProperties.pictureFill = pictureFill.clone();
        }

        if (effectList != null) {
            pictureShapeProperties.effectList = effectList.clone();
        }

        if (gradientFill != null) {
            pictureShapeProperties.gradientFill = gradientFill.clone();
        }

        if (groupFill != null) {
            pictureShapeProperties.groupFill = groupFill.clone();
        }

        if (outline != null) {
            pictureShapeProperties.outline = outline.clone();
        }

        if (noFill != null) {
            pictureShapeProperties.noFill = noFill.clone();
        }

        if (patternFill != null) {
            pictureShapeProperties.patternFill = patternFill.clone();
        }

        if (presetGeometry != null) {
            pictureShapeProperties.presetGeometry = presetGeometry.clone();
        }

        if (scene3D != null) {
            pictureShapeProperties.scene3D = scene3D.clone();
        }

        if (solidFill != null) {
            pictureShapeProperties.solidFill = solidFill.clone();
        }

        if (shape3D != null) {
            pictureShapeProperties.shape3D = shape3D.clone();
        }

        if (transform2D != null) {
            pictureShapeProperties.transform2D = transform2D.clone();
        }

        return pictureShapeProperties;
    }

    /**
     * Getters hand back the stored objects themselves, not copies, so changes made through them
     * show up in this instance and in its toString output.
     */
    public BlackWhiteMode getBlackWhiteMode() {

        return blackWhiteMode;
    }

    public EffectList getEffectList() {

        return effectList;
    }

    public GradientFill getGradientFill() {

        return gradientFill;
    }

    public GroupFill getGroupFill() {

        return groupFill;
    }

    public NoFill getNoFill() {

        return noFill;
    }

    public Outline getOutline() {

        return outline;
    }

    public PatternFill getPatternFill() {

        return patternFill;
    }

    public PictureFill getPictureFill() {

        return pictureFill;
    }

    public PresetGeometry getPresetGeometry() {

        return presetGeometry;
    }

    public Scene3D getScene3D() {

        return scene3D;
    }

    public Shape3D getShape3D() {

        return shape3D;
    }

    public SolidFill getSolidFill() {

        return solidFill;
    }

    public Transform2D getTransform2D() {

        return transform2D;
    }

    /**
     * Setters do no checks and clear no other field. Setting solidFill while gradientFill is
     * already set leaves both present, and both are then written. Passing null removes that child
     * from the output.
     */
    public void setBlackWhiteMode(BlackWhiteMode blackWhiteMode) {

        this.blackWhiteMode = blackWhiteMode;
    }

    public void setEffectList(EffectList effectList) {

        this.effectList = effectList;
    }

    public void setGradientFill(GradientFill gradientFill) {

        this.gradientFill = gradientFill;
    }

    public void setGroupFill(GroupFill groupFill) {

        this.groupFill = groupFill;
    }

    public void setNoFill(NoFill noFill) {

        this.noFill = noFill;
    }

    public void setOutline(Outline outline) {

        this.outline = outline;
    }

    public void setPatternFill(PatternFill patternFill) {

        this.patternFill = patternFill;
    }

    public void setPictureFill(PictureFill pictureFill) {

        this.pictureFill = pictureFill;
    }

    public void setPresetGeometry(PresetGeometry presetGeometry) {

        this.presetGeometry = presetGeometry;
    }

    public void setScene3D(Scene3D scene3D) {

        this.scene3D = scene3D;
    }

    public void setShape3D(Shape3D shape3D) {

        this.shape3D = shape3D;
    }

    public void setSolidFill(SolidFill solidFill) {

        this.solidFill = solidFill;
    }

    public void setTransform2D(Transform2D transform2D) {

        this.transform2D = transform2D;
    }

    @Override
    public String toString() {

        // DrawingEnumUtil.parseBlackWhiteMode is used in both directions: it turns the attribute
        // text into the enum while parsing, and here turns the enum back into attribute text. With
        // mode NONE, the opening tag is just "<pic:spPr>".
        String string = "<pic:spPr"
                + ((blackWhiteMode == BlackWhiteMode.NONE) ? ("") : (" bwMode=\""
                        + DrawingEnumUtil.parseBlackWhiteMode(blackWhiteMode) + "\""))
                + ">";

        // Children are written in a fixed order that does not depend on the order they were
        // parsed: xfrm, prstGeom, the fill elements, ln, effectLst, scene3d, then sp3d.
        if (transform2D != null) {
            string = string + transform2D.toString();
        }

        if (presetGeometry != null) {
            string = string + presetGeometry.toString();
        }

        // Every fill field that is non-null is written, in the order noFill, solidFill, gradFill,
        // blipFill, pattFill, grpFill.
        if (noFill != null) {
            string = string + noFill.toString();
        }

        if (solidFill != null) {
            string = string + solidFill.toString();
        }

        if (gradientFill != null) {
            string = string + gradientFill.toString();
        }

        if (pictureFill != null) {
            string = string + pictureFill.toString();
        }

        if (patternFill != null) {
            string = string + patternFill.toString();
        }

        if (groupFill != null) {
            string = string + groupFill.toString();
        }

        if (outline != null) {
            string = string + outline.toString();
        }

        if (effectList != null) {
            string = string + effectList.toString();
        }

        if (scene3D != null) {
            string = string + scene3D.toString();
        }

        if (shape3D != null) {
            string = string + shape3D.toString();
        }

        // The closing tag always uses the pic prefix to match the opening tag, even when no
        // children were written.
        string = string + "</pic:spPr>";

        return string;
    }
}
