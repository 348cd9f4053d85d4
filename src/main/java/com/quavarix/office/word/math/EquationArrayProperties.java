/*
 * Holds and round-trips the eqArrPr settings: base justification, two on/off distribution flags, a
 * row spacing rule and value, and control properties. The reader constructor sets defaults, then
 * overwrites only the settings whose child elements appear before the eqArrPr end tag. toString
 * emits only non-default settings, so defaults with empty control properties render as an empty
 * eqArrPr pair. EquationArray detects that pair with isEmptyProperties and drops it. EquationArray
 * also forwards its getters and setters to this class.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

public class EquationArrayProperties {
    /**
     * NONE means no baseJc element. Only other values are written.
     */
    private VerticalJustification matrixBaseJustification;
    /**
     * FALSE means the element was absent, TRUE means present and on, and OFF means present with an
     * off value. toString maps these to nothing, <m:maxDist/>, and m:val="0" respectively.
     * objectDistribution follows the same rule.
     */
    private ExtendedBoolean maximumDistribution;
    private ExtendedBoolean objectDistribution;
    private SpacingRule spacingRule;
    /**
     * -1 marks spacing as unset. toString writes only values of 0 or more.
     */
    private int rowSpacing;
    private ControlProperties controlProperties;

    /**
     * These defaults are repeated in the reader constructor. Both must change together, or new and
     * parsed instances will differ, and so will what isEmptyProperties reports for them.
     */
    public EquationArrayProperties() {
        matrixBaseJustification = VerticalJustification.NONE;
        maximumDistribution = ExtendedBoolean.FALSE;
        objectDistribution = ExtendedBoolean.FALSE;
        spacingRule = SpacingRule.NONE;
        rowSpacing = -1;
        controlProperties = new ControlProperties();
    }

    /**
     * Expects the reader on the eqArrPr start tag and leaves it on the matching end tag.
     */
    EquationArrayProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        matrixBaseJustification = VerticalJustification.NONE;
        maximumDistribution = ExtendedBoolean.FALSE;
        objectDistribution = ExtendedBoolean.FALSE;
        spacingRule = SpacingRule.NONE;
        rowSpacing = -1;
        controlProperties = new ControlProperties();

        readElements(reader);
    }

    private void readElements(InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {
            if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("baseJc")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String val =
                        reader
                                .get()
                                .getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                // A missing val leaves the NONE default. Otherwise WordEnumUtil maps the text to
                // an enum value.
                if (val != null) {
                    matrixBaseJustification = WordEnumUtil.parseVerticalJustification(val);
                }
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("maxDist")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String val =
                        reader
                                .get()
                                .getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                // The element's presence alone turns the flag on. No val, or a val that parseOnOff
                // does not reject, gives TRUE. Only a value that parseOnOff reports as off gives
                // OFF, which is kept distinct from the absent state FALSE so it can be written
                // back.
                if (val != null && !EnumUtil.parseOnOff(val)) {
                    maximumDistribution = ExtendedBoolean.OFF;
                } else {
                    maximumDistribution = ExtendedBoolean.TRUE;
                }
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("objDist")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String val =
                        reader
                                .get()
                                .getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (val != null && !EnumUtil.parseOnOff(val)) {
                    objectDistribution = ExtendedBoolean.OFF;
                } else {
                    objectDistribution = ExtendedBoolean.TRUE;
                }
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("rSpRule")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String val =
                        reader
                                .get()
                                .getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (val != null) {
                    spacingRule = WordEnumUtil.parseSpacingRule(val);
                }
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("rSp")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                String val =
                        reader
                                .get()
                                .getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (val != null) {
                    // Non-numeric text throws NumberFormatException out of the parse. A negative
                    // number is stored, but toString then omits it, just as it omits the -1
                    // default.
                    rowSpacing = Integer.parseInt(val);
                }
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("ctrlPr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // ControlProperties parses this element itself, on the shared reader.
                controlProperties = new ControlProperties(reader);
            }
            if (reader.get().isEndElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("eqArrPr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                break;
            }
            reader.get().next();
        }
    }

    /**
     * Exact text comparison against what toString produces for default settings with empty control
     * properties. Any change to the tags that toString writes must be mirrored here.
     */
    static boolean isEmptyProperties(String properties) {
        boolean result = false;
        if (properties.equals("<m:eqArrPr></m:eqArrPr>")) result = true;
        else result = false;
        return result;
    }

    @Override
    public EquationArrayProperties clone() {
        // The justification, flags and spacing rule are copied by reference. controlProperties
        // gets its own clone.
        EquationArrayProperties eqArrProps = new EquationArrayProperties();
        eqArrProps.controlProperties = controlProperties.clone();
        eqArrProps.matrixBaseJustification = matrixBaseJustification;
        eqArrProps.maximumDistribution = maximumDistribution;
        eqArrProps.objectDistribution = objectDistribution;
        eqArrProps.rowSpacing = rowSpacing;
        eqArrProps.spacingRule = spacingRule;
        return (eqArrProps);
    }

    public ControlProperties getControlProperties() {
        return controlProperties;
    }

    public VerticalJustification getMatrixBaseJustification() {
        return matrixBaseJustification;
    }

    public ExtendedBoolean getMaximumDistribution() {
        return maximumDistribution;
    }

    public ExtendedBoolean getObjectDistribution() {
        return objectDistribution;
    }

    public int getRowSpacing() {
        return rowSpacing;
    }

    public SpacingRule getSpacingRule() {
        return spacingRule;
    }

    public void setMatrixBaseJustification(VerticalJustification matrixBaseJustification) {
        this.matrixBaseJustification = matrixBaseJustification;
    }

    public void setMaximumDistribution(ExtendedBoolean maximumDistribution) {
        this.maximumDistribution = maximumDistribution;
    }

    public void setObjectDistribution(ExtendedBoolean objectDistribution) {
        this.objectDistribution = objectDistribution;
    }

    public void setRowSpacing(int rowSpacing) {
        this.rowSpacing = rowSpacing;
    }

    public void setSpacingRule(SpacingRule spacingRule) {
        this.spacingRule = spacingRule;
    }

    @Override
    public String toString() {
        // Output order is fixed: baseJc, maxDist, objDist, rSpRule, rSp, then ctrlPr, regardless
        // of the order they were read in. For example, rowSpacing 5 with all other settings at
        // their defaults and empty control properties gives <m:eqArrPr><m:rSp
        // m:val="5"/></m:eqArrPr>.
        String str = "";

        if (matrixBaseJustification != VerticalJustification.NONE) {
            str += "<m:eqArrPr>";
            str +=
                    "<m:baseJc m:val=\""
                            + WordEnumUtil.parseVerticalJustification(matrixBaseJustification)
                            + "\"/>";
        } else {
            str += "<m:eqArrPr>";
        }

        // Any value other than FALSE and TRUE, such as OFF, is written as an explicit m:val="0".
        if (maximumDistribution != ExtendedBoolean.FALSE) {
            if (maximumDistribution == ExtendedBoolean.TRUE) {
                str += "<m:maxDist/>";
            } else {
                str += "<m:maxDist m:val=\"0\"/>";
            }
        }

        if (objectDistribution != ExtendedBoolean.FALSE) {
            if (objectDistribution == ExtendedBoolean.TRUE) {
                str += "<m:objDist/>";
            } else {
                str += "<m:objDist m:val=\"0\"/>";
            }
        }

        if (spacingRule != SpacingRule.NONE) {
            // The WordEnumUtil overload that takes a SpacingRule turns the enum back into its
            // attribute text.
            str += "<m:rSpRule m:val=\"" + WordEnumUtil.parseSpacingRule(spacingRule) + "\"/>";
        }

        if (rowSpacing >= 0) {
            str += "<m:rSp m:val=\"" + rowSpacing + "\"/>";
        }

        String ctrlProps = controlProperties.toString();

        if (!ControlProperties.isEmptyControl(ctrlProps)) {
            str += ctrlProps;
        }

        str += "</m:eqArrPr>";
        return (str);
    }
}
