/*
 * Holds the formatting of one Word table cell: it reads a w:tcPr element in the Util.W namespace
 * and writes the same markup back. The reader constructor steps through the stream one event at a
 * time until the closing tcPr, filling one field for each child it recognises. The nested
 * tcBorders and tcMar elements are walked by their own inner loops. Unset fields stay null, -1 or
 * a NONE/FALSE default, and toString leaves them out, so an instance with no settings prints as
 * the bare pair that isEmpty tests for. clone copies each set component through that component's
 * own clone.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.BottomBorder;
import com.quavarix.office.word.ConditionalFormatting;
import com.quavarix.office.word.HorizontalInsideBorder;
import com.quavarix.office.word.LeftBorder;
import com.quavarix.office.word.RightBorder;
import com.quavarix.office.word.Shading;
import com.quavarix.office.word.TextDirection;
import com.quavarix.office.word.TopBorder;
import com.quavarix.office.word.TopLeftBottomRightDiagonalBorder;
import com.quavarix.office.word.TopRightBottomLeftDiagonalBorder;
import com.quavarix.office.word.VerticalAlignmentType;
import com.quavarix.office.word.VerticalInsideBorder;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class CellProperties {
    /**
     * Matches only the exact string toString returns when every field is at its default.
     * Whitespace between the tags or a self-closing tcPr does not count as empty, and a null
     * argument throws NullPointerException.
     */
    public static boolean isEmpty(final String xml) {
        return xml.equals("<w:tcPr></w:tcPr>");
    }

    /**
     * Border components come from the children of tcBorders. Each stays null until it is read or
     * set, and toString writes nothing for a null border.
     */
    private TopBorder topBorder;
    private BottomBorder bottomBorder;
    private RightBorder rightBorder;
    private LeftBorder leftBorder;
    private VerticalInsideBorder verticalInsideBorder;
    private HorizontalInsideBorder horizontalInsideBorder;
    private TopRightBottomLeftDiagonalBorder topRightBottomLeftDiagonalBorder;
    private TopLeftBottomRightDiagonalBorder topLeftBottomRightDiagonalBorder;
    /**
     * Merge markers built from the hMerge and vMerge elements by constructors that receive the
     * reader.
     */
    private HorizontallyMergedCell horizontallyMergedCell;
    private VerticallyMergedCell verticallyMergedCell;
    private Shading shading;
    /**
     * Cell width comes from tcW. The four margin exceptions below hold the top, bottom, right and
     * left children of tcMar, each kept as a Width and written back under that child's name.
     */
    private Width width;
    private Width bottomMarginException;
    private Width topMarginException;
    private Width rightMarginException;
    private Width leftMarginException;
    private ConditionalFormatting conditionalFormatting;

    /**
     * -1 marks an unset span. toString writes gridSpan only for values of 0 or more, and the
     * reader replaces it only when the val attribute is non-empty.
     */
    private int gridSpan = -1;
    /**
     * These three flags have three states: FALSE means the element was absent and is not written,
     * TRUE means present and on, and OFF means present with an off value. toString maps them to
     * nothing, the bare element, or val="0".
     */
    private ExtendedBoolean noWrap = ExtendedBoolean.FALSE;
    private ExtendedBoolean fitText = ExtendedBoolean.FALSE;
    private ExtendedBoolean hideMark = ExtendedBoolean.FALSE;
    /**
     * NONE is the unset value for both enums, and toString skips the element while the field holds
     * NONE.
     */
    private VerticalAlignmentType verticalAlignment = VerticalAlignmentType.NONE;
    private TextDirection textDirection = TextDirection.NONE;
    private CellMerge cellMerge;

    public CellProperties() {

    }

    /**
     * Expects the reader to be at the w:tcPr start or inside that element. It returns with the
     * reader on that element's end event.
     */
    public CellProperties(final InternalXMLStreamReader reader) throws XMLStreamException {
        readProperties(reader);
    }

    /**
     * Each pass checks the current event against the known start elements, then stops if the event
     * is the closing tcPr, and otherwise advances. The end check runs after the dispatch on the
     * same event, so the loop stops exactly on the end tag and leaves it for the caller. Elements
     * not listed here are passed over with no effect.
     */
    private void readProperties(final InternalXMLStreamReader reader) throws XMLStreamException {
        do {
            // Each test needs a start element whose namespace URI equals Util.W. A matching local
            // name in any other namespace is ignored.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gridSpan") && reader.get().getNamespaceURI().equals(Util.W)) {
                String temp = reader.get().getAttributeValue(Util.W, "val");

                // An absent or empty val keeps the previous span, and a non-numeric one makes
                // Integer.parseInt throw NumberFormatException out of the constructor. For
                // example, val="3" sets gridSpan to 3.
                if (temp != null && temp.length() > 0) {
                    gridSpan = Integer.parseInt(temp);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cnfStyle") && reader.get().getNamespaceURI().equals(Util.W)) {
                String temp = reader.get().getAttributeValue(Util.W, "val");

                // The raw val text goes to ConditionalFormatting unchanged, and toString writes
                // conditionalFormatting.toString() back as the cnfStyle val.
                if (temp != null && temp.length() > 0) {
                    conditionalFormatting = new ConditionalFormatting(temp);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hMerge") && reader.get().getNamespaceURI().equals(Util.W)) {
                // The merge, shading and cellMerge constructors all receive the reader on their
                // start element. Whatever they consume, this loop then checks the current event
                // for the closing tcPr and advances.
                horizontallyMergedCell = new HorizontallyMergedCell(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("vMerge") && reader.get().getNamespaceURI().equals(Util.W)) {
                verticallyMergedCell = new VerticallyMergedCell(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("vAlign") && reader.get().getNamespaceURI().equals(Util.W)) {
                String temp = reader.get().getAttributeValue(Util.W, "val");

                // An empty val keeps NONE. WordEnumUtil does the string-to-enum mapping here, and
                // toString uses its enum-to-string overload.
                if (temp != null && temp.length() > 0) {
                    verticalAlignment = WordEnumUtil.parseVerticalAlignmentType(temp);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("textDirection") && reader.get().getNamespaceURI().equals(Util.W)) {
                String temp = reader.get().getAttributeValue(Util.W, "val");

                if (temp != null && temp.length() > 0) {
                    textDirection = WordEnumUtil.parseTextDirection(temp);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcW") && reader.get().getNamespaceURI().equals(Util.W)) {
                // The element name goes in with the reader, and toString passes the same name to
                // toXml when writing the width back.
                width = new Width(reader, "tcW");
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noWrap") && reader.get().getNamespaceURI().equals(Util.W)) {
                String temp = reader.get().getAttributeValue(Util.W, "val");

                // A missing val counts as on, as does any value that parseOnOff accepts. Anything
                // else records OFF. Example: <w:noWrap/> gives TRUE, while a val that parseOnOff
                // rejects gives OFF, which toString writes as val="0".
                if (temp == null || EnumUtil.parseOnOff(temp)) {
                    noWrap = ExtendedBoolean.TRUE;
                }
                else {
                    noWrap = ExtendedBoolean.OFF;
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcFitText") && reader.get().getNamespaceURI().equals(Util.W)) {
                String temp = reader.get().getAttributeValue(Util.W, "val");

                // Same three-way rule as noWrap: a missing or accepted val gives TRUE, any other
                // val gives OFF.
                if (temp == null || EnumUtil.parseOnOff(temp)) {
                    fitText = ExtendedBoolean.TRUE;
                }
                else {
                    fitText = ExtendedBoolean.OFF;
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hideMark") && reader.get().getNamespaceURI().equals(Util.W)) {
                String temp = reader.get().getAttributeValue(Util.W, "val");

                // Same three-way rule as noWrap, applied to hideMark.
                if (temp == null || EnumUtil.parseOnOff(temp)) {
                    hideMark = ExtendedBoolean.TRUE;
                }
                else {
                    hideMark = ExtendedBoolean.OFF;
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shd") && reader.get().getNamespaceURI().equals(Util.W)) {
                shading = new Shading(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cellMerge") && reader.get().getNamespaceURI().equals(Util.W)) {
                cellMerge = new CellMerge(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcBorders") && reader.get().getNamespaceURI().equals(Util.W)) {
                // Inner loop over the tcBorders children. Names such as top and left mean borders
                // here but margins under tcMar, so each parent gets its own loop rather than
                // sharing the outer dispatch. The loop begins on the tcBorders start event and
                // ends on its end event. The outer loop then sees that end tag, finds it is not
                // tcPr, and advances.
                do {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("top") && reader.get().getNamespaceURI().equals(Util.W)) {
                        topBorder = new TopBorder(reader);
                    }
                    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bottom") && reader.get().getNamespaceURI().equals(Util.W)) {
                        bottomBorder = new BottomBorder(reader);
                    }
                    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("right") && reader.get().getNamespaceURI().equals(Util.W)) {
                        rightBorder = new RightBorder(reader);
                    }
                    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("left") && reader.get().getNamespaceURI().equals(Util.W)) {
                        leftBorder = new LeftBorder(reader);
                    }
                    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("insideH") && reader.get().getNamespaceURI().equals(Util.W)) {
                        horizontalInsideBorder = new HorizontalInsideBorder(reader);
                    }
                    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("insideV") && reader.get().getNamespaceURI().equals(Util.W)) {
                        verticalInsideBorder = new VerticalInsideBorder(reader);
                    }
                    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tr2bl") && reader.get().getNamespaceURI().equals(Util.W)) {
                        topRightBottomLeftDiagonalBorder = new TopRightBottomLeftDiagonalBorder(reader);
                    }
                    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tl2br") && reader.get().getNamespaceURI().equals(Util.W)) {
                        topLeftBottomRightDiagonalBorder = new TopLeftBottomRightDiagonalBorder(reader);
                    }

                    // Checked after the child dispatch, so the loop stops on the tcBorders end
                    // event without moving past it.
                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcBorders") && reader.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }
                    reader.get().next();
                } while (true);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcMar") && reader.get().getNamespaceURI().equals(Util.W)) {
                // Same pattern as tcBorders, but top, bottom, right and left become margin Widths.
                // Each child's name goes with the reader so that toXml can write it under that
                // name again.
                do {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("top") && reader.get().getNamespaceURI().equals(Util.W)) {
                        topMarginException = new Width(reader, "top");
                    }
                    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bottom") && reader.get().getNamespaceURI().equals(Util.W)) {
                        bottomMarginException = new Width(reader, "bottom");
                    }
                    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("right") && reader.get().getNamespaceURI().equals(Util.W)) {
                        rightMarginException = new Width(reader, "right");
                    }
                    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("left") && reader.get().getNamespaceURI().equals(Util.W)) {
                        leftMarginException = new Width(reader, "left");
                    }

                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcMar") && reader.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }
                    reader.get().next();
                } while (true);
            }

            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcPr") && reader.get().getNamespaceURI().equals(Util.W)) {
                break;
            }
            // The reader advances only after all checks, so the first event examined is the one
            // the reader was on at entry.
            reader.get().next();
        } while (true);
    }

    /**
     * Deep copy. A new instance starts from defaults, and each non-null component is replaced by
     * its own clone, so null components stay null and absent elements remain absent in the copy.
     * Editing a cloned border or width does not touch the original.
     */
    @Override
    public CellProperties clone() {
        final CellProperties properties = new CellProperties();

        if (bottomBorder != null) {
            properties.bottomBorder = bottomBorder.clone();
        }
        if (bottomMarginException != null) {
            properties.bottomMarginException = bottomMarginException.clone();
        }
        if (conditionalFormatting != null) {
            properties.conditionalFormatting = conditionalFormatting.clone();
        }

        // Flags, span and enum values are assigned directly; only the component objects are
        // cloned.
        properties.fitText = fitText;
        properties.gridSpan = gridSpan;
        properties.hideMark = hideMark;

        if (horizontalInsideBorder != null) {
            properties.horizontalInsideBorder = horizontalInsideBorder.clone();
        }

        if (horizontallyMergedCell != null) {
            properties.horizontallyMergedCell = horizontallyMergedCell.clone();
        }

        if (leftBorder != null) {
            properties.leftBorder = leftBorder.clone();
        }

        if (leftMarginException != null) {
            properties.leftMarginException = leftMarginException.clone();
        }
        if (cellMerge != null) {
            properties.cellMerge = cellMerge.clone();
        }

        properties.noWrap = noWrap;

        if (rightBorder != null) {
            properties.rightBorder = rightBorder.clone();
        }

        if (rightMarginException != null) {
            properties.rightMarginException = rightMarginException.clone();
        }

        if (shading != null) {
            properties.shading = shading.clone();
        }

        properties.textDirection = textDirection;

        if (topBorder != null) {
            properties.topBorder = topBorder.clone();
        }

        if (topLeftBottomRightDiagonalBorder != null) {
            properties.topLeftBottomRightDiagonalBorder = topLeftBottomRightDiagonalBorder.clone();
        }

        if (topMarginException != null) {
            properties.topMarginException = topMarginException.clone();
        }

        if (topRightBottomLeftDiagonalBorder != null) {
            properties.topRightBottomLeftDiagonalBorder = topRightBottomLeftDiagonalBorder.clone();
        }

        properties.verticalAlignment = verticalAlignment;

        if (verticalInsideBorder != null) {
            properties.verticalInsideBorder = verticalInsideBorder.clone();
        }

        if (verticallyMergedCell != null) {
            properties.verticallyMergedCell = verticallyMergedCell.clone();
        }

        if (width != null) {
            properties.width = width.clone();
        }

        return properties;
    }

    public BottomBorder getBottomBorder() {
        return bottomBorder;
    }

    public Width getBottomMarginException() {
        return bottomMarginException;
    }

    public ConditionalFormatting getConditionalFormatting() {
        return conditionalFormatting;
    }

    public ExtendedBoolean getFitText() {
        return fitText;
    }

    /**
     * Returns -1 when no gridSpan was read or set.
     */
    public int getGridSpan() {
        return gridSpan;
    }

    public ExtendedBoolean getHideMark() {
        return hideMark;
    }

    public HorizontalInsideBorder getHorizontalInsideBorder() {
        return horizontalInsideBorder;
    }

    public HorizontallyMergedCell getHorizontallyMergedCell() {
        return horizontallyMergedCell;
    }

    public LeftBorder getLeftBorder() {
        return leftBorder;
    }

    public Width getLeftMarginException() {
        return leftMarginException;
    }

    public CellMerge getMerge() {
        return cellMerge;
    }

    public ExtendedBoolean getNoWrap() {
        return noWrap;
    }

    public RightBorder getRightBorder() {
        return rightBorder;
    }

    public Width getRightMarginException() {
        return rightMarginException;
    }

    public Shading getShading() {
        return shading;
    }

    public TextDirection getTextDirection() {
        return textDirection;
    }

    public TopBorder getTopBorder() {
        return topBorder;
    }

    public TopLeftBottomRightDiagonalBorder getTopLeftBottomRightDiagonalBorder() {
        return topLeftBottomRightDiagonalBorder;
    }

    public Width getTopMarginException() {
        return topMarginException;
    }

    public TopRightBottomLeftDiagonalBorder getTopRightBottomLeftDiagonalBorder() {
        return topRightBottomLeftDiagonalBorder;
    }

    public VerticalAlignmentType getVerticalAlignment() {
        return verticalAlignment;
    }

    public VerticalInsideBorder getVerticalInsideBorder() {
        return verticalInsideBorder;
    }

    public VerticallyMergedCell getVerticallyMergedCell() {
        return verticallyMergedCell;
    }

    public Width getWidth() {
        return width;
    }


    public void setBottomBorder(final BottomBorder bottomBorder) {
        this.bottomBorder = bottomBorder;
    }


    public void setBottomMarginException(final Width bottomMarginException) {
        this.bottomMarginException = bottomMarginException;
    }


    public void setConditionalFormatting(final ConditionalFormatting conditionalFormatting) {
        this.conditionalFormatting = conditionalFormatting;
    }

    public void setFitText(final ExtendedBoolean fitText) {
        this.fitText = fitText;
    }


    /**
     * A value below 0 makes toString drop gridSpan, while 0 and above are written as given.
     */
    public void setGridSpan(final int gridSpan) {
        this.gridSpan = gridSpan;
    }

    public void setHideMark(final ExtendedBoolean hideMark) {
        this.hideMark = hideMark;
    }

    public void setHorizontalInsideBorder(final HorizontalInsideBorder horizontalInsideBorder) {
        this.horizontalInsideBorder = horizontalInsideBorder;
    }

    public void setHorizontallyMergedCell(final HorizontallyMergedCell horizontallyMergedCell) {
        this.horizontallyMergedCell = horizontallyMergedCell;
    }

    public void setLeftBorder(final LeftBorder leftBorder) {
        this.leftBorder = leftBorder;
    }

    public void setLeftMarginException(final Width leftMarginException) {
        this.leftMarginException = leftMarginException;
    }

    public void setMerge(final CellMerge cellMerge) {
        this.cellMerge = cellMerge;
    }

    /**
     * toString treats any value other than FALSE and TRUE, null included, as the off form val="0".
     * The same holds for fitText and hideMark.
     */
    public void setNoWrap(final ExtendedBoolean noWrap) {
        this.noWrap = noWrap;
    }

    public void setRightBorder(final RightBorder rightBorder) {
        this.rightBorder = rightBorder;
    }

    public void setRightMarginException(final Width rightMarginException) {
        this.rightMarginException = rightMarginException;
    }

    public void setShading(final Shading shading) {
        this.shading = shading;
    }

    public void setTextDirection(final TextDirection textDirection) {
        this.textDirection = textDirection;
    }

    public void setTopBorder(final TopBorder topBorder) {
        this.topBorder = topBorder;
    }

    public void setTopLeftBottomRightDiagonalBorder(final TopLeftBottomRightDiagonalBorder topLeftBottomRightDiagonalBorder) {
        this.topLeftBottomRightDiagonalBorder = topLeftBottomRightDiagonalBorder;
    }

    public void setTopMarginException(final Width topMarginException) {
        this.topMarginException = topMarginException;
    }

    public void setTopRightBottomLeftDiagonalBorder(final TopRightBottomLeftDiagonalBorder topRightBottomLeftDiagonalBorder) {
        this.topRightBottomLeftDiagonalBorder = topRightBottomLeftDiagonalBorder;
    }

    public void setVerticalAlignment(final VerticalAlignmentType verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public void setVerticalInsideBorder(final VerticalInsideBorder verticalInsideBorder) {
        this.verticalInsideBorder = verticalInsideBorder;
    }

    public void setVerticallyMergedCell(final VerticallyMergedCell verticallyMergedCell) {
        this.verticallyMergedCell = verticallyMergedCell;
    }

    public void setWidth(final Width width) {
        this.width = width;
    }

    /**
     * Builds the markup by string concatenation in a fixed child order that does not depend on the
     * order in which children were read. Inside tcBorders the order is top, left, bottom, right,
     * the horizontal and vertical inside borders, then the top-left and top-right diagonals.
     * Inside tcMar it is top, left, bottom, right.
     */
    @Override
    public String toString() {
        String xml = "<w:tcPr>";

        // cnfStyle is written first, so this branch rebuilds the opening tag with it instead of
        // appending. Every later piece appends.
        if (conditionalFormatting != null) {
            xml = "<w:tcPr><w:cnfStyle w:val=\"" + conditionalFormatting.toString() + "\"/>";
        }

        if (width != null) {
            xml += width.toXml("tcW");
        }

        // Example: gridSpan 2 adds <w:gridSpan w:val="2"/>, while the default -1 adds nothing.
        if (gridSpan >= 0) {
            xml += "<w:gridSpan w:val=\"" + gridSpan + "\"/>";
        }

        if (horizontallyMergedCell != null) {
            xml += horizontallyMergedCell.toString();
        }

        if (verticallyMergedCell != null) {
            xml += verticallyMergedCell.toString();
        }

        // The wrapper is written only when at least one of the eight borders is set, so a cell
        // without borders produces no empty tcBorders.
        if (topBorder != null || bottomBorder != null || rightBorder != null || leftBorder != null || horizontalInsideBorder != null || verticalInsideBorder != null || topRightBottomLeftDiagonalBorder != null || topLeftBottomRightDiagonalBorder != null) {
            xml += "<w:tcBorders>";
            if (topBorder != null) {
                xml += topBorder.toString();
            }

            if (leftBorder != null) {
                xml += leftBorder.toString();
            }

            if (bottomBorder != null) {
                xml += bottomBorder.toString();
            }

            if (rightBorder != null) {
                xml += rightBorder.toString();
            }

            if (horizontalInsideBorder != null) {
                xml += horizontalInsideBorder.toString();
            }

            if (verticalInsideBorder != null) {
                xml += verticalInsideBorder.toString();
            }

            if (topLeftBottomRightDiagonalBorder != null) {
                xml += topLeftBottomRightDiagonalBorder.toString();
            }

            if (topRightBottomLeftDiagonalBorder != null) {
                xml += topRightBottomLeftDiagonalBorder.toString();
            }

            xml += "</w:tcBorders>";
        }

        if (shading != null) {
            xml += shading.toString();
        }

        if (noWrap != ExtendedBoolean.FALSE) {
            if (noWrap == ExtendedBoolean.TRUE) {
                xml += "<w:noWrap/>";
            }
            else {
                xml += "<w:noWrap w:val=\"0\"/>";
            }
        }

        // Same rule for tcMar: the wrapper appears only when at least one margin exception is set.
        if (bottomMarginException != null || topMarginException != null || rightMarginException != null || leftMarginException != null) {
            xml += "<w:tcMar>";

            if (topMarginException != null) {
                xml += topMarginException.toXml("top");
            }

            if (leftMarginException != null) {
                xml += leftMarginException.toXml("left");
            }

            if (bottomMarginException != null) {
                xml += bottomMarginException.toXml("bottom");
            }

            if (rightMarginException != null) {
                xml += rightMarginException.toXml("right");
            }

            xml += "</w:tcMar>";
        }

        if (textDirection != TextDirection.NONE) {
            // The enum-to-string overload of parseTextDirection turns the stored enum back into
            // attribute text.
            xml += "<w:textDirection w:val=\"" + WordEnumUtil.parseTextDirection(textDirection) + "\"/>";
        }

        if (fitText != ExtendedBoolean.FALSE) {
            if (fitText == ExtendedBoolean.TRUE) {
                xml += "<w:tcFitText/>";
            }
            else {
                xml += "<w:tcFitText w:val=\"0\"/>";
            }
        }

        if (verticalAlignment != VerticalAlignmentType.NONE) {
            xml += "<w:vAlign w:val=\"" + WordEnumUtil.parseVerticalAlignmentType(verticalAlignment) + "\"/>";
        }

        if (hideMark != ExtendedBoolean.FALSE) {
            if (hideMark == ExtendedBoolean.TRUE) {
                xml += "<w:hideMark/>";
            }
            else {
                xml += "<w:hideMark w:val=\"0\"/>";
            }
        }

        if (cellMerge != null) {
            xml += cellMerge.toString();
        }

        // Worked case: gridSpan 2 and noWrap TRUE, with everything else at its default, gives
        // <w:tcPr><w:gridSpan w:val="2"/><w:noWrap/></w:tcPr>.
        return xml + "</w:tcPr>";
    }
}
