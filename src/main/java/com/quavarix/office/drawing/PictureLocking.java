/*
 * Keeps eleven lock flags for a picture, read from and written as an a:picLocks element. Parsing
 * reads each flag from an attribute on the start tag, then walks the element's content, skipping
 * any extLst block, until the picLocks end tag. Every flag starts false, setters take any
 * combination without checks, and clone copies all eleven. toString writes back only the true
 * flags, each as "1", in a fixed order. Extension content is not kept, so a round trip drops it.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class PictureLocking {
    /**
     * A false flag is never written, so false and absent read back alike; the order the fields are
     * declared in is not the order toString writes.
     */
    private boolean disallowArrowheadChanges;
    private boolean disallowAspectRatioChange;
    private boolean disallowCropChanges;
    private boolean disallowGrouping;
    private boolean disallowMove;
    private boolean disallowResize;
    private boolean disallowRotation;
    private boolean disallowSelection;
    private boolean disallowShapePointEditing;
    private boolean disallowShapeTypeChange;
    private boolean disallowShowingAdjustHandles;

    public PictureLocking() {
    }

    /**
     * Expects the reader on the picLocks start tag, since all attributes come from the current
     * event; it returns with the reader on the picLocks end tag.
     */
    public PictureLocking(InternalXMLStreamReader inXML) throws XMLStreamException {
        readXml(inXML);
    }

    /**
     * All eleven attributes are read first and converted afterwards, so every flag is taken from
     * the start tag before the loop below moves the reader.
     */
    private void readXml(InternalXMLStreamReader inXML) throws XMLStreamException {
        // A null namespace makes each StAX attribute lookup match on local name alone.
        String ns = null;
        // noAdjustHandles
        String noAdjustHandlesStr = inXML.get().getAttributeValue(ns, "noAdjustHandles");
        // noChangeArrowheads
        String noChangeArrowheadsStr = inXML.get().getAttributeValue(ns, "noChangeArrowheads");
        // noChangeAspect
        String noChangeAspectStr = inXML.get().getAttributeValue(ns, "noChangeAspect");
        // noChangeShapeType
        String noChangeShapeTypeStr = inXML.get().getAttributeValue(ns, "noChangeShapeType");
        // noCrop
        String noCropStr = inXML.get().getAttributeValue(ns, "noCrop");
        // noEditPoints
        String noEditPointsStr = inXML.get().getAttributeValue(ns, "noEditPoints");
        // noGrp
        String noGrpStr = inXML.get().getAttributeValue(ns, "noGrp");
        // noMove
        String noMoveStr = inXML.get().getAttributeValue(ns, "noMove");
        // noResize
        String noResizeStr = inXML.get().getAttributeValue(ns, "noResize");
        // noRot
        String noRotStr = inXML.get().getAttributeValue(ns, "noRot");
        // noSelect
        String noSelectStr = inXML.get().getAttributeValue(ns, "noSelect");

        // Each flag changes only when its attribute is present and non-empty, and
        // DrawingEnumUtil.parseBoolean then decides its value. Three names do not follow the field
        // names: noAdjustHandles sets disallowShowingAdjustHandles, noEditPoints sets
        // disallowShapePointEditing and noGrp sets disallowGrouping.
        if (noAdjustHandlesStr != null && noAdjustHandlesStr.length() > 0) {
            disallowShowingAdjustHandles = DrawingEnumUtil.parseBoolean(noAdjustHandlesStr);
        }
        if (noChangeArrowheadsStr != null && noChangeArrowheadsStr.length() > 0) {
            disallowArrowheadChanges = DrawingEnumUtil.parseBoolean(noChangeArrowheadsStr);
        }
        if (noChangeAspectStr != null && noChangeAspectStr.length() > 0) {
            disallowAspectRatioChange = DrawingEnumUtil.parseBoolean(noChangeAspectStr);
        }
        if (noChangeShapeTypeStr != null && noChangeShapeTypeStr.length() > 0) {
            disallowShapeTypeChange = DrawingEnumUtil.parseBoolean(noChangeShapeTypeStr);
        }
        if (noCropStr != null && noCropStr.length() > 0) {
            disallowCropChanges = DrawingEnumUtil.parseBoolean(noCropStr);
        }
        if (noEditPointsStr != null && noEditPointsStr.length() > 0) {
            disallowShapePointEditing = DrawingEnumUtil.parseBoolean(noEditPointsStr);
        }
        if (noGrpStr != null && noGrpStr.length() > 0) {
            disallowGrouping = DrawingEnumUtil.parseBoolean(noGrpStr);
        }
        if (noMoveStr != null && noMoveStr.length() > 0) {
            disallowMove = DrawingEnumUtil.parseBoolean(noMoveStr);
        }
        if (noResizeStr != null && noResizeStr.length() > 0) {
            disallowResize = DrawingEnumUtil.parseBoolean(noResizeStr);
        }
        if (noRotStr != null && noRotStr.length() > 0) {
            disallowRotation = DrawingEnumUtil.parseBoolean(noRotStr);
        }
        if (noSelectStr != null && noSelectStr.length() > 0) {
            disallowSelection = DrawingEnumUtil.parseBoolean(noSelectStr);
        }

        // Steps through the element's content one event at a time; apart from extLst, no child is
        // read, so any other content is passed over.
        while (true) {
            // extLst is recognised only as a start tag in the DrawingML main namespace; an extLst
            // in another namespace falls through to ordinary stepping.
            if (inXML.get().isStartElement()
                    && inXML.get().getLocalName() != null
                    && inXML.get().getNamespaceURI() != null
                    && inXML.get().getLocalName().equals("extLst")
                    && inXML.get().getNamespaceURI()
                           .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Advances to the extLst end tag, discarding everything inside. The end-tag test
                // below then sees that tag, which is not picLocks, and the outer next() moves past
                // it.
                while (!(inXML.get().isEndElement()
                        && inXML.get().getLocalName() != null
                        && inXML.get().getNamespaceURI() != null
                        && inXML.get().getLocalName().equals("extLst")
                        && inXML.get().getNamespaceURI()
                               .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    inXML.get().next();
                }
            }

            // Only the picLocks end tag in the DrawingML main namespace stops the loop, and break
            // leaves the reader on it.
            if (inXML.get().isEndElement() && inXML.get().getLocalName() != null
                    && inXML.get().getNamespaceURI() != null
                    && inXML.get().getLocalName().equals("picLocks")
                    && inXML.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }
            inXML.get().next();
        }
    }

    @Override
    public PictureLocking clone() {
        // All state is eleven primitives, so copying them gives a fully independent object.
        PictureLocking result = new PictureLocking();
        result.disallowArrowheadChanges = this.disallowArrowheadChanges;
        result.disallowAspectRatioChange = this.disallowAspectRatioChange;
        result.disallowCropChanges = this.disallowCropChanges;
        result.disallowGrouping = this.disallowGrouping;
        result.disallowMove = this.disallowMove;
        result.disallowResize = this.disallowResize;
        result.disallowRotation = this.disallowRotation;
        result.disallowSelection = this.disallowSelection;
        result.disallowShapePointEditing = this.disallowShapePointEditing;
        result.disallowShapeTypeChange = this.disallowShapeTypeChange;
        result.disallowShowingAdjustHandles = this.disallowShowingAdjustHandles;
        return result;
    }

    public boolean isDisallowArrowheadChanges() {
        return disallowArrowheadChanges;
    }

    public boolean isDisallowAspectRatioChange() {
        return disallowAspectRatioChange;
    }

    public boolean isDisallowCropChanges() {
        return disallowCropChanges;
    }

    public boolean isDisallowGrouping() {
        return disallowGrouping;
    }

    public boolean isDisallowMove() {
        return disallowMove;
    }

    public boolean isDisallowResize() {
        return disallowResize;
    }

    public boolean isDisallowRotation() {
        return disallowRotation;
    }

    public boolean isDisallowSelection() {
        return disallowSelection;
    }

    public boolean isDisallowShapePointEditing() {
        return disallowShapePointEditing;
    }

    public boolean isDisallowShapeTypeChange() {
        return disallowShapeTypeChange;
    }

    public boolean isDisallowShowingAdjustHandles() {
        return disallowShowingAdjustHandles;
    }

    /**
     * Setters store the value with no check; any mix of flags is allowed.
     */
    public void setDisallowArrowheadChanges(boolean value) {
        disallowArrowheadChanges = value;
    }

    public void setDisallowAspectRatioChange(boolean value) {
        disallowAspectRatioChange = value;
    }

    public void setDisallowCropChanges(boolean value) {
        disallowCropChanges = value;
    }

    public void setDisallowGrouping(boolean value) {
        disallowGrouping = value;
    }

    public void setDisallowMove(boolean value) {
        disallowMove = value;
    }

    public void setDisallowResize(boolean value) {
        disallowResize = value;
    }

    public void setDisallowRotation(boolean value) {
        disallowRotation = value;
    }

    public void setDisallowSelection(boolean value) {
        disallowSelection = value;
    }

    public void setDisallowShapePointEditing(boolean value) {
        disallowShapePointEditing = value;
    }

    public void setDisallowShapeTypeChange(boolean value) {
        disallowShapeTypeChange = value;
    }

    public void setDisallowShowingAdjustHandles(boolean value) {
        disallowShowingAdjustHandles = value;
    }

    @Override
    public String toString() {
        // noAdjustHandles
        String noAdjustHandlesStr = "";
        if (disallowShowingAdjustHandles) {
            noAdjustHandlesStr = " noAdjustHandles=\"1\"";
        }
        // noChangeArrowheads
        String noArrowheadChangesStr = "";
        if (disallowArrowheadChanges) {
            noArrowheadChangesStr = noAdjustHandlesStr + " noChangeArrowheads=\"1\"";
        } else {
            // The else branch carries the earlier attributes forward unchanged; leaving it out
            // would drop everything built so far whenever this flag is false.
            noArrowheadChangesStr = noAdjustHandlesStr;
        }
        // noChangeAspect
        String noChangeAspectStr = "";
        if (disallowAspectRatioChange) {
            noChangeAspectStr = noArrowheadChangesStr + " noChangeAspect=\"1\"";
        } else {
            noChangeAspectStr = noArrowheadChangesStr;
        }
        // noChangeShapeType
        String noChangeShapeTypeStr = "";
        if (disallowShapeTypeChange) {
            noChangeShapeTypeStr = noChangeAspectStr + " noChangeShapeType=\"1\"";
        } else {
            noChangeShapeTypeStr = noChangeAspectStr;
        }
        // noCrop
        String noCropStr = "";
        // Crop sits between shape type and edit points in the chain, so with crop and rotation
        // locked the text is noCrop="1" noRot="1".
        if (disallowCropChanges) {
            noCropStr = noChangeShapeTypeStr + " noCrop=\"1\"";
        } else {
            noCropStr = noChangeShapeTypeStr;
        }
        // noEditPoints
        String noEditPointsStr = "";
        if (disallowShapePointEditing) {
            noEditPointsStr = noCropStr + " noEditPoints=\"1\"";
        } else {
            noEditPointsStr = noCropStr;
        }
        // noGrp
        String noGrpStr = "";
        if (disallowGrouping) {
            noGrpStr = noEditPointsStr + " noGrp=\"1\"";
        } else {
            noGrpStr = noEditPointsStr;
        }
        // noMove
        String noMoveStr = "";
        // With only disallowMove and disallowResize true, noGrpStr is still empty here, and
        // noMoveStr becomes noMove="1" with a leading space. The final result is <a:picLocks
        // noMove="1" noResize="1"/>.
        if (disallowMove) {
            noMoveStr = noGrpStr + " noMove=\"1\"";
        } else {
            noMoveStr = noGrpStr;
        }
        // noResize
        String noResizeStr = "";
        if (disallowResize) {
            noResizeStr = noMoveStr + " noResize=\"1\"";
        } else {
            noResizeStr = noMoveStr;
        }
        // noRot
        String noRotStr = "";
        if (disallowRotation) {
            noRotStr = noResizeStr + " noRot=\"1\"";
        } else {
            noRotStr = noResizeStr;
        }
        // noSelect
        String noSelectStr = "";
        if (disallowSelection) {
            noSelectStr = noRotStr + " noSelect=\"1\"";
        } else {
            noSelectStr = noRotStr;
        }
        // noSelectStr holds the whole chain; with every flag false it is empty and the result is
        // <a:picLocks/>.
        return "<a:picLocks" + noSelectStr + "/>";
    }

}
