package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class UnderlineFill {

    /**
     * Each field is null unless its element was read or a setter filled it, and the fields do not
     * affect one another.
     */
    private GradientFill gradientFill;
    private GroupFill groupFill;
    private NoFill noFill;
    private PatternFill patternFill;
    private PictureFill pictureFill;
    private SolidFill solidFill;

    public UnderlineFill() {
    }

    /**
     * Package-private, so only code in this package builds instances from a reader. No attributes
     * are read from the uFill element, so the loop simply starts at the reader's current event.
     */
    UnderlineFill(InternalXMLStreamReader reader) throws XMLStreamException {
        this.readFill(reader);
    }

    private void readFill(InternalXMLStreamReader reader) throws XMLStreamException {
        // Only start elements in the DrawingML main namespace are matched. A repeated element of
        // one kind replaces the earlier object, while different kinds accumulate side by side.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // blipFill is stored as a PictureFill, which receives the reader at the blipFill
                // start element.
                this.pictureFill = new PictureFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.gradientFill = new GradientFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // grpFill and noFill get no reader, so their events stay with this loop, which
                // steps over them with next like any other event.
                this.groupFill = new GroupFill();
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.noFill = new NoFill();
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.patternFill = new PatternFill(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                this.solidFill = new SolidFill(reader);
            }
            // The end check comes after the start-element branches and returns only on the closing
            // uFill in the DrawingML namespace. End tags of nested fills are passed over.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("uFill")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                return;
            }
            reader.get().next();
        }
    }

    @Override
    public UnderlineFill clone() {
        // Starts from an empty instance and clones each non-null fill, leaving absent ones null in
        // the copy.
        UnderlineFill my = new UnderlineFill();
        if (this.pictureFill != null) {
            my.pictureFill = this.pictureFill.clone();
        }
        if (this.gradientFill != null) {
            my.gradientFill = this.gradientFill.clone();
        }
        if (this.groupFill != null) {
            my.groupFill = this.groupFill.clone();
        }
        if (this.noFill != null) {
            my.noFill = this.noFill.clone();
        }
        if (this.patternFill != null) {
            my.patternFill = this.patternFill.clone();
        }
        if (this.solidFill != null) {
            my.solidFill = this.solidFill.clone();
        }
        return my;
    }

    /**
     * @return the gradientFill
     */
    public GradientFill getGradientFill() {
        return this.gradientFill;
    }

    /**
     * @return the groupFill
     */
    public GroupFill getGroupFill() {
        return this.groupFill;
    }

    /**
     * @return the noFill
     */
    public NoFill getNoFill() {
        return this.noFill;
    }

    /**
     * @return the patternFill
     */
    public PatternFill getPatternFill() {
        return this.patternFill;
    }

    /**
     * @return the pictureFill
     */
    public PictureFill getPictureFill() {
        return this.pictureFill;
    }

    /**
     * @return the solidFill
     */
    public SolidFill getSolidFill() {
        return this.solidFill;
    }

    /**
     * @param gradientFill the gradientFill to set
     */
    public void setGradientFill(GradientFill gradientFill) {
        this.gradientFill = gradientFill;
    }

    /**
     * @param groupFill the groupFill to set
     */
    public void setGroupFill(GroupFill groupFill) {
        this.groupFill = groupFill;
    }

    /**
     * @param noFill the noFill to set
     */
    public void setNoFill(NoFill noFill) {
        this.noFill = noFill;
    }

    /**
     * @param patternFill the patternFill to set
     */
    public void setPatternFill(PatternFill patternFill) {
        this.patternFill = patternFill;
    }

    /**
     * @param pictureFill the pictureFill to set
     */
    public void setPictureFill(PictureFill pictureFill) {
        this.pictureFill = pictureFill;
    }

    /**
     * @param solidFill the solidFill to set
     */
    public void setSolidFill(SolidFill solidFill) {
        this.solidFill = solidFill;
    }

    @Override
    public String toString() {
        // Fills are written in the fixed order none, solid, gradient, picture, pattern, group,
        // which can differ from the reading order. If several fields are set, all of them appear.
        // With nothing set, the output is <a:uFill></a:uFill>.
        String xml = "<a:uFill>";

        if (this.noFill != null) {
            xml += this.noFill.toString();
        }
        if (this.solidFill != null) {
            xml += this.solidFill.toString();
        }
        if (this.gradientFill != null) {
            xml += this.gradientFill.toString();
        }
        if (this.pictureFill != null) {
            xml += this.pictureFill.toString();
        }
        if (this.patternFill != null) {
            xml += this.patternFill.toString();
        }
        if (this.groupFill != null) {
            xml += this.groupFill.toString();
        }

        return xml + "</a:uFill>";
    }
}
