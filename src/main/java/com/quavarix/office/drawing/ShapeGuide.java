/*
 * Holds one DrawingML gd shape guide, a name and a formula string, read from the gd start tag's
 * attributes and written back as a self-closing gd element; clone copies both strings as-is, and
 * either may be null.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class ShapeGuide {

    private String formula;

    private String name;

    public ShapeGuide() {
    }

    ShapeGuide(InternalXMLStreamReader streamReader)
            throws XMLStreamException {
        readFrom(streamReader);
    }


    private void readFrom(InternalXMLStreamReader streamReader)
            throws XMLStreamException {
        formula = streamReader.get().getAttributeValue(null, "fmla");
        name = streamReader.get().getAttributeValue(null, "name");
        // Steps forward to the gd end tag so the caller resumes after this element; any content
        // inside gd is ignored.
        while (!(streamReader.get().isEndElement() && streamReader.get().getLocalName() != null&& streamReader.get().getNamespaceURI() != null&& streamReader.get().getLocalName().equals("gd") && streamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
            streamReader.get().next();
        }
    }

    @Override
    public ShapeGuide clone() {
        ShapeGuide instance = new ShapeGuide();
        instance.formula = formula;
        instance.name = name;
        return instance;
    }

    public String getFormula() {
        return formula;
    }

    public String getName() {
        return name;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the XML of this element.
     */
    @Override
    public String toString() {
        // A null attribute is left out while an empty one is written with an empty value; name
        // "g1" with formula "val 5" gives <a:gd name="g1" fmla="val 5"/> when escaping leaves
        // those characters unchanged.
        String _gd;
        if (name != null) {
            _gd = " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
        } else {
            _gd = "";
        }
        if (formula != null) {
            _gd += " fmla=\"" + Util.encodeEscapeCharacters(formula) + "\"";
        }
        _gd = "<a:gd" + _gd + "/>";
        return _gd;
    }
}
