/*
 * Parses and writes the m:eqArr element as a properties object plus one Base. The stream
 * constructor reads eqArrPr through EquationArrayProperties and each e child through Base,
 * stopping at the eqArr end tag. The getters and setters forward to the properties object, which
 * stays the single store for layout settings. toString writes eqArrPr only when its rendered text
 * is more than an empty tag pair.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class EquationArray implements IMathMathElement {
    /**
     * Never null: both constructors create a default instance, and readElements only replaces it.
     */
    private EquationArrayProperties equationArrayProperties;
    /**
     * Null until an e element is read or setBase is called. clone and toString both check for
     * null.
     */
    private Base base;

    public EquationArray() {
        equationArrayProperties = new EquationArrayProperties();
    }

    /**
     * Expects the reader on the eqArr start tag and leaves it on the matching end tag.
     */
    public EquationArray(InternalXMLStreamReader reader) throws XMLStreamException {
        equationArrayProperties = new EquationArrayProperties();
        readElements(reader);
    }

    private void readElements(InternalXMLStreamReader reader) throws XMLStreamException {

        while (true) {
            if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("e")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // Each e start tag replaces base, so after parsing it holds the last e that was
                // read.
                base = new Base(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("eqArrPr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                equationArrayProperties = new EquationArrayProperties(reader);
            }
            if (reader.get().isEndElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("eqArr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                break;
            }
            reader.get().next();
        }
    }

    @Override
    public EquationArray clone() {
        EquationArray eqArray = new EquationArray();
        if (base != null) {
            eqArray.base = base.clone();
        }

        // Properties are always cloned because they are never null. Base is cloned only when
        // present.
        eqArray.equationArrayProperties = equationArrayProperties.clone();
        return (eqArray);
    }

    public Base getBase() {
        return base;
    }

    @Override
    public List<IContentElement> getContentElements() {
        // Returns a new empty list on every call.
        return new ArrayList<IContentElement>();
    }

    public ControlProperties getControlProperties() {
        // Returns the live ControlProperties object held by the properties, so changes to it show
        // up in toString.
        return equationArrayProperties.getControlProperties();
    }

    public VerticalJustification getMatrixBaseJustification() {
        return equationArrayProperties.getMatrixBaseJustification();
    }

    public ExtendedBoolean getMaximumDistribution() {
        return equationArrayProperties.getMaximumDistribution();
    }

    public ExtendedBoolean getObjectDistribution() {
        return equationArrayProperties.getObjectDistribution();
    }

    public int getRowSpacing() {
        // -1 means no row spacing was set.
        return equationArrayProperties.getRowSpacing();
    }

    public SpacingRule getSpacingRule() {
        return equationArrayProperties.getSpacingRule();
    }

    public void setBase(Base base) {
        this.base = base;
    }

    public void setMatrixBaseJustification(VerticalJustification matrixBaseJustification) {
        equationArrayProperties.setMatrixBaseJustification(matrixBaseJustification);
    }

    public void setMaximumDistribution(ExtendedBoolean maximumDistribution) {
        equationArrayProperties.setMaximumDistribution(maximumDistribution);
    }

    public void setObjectDistribution(ExtendedBoolean objectDistribution) {
        equationArrayProperties.setObjectDistribution(objectDistribution);
    }

    public void setRowSpacing(int rowSpacing) {
        equationArrayProperties.setRowSpacing(rowSpacing);
    }

    public void setSpacingRule(SpacingRule spacingRule) {
        equationArrayProperties.setSpacingRule(spacingRule);
    }

    @Override
    public String toString() {
        String str = "";
        String props = equationArrayProperties.toString();

        // Default properties with empty control properties render as exactly
        // <m:eqArrPr></m:eqArrPr>. isEmptyProperties matches that text, and the element is then
        // written without them.
        if (EquationArrayProperties.isEmptyProperties(props)) str += "<m:eqArr>";
        else str += "<m:eqArr>" + props;

        if (base != null) {
            str += base.toString();
        }

        str += "</m:eqArr>";
        return (str);
    }
}
