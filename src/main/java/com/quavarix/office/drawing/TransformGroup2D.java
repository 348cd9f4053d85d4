/*
 * Holds the placement data of a DrawingML xfrm element: offset, extents, child offset, child
 * extents, rotation and the two flips. It is filled either from a StAX reader sitting on the xfrm
 * start element, or through the constructors and setters, and toString writes it back as markup.
 * readXfrm takes the three attributes first, then walks forward one event at a time, handing the
 * reader to each child type at its start element until the matching xfrm end element. clone copies
 * the primitives and clones each non-null child. toString emits only the parts that are set, so
 * the unset markers (null children, the rotation sentinel, false flips) decide what appears in the
 * output.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class TransformGroup2D {

    private ChildExtents childExtents;
    private ChildOffset childOffset;
    private Extents extents;
    private boolean horizontalFlip;
    private Offset offset;
    /**
     * Integer.MIN_VALUE marks that no rotation was given. toString writes the rot attribute only
     * when the value is above it, so passing this sentinel to setRotation also removes rot from
     * the output.
     */
    private int rotation = Integer.MIN_VALUE;
    private boolean verticalFlip;

    public TransformGroup2D() {
    }

    /**
     * The attributes are read from the current event before the reader moves, so the reader must
     * already be on the xfrm start element.
     */
    public TransformGroup2D(InternalXMLStreamReader reader) throws XMLStreamException {
        this.readXfrm(reader);
    }

    /**
     * Fields that are not passed in stay null, the flips stay false and rotation stays at its
     * sentinel, so toString writes only what was given.
     */
    public TransformGroup2D(Extents extents) {
        this.extents = extents;
    }

    public TransformGroup2D(Offset offset) {
        this.offset = offset;
    }

    public TransformGroup2D(Offset offset, Extents extents) {
        this.offset = offset;
        this.extents = extents;
    }

    /**
     * An absent or empty attribute leaves its default untouched. getAttributeValue with a null
     * namespace matches the attribute by local name alone. A non-numeric rot makes
     * Integer.parseInt throw NumberFormatException out of the constructor.
     */
    private void readXfrm(InternalXMLStreamReader reader) throws XMLStreamException {
        String horizontalFlipString = reader.get().getAttributeValue(null, "flipH");
        String verticalFlipString = reader.get().getAttributeValue(null, "flipV");
        String rotationString = reader.get().getAttributeValue(null, "rot");

        if (horizontalFlipString != null && horizontalFlipString.length() > 0) {
            this.horizontalFlip = DrawingEnumUtil.parseBoolean(horizontalFlipString);
        }
        if (verticalFlipString != null && verticalFlipString.length() > 0) {
            this.verticalFlip = DrawingEnumUtil.parseBoolean(verticalFlipString);
        }
        if (rotationString != null && rotationString.length() > 0) {
            this.rotation = Integer.parseInt(rotationString);
        }

        // Each pass tests the current event against the four child element names in the DrawingML
        // main namespace, and a repeated child replaces the earlier one. The end-element check
        // runs after the child checks and returns only on the closing xfrm in that namespace, so
        // end tags of other elements are stepped over.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ext") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.extents = new Extents(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("off") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.offset = new Offset(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chExt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.childExtents = new ChildExtents(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.childOffset = new ChildOffset(reader);
            }
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                return;
            }
            // On the first pass the xfrm start element matches no branch and is passed over here.
            reader.get().next();
        }
    }

    @Override
    public TransformGroup2D clone() {
        // Starts from the no-argument constructor's defaults and overwrites them field by field.
        // Primitives are copied as values, and each non-null child gets its own clone, so absent
        // children stay null in the copy.
        TransformGroup2D clone = new TransformGroup2D();
        if (this.extents != null) {
            clone.extents = this.extents.clone();
        }
        clone.horizontalFlip = this.horizontalFlip;
        if (this.offset != null) {
            clone.offset = this.offset.clone();
        }
        if (this.childExtents != null) {
            clone.childExtents = this.childExtents.clone();
        }
        if (this.childOffset != null) {
            clone.childOffset = this.childOffset.clone();
        }
        clone.rotation = this.rotation;
        clone.verticalFlip = this.verticalFlip;

        return clone;
    }

    /**
     * @return the childExtents
     */
    public ChildExtents getChildExtents() {
        return this.childExtents;
    }

    /**
     * @return the childOffset
     */
    public ChildOffset getChildOffset() {
        return this.childOffset;
    }

    /**
     * @return the extents
     */
    public Extents getExtents() {
        return this.extents;
    }

    /**
     * @return the offset
     */
    public Offset getOffset() {
        return this.offset;
    }

    /**
     * @return the rotation
     */
    public int getRotation() {
        return this.rotation;
    }

    /**
     * @return the horizontalFlip
     */
    public boolean isHorizontalFlip() {
        return this.horizontalFlip;
    }

    /**
     * @return the verticalFlip
     */
    public boolean isVerticalFlip() {
        return this.verticalFlip;
    }

    /**
     * @param childExtents the childExtents to set
     */
    public void setChildExtents(ChildExtents childExtents) {
        this.childExtents = childExtents;
    }

    /**
     * @param childOffset the childOffset to set
     */
    public void setChildOffset(ChildOffset childOffset) {
        this.childOffset = childOffset;
    }

    /**
     * @param extents the extents to set
     */
    public void setExtents(Extents extents) {
        this.extents = extents;
    }

    /**
     * @param horizontalFlip the horizontalFlip to set
     */
    public void setHorizontalFlip(boolean horizontalFlip) {
        this.horizontalFlip = horizontalFlip;
    }

    /**
     * @param offset the offset to set
     */
    public void setOffset(Offset offset) {
        this.offset = offset;
    }

    /**
     * @param rotation the rotation to set
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * @param verticalFlip the verticalFlip to set
     */
    public void setVerticalFlip(boolean verticalFlip) {
        this.verticalFlip = verticalFlip;
    }

    @Override
    public String toString() {
        // Attributes are gathered first, each with its leading space, and then wrapped into the
        // opening tag. Flips are written only when true and always as "1". For example, rotation
        // 5400000 with horizontalFlip true gives <a:xfrm rot="5400000" flipH="1">.
        String xml = "";

        if (this.rotation > Integer.MIN_VALUE) {
            xml += " rot=\"" + this.rotation + "\"";
        }
        if (this.horizontalFlip) {
            xml += " flipH=\"1\"";
        }
        if (this.verticalFlip) {
            xml += " flipV=\"1\"";
        }

        xml = "<a:xfrm" + xml + ">";

        // Children come out in the fixed order offset, extents, child offset, child extents,
        // whatever order they were read in. With nothing set, the result is just
        // <a:xfrm></a:xfrm>.
        if (this.offset != null) {
            xml += this.offset.toString();
        }
        if (this.extents != null) {
            xml += this.extents.toString();
        }
        if (this.childOffset != null) {
            xml += this.childOffset.toString();
        }
        if (this.childExtents != null) {
            xml += this.childExtents.toString();
        }

        return xml + "</a:xfrm>";
    }
}
