package com.quavarix.office.word.fields;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * Status text
 *
 */
public class StatusText {

    /**
     * NONE means no w:type attribute was read, and none is written.
     */
    private InfoTextType type = InfoTextType.NONE;
    private String value;

    /** Creates a new instance of StatusText */
    public StatusText() {
    }

    /**
     * Creates a new instance of StatusText
     * @param reader internal xml stream reader
     * @throws javax.xml.stream.XMLStreamException
     */
    StatusText(InternalXMLStreamReader reader) throws XMLStreamException {
        readStatusText(reader);
    }

    /**
     * Reads the status text
     * @param reader internal xml stream reader
     * @throws javax.xml.stream.XMLStreamException
     */
    private void readStatusText(InternalXMLStreamReader reader) throws XMLStreamException {
        // An absent val leaves value null, which later omits w:val.
        this.value = reader.get().getAttributeValue(Util.W, "val");
        String type = reader.get().getAttributeValue(Util.W, "type");

        // An absent or empty type keeps NONE.
        if (type != null && type.length() > 0) {
            this.type = WordEnumUtil.parseInfoTextType(type);
        }

        // Anything inside the element is passed over. The reader stops on the closing statusText
        // tag, not past it.
        while (true) {
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("statusText") && reader.get().getNamespaceURI().equals(Util.W)) {
                break;
            }
            reader.get().next();
        }
    }

    /**
     * Clones the Status Text
     * @return cloned Status Text
     */
    @Override
    public StatusText clone() {
        StatusText statusText = new StatusText();
        statusText.type = this.type;
        statusText.value = this.value;
        return statusText;
    }

    /**
     * Returns the status text type
     * @return type
     */
    public InfoTextType getType() {
        return type;
    }

    /**
     * Returns the value of the status text
     * @return value
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the status text type
     * @param type
     */
    public void setType(InfoTextType type) {
        this.type = type;
    }

    /**
     * Sets the value of the status text
     * @param value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the Status Text as a String
     * @return Status Text String
     */
    @Override
    public String toString() {
        String statusTextType = "";
        if (this.type != InfoTextType.NONE) {
            // The same WordEnumUtil method name is used here in the opposite direction, turning
            // the type back into attribute text.
            statusTextType += " w:type=\"" + WordEnumUtil.parseInfoTextType(this.type) + "\"";
        }

        String statusText = statusTextType;
        if (this.value != null) {
            statusText += " w:val=\"" + Util.encodeEscapeCharacters(this.value) + "\"";
        }

        // Always self-closing, with type before val. With type NONE and value null, the result is
        // <w:statusText/>.
        return "<w:statusText" + statusText + "/>";
    }
}
