/*
 * Holds the table-level property overrides from a w:tblPrEx element: alignment, width, indent,
 * cell spacing, six borders, shading, layout, four cell margins and the tblLook flags. The reader
 * constructor walks the StAX event stream from its current position and sends each recognised
 * start element in the W namespace to the matching field. It stops on the closing tblPrEx. The
 * same reader is handed to the nested Width, Shading and border constructors, which read from it
 * before control returns to the loop. toString writes the fields back as one tblPrEx string in a
 * fixed child order, and clone makes a deep copy.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.BottomBorder;
import com.quavarix.office.word.HorizontalAlignmentType;
import com.quavarix.office.word.HorizontalInsideBorder;
import com.quavarix.office.word.LeftBorder;
import com.quavarix.office.word.RightBorder;
import com.quavarix.office.word.Shading;
import com.quavarix.office.word.TopBorder;
import com.quavarix.office.word.VerticalInsideBorder;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 *
 * Table Properties Exceptions
 */
public class TablePropertyExceptions {

    /**
     * Null until a w:shd child is read or a shading is set; toString writes it only when non-null,
     * and the same holds for each border and Width field below.
     */
    private Shading shading;
    /**
     * The six border fields are filled only from children of w:tblBorders, never from the same
     * local names inside w:tblCellMar.
     */
    private TopBorder topBorder;
    private BottomBorder bottomBorder;
    private RightBorder rightBorder;
    private LeftBorder leftBorder;
    private VerticalInsideBorder verticalInsideBorder;
    private HorizontalInsideBorder horizontalInsideBorder;
    /**
     * Cell Bottom Margin
     */
    private Width cellBottomMargin;
    /**
     * Cell Top Margin
     */
    private Width cellTopMargin;
    /**
     * Cell Right Margin
     */
    private Width cellRightMargin;
    /**
     * Cell Left Margin
     */
    private Width cellLeftMargin;
    /**
     * Read from w:tblCellSpacing and written back under the same element name.
     */
    private Width cellSpacing;
    /**
     * Read from w:tblInd and written back under the same element name.
     */
    private Width indent;
    /**
     * Built from the hex w:val of w:tblLook; a missing or blank value leaves it null.
     */
    private TableStyleConditionalFormatting tableStyleConditionalFormatting;
    /**
     * Read from w:tblW and written first inside tblPrEx by toString.
     */
    private Width width;
    /**
     * Table Alignment
     */
    private HorizontalAlignmentType alignment = HorizontalAlignmentType.NONE;
    /**
     * NONE likewise suppresses the w:tblLayout element in toString.
     */
    private TableLayout layout = TableLayout.NONE;

    /**
     * With no fields set, toString returns only the opening and closing tblPrEx tags.
     */
    public TablePropertyExceptions() {
    }

    /**
     * Package-private, so only code in this package builds an instance from a reader; the reader
     * must be at or before the tblPrEx content, since parsing starts from its current event.
     */
    TablePropertyExceptions(InternalXMLStreamReader reader) throws XMLStreamException {
        readProperties(reader);
    }

    /**
     * Each pass tests the current event against the known start elements, then tests for the
     * closing tblPrEx, then advances one event. Unknown elements and text match no branch and are
     * skipped one event at a time, so children may appear in any order.
     */
    private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException {

        while (true) {

            // A missing or empty w:val on w:jc leaves the alignment at its previous value, which
            // is NONE for a fresh instance.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("jc") && reader.get().getNamespaceURI().equals(Util.W)) {

                String value = reader.get().getAttributeValue(Util.W, "val");
                if (value != null && value.length() > 0) {
                    alignment = WordEnumUtil.parseHorizontalAlignmentType(value);
                }

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblCellSpacing") && reader.get().getNamespaceURI().equals(Util.W)) {

                // Width receives the reader on this start element together with the element's
                // local name; tblInd, tblW and the four cell margins follow the same pattern.
                cellSpacing = new Width(reader, "tblCellSpacing");

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblInd") && reader.get().getNamespaceURI().equals(Util.W)) {

                indent = new Width(reader, "tblInd");

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblLook") && reader.get().getNamespaceURI().equals(Util.W)) {

            	// The tblLook value goes to TableStyleConditionalFormatting, which parses it with
            	// Integer.parseInt in base 16, so a non-hex value makes a NumberFormatException
            	// escape from this reader.
            	String value = reader.get().getAttributeValue(Util.W, "val");
                
                if (value != null && value.length() > 0) {
                	tableStyleConditionalFormatting = new TableStyleConditionalFormatting(value);
                }
                
               
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblLayout") && reader.get().getNamespaceURI().equals(Util.W)) {

               // Unlike jc and tblLook, the layout is taken from the w:type attribute, not w:val.
               String value = reader.get().getAttributeValue(Util.W, "type");
               
                if (value != null && value.length() > 0) {
                	layout = WordEnumUtil.parseTableLayout(value);
                }

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblW") && reader.get().getNamespaceURI().equals(Util.W)) {

                width = new Width(reader, "tblW");

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblCellMar") && reader.get().getNamespaceURI().equals(Util.W)) {

                // read cell margin 
                while (true) {

                    // This inner loop turns top, bottom, right and left into cell margins; it runs
                    // until the closing tblCellMar, so those names are never mistaken for borders.
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("top") && reader.get().getNamespaceURI().equals(Util.W)) {

                        cellTopMargin = new Width(reader, "top");

                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bottom") && reader.get().getNamespaceURI().equals(Util.W)) {

                        cellBottomMargin = new Width(reader, "bottom");

                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("right") && reader.get().getNamespaceURI().equals(Util.W)) {

                        cellRightMargin = new Width(reader, "right");

                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("left") && reader.get().getNamespaceURI().equals(Util.W)) {

                        cellLeftMargin = new Width(reader, "left");

                    }

                    // The break leaves the reader on tblCellMar's end event. The outer loop's end
                    // test then fails, because the name is not tblPrEx, and its next() moves past
                    // it.
                    if (reader.get().isEndElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblCellMar") && reader.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }

                    // This advances within the margin group only; the outer loop does not run
                    // again until the group is closed.
                    reader.get().next();
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shd") && reader.get().getNamespaceURI().equals(Util.W)) {

                // Shading reads from the same reader, and the tblPrEx end test below is then
                // applied to whatever event it left current.
                shading = new Shading(reader);

            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblBorders") && reader.get().getNamespaceURI().equals(Util.W)) {

                // read all Table border
                while (true) {

                    // The same local names top, bottom, right and left are built here as border
                    // objects, which is why the two groups each need their own inner loop.
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("top") && reader.get().getNamespaceURI().equals(Util.W)) {

                        topBorder = new TopBorder(reader);

                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bottom") && reader.get().getNamespaceURI().equals(Util.W)) {

                        bottomBorder = new BottomBorder(reader);

                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("right") && reader.get().getNamespaceURI().equals(Util.W)) {

                        rightBorder = new RightBorder(reader);

                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("left") && reader.get().getNamespaceURI().equals(Util.W)) {

                        leftBorder = new LeftBorder(reader);

                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("insideH") && reader.get().getNamespaceURI().equals(Util.W)) {

                        // insideH fills the horizontal inside border and insideV the vertical one.
                        horizontalInsideBorder = new HorizontalInsideBorder(reader);

                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("insideV") && reader.get().getNamespaceURI().equals(Util.W)) {

                        verticalInsideBorder = new VerticalInsideBorder(reader);

                    }

                    // As with the margins, the loop stops on tblBorders' end event, and the outer
                    // loop's next() steps past it.
                    if (reader.get().isEndElement() && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblBorders") && reader.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }

                    reader.get().next();
                }
            }
            // This end test runs after every branch, including when nothing matched, so the loop
            // ends only on the closing tblPrEx in the W namespace.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblPrEx") && reader.get().getNamespaceURI().equals(Util.W)) {
                break;
            }
            reader.get().next();
        }
    }

    /**
     * Deep copy: each non-null sub-object is cloned, null fields stay null in the copy, and the
     * two enum fields are copied as they are.
     */
    @Override
	public TablePropertyExceptions clone() {

        TablePropertyExceptions copy = new TablePropertyExceptions();
        copy.alignment = alignment;

        if (bottomBorder != null) {
            copy.bottomBorder = bottomBorder.clone();
        }
        if (cellBottomMargin != null) {
            copy.cellBottomMargin = cellBottomMargin.clone();
        }
        if (cellLeftMargin != null) {
            copy.cellLeftMargin = cellLeftMargin.clone();
        }
        if (cellRightMargin != null) {
            copy.cellRightMargin = cellRightMargin.clone();
        }
        if (cellSpacing != null) {
            copy.cellSpacing = cellSpacing.clone();
        }
        if (cellTopMargin != null) {
            copy.cellTopMargin = cellTopMargin.clone();
        }
        if (horizontalInsideBorder != null) {
            copy.horizontalInsideBorder = horizontalInsideBorder.clone();
        }
        if (indent != null) {
            copy.indent = indent.clone();
        }
        copy.layout = layout;
        if (leftBorder != null) {
            copy.leftBorder = leftBorder.clone();
        }
        if (rightBorder != null) {
            copy.rightBorder = rightBorder.clone();
        }
        if (shading != null) {
            copy.shading = shading.clone();
        }
        if (tableStyleConditionalFormatting != null) {
            copy.tableStyleConditionalFormatting = tableStyleConditionalFormatting.clone();
        }
        if (topBorder != null) {
            copy.topBorder = topBorder.clone();
        }
        if (verticalInsideBorder != null) {
            copy.verticalInsideBorder = verticalInsideBorder.clone();
        }
        if (width != null) {
            copy.width = width.clone();
        }
        return copy;
    }

    public HorizontalAlignmentType getAlignment() {
        return alignment;
    }

    /**
     * Getters return the stored object itself, so changing the returned border, Width or shading
     * changes this instance and what toString writes.
     */
    public BottomBorder getBottomBorder() {
        return bottomBorder;
    }

    public Width getCellBottomMargin() {
        return cellBottomMargin;
    }

    public Width getCellLeftMargin() {
        return cellLeftMargin;
    }

    public Width getCellRightMargin() {
        return cellRightMargin;
    }

    public Width getCellSpacing() {
        return cellSpacing;
    }

    public Width getCellTopMargin() {
        return cellTopMargin;
    }

    public HorizontalInsideBorder getHorizontalInsideBorder() {
        return horizontalInsideBorder;
    }

    public Width getIndent() {
        return indent;
    }

    public TableLayout getLayout() {
        return layout;
    }

    public LeftBorder getLeftBorder() {
        return leftBorder;
    }

    public RightBorder getRightBorder() {
        return rightBorder;
    }

    public Shading getShading() {
        return shading;
    }

    public TableStyleConditionalFormatting getTableStyleConditionalFormatting() {
        return tableStyleConditionalFormatting;
    }

    public TopBorder getTopBorder() {
        return topBorder;
    }

    public VerticalInsideBorder getVerticalInsideBorder() {
        return verticalInsideBorder;
    }

    public Width getWidth() {
        return width;
    }

    /**
     * Setting NONE keeps w:jc out of toString's output.
     */
    public void setAlignment(HorizontalAlignmentType alignment) {
        this.alignment = alignment;
    }

    /**
     * Setters store the given object without copying it; passing null removes that child from
     * toString's output.
     */
    public void setBottomBorder(BottomBorder bottomBorder) {
        this.bottomBorder = bottomBorder;
    }

    public void setCellBottomMargin(Width cellBottomMargin) {
        this.cellBottomMargin = cellBottomMargin;
    }

    public void setCellLeftMargin(Width cellLeftMargin) {
        this.cellLeftMargin = cellLeftMargin;
    }

    public void setCellRightMargin(Width cellRightMargin) {
        this.cellRightMargin = cellRightMargin;
    }

    public void setCellSpacing(Width cellSpacing) {
        this.cellSpacing = cellSpacing;
    }

    public void setCellTopMargin(Width cellTopMargin) {
        this.cellTopMargin = cellTopMargin;
    }

    public void setHorizontalInsideBorder(HorizontalInsideBorder horizontalInsideBorder) {
        this.horizontalInsideBorder = horizontalInsideBorder;
    }

    public void setIndent(Width indent) {
        this.indent = indent;
    }

    /**
     * Setting NONE keeps w:tblLayout out of toString's output.
     */
    public void setLayout(TableLayout layout) {
        this.layout = layout;
    }

    public void setLeftBorder(LeftBorder leftBorder) {
        this.leftBorder = leftBorder;
    }

    public void setRightBorder(RightBorder rightBorder) {
        this.rightBorder = rightBorder;
    }

    public void setShading(Shading shading) {
        this.shading = shading;
    }

    public void setTableStyleConditionalFormatting(TableStyleConditionalFormatting tableStyleConditionalFormatting) {
        this.tableStyleConditionalFormatting = tableStyleConditionalFormatting;
    }

    public void setTopBorder(TopBorder topBorder) {
        this.topBorder = topBorder;
    }

    public void setVerticalInsideBorder(VerticalInsideBorder verticalInsideBorder) {
        this.verticalInsideBorder = verticalInsideBorder;
    }

    public void setWidth(Width width) {
        this.width = width;
    }

    /**
     * Children are written in a fixed order: tblW, jc, tblCellSpacing, tblInd, tblBorders, shd,
     * tblLayout, tblCellMar, tblLook, each only when set. With only width and a layout set, for
     * example, the result is the tblPrEx open tag, the tblW XML, one tblLayout element and the
     * close tag.
     */
    @Override
    public String toString() {

        String fragment = "<w:tblPrEx>";

        if (width != null) {
            // Width.toXml is given the element name, so one Width type can produce tblW,
            // tblCellSpacing, tblInd and the margin elements.
            fragment = fragment + width.toXml("tblW");
        }

        if (alignment != HorizontalAlignmentType.NONE) {
            fragment = fragment + "<w:jc w:val=\"" + WordEnumUtil.parseHorizontalAlignmentType(alignment) + "\"/>";
        }

        if (cellSpacing != null) {
            fragment = fragment + cellSpacing.toXml("tblCellSpacing");
        }

        if (indent != null) {
            fragment = fragment + indent.toXml("tblInd");
        }

        // border
        if (topBorder != null || bottomBorder != null || rightBorder != null
                || leftBorder != null || horizontalInsideBorder != null || verticalInsideBorder != null) {
            // The wrapper is opened only when at least one of the six borders is set, so no empty
            // tblBorders is ever written. Inside it the order is top, bottom, right, left,
            // insideH, insideV.
            fragment = fragment + "<w:tblBorders>";

            if (topBorder != null) {
                fragment = fragment + topBorder.toString();
            }

            if (bottomBorder != null) {
                fragment = fragment + bottomBorder.toString();
            }

            if (rightBorder != null) {
                fragment = fragment + rightBorder.toString();
            }

            if (leftBorder != null) {
                fragment = fragment + leftBorder.toString();
            }

            if (horizontalInsideBorder != null) {
                fragment = fragment + horizontalInsideBorder.toString();
            }

            if (verticalInsideBorder != null) {
                fragment = fragment + verticalInsideBorder.toString();
            }
            fragment = fragment + "</w:tblBorders>";
        }
        

        if (shading != null) {
            fragment = fragment + shading.toString();
        }


        if (layout != TableLayout.NONE) {
            fragment = fragment + "<w:tblLayout w:type=\"" + WordEnumUtil.parseTableLayout(layout) + "\"/>";
        }
        
         // cell margin
        if (cellBottomMargin != null || cellTopMargin != null || cellRightMargin != null || cellLeftMargin != null) {
            // As with borders, tblCellMar appears only when at least one margin exists. Its
            // children go in the order top, left, bottom, right, which differs from the border
            // order above.
            fragment = fragment + "<w:tblCellMar>";

            if (cellTopMargin != null) {
                fragment = fragment + cellTopMargin.toXml("top");
            }

            if (cellLeftMargin != null) {
                fragment = fragment + cellLeftMargin.toXml("left");
            }

            if (cellBottomMargin != null) {
                fragment = fragment + cellBottomMargin.toXml("bottom");
            }

            if (cellRightMargin != null) {
                fragment = fragment + cellRightMargin.toXml("right");
            }
            
            fragment = fragment + "</w:tblCellMar>";
        }
       

        // The tblLook element, produced by the flags object's own toString, is always the last
        // child written.
        if (tableStyleConditionalFormatting != null) {
            fragment = fragment + tableStyleConditionalFormatting.toString();
        }

        fragment = fragment + "</w:tblPrEx>";
        return fragment;
    }
}
