package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * This class represents the div tag.
 *
 */
public class Div {

    /**
     * The unique identifier of this div. The default value is -1.
     */
    private long id = -1;
    /**
     * The block quote of this div. The default value is false.
     */
    private ExtendedBoolean blockQuote = ExtendedBoolean.FALSE;
    /**
     * The body div of this div. The default value is false.
     */
    private ExtendedBoolean bodyDiv = ExtendedBoolean.FALSE;
    /**
     * The top margin of this div. The default value is -1.
     */
    private int topMargin = -1;
    /**
     * The bottom margin of this div. The default value is -1.
     */
    private int bottomMargin = -1;
    /**
     * The left margin of this div. The default value is -1.
     */
    private int leftMargin = -1;
    /**
     * The right margin of this div. The default value is -1.
     */
    private int rightMargin = -1;
    /**
     * The top border of this div. The default value is null.
     */
    private TopBorder topBorder;
    /**
     * The bottom border of this div. The default value is null.
     */
    private BottomBorder bottomBorder;
    /**
     * The left border of this div. The default value is null.
     */
    private LeftBorder leftBorder;
    /**
     * The right border of this div. The default value is null.
     */
    private RightBorder rightBorder;
    /**
     * The children of this div. The default value is an empty list.
     */
    private List<Div> children;

    /**
     * Creates a new div.
     */
    public Div() {
        // The children list is created here and in the parsing constructor, so clone and toString
        // never meet a null list.
        children = new ArrayList<Div>();
    }

    /**
     * Parses a div.
     *
     * @param reader the stream to parse the div
     * @throws XMLStreamException if there is an error
     */
    Div(InternalXMLStreamReader reader) throws XMLStreamException {
        // The list must exist before parse runs, because nested divs are appended to it while
        // parsing.
        children = new ArrayList<Div>();
        // The reader must sit on a w:div start tag. On return it rests on the matching end tag, so
        // a parent's divsChild loop can continue from there.
        parse(reader);
    }

    /**
     * Parses a div.
     *
     * @param reader the stream to parse the div
     * @throws XMLStreamException if there is an error
     */
    private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
        // The id is read first, while the reader is still on the start tag. A missing or empty
        // w:id keeps -1, and a value that is not a decimal long throws NumberFormatException.
        String id = reader.get().getAttributeValue(Util.W, "id");
        if (id != null && id.length() > 0) {
            this.id = Long.parseLong(id);
        }
        Div child;
        String block, body, bottomMargin, topMargin, leftMargin, rightMargin;
        while (true) {
            // Child elements are matched by local name and the W namespace, in any order. A
            // repeated element overwrites the earlier value. Anything unrecognised is stepped over
            // by the next() at the bottom of the loop.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blockQuote") && reader.get().getNamespaceURI().equals(Util.W)) {
                block = reader.get().getAttributeValue(Util.W, "val");
                // An element with no w:val counts as on. An explicit off value becomes OFF rather
                // than FALSE, so toString writes it back as w:val="0" instead of dropping it.
                if (block != null && !EnumUtil.parseOnOff(block)) {
                    blockQuote = ExtendedBoolean.OFF;
                } else {
                    blockQuote = ExtendedBoolean.TRUE;
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bodyDiv") && reader.get().getNamespaceURI().equals(Util.W)) {
                // Same rule as blockQuote: no w:val gives TRUE, and an off value gives OFF.
                body = reader.get().getAttributeValue(Util.W, "val");
                if (body != null && !EnumUtil.parseOnOff(body)) {
                    bodyDiv = ExtendedBoolean.OFF;
                } else {
                    bodyDiv = ExtendedBoolean.TRUE;
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("marBottom") && reader.get().getNamespaceURI().equals(Util.W)) {
                // A missing or empty w:val keeps -1, which toString treats as unset. A non-integer
                // value throws NumberFormatException. Negative numbers parse, but they are never
                // written back, because toString writes margins only when they are >= 0.
                bottomMargin = reader.get().getAttributeValue(Util.W, "val");
                if (bottomMargin != null && bottomMargin.length() > 0) {
                    this.bottomMargin = Integer.parseInt(bottomMargin);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("marTop") && reader.get().getNamespaceURI().equals(Util.W)) {
                topMargin = reader.get().getAttributeValue(Util.W, "val");
                if (topMargin != null && topMargin.length() > 0) {
                    this.topMargin = Integer.parseInt(topMargin);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("marLeft") && reader.get().getNamespaceURI().equals(Util.W)) {
                leftMargin = reader.get().getAttributeValue(Util.W, "val");
                if (leftMargin != null && leftMargin.length() > 0) {
                    this.leftMargin = Integer.parseInt(leftMargin);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("marRight") && reader.get().getNamespaceURI().equals(Util.W)) {
                rightMargin = reader.get().getAttributeValue(Util.W, "val");
                if (rightMargin != null && rightMargin.length() > 0) {
                    this.rightMargin = Integer.parseInt(rightMargin);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("divBdr") && reader.get().getNamespaceURI().equals(Util.W)) {
                // This loop scans up to </w:divBdr>, so the side elements are only looked for
                // inside the border block. Each border class parses from the reader's current
                // start tag.
                while (true) {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("top") && reader.get().getNamespaceURI().equals(Util.W)) {
                        topBorder = new TopBorder(reader);
                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("left") && reader.get().getNamespaceURI().equals(Util.W)) {
                        leftBorder = new LeftBorder(reader);
                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bottom") && reader.get().getNamespaceURI().equals(Util.W)) {
                        bottomBorder = new BottomBorder(reader);
                    } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("right") && reader.get().getNamespaceURI().equals(Util.W)) {
                        rightBorder = new RightBorder(reader);
                    }
                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("divBdr") && reader.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }
                    reader.get().next();
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("divsChild") && reader.get().getNamespaceURI().equals(Util.W)) {
                // This inner loop must consume everything up to </w:divsChild>. Each nested Div
                // stops on its own </w:div>, and if the outer loop saw that tag it would end this
                // div too early.
                while (true) {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("div") && reader.get().getNamespaceURI().equals(Util.W)) {
                        // Recursion depth follows how deeply w:div elements are nested in the
                        // input.
                        child = new Div(reader);
                        children.add(child);
                    }
                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("divsChild") && reader.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }
                    reader.get().next();
                }
            }
            // The end check runs after the branches in the same pass. The first </w:div> reached
            // here belongs to this div, because nested ones are consumed inside the divsChild
            // loop.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("div") && reader.get().getNamespaceURI().equals(Util.W)) {
                break;
            }
            reader.get().next();
        }
    }

    /**
     * Creates a deep copy of this div.
     *
     * @return a deep copy of this div
     */
    @Override
    public Div clone() {
        // The children list is new and each child is cloned recursively, and borders are copied
        // through their own clone. ExtendedBoolean values and numbers are copied as they are.
        Div clone = new Div();
        clone.blockQuote = this.blockQuote;
        clone.bodyDiv = this.bodyDiv;
        if (this.bottomBorder != null) {
            clone.bottomBorder = this.bottomBorder.clone();
        }
        clone.bottomMargin = this.bottomMargin;
        for (Div c : this.children) {
            clone.children.add(c.clone());
        }
        clone.id = this.id;
        if (this.leftBorder != null) {
            clone.leftBorder = this.leftBorder.clone();
        }
        clone.leftMargin = this.leftMargin;
        if (this.rightBorder != null) {
            clone.rightBorder = this.rightBorder.clone();
        }
        clone.rightMargin = this.rightMargin;
        if (this.topBorder != null) {
            clone.topBorder = this.topBorder.clone();
        }
        clone.topMargin = this.topMargin;
        return clone;
    }

    /**
     * Gets the block quote of this div.
     *
     * @return the block quote of this div
     */
    public ExtendedBoolean getBlockQuote() {
        return blockQuote;
    }

    /**
     * Gets the body div of this div.
     *
     * @return the body div of this div
     */
    public ExtendedBoolean getBodyDiv() {
        return bodyDiv;
    }

    /**
     * Gets the bottom border of this div.
     *
     * @return the bottom border of this div
     */
    public BottomBorder getBottomBorder() {
        return bottomBorder;
    }

    /**
     * Gets the bottom margin of this div.
     *
     * @return the bottom margin of this div
     */
    public int getBottomMargin() {
        return bottomMargin;
    }

    /**
     * Gets the children of this div.
     *
     * @return the children of this div
     */
    public List<Div> getChildren() {
        // This returns the live list, so adding or removing entries changes what toString writes.
        return children;
    }

    /**
     * Gets the unique identifier of this div.
     *
     * @return the unique identifier of this div
     */
    public long getID() {
        return id;
    }

    /**
     * Gets the left border of this div.
     *
     * @return the left border of this div
     */
    public LeftBorder getLeftBorder() {
        return leftBorder;
    }

    /**
     * Gets the left margin of this div.
     *
     * @return the left margin of this div
     */
    public int getLeftMargin() {
        return leftMargin;
    }

    /**
     * Gets the right border of this div.
     *
     * @return the right border of this div
     */
    public RightBorder getRightBorder() {
        return rightBorder;
    }

    /**
     * Gets the right margin of this div.
     *
     * @return the right margin of this div
     */
    public int getRightMargin() {
        return rightMargin;
    }

    /**
     * Gets the top border of this div.
     *
     * @return the top border of this div
     */
    public TopBorder getTopBorder() {
        return topBorder;
    }

    /**
     * Gets the top margin of this div.
     *
     * @return the top margin of this div
     */
    public int getTopMargin() {
        return topMargin;
    }

    /**
     * Sets the block quote of this div.
     *
     * @param blockQuote the new block quote of this div
     */
    public void setBlockQuote(ExtendedBoolean blockQuote) {
        this.blockQuote = blockQuote;
    }

    /**
     * Sets the body div of this div.
     *
     * @param bodyDiv the new body div of this div
     */
    public void setBodyDiv(ExtendedBoolean bodyDiv) {
        this.bodyDiv = bodyDiv;
    }

    /**
     * Sets the bottom border of this div.
     *
     * @param bottomBorder the new bottom border of this div
     */
    public void setBottomBorder(BottomBorder bottomBorder) {
        this.bottomBorder = bottomBorder;
    }

    /**
     * Sets the bottom margin of this div.
     *
     * @param bottomMargin the new bottom margin of this div
     */
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * Sets the unique identifier of this div.
     *
     * @param id the new unique identifier of this div
     */
    public void setID(long id) {
        this.id = id;
    }

    /**
     * Sets the left border of this div.
     *
     * @param leftBorder the new left border of this div
     */
    public void setLeftBorder(LeftBorder leftBorder) {
        this.leftBorder = leftBorder;
    }

    /**
     * Sets the left margin of this div.
     *
     * @param leftMargin the new left margin of this div
     */
    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    /**
     * Sets the right border of this div.
     *
     * @param rightBorder the new right border of this div
     */
    public void setRightBorder(RightBorder rightBorder) {
        this.rightBorder = rightBorder;
    }

    /**
     * Sets the right margin of this div.
     *
     * @param rightMargin the new right margin of this div
     */
    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    /**
     * Sets the top border of this div.
     *
     * @param topBorder the new top border of this div
     */
    public void setTopBorder(TopBorder topBorder) {
        this.topBorder = topBorder;
    }

    /**
     * Sets the top margin of this div.
     *
     * @param topMargin the new top margin of this div
     */
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    /**
     * Gets this div in XML.
     *
     * @return this div in XML
     */
    @Override
    public String toString() {
        // Child elements are written in a fixed order (blockQuote, bodyDiv, left, right, top and
        // bottom margin, divBdr, divsChild), whatever order they were parsed in. The id is written
        // only when it is >= 0, so the -1 default leaves it out.
        String div = "<w:div";
        if (id > -1) {
            div += " w:id=\"" + id + "\"";
        }
        div += ">";
        // FALSE writes nothing. TRUE writes 1, and any other value writes 0.
        if (blockQuote != ExtendedBoolean.FALSE) {
            if (blockQuote == ExtendedBoolean.TRUE) {
                div += "<w:blockQuote w:val=\"1\"/>";
            } else {
                div += "<w:blockQuote w:val=\"0\"/>";
            }
        }
        if (bodyDiv != ExtendedBoolean.FALSE) {
            if (bodyDiv == ExtendedBoolean.TRUE) {
                div += "<w:bodyDiv w:val=\"1\"/>";
            } else {
                div += "<w:bodyDiv w:val=\"0\"/>";
            }
        }
        // -1 marks an unset margin. 0 is a real value and is written.
        if (leftMargin >= 0) {
            div += "<w:marLeft w:val=\"" + leftMargin + "\"/>";
        }
        if (rightMargin >= 0) {
            div += "<w:marRight w:val=\"" + rightMargin + "\"/>";
        }
        if (topMargin >= 0) {
            div += "<w:marTop w:val=\"" + topMargin + "\"/>";
        }
        if (bottomMargin >= 0) {
            div += "<w:marBottom w:val=\"" + bottomMargin + "\"/>";
        }
        // w:divBdr is written only when at least one side is set, with the sides in top, left,
        // bottom, right order.
        if (bottomBorder != null || topBorder != null || leftBorder != null || rightBorder != null) {
            div += "<w:divBdr>";
            if (topBorder != null) {
                div += topBorder.toString();
            }
            if (leftBorder != null) {
                div += leftBorder.toString();
            }
            if (bottomBorder != null) {
                div += bottomBorder.toString();
            }
            if (rightBorder != null) {
                div += rightBorder.toString();
            }
            div += "</w:divBdr>";
        }
        // An empty list writes no w:divsChild element at all.
        if (children.size() > 0) {
            div += "<w:divsChild>";
            for (int i = 0; i < children.size(); i++) {
                div += children.get(i).toString();
            }
            div += "</w:divsChild>";
        }
        div += "</w:div>";
        return div;
    }
}
