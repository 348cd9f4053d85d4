package com.quavarix.office.word.math;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

//A delimiter structure: a base surrounded by beginning and ending delimiter characters,
//with a separator character, a shape and a grow setting held in its properties.
public class Delimiter implements IMathMathElement {
    /**
     * Stays null when no m:e element was read; clone() and toString() both allow for that.
     */
    private Base base;
    /**
     * Never null by default, so the getters and setters below can delegate without a null check.
     */
    private DelimiterProperties properties = new DelimiterProperties();

    public Delimiter() {
    }

    public Delimiter(InternalXMLStreamReader reader) throws XMLStreamException {
        parseElements(reader);
    }

    private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {
            //Find the starting element for the element contained in the delimiter
            if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // A later m:e replaces an earlier one, so only the last base read is kept.
                this.base = new Base(reader);
            }//Find the starting element for the properties of the delimiter
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dPr") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // The parsed properties replace the defaults entirely, including their control
                // properties.
                properties = new DelimiterProperties(reader);
            }

            //Find the ending element for the delimiter
            if (reader.get().isEndElement() && reader.get().getLocalName() != null &&
                    reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d") &&
                    reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // Leaves the reader on the m:d end tag, which callers rely on before they call
                // next().
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public Delimiter clone() {
        Delimiter delimiter = new Delimiter();

        if (base != null) {
            delimiter.base = base.clone();
        }
        delimiter.properties = properties.clone();
        return delimiter;
    }

    public char getBeginningCharacter() {
        return properties.getBeginningCharacter();
    }

    @Override
    public List<IContentElement> getContentElements() {
        // Returns a new empty list on every call, so adding to it does not change the delimiter.
        return new ArrayList<IContentElement>();
    }

    public ControlProperties getControlProperties() {
        return properties.getControlProperties();
    }

    public char getEndingCharacter() {
        return properties.getEndingCharacter();
    }

    public ExtendedBoolean getGrow() {
        return properties.getGrow();
    }

    public char getSeparatorCharacter() {
        return properties.getSeparatorCharacter();
    }

    public DelimiterShape getShape() {
        return properties.getShape();
    }

    public void setBeginningCharacter(char beginningCharacter) {
        properties.setBeginningCharacter(beginningCharacter);
    }

    public void setEndingCharacter(char endingCharacter) {
        properties.setEndingCharacter(endingCharacter);
    }

    public void setGrow(ExtendedBoolean grow) {
        properties.setGrow(grow);
    }

    public void setSeparatorCharacter(char separatorCharacter) {
        properties.setSeparatorCharacter(separatorCharacter);
    }

    public void setShape(DelimiterShape shape) {
        properties.setShape(shape);
    }

    @Override
    public String toString() {
        //Convert the starting element of the delimiter into XML
        String returnString = "<m:d>";

        //If there exist non-default delimiter properties, convert them into XML
        String propString = properties.toString();
        // Properties that are all at their defaults produce no m:dPr, so m:dPr appears only when
        // something is set.
        if (!DelimiterProperties.isEmptyProperties(propString)) {
            returnString += propString;
        }

        //Convert the element contained in the delimiter into XML
        if (base != null) {
            // m:dPr is written before the base, and a delimiter without a base writes just
            // <m:d></m:d>.
            returnString += base.toString();
        }

        //Convert the ending element of the delimiter into XML
        returnString += "</m:d>";
        return returnString;
    }
}
