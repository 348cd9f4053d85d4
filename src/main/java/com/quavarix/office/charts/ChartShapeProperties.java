/*
 * Holds the shape properties of one chart element, read from a c:spPr element and written back out
 * as markup. The reader constructor walks the element's events and hands each recognised DrawingML
 * child to that child type's own constructor, storing the result in a field. Absent children stay
 * null. Getters and setters expose the fields, clone rebuilds an instance from each non-null
 * child's clone, and toString writes the children in a fixed order between c:spPr tags.
 * isEmptyShapeProperties recognises the exact text toString gives for an instance with nothing
 * set.
 */
package com.quavarix.office.charts;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.BlackWhiteMode;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.EffectList;
import com.quavarix.office.drawing.GradientFill;
import com.quavarix.office.drawing.GroupFill;
import com.quavarix.office.drawing.NoFill;
import com.quavarix.office.drawing.Outline;
import com.quavarix.office.drawing.PatternFill;
import com.quavarix.office.drawing.PictureFill;
import com.quavarix.office.drawing.PresetGeometry;
import com.quavarix.office.drawing.Scene3D;
import com.quavarix.office.drawing.Shape3D;
import com.quavarix.office.drawing.SolidFill;
import com.quavarix.office.drawing.Transform2D;

import javax.xml.stream.XMLStreamException;

/**
 * This class is used to specify shape properties of a chart element (c:spPr).
 *
 */
public class ChartShapeProperties {

    /**
     * Each child field stays null unless its element was read or a setter stored a value; a null
     * field is left out of both clone and toString.
     */
    private PictureFill       pictureFill;
    private EffectList        effectList;
    private GradientFill      gradientFill;
    private GroupFill         groupFill;
    private Outline           outline;
    private NoFill            noFill;
    private PatternFill       patternFill;
    private PresetGeometry    presetGeometry;
    private Scene3D           scene3D;
    private SolidFill         solidFill;
    private Shape3D           shape3D;
    private Transform2D       transform2D;
    /**
     * NONE is the default and means "no bwMode attribute"; toString writes the attribute only for
     * other values.
     */
    private BlackWhiteMode    blackWhiteMode = BlackWhiteMode.NONE;

    /**
     * Builds an instance with every child null and bwMode NONE; clone starts from this.
     */
    public ChartShapeProperties() {
    	
    }

    /**
     * The reader must be on the c:spPr start element, because the bwMode attribute is read from
     * the current event. When this returns, the reader is left on the matching c:spPr end element.
     */
    ChartShapeProperties(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        readShapeProperties(xmlStreamReader);
    }

    /**
     * Steps through the stream one event at a time. The starting c:spPr event itself matches no
     * branch, since its namespace is the chart one, so the first pass simply advances. A child
     * that appears twice overwrites the earlier field value, so the last one wins.
     */
    private void readShapeProperties(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // An absent or empty attribute leaves blackWhiteMode at NONE.
        String  bwMode = xmlStreamReader.get().getAttributeValue(null,"bwMode");
        if (bwMode != null && bwMode.length() > 0) {
            blackWhiteMode = DrawingEnumUtil.parseBlackWhiteMode(bwMode);
        }
        // The only exit is the break on the c:spPr end element in the chart namespace; every other
        // event, including unknown elements and text, is stepped over.
        while (true) {
            // On a match the child constructor takes over the reader. Whatever event it leaves
            // current is then tested by the end check below before the loop advances.
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("blipFill")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                pictureFill = new PictureFill(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("effectLst")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                effectList = new EffectList(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("gradFill")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                gradientFill = new GradientFill(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("grpFill")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // grpFill and noFill are built without the reader, so their content, if any, is
                // stepped over by the loop, matching none of these names.
                groupFill = new GroupFill();
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("ln")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                outline = new Outline(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("noFill")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                noFill = new NoFill();
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("pattFill")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                patternFill = new PatternFill(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("prstGeom")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                presetGeometry = new PresetGeometry(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("scene3d")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                scene3D = new Scene3D(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("solidFill")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                solidFill = new SolidFill(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("sp3d")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                shape3D = new Shape3D(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("xfrm")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                transform2D = new Transform2D(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Advances until the extLst end element in the main namespace, so elements nested
                // inside extensions are never mistaken for shape children; extension content is
                // dropped and never written back.
                while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //Skip extLst
                    xmlStreamReader.get().next();
                }
            }
            // This runs after every branch, so a child constructor that stops on the closing
            // c:spPr still ends the loop without a further next(), which keeps the caller
            // positioned on that end element.
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("spPr")   && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
                break;
            } else {
                xmlStreamReader.get().next();
            }
        }
    }

    /**
     * Exact string comparison: only text with no attribute and no children, and no whitespace,
     * matches. For example, new ChartShapeProperties().toString() gives exactly
     * "<c:spPr></c:spPr>". A null argument throws NullPointerException.
     */
    static boolean isEmptyShapeProperties(String str) {
        return str.equals("<c:spPr></c:spPr>");
    }

    /**
     * Does not call super.clone; it fills a fresh instance from the no-arg constructor, so null
     * children stay null and each present child is replaced by the result of its own clone().
     */
    @Override
    public ChartShapeProperties clone()
    {
        ChartShapeProperties shapeProperties = new ChartShapeProperties();
        // Enum constants are singletons, so sharing the value between instances is fine.
        shapeProperties.blackWhiteMode = this.blackWhiteMode;
        if (pictureFill != null) {
            shapeProperties.pictureFill = pictureFill.clone();
        }
        if (effectList != null) {
            shapeProperties.effectList = effectList.clone();
        }
        if (gradientFill != null) {
            shapeProperties.gradientFill = gradientFill.clone();
        }
        if (groupFill != null) {
            shapeProperties.groupFill  = groupFill.clone();
        }
        if (outline != null) {
            shapeProperties.outline = outline.clone();
        }
        if (noFill != null) {
            shapeProperties.noFill = noFill.clone();
        }
        if (patternFill != null) {
            shapeProperties.patternFill = patternFill.clone();
        }
        if (presetGeometry != null) {
            shapeProperties.presetGeometry = presetGeometry.clone();
        }
        if (scene3D != null) {
            shapeProperties.scene3D = scene3D.clone();
        }
        if (solidFill != null) {
            shapeProperties.solidFill = solidFill.clone();
        }
        if (shape3D!=null) {
            shapeProperties.shape3D = shape3D.clone();
        }
        if (transform2D != null) {
            shapeProperties.transform2D = transform2D.clone();
        }
        return shapeProperties;
    }

    /**
     * Getters return the stored objects themselves, so changes made through them show up in this
     * instance's toString.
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
     * A value other than NONE makes toString add a bwMode attribute.
     */
    public void setBlackWhiteMode(BlackWhiteMode blackWhiteMode) {
        this.blackWhiteMode = blackWhiteMode;
    }

    /**
     * Setters store the argument as given, with no check against the other fields. Passing null
     * removes that element from toString output.
     */
    public void setEffectList(EffectList effectList) {
        this.effectList = effectList;
    }

    public void setGradientFill(GradientFill gradientFill) {
        this.gradientFill = gradientFill;
    }

    public void setGroupFill(GroupFill groupFill) {
        this.groupFill = groupFill;
    }

    /**
     * Storing a NoFill does not clear solidFill or the other fill fields; toString writes every
     * non-null fill.
     */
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

    /**
     * Builds the markup by concatenation in a fixed order: xfrm, prstGeom, the fills (noFill,
     * solidFill, gradFill, blipFill, pattFill, grpFill), ln, effectLst, scene3d, sp3d. That order
     * does not depend on the order in which the children were read. For example, an instance
     * holding only a SolidFill with bwMode NONE gives "<c:spPr>" + solidFill.toString() +
     * "</c:spPr>".
     */
    @Override
    public String toString() {
        String str;
        str = "<c:spPr";
        if (blackWhiteMode != BlackWhiteMode.NONE) {
            // The same utility name converts in both directions: string to enum while reading, and
            // enum back to attribute text here.
            str = str + " bwMode=\"" + DrawingEnumUtil.parseBlackWhiteMode(blackWhiteMode) + "\"";
        }
        str = str + ">";
        if (transform2D != null) {
            str = str + transform2D.toString();
        }
        if (presetGeometry != null) {
            str = str + presetGeometry.toString();
        }
        if (noFill != null) {
            str = str + noFill.toString();
        }
        if (solidFill != null) {
            str = str + solidFill.toString();
        }
        if (gradientFill != null) {
            str = str + gradientFill.toString();
        }

        if (pictureFill != null) {
            str = str + pictureFill.toString();
        }

        if (patternFill != null) {
            str = str + patternFill.toString();
        }
        // groupFill's text comes from its own toString, just like the fills that were read through
        // the stream.
        if (groupFill != null) {
            str = str + groupFill.toString();
        }
        if (outline != null) {
            str = str + outline.toString();
        }
        if (effectList != null) {
            str = str + effectList.toString();
        }
        if (scene3D != null) {
            str = str + scene3D.toString();
        }
        if (shape3D != null) {
            str = str + shape3D.toString();
        }
        // Nothing from extLst is stored, so the closing tag follows the last present child
        // directly.
        str = str + "</c:spPr>";
        return str;
    }

}
