package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.IBlockElement;
import com.quavarix.office.word.TextBoxContent;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Defines a text box for a shape.
 */
public class TextBox implements IShapeElement, IVmlElement {
    /**
     * Stays null until a non-empty style attribute is parsed or setStyle is called; toString skips
     * it while null.
     */
    private String id;
    private String inset;
    private InsetMode insetMode = InsetMode.NONE;
    private boolean singleClick;
    private ShapeStyle style;
    /**
     * Starts as an empty TextBoxContent so getContent and getContentElements can be called on a
     * TextBox built with the no-argument constructor.
     */
    private TextBoxContent content = new TextBoxContent();

    /**
     * Instantiates an empty TextBox.
     */
    public TextBox() {
    }

    /**
     * Instantiates a TextBox by parsing the current element of the given reader.
     * 
     * @param reader
     *            an open XMLStreamReader
     * @throws XMLStreamException
     *             if an error occurs with the XMLStreamReader.
     */
    public TextBox(InternalXMLStreamReader reader) throws XMLStreamException {
        // Consumes the reader up to and including the matching v:textbox end element.
        parseElement(reader);
    }

    /**
     * Attributes are read first, while the reader is still on the v:textbox start element; the
     * loop below moves the reader forward.
     */
    private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {
        String value;

        // get unique identifier of textbox
        value = reader.get().getAttributeValue(null, "id");
        id = value;
        // get inset values
        value = reader.get().getAttributeValue(null, "inset");
        inset = value;
        // get inset mode used when wrapping text
        value = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "insetmode");

        // A missing or empty attribute keeps the NONE default, and toString then writes no
        // o:insetmode.
        if (value != null && value.length() > 0)
            insetMode = Modifier.parseInsetMode(value);

        // get whether textbox can be opened (in view mode) with a single mouse
        // click
        value = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "singleclick");

        // A missing or empty attribute leaves the value false.
        if (value != null && value.length() > 0)
            singleClick = Modifier.parseBoolean(value);

        // get the style (CSS) of the textbox element
        value = reader.get().getAttributeValue(null, "style");

        if (value != null && value.length() > 0)
            style = new ShapeStyle(value);

        // The first pass sees the v:textbox start element itself, which matches neither case and
        // is skipped.
        do {
            // parse content of text box
            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null) {
                switch (reader.get().getLocalName()) {
                case "txbxContent":
                    if (reader.get().getNamespaceURI().equals(Util.W)) {
                        // TextBoxContent consumes the nested elements itself. A second txbxContent
                        // replaces the first, so only the last one is kept.
                        content = new TextBoxContent(reader);
                    }

                    break;
                }
            }

            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null) {
                switch (reader.get().getLocalName()) {
                case "textbox":
                    // A textbox end element in another namespace does not end parsing. Only the
                    // VML one returns.
                    if (reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
                        return;

                    break;
                }
            }

            reader.get().next();
        } while (true);
    }

    @Override
    public TextBox clone() {
        // Style and content are cloned so that later edits to the clone do not change this
        // instance. Strings and the enum are shared.
        TextBox clone = new TextBox();
        clone.id = id;
        clone.inset = inset;
        clone.insetMode = insetMode;
        clone.singleClick = singleClick;

        if (style != null)
            clone.style = style.clone();

        if (content != null)
            clone.content = content.clone();

        return clone;
    }

    /**
     * Returns the Block elements in this TextBox.
     * 
     * @return Block elements
     */
    public List<IBlockElement> getContent() {
        return content.getContent();
    }

    @Override
    public List<IContentElement> getContentElements() {
        // Flattens the tree. Each block is followed by the elements it reports, so the order is
        // the document order of blocks.
        List<IContentElement> elements = new ArrayList<IContentElement>();
        for (IBlockElement blockElement : content.getContent()) {
            elements.add(blockElement);
            elements.addAll(blockElement.getContentElements());
        }
        return elements;
    }

    /**
     * Returns the unique identifier of the textbox.
     * 
     * @return identifier
     */
    public String getID() {
        return id;
    }

    /**
     * Returns the textbox inset values in measurement units.
     * 
     * @return inset values
     */
    public String getInset() {
        return inset;
    }

    /**
     * Returns the inset mode used when wrapping text.
     * 
     * @return inset mode
     */
    public InsetMode getInsetMode() {
        return insetMode;
    }

    /**
     * Returns the CSS attributes associated with the <code>TextBox</code>.
     * 
     * @return style properties
     */
    public ShapeStyle getStyle() {
        return style;
    }

    /**
     * Gets whether the textbox can be opened with a single mouse click in view
     * mode.
     * 
     * @return true to open with single click, false to open with two clicks
     */
    public boolean isSingleClick() {
        return singleClick;
    }

    /**
     * Sets the unique identifier of the textbox.
     * 
     * @param id
     *            - identifier
     */
    public void setID(String id) {
        this.id = id;
    }

    /**
     * Sets the inset values in measurement units.
     * 
     * @param inset
     *            - inset values
     */
    public void setInset(String inset) {
        this.inset = inset;
    }

    /**
     * Sets the inset mode used when wrapping text.
     * 
     * @param insetMode
     *            - inset mode
     */
    public void setInsetMode(InsetMode insetMode) {
        this.insetMode = insetMode;
    }

    /**
     * Sets whether the textbox can be opened with a single mouse click in view
     * mode.
     * 
     * @param singleClick
     *            - true to open with single click, false to open with two
     *            clicks
     */
    public void setSingleClick(boolean singleClick) {
        this.singleClick = singleClick;
    }

    /**
     * Sets the CSS attributes associated with the <code>TextBox</code>.
     * 
     * @param style
     *            - style properties
     */
    public void setStyle(ShapeStyle style) {
        this.style = style;
    }

    @Override
    public String toString() {
        // Attributes are written in this order: id, style, inset, singleclick, then insetmode
        // last. Style is skipped when it renders as an empty string, and it is not escaped.
        String result = "";

        // add specified id
        if (id != null)
            result += " id=\"" + Util.encodeEscapeCharacters(this.id) + "\"";

        // add object style properties
        if (style != null && style.toString().length() > 0)
            result += " style=\"" + style.toString() + "\"";

        // add inset value
        if (inset != null)
            result += " inset=\"" + Util.encodeEscapeCharacters(this.inset) + "\"";

        // add single click value
        if (singleClick)
            result += " o:singleclick=\"true\"";

        // For example, id "t1" with a non-NONE inset mode gives <v:textbox id="t1"
        // o:insetmode="...">. Content is written only if it has at least one block. Otherwise the
        // element is opened and closed with nothing between.
        String output = "<v:textbox" + (insetMode != InsetMode.NONE ? result + " o:insetmode=\""
                + Modifier.insetModeToString(insetMode) + "\"" : result) + ">";

        // add text box content
        if (content != null && content.getContent().size() > 0)
            output += content.toString();

        // finish text box element
        output += "</v:textbox>";

        return output;
    }
}
