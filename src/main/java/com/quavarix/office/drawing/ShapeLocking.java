/*
 * Keeps the eleven spLocks flags of a shape as booleans and converts them to and from the
 * DrawingML spLocks element. The stream constructor reads each no-prefixed attribute from the
 * current start tag through DrawingEnumUtil.parseBoolean, then skips forward to the spLocks end
 * tag, discarding any extension list. toString writes back only the flags that are true, each with
 * the value 1, inside a self-closing element. clone copies all eleven flags, and Shape reaches
 * this object through its non-visual properties.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Shape Locks
 * Specifies the set of locking properties for a shape - such as whether
 * editing of a certain property of the shape is allowed and any other
 * locking information associated with the shape.
 */
public class ShapeLocking {

    /**
     * Every flag defaults to false and stays false when its attribute is absent or empty; true
     * means the matching attribute was read as true or the setter was called with true.
     */
    private boolean disallowShowingAdjustHandles;

    private boolean disallowArrowheadChanges;

    private boolean disallowAspectRatioChange;

    private boolean disallowShapeTypeChange;

    private boolean disallowShapePointEditing;

    private boolean disallowGrouping;

    private boolean disallowMove;

    private boolean disallowResize;

    private boolean disallowRotation;

    private boolean disallowSelection;

    private boolean disallowTextEditing;


    /**
     * All flags start false, which toString renders as a bare <a:spLocks/>.
     */
    public ShapeLocking() {
    }

    /**
     * The reader must be on the spLocks start tag, since all attributes are read from the current
     * event before anything advances.
     */
    public ShapeLocking(InternalXMLStreamReader streamReader)
            throws XMLStreamException {
        readFrom(streamReader);
    }


    private void readFrom(InternalXMLStreamReader streamReader)
            throws XMLStreamException {
        // Attribute names map onto the fields: noAdjustHandles to disallowShowingAdjustHandles,
        // noChangeArrowheads to disallowArrowheadChanges, noEditPoints to
        // disallowShapePointEditing, noGrp to disallowGrouping, and each remaining attribute to
        // the disallow field named after it.
        String noAdjustHandles = streamReader.get().getAttributeValue(null, "noAdjustHandles");
        String noChangeArrowheads = streamReader.get().getAttributeValue(null, "noChangeArrowheads");
        String noChangeAspect = streamReader.get().getAttributeValue(null, "noChangeAspect");
        String noChangeShapeType = streamReader.get().getAttributeValue(null, "noChangeShapeType");
        String noEditPoints = streamReader.get().getAttributeValue(null, "noEditPoints");
        String noGrp = streamReader.get().getAttributeValue(null, "noGrp");
        String noMove = streamReader.get().getAttributeValue(null, "noMove");
        String noResize = streamReader.get().getAttributeValue(null, "noResize");
        String noRot = streamReader.get().getAttributeValue(null, "noRot");
        String noSelect = streamReader.get().getAttributeValue(null, "noSelect");
        String noTextEdit = streamReader.get().getAttributeValue(null, "noTextEdit");
        // The null-and-empty guard keeps the default false for an empty attribute instead of
        // passing it to parseBoolean; what other text turns into is decided by DrawingEnumUtil.
        if (noAdjustHandles != null && noAdjustHandles.length() > 0) {
            disallowShowingAdjustHandles = DrawingEnumUtil.parseBoolean(noAdjustHandles);
        }
        if (noChangeArrowheads != null && noChangeArrowheads.length() > 0) {
            disallowArrowheadChanges = DrawingEnumUtil.parseBoolean(noChangeArrowheads);
        }
        if (noChangeAspect != null && noChangeAspect.length() > 0) {
            disallowAspectRatioChange = DrawingEnumUtil.parseBoolean(noChangeAspect);
        }
        if (noChangeShapeType != null && noChangeShapeType.length() > 0) {
            disallowShapeTypeChange = DrawingEnumUtil.parseBoolean(noChangeShapeType);
        }
        if (noEditPoints != null && noEditPoints.length() > 0) {
            disallowShapePointEditing = DrawingEnumUtil.parseBoolean(noEditPoints);
        }
        if (noGrp != null && noGrp.length() > 0) {
            disallowGrouping = DrawingEnumUtil.parseBoolean(noGrp);
        }
        if (noMove != null && noMove.length() > 0) {
            disallowMove = DrawingEnumUtil.parseBoolean(noMove);
        }
        if (noResize != null && noResize.length() > 0) {
            disallowResize = DrawingEnumUtil.parseBoolean(noResize);
        }
        if (noRot != null && noRot.length() > 0) {
            disallowRotation = DrawingEnumUtil.parseBoolean(noRot);
        }
        if (noSelect != null && noSelect.length() > 0) {
            disallowSelection = DrawingEnumUtil.parseBoolean(noSelect);
        }
        if (noTextEdit != null && noTextEdit.length() > 0) {
            disallowTextEditing = DrawingEnumUtil.parseBoolean(noTextEdit);
        }
        // No child is read here: each pass skips an extension list if one starts, stops on the
        // spLocks end tag, and otherwise steps one event.
        while (true) {
            if (streamReader.get().isStartElement() && streamReader.get().getLocalName() != null&& streamReader.get().getNamespaceURI() != null&& streamReader.get().getLocalName().equals("extLst") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                while (!(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("extLst") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    streamReader.get().next();
                }
            }
            // The break comes before next(), so the reader is left on the spLocks end tag for the
            // caller.
            if (streamReader.get().isEndElement() && streamReader.get().getLocalName() != null && streamReader.get().getNamespaceURI() != null && streamReader.get().getLocalName().equals("spLocks") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }
            streamReader.get().next();
        }
    }

    @Override
    public ShapeLocking clone() {
        // All eleven fields are primitives, so these assignments give a copy that later setter
        // calls on either object do not affect.
        ShapeLocking shapeLocking = new ShapeLocking();
        shapeLocking.disallowShowingAdjustHandles =  disallowShowingAdjustHandles;
        shapeLocking.disallowArrowheadChanges = disallowArrowheadChanges;
        shapeLocking.disallowAspectRatioChange = disallowAspectRatioChange;
        shapeLocking.disallowShapeTypeChange = disallowShapeTypeChange;
        shapeLocking.disallowShapePointEditing = disallowShapePointEditing;
        shapeLocking.disallowGrouping = disallowGrouping;
        shapeLocking.disallowMove = disallowMove;
        shapeLocking.disallowResize = disallowResize;
        shapeLocking.disallowRotation = disallowRotation;
        shapeLocking.disallowSelection = disallowSelection;
        shapeLocking.disallowTextEditing = disallowTextEditing;
        return  shapeLocking;
    }

    /**
     * Getters return the stored flag as it stands; nothing is derived or recomputed.
     */
    public boolean isDisallowArrowheadChanges() {
        return disallowArrowheadChanges;
    }

    public boolean isDisallowAspectRatioChange() {
        return disallowAspectRatioChange;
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

    public boolean isDisallowTextEditing() {
        return disallowTextEditing;
    }

    /**
     * Setters only change the field; the new value takes effect the next time toString runs.
     */
    public void setDisallowArrowheadChanges(boolean disallowArrowheadChanges) {
        this.disallowArrowheadChanges = disallowArrowheadChanges;
    }

    public void setDisallowAspectRatioChange(boolean disallowAspectRatioChange) {
        this.disallowAspectRatioChange = disallowAspectRatioChange;
    }

    public void setDisallowGrouping(boolean disallowGrouping) {
        this.disallowGrouping = disallowGrouping;
    }

    public void setDisallowMove(boolean disallowMove) {
        this.disallowMove = disallowMove;
    }

    public void setDisallowResize(boolean disallowResize) {
        this.disallowResize = disallowResize;
    }

    public void setDisallowRotation(boolean disallowRotation) {
        this.disallowRotation = disallowRotation;
    }

    public void setDisallowSelection(boolean disallowSelection) {
        this.disallowSelection = disallowSelection;
    }

    public void setDisallowShapePointEditing(boolean disallowShapePointEditing) {
        this.disallowShapePointEditing = disallowShapePointEditing;
    }

    public void setDisallowShapeTypeChange(boolean disallowShapeTypeChange) {
        this.disallowShapeTypeChange = disallowShapeTypeChange;
    }

    public void setDisallowShowingAdjustHandles(boolean disallowShowingAdjustHandles) {
        this.disallowShowingAdjustHandles = disallowShowingAdjustHandles;
    }

    public void setDisallowTextEditing(boolean disallowTextEditing) {
        this.disallowTextEditing = disallowTextEditing;
    }

    /**
     * Returns the XML of this element.
     */
    @Override
    public String toString() {
        // A false flag writes nothing, so an attribute read as false, such as noMove="0",
        // disappears on output; absent and false serialize alike.
        String _spLocks;
        if (disallowShowingAdjustHandles) {
            _spLocks = " noAdjustHandles=\"1\"";
        } else {
            _spLocks = "";
        }
        if (disallowArrowheadChanges) {
            _spLocks += " noChangeArrowheads=\"1\"";
        }
        if (disallowAspectRatioChange) {
            _spLocks += " noChangeAspect=\"1\"";
        }
        if (disallowShapeTypeChange) {
            _spLocks += " noChangeShapeType=\"1\"";
        }
        // noTextEdit is written fifth, ahead of noEditPoints, which differs from the field order;
        // XML gives attribute order no meaning, so readers of the output are unaffected.
        if (disallowTextEditing) {
            _spLocks += " noTextEdit=\"1\"";
        }
        if (disallowShapePointEditing) {
            _spLocks += " noEditPoints=\"1\"";
        }
        if (disallowGrouping) {
            _spLocks += " noGrp=\"1\"";
        }
        if (disallowMove) {
            _spLocks += " noMove=\"1\"";
        }
        if (disallowResize) {
            _spLocks += " noResize=\"1\"";
        }
        if (disallowRotation) {
            _spLocks += " noRot=\"1\"";
        }
        if (disallowSelection) {
            _spLocks += " noSelect=\"1\"";
        }
        // With disallowMove and disallowResize set and the rest false, the result is <a:spLocks
        // noMove="1" noResize="1"/>.
        _spLocks = "<a:spLocks" + _spLocks + "/>";
        return _spLocks;
    }
}
