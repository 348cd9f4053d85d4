/*
 * Parses and writes the m:f element: optional fPr properties plus a Numerator and a Denominator,
 * each built from the shared reader by its own class. readElements dispatches on start tags until
 * it reaches the f end tag. toString writes fPr when it is not empty, then num, then den, in that
 * order whatever the source order was. clone deep-copies whichever parts are present.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Fraction implements IMathMathElement {
    /**
     * Never null: every constructor creates a default FractionProperties, and parsing only
     * replaces it.
     */
    private FractionProperties fractionProperties;
    /**
     * numerator and denominator stay null when the source lacks them or when the no-argument
     * constructor was used. clone and toString skip them in that case.
     */
    private Numerator numerator;
    private Denominator denominator;

    public Fraction() {
        fractionProperties = new FractionProperties();
    }

    public Fraction(InternalXMLStreamReader reader) throws XMLStreamException {
        fractionProperties = new FractionProperties();
        readElements(reader);
    }

    /**
     * Stores the given parts as they are, without copying, so later changes to them show in this
     * fraction.
     */
    public Fraction(Numerator num, Denominator den) {
        fractionProperties = new FractionProperties();
        numerator = num;
        denominator = den;
    }

    /**
     * Expects the reader on the f start tag and leaves it on the matching end tag. A repeated num,
     * den or fPr replaces the earlier one.
     */
    private void readElements(InternalXMLStreamReader reader) throws XMLStreamException {

        while (true) {
            if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("den")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                denominator = new Denominator(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("num")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                numerator = new Numerator(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("fPr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                fractionProperties = new FractionProperties(reader);
            }
            // A fraction nested inside num or den is consumed by its own Fraction parser, so this
            // check only ever sees the end tag of this fraction.
            if (reader.get().isEndElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("f")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                break;
            }
            reader.get().next();
        }
    }

    @Override
    public Fraction clone() {
        Fraction fraction = new Fraction();
        if (denominator != null) {
            fraction.denominator = denominator.clone();
        }
        fraction.fractionProperties = fractionProperties.clone();
        if (numerator != null) {
            fraction.numerator = numerator.clone();
        }
        return (fraction);
    }

    @Override
    public List<IContentElement> getContentElements() {
        // Returns a new empty list on every call.
        return new ArrayList<IContentElement>();
    }

    public ControlProperties getControlProperties() {
        return fractionProperties.getControlProperties();
    }

    public Denominator getDenominator() {
        return denominator;
    }

    public Numerator getNumerator() {
        return numerator;
    }

    public FractionType getType() {
        return fractionProperties.getType();
    }

    public void setDenominator(Denominator denominator) {
        this.denominator = denominator;
    }

    public void setNumerator(Numerator numerator) {
        this.numerator = numerator;
    }

    public void setType(FractionType type) {
        fractionProperties.setType(type);
    }

    @Override
    public String toString() {
        String str = "";
        String props = fractionProperties.toString();

        // Properties that FractionProperties.isEmptyProperties accepts are left out, which gives a
        // bare <m:f>.
        if (FractionProperties.isEmptyProperties(props)) str += "<m:f>";
        else str += "<m:f>" + props;

        if (numerator != null) {
            str += numerator.toString();
        }

        if (denominator != null) {
            str += denominator.toString();
        }

        str += "</m:f>";
        return (str);
    }
}
