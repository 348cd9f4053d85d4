/*
 * Cell models one DrawingML table cell: it reads its span and merge attributes and its child
 * elements from a streaming XML reader, and writes them back as an a:tc element through toString.
 * Span and merge values live on the cell itself. Anchor, fill, border, margin and text-direction
 * values are passed through to a CellProperties object. That object is created in the default
 * constructor and replaced only when a tcPr child is parsed, so the pass-through accessors, clone
 * and toString can use it without a null check. Integer.MIN_VALUE in gridSpan or rowSpan marks an
 * attribute that is not set.
 */
package com.quavarix.office.drawing.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.BottomBorderLine;
import com.quavarix.office.drawing.BottomLeftToTopRightBorderLine;
import com.quavarix.office.drawing.DrawingEnumUtil;
import com.quavarix.office.drawing.GradientFill;
import com.quavarix.office.drawing.GroupFill;
import com.quavarix.office.drawing.LeftBorderLine;
import com.quavarix.office.drawing.NoFill;
import com.quavarix.office.drawing.PatternFill;
import com.quavarix.office.drawing.PictureFill;
import com.quavarix.office.drawing.RightBorderLine;
import com.quavarix.office.drawing.ShapeTextBody;
import com.quavarix.office.drawing.SolidFill;
import com.quavarix.office.drawing.TextAnchoringType;
import com.quavarix.office.drawing.TextHorizontalOverflowType;
import com.quavarix.office.drawing.TopBorderLine;
import com.quavarix.office.drawing.TopLeftToBottomRightBorderLine;
import com.quavarix.office.drawing.VerticalTextType;

import javax.xml.stream.XMLStreamException;

public class Cell {

    /**
     * Starts as an empty CellProperties, so a cell without a tcPr child still gives working
     * pass-through getters and setters; no setter replaces the object itself.
     */
    private CellProperties cellProperties;
    /**
     * Integer.MIN_VALUE means no gridSpan attribute; toString writes the attribute only for values
     * above it.
     */
    private int gridSpan;
    private boolean horizontalMerge;
    /**
     * Uses the same Integer.MIN_VALUE sentinel as gridSpan, for the rowSpan attribute.
     */
    private int rowSpan;
    private ShapeTextBody shapeTextBody;
    private boolean verticalMerge;

    /**
     * Sets the span sentinels because an int field would otherwise default to 0, which toString
     * would write out as rowSpan="0" and gridSpan="0".
     */
    public Cell() {
        cellProperties = new CellProperties();
        gridSpan = Integer.MIN_VALUE;
        rowSpan = Integer.MIN_VALUE;
    }

    /**
     * Calls this() first so that attributes missing from the XML keep the defaults; the reader
     * must stand on the tc start element, because parseContent reads attributes from the current
     * event.
     */
    Cell(InternalXMLStreamReader xmlReader) throws XMLStreamException {
        this();
        parseContent(xmlReader);
    }

    /**
     * Reads the four attributes before the loop, since the first next() moves the reader off the
     * tc start element and its attributes can no longer be read.
     */
    private void parseContent(InternalXMLStreamReader xmlReader)
            throws XMLStreamException {
        final String gridSpanString = xmlReader.get().getAttributeValue(
                null, "gridSpan");
        final String horizontalMergeString = xmlReader.get()
                .getAttributeValue(null, "hMerge");
        final String rowSpanString = xmlReader.get().getAttributeValue(
                null, "rowSpan");
        final String verticalMergeString = xmlReader.get().getAttributeValue(
                null, "vMerge");

        // A missing or empty attribute leaves the sentinel; gridSpan="3" stores 3, while
        // non-numeric text makes Integer.parseInt throw NumberFormatException.
        if ((gridSpanString != null) && (gridSpanString.length() > 0)) {
            gridSpan = Integer.parseInt(gridSpanString);
        }
        if ((horizontalMergeString != null)
                && (horizontalMergeString.length() > 0)) {
            // A missing or empty hMerge leaves the field false; any other text is handed to
            // DrawingEnumUtil.parseBoolean.
            horizontalMerge = DrawingEnumUtil
                    .parseBoolean(horizontalMergeString);
        }
        if ((rowSpanString != null) && (rowSpanString.length() > 0)) {
            rowSpan = Integer.parseInt(rowSpanString);
        }
        if ((verticalMergeString != null)
                && (verticalMergeString.length() > 0)) {
            verticalMerge = DrawingEnumUtil.parseBoolean(verticalMergeString);
        }

        // Each pass tests the current event, builds a child object if it matches, checks for the
        // closing tc tag, and only then advances; unmatched events are stepped over one at a time.
        while (true) {
            // The null checks come before equals so events without a name or namespace fall
            // through instead of throwing; both local name and DrawingML namespace must match.
            if (xmlReader.get().isStartElement()
                    && (xmlReader.get().getLocalName() != null)
                    && (xmlReader.get().getNamespaceURI() != null)
                    && xmlReader.get().getLocalName().equals("txBody")
                    && xmlReader.get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                shapeTextBody = new ShapeTextBody(xmlReader);
            } else if (xmlReader.get().isStartElement()
                    && (xmlReader.get().getLocalName() != null)
                    && (xmlReader.get().getNamespaceURI() != null)
                    && xmlReader.get().getLocalName().equals("tcPr")
                    && xmlReader.get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Replaces the default CellProperties; if several tcPr elements appear, the last
                // one parsed wins.
                cellProperties = new CellProperties(xmlReader);
            }
            // EXTENSION LIST NOT YET IMPLEMENTED HERE
            else if (xmlReader.get().isStartElement()
                    && (xmlReader.get().getLocalName() != null)
                    && (xmlReader.get().getNamespaceURI() != null)
                    && xmlReader.get().getLocalName().equals("extLst")
                    && xmlReader.get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // skip forward to the extLst end element
                while ((xmlReader.get().isEndElement() == false)
                        || (xmlReader.get().getLocalName() == null)
                        || (xmlReader.get().getNamespaceURI() == null)
                        || !xmlReader.get().getLocalName().equals("extLst")
                        || !xmlReader.get()
                                .getNamespaceURI()
                                .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    // Starts on the extLst start element, so it advances at least once and stops
                    // on the matching extLst end tag, keeping extension content from being read as
                    // cell children.
                    xmlReader.get().next();
                }
            }
            // Breaks before next(), so the reader is left on the tc end element for the caller.
            if (xmlReader.get().isEndElement()
                    && (xmlReader.get().getLocalName() != null)
                    && (xmlReader.get().getNamespaceURI() != null)
                    && xmlReader.get().getLocalName().equals("tc")
                    && xmlReader.get()
                            .getNamespaceURI()
                            .equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // break loop on end element
                break;
            }
            xmlReader.get().next();
        }
    }

    /**
     * Deep clone of the cell, including cloning of members details
     * 
     * @return The cloned object
     */
    @Override
    public Cell clone() {
        // The new cell's fresh CellProperties is overwritten by the copy made a few steps later.
        Cell cell = new Cell();
        if (shapeTextBody != null) {
            // A missing text body stays null in the copy.
            cell.shapeTextBody = shapeTextBody.clone();
        }
        // No null check is needed because cellProperties is set in the constructor and is never
        // set to null.
        cell.cellProperties = cellProperties.clone();
        // The spans and merge flags are primitives, so copying them by assignment gives
        // independent values, including the MIN_VALUE sentinels.
        cell.gridSpan = gridSpan;
        cell.horizontalMerge = horizontalMerge;
        cell.rowSpan = rowSpan;
        cell.verticalMerge = verticalMerge;
        return cell;
    }

    /**
     * Like the other pass-through getters, returns whatever the current CellProperties holds,
     * which after parsing is the instance built from tcPr.
     */
    public TextAnchoringType getAnchor() {
        return cellProperties.getAnchor();
    }

    public BottomBorderLine getBottomBorderLine() {
        return cellProperties.getBottomBorderLine();
    }

    public BottomLeftToTopRightBorderLine getBottomLeftToTopRightBorderLine() {
        return cellProperties.getBottomLeftToTopRightBorderLine();
    }

    public int getBottomMargin() {
        return cellProperties.getBottomMargin();
    }

    public GradientFill getGradientFill() {
        return cellProperties.getGradientFill();
    }

    /**
     * Returns Integer.MIN_VALUE when no gridSpan was read or set, so callers must check for it
     * before using the value as a column count.
     */
    public int getGridSpan() {
        return gridSpan;
    }

    public GroupFill getGroupFill() {
        return cellProperties.getGroupFill();
    }

    public TextHorizontalOverflowType getHorizontalOverflow() {
        return cellProperties.getHorizontalOverflow();
    }

    public LeftBorderLine getLeftBorderLine() {
        return cellProperties.getLeftBorderLine();
    }

    public int getLeftMargin() {
        return cellProperties.getLeftMargin();
    }

    public NoFill getNoFill() {
        return cellProperties.getNoFill();
    }

    public PatternFill getPatternFill() {
        return cellProperties.getPatternFill();
    }

    public PictureFill getPictureFill() {
        return cellProperties.getPictureFill();
    }

    public RightBorderLine getRightBorderLine() {
        return cellProperties.getRightBorderLine();
    }

    public int getRightMargin() {
        return cellProperties.getRightMargin();
    }

    /**
     * Returns Integer.MIN_VALUE when unset, just as getGridSpan does.
     */
    public int getRowSpan() {
        return rowSpan;
    }

    public ShapeTextBody getShapeTextBody() {
        return shapeTextBody;
    }

    public SolidFill getSolidFill() {
        return cellProperties.getSolidFill();
    }

    public TopBorderLine getTopBorderLine() {
        return cellProperties.getTopBorderLine();
    }

    public TopLeftToBottomRightBorderLine getTopLeftToBottomRightBorderLine() {
        return cellProperties.getTopLeftToBottomRightBorderLine();
    }

    public int getTopMargin() {
        return cellProperties.getTopMargin();
    }

    public VerticalTextType getVerticalText() {
        return cellProperties.getVerticalText();
    }

    public boolean isCenterAnchor() {
        return cellProperties.isCenterAnchor();
    }

    public boolean isHorizontalMerge() {
        return horizontalMerge;
    }

    public boolean isVerticalMerge() {
        return verticalMerge;
    }

    /**
     * Like the other pass-through setters, changes the shared CellProperties in place, so toString
     * output picks up the change.
     */
    public void setAnchor(final TextAnchoringType newValue) {
        cellProperties.setAnchor(newValue);
    }

    public void setBottomBorderLine(final BottomBorderLine newValue) {
        cellProperties.setBottomBorderLine(newValue);
    }

    public void setBottomLeftToTopRightBorderLine(
            final BottomLeftToTopRightBorderLine newValue) {
        cellProperties.setBottomLeftToTopRightBorderLine(newValue);
    }

    public void setBottomMargin(final int newValue) {
        cellProperties.setBottomMargin(newValue);
    }

    public void setCenterAnchor(final boolean newValue) {
        cellProperties.setCenterAnchor(newValue);
    }

    public void setGradientFill(final GradientFill newValue) {
        cellProperties.setGradientFill(newValue);
    }

    /**
     * Passing Integer.MIN_VALUE removes the attribute from toString output; any larger value,
     * including 0 or a negative one, is written.
     */
    public void setGridSpan(final int newValue) {
        gridSpan = newValue;
    }

    public void setGroupFill(final GroupFill newValue) {
        cellProperties.setGroupFill(newValue);
    }

    /**
     * true writes hMerge="1" in toString; false leaves the attribute out.
     */
    public void setHorizontalMerge(final boolean newValue) {
        horizontalMerge = newValue;
    }

    public void setHorizontalOverflow(final TextHorizontalOverflowType newValue) {
        cellProperties.setHorizontalOverflow(newValue);
    }

    public void setLeftBorderLine(final LeftBorderLine newValue) {
        cellProperties.setLeftBorderLine(newValue);
    }

    public void setLeftMargin(final int newValue) {
        cellProperties.setLeftMargin(newValue);
    }

    public void setNoFill(final NoFill newValue) {
        cellProperties.setNoFill(newValue);
    }

    public void setPatternFill(final PatternFill newValue) {
        cellProperties.setPatternFill(newValue);
    }

    public void setPictureFill(final PictureFill newValue) {
        cellProperties.setPictureFill(newValue);
    }

    public void setRightBorderLine(final RightBorderLine newValue) {
        cellProperties.setRightBorderLine(newValue);
    }

    public void setRightMargin(final int newValue) {
        cellProperties.setRightMargin(newValue);
    }

    public void setRowSpan(final int newValue) {
        rowSpan = newValue;
    }

    /**
     * Setting null drops the txBody element from toString output.
     */
    public void setShapeTextBody(final ShapeTextBody newValue) {
        shapeTextBody = newValue;
    }

    public void setSolidFill(final SolidFill newValue) {
        cellProperties.setSolidFill(newValue);
    }

    public void setTopBorderLine(final TopBorderLine newValue) {
        cellProperties.setTopBorderLine(newValue);
    }

    public void setTopLeftToBottomRightBorderLine(
            final TopLeftToBottomRightBorderLine newValue) {
        cellProperties.setTopLeftToBottomRightBorderLine(newValue);
    }

    public void setTopMargin(final int newValue) {
        cellProperties.setTopMargin(newValue);
    }

    public void setVerticalMerge(final boolean newValue) {
        verticalMerge = newValue;
    }

    public void setVerticalText(final VerticalTextType newValue) {
        cellProperties.setVerticalText(newValue);
    }

    /**
     * Returns the specification contents of this object in the format it would
     * appear in the ECMA-376 compliant XML file. Not that this might differ
     * from the way it is stored by this application and also note that
     * backward-compatible mc:AlternateContent and mc:Choice elments are not
     * included.
     * 
     * @return A string containing the ECMA-376 xml equivalent of this object
     * **/
    @Override
    public String toString() {
        // Attributes are added in the fixed order rowSpan, gridSpan, hMerge, vMerge; for example
        // rowSpan 2, gridSpan unset and vMerge true give <a:tc rowSpan="2" vMerge="1">.
        String sAttributes = "";
        // Greater than MIN_VALUE is the test for a set span, matching the sentinel from the
        // default constructor.
        if (rowSpan > Integer.MIN_VALUE) {
            sAttributes = sAttributes + " rowSpan=\"" + rowSpan + "\"";
        }
        if (gridSpan > Integer.MIN_VALUE) {
            sAttributes = sAttributes + " gridSpan=\"" + gridSpan + "\"";
        }
        if (horizontalMerge) {
            sAttributes = sAttributes + " hMerge=\"1\"";
        }
        if (verticalMerge) {
            sAttributes = sAttributes + " vMerge=\"1\"";
        }
        String s = "<a:tc" + sAttributes + ">";
        // The text body is written before the properties, and only when present.
        if (shapeTextBody != null) {
            s = s + shapeTextBody.toString();
        }
        // The properties are written with no condition, so the output holds whatever
        // CellProperties.toString returns even for a default, empty instance.
        s = s + cellProperties.toString();
        s = s + "</a:tc>";

        return s;
    }

    // not yet implemented : extLst

}
