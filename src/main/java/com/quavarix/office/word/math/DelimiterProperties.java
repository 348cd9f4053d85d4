/*
 * Holds the dPr settings of a delimiter: beginning, separator and ending characters, a grow flag,
 * a shape and control properties. The reader-based constructor walks events until the closing dPr
 * tag and fills each field from the val attribute of the matching child. toString writes back only
 * the settings that differ from their defaults, so an untouched instance renders as an empty dPr
 * pair. isEmptyProperties detects that pair, and Delimiter.toString then drops it. clone copies
 * every field and deep-copies the control properties.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class DelimiterProperties {
    /**
     * The NUL character (0) means unset; toString writes begChr only for values above 0, and the
     * same rule holds for the ending and separator characters.
     */
    private char beginningCharacter;
    private ControlProperties controlProperties = new ControlProperties();
    private char endingCharacter;
    /**
     * Three states matter here: FALSE means no grow element, TRUE comes from a bare or true-valued
     * grow, and OFF records an explicit false value.
     */
    private ExtendedBoolean grow = ExtendedBoolean.FALSE;
    private char separatorCharacter;
    /**
     * NONE means no shp element was read, and none is written.
     */
    private DelimiterShape shape = DelimiterShape.NONE;

    public DelimiterProperties() {
    }

    /**
     * Returns the held object itself, so changes made through it show up in this instance's
     * toString and in later clones.
     */
    public ControlProperties getControlProperties() {
        return controlProperties;
    }

    public char getBeginningCharacter() {
        return beginningCharacter;
    }

    public char getEndingCharacter() {
        return endingCharacter;
    }

    public ExtendedBoolean getGrow() {
        return grow;
    }

    public char getSeparatorCharacter() {
        return separatorCharacter;
    }

    public DelimiterShape getShape() {
        return shape;
    }

    public void setBeginningCharacter(char beginningCharacter) {
        this.beginningCharacter = beginningCharacter;
    }

    public void setEndingCharacter(char endingCharacter) {
        this.endingCharacter = endingCharacter;
    }

    public void setGrow(ExtendedBoolean grow) {
        this.grow = grow;
    }

    public void setSeparatorCharacter(char separatorCharacter) {
        this.separatorCharacter = separatorCharacter;
    }

    public void setShape(DelimiterShape shape) {
        this.shape = shape;
    }

    /**
     * Package-private; reads from the current position until the dPr end tag and leaves the reader
     * on that tag.
     */
    DelimiterProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        parseElements(reader);
    }

    /**
     * At most one branch handles each event, then the end check and next() run on the reader's
     * current event.
     */
    private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {
            //Find the starting element for the beginning delimiter character
            if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("begChr") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String begCharValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

                //Convert the beginning character of the delimiter
                if (begCharValue != null && begCharValue.length() > 0) {
                    // Only the first char of val is kept, so val="ab" stores 'a'; a missing or
                    // empty val leaves the previous value in place.
                    beginningCharacter = begCharValue.charAt(0);
                }
            }
            //Find the starting element for the ending delimiter character
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("endChr") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String endCharValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

                //Convert the ending character of the delimiter
                if (endCharValue != null && endCharValue.length() > 0) {
                    endingCharacter = endCharValue.charAt(0);
                }
            }
            //Find the starting element for the separator delimiter character
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sepChr") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String sepCharValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

                //Convert the separator character of the delimiter
                if (sepCharValue != null && sepCharValue.length() > 0) {
                    separatorCharacter = sepCharValue.charAt(0);
                }
            }
            //Find the starting element for the delimiter shape
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shp") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String shapeValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

                //Convert the shape of the delimiter
                if (shapeValue != null && shapeValue.length() > 0) {
                    // A missing or empty val leaves shape at its previous value, NONE by default;
                    // WordEnumUtil turns the text into a DelimiterShape.
                    shape = WordEnumUtil.parseDelimiterShape(shapeValue);
                }
            }
            //Find the starting element for the growing delimiter
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grow") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String growValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

                //Get the Boolean value that indicates if the delimiter is growable
                if (growValue == null || EnumUtil.parseOnOff(growValue)) {
                    grow = ExtendedBoolean.TRUE;
                } else {
                    grow = ExtendedBoolean.OFF;
                }
            }
            //Find the starting element for the control properties
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // A later ctrlPr replaces an earlier one.
                controlProperties = new ControlProperties(reader);
            }

            //Find the ending element for the delimiter properties
            if (reader.get().isEndElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dPr") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // Breaks on the dPr end tag without consuming it.
                break;
            }

            reader.get().next();
        }
    }

    /**
     * Compares against the exact text toString produces when every setting is at its default and
     * the control properties are empty. Any change to that opening or closing markup must be
     * mirrored here.
     */
    static boolean isEmptyProperties(String string) {
        return string.equals("<m:dPr></m:dPr>");
    }

    /**
     * The chars and enum constants are copied directly; only controlProperties gets its own clone,
     * so the two instances don't share it.
     */
    @Override
    public DelimiterProperties clone() {
        DelimiterProperties properties = new DelimiterProperties();
        properties.beginningCharacter = beginningCharacter;
        properties.controlProperties = controlProperties.clone();
        properties.endingCharacter = endingCharacter;
        properties.grow = grow;
        properties.separatorCharacter = separatorCharacter;
        properties.shape = shape;
        return properties;
    }

    @Override
    public String toString() {
        //Extract the delimiter properties and convert them into XML
        String returnString = "<m:dPr>";

        // Writes begChr, sepChr and endChr in that order, each character passed through
        // Util.encodeEscapeCharacters before it goes into the attribute.
        if (beginningCharacter > 0) {
            returnString += "<m:begChr m:val=\"" + Util.encodeEscapeCharacters(String.valueOf(beginningCharacter)) + "\"/>";
        }
        if (separatorCharacter > 0) {
            returnString += "<m:sepChr m:val=\"" + Util.encodeEscapeCharacters(String.valueOf(separatorCharacter)) + "\"/>";
        }
        if (endingCharacter > 0) {
            returnString += "<m:endChr m:val=\"" + Util.encodeEscapeCharacters(String.valueOf(endingCharacter)) + "\"/>";
        }
        // FALSE writes nothing, TRUE writes a bare grow, and any other value, such as OFF, writes
        // m:val="0", which parseElements reads back as OFF.
        if (grow != ExtendedBoolean.FALSE) {
            if (grow == ExtendedBoolean.TRUE) {
                returnString += "<m:grow/>";
            } else {
                returnString += "<m:grow m:val=\"0\"/>";
            }
        }
        if (shape != DelimiterShape.NONE) {
            // The shape is turned into its attribute text by the WordEnumUtil.parseDelimiterShape
            // overload that takes a DelimiterShape.
            returnString += "<m:shp m:val=\"" + WordEnumUtil.parseDelimiterShape(shape) + "\"/>";
        }

        // Extract the delimiter control properties and convert them into XML
        String controlPrString = controlProperties.toString();
        // ctrlPr goes last, after the shape, and is left out when ControlProperties.isEmptyControl
        // reports the rendered text as empty.
        if (!ControlProperties.isEmptyControl(controlPrString)) {
            returnString += controlPrString;
        }

        //Convert the ending element of the delimiter properties into XML
        returnString += "</m:dPr>";
        // Example: beginning '(', ending ')', grow TRUE and defaults elsewhere give
        // <m:dPr><m:begChr m:val="("/><m:endChr m:val=")"/><m:grow/></m:dPr>, assuming escaping
        // leaves the parentheses as they are.
        return returnString;
    }
}
