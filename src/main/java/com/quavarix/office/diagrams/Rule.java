package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class Rule
{
    /**
     * Integer.MIN_VALUE, widened to -2147483648.0, marks these doubles as not set. toString writes
     * only values greater than it, so any value at or below it is dropped from the output.
     */
    private double factor = Integer.MIN_VALUE;
    /**
     * NONE marks an enum field as not set and is never written.
     */
    private ConstraintRelationship forConstraint = ConstraintRelationship.NONE;
    private String forName;
    private double maxValue = Integer.MIN_VALUE;
    private ElementType pointType = ElementType.NONE;
    private ConstraintType type = ConstraintType.NONE;
    private double value = Integer.MIN_VALUE;

    /** Instantiates a new instance of the {@code Rule} class. */
    public Rule()
    {
    }

    Rule(InternalXMLStreamReader xmlReader) throws XMLStreamException
    {
        readFromXml(xmlReader);
    }

    /**
     * Reads the attributes from the current rule start element. Then it skips every event,
     * including any child content, up to the matching rule end element, where the reader is left.
     */
    private void readFromXml(InternalXMLStreamReader xmlReader) throws XMLStreamException
    {
        String namespaceUrl = null;
        forName = xmlReader.get().getAttributeValue(namespaceUrl, "forName");
        String factorValue = xmlReader.get().getAttributeValue(namespaceUrl, "fact");
        String forValue = xmlReader.get().getAttributeValue(namespaceUrl, "for");
        String maxValueText = xmlReader.get().getAttributeValue(namespaceUrl, "max");
        String pointTypeValue = xmlReader.get().getAttributeValue(namespaceUrl, "ptType");
        String typeValue = xmlReader.get().getAttributeValue(namespaceUrl, "type");
        String valueText = xmlReader.get().getAttributeValue(namespaceUrl, "val");
        if (factorValue != null && factorValue.length() > 0)
        {
            // "NaN" is stored as NaN and "INF" as positive infinity, and each is written back as
            // it was read.
            if (factorValue.equals("NaN") || factorValue.equals("INF"))
            {
                factor = factorValue.equals("INF") ? Double.POSITIVE_INFINITY : Double.NaN;
            }
            else
            {
                // Other text goes to Double.parseDouble, which throws NumberFormatException for
                // text that is not a Java number, such as "abc".
                factor = Double.parseDouble(factorValue);
            }
        }
        if (forValue != null && forValue.length() > 0)
        {
            forConstraint = Modifier.parseConstraintRelationship(forValue);
        }
        if (maxValueText != null && maxValueText.length() > 0)
        {
            if (maxValueText.equals("NaN") || maxValueText.equals("INF"))
            {
                maxValue = maxValueText.equals("INF") ? Double.POSITIVE_INFINITY : Double.NaN;
            }
            else
            {
                maxValue = Double.parseDouble(maxValueText);
            }
        }
        if (pointTypeValue != null && pointTypeValue.length() > 0)
        {
            pointType = Modifier.parseElementType(pointTypeValue);
        }
        if (typeValue != null && typeValue.length() > 0)
        {
            type = Modifier.parseConstraintType(typeValue);
        }
        if (valueText != null && valueText.length() > 0)
        {
            if (valueText.equals("NaN") || valueText.equals("INF"))
            {
                value = valueText.equals("INF") ? Double.POSITIVE_INFINITY : Double.NaN;
            }
            else
            {
                value = Double.parseDouble(valueText);
            }
        }
        // The loop stops only at a rule end tag in the diagram namespace. A self-closing rule
        // stops after one step.
        while (!(xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null
                && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("rule") && xmlReader
                        .get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")))
        {
            xmlReader.get().next();
        }
    }

    /**
     * Clones this instance of the {@code Rule} class.
     * @return A newly instantiated and cloned {@code Rule} object.
     */
    @Override
    public Rule clone()
    {
        // Every field is a primitive, a string or an enum constant, so a field-by-field copy
        // shares nothing mutable.
        Rule cloneRule = new Rule();
        cloneRule.factor = factor;
        cloneRule.forConstraint = forConstraint;
        cloneRule.forName = forName;
        cloneRule.maxValue = maxValue;
        cloneRule.pointType = pointType;
        cloneRule.type = type;
        cloneRule.value = value;
        return cloneRule;
    }

    /**
     * Gets the factor to associate with the given rule content used for this point within the file.
     * @return A {@code double} containing the factor to associate with the given rule.
     */
    public double getFactor()
    {
        return factor;
    }

    /**
     * Gets the related relationship to use with this constraint for this given rule used for this point
     * within the file.
     * @return A {@code ConstraintRelationship} containing the related relationship to use with this
     *         constraint for this given rule used for this point within the file.
     */
    public ConstraintRelationship getForConstraint()
    {
        return forConstraint;
    }

    /**
     * Gets the name of the constraint associated with this rule for this point within the file.
     * @return A {@code String} containing the name of the constraint associated with this rule.
     */
    public String getForName()
    {
        return forName;
    }

    /**
     * Gets the maximum value allowed for the current constraint used for this point within the file.
     * @return A {@code double} containing the maximum value allowed for the current constraint.
     */
    public double getMaxValue()
    {
        return maxValue;
    }

    /**
     * Gets the reference element type to use with this rule for this point within the file.
     * @return A {@code ElementType} containing the reference element type to use with this rule.
     */
    public ElementType getPointType()
    {
        return pointType;
    }

    /**
     * Gets the constraint type for the current constraint used for this point within the file.
     * @return A {@code ConstraintType} containing the constraint type for the current constraint used for this
     *         point within the file.
     */
    public ConstraintType getType()
    {
        return type;
    }

    /**
     * Gets the current value to use for this constraint used for this point within the file.
     * @return A {@code double} containing the current value to use for this constraint.
     */
    public double getValue()
    {
        return value;
    }

    /**
     * Sets the factor to associate with the given rule.
     * @param factor A {@code double} containing the factor to associate with the given rule.
     */
    public void setFactor(double factor)
    {
        this.factor = factor;
    }

    /**
     * Sets the related relationship to use with this constraint for this given rule.
     * @param forConstraint A {@code ConstraintRelationship} containing the related relationship to use with
     *                      this constraint for this given rule.
     */
    public void setForConstraint(ConstraintRelationship forConstraint)
    {
        this.forConstraint = forConstraint;
    }

    /**
     * Sets the name of the constraint associated with this rule.
     * @param forName A {@code String} containing the name of the constraint associated with this rule.
     */
    public void setForName(String forName)
    {
        this.forName = forName;
    }

    /**
     * Sets the maximum value allowed for the current constraint.
     * @param maxValue A {@code double} containing the maximum value allowed for the current constraint.
     */
    public void setMaxValue(double maxValue)
    {
        this.maxValue = maxValue;
    }

    /**
     * Sets the reference element type to use with this constraint.
     * @param pointType A {@code ElementType} containing the reference element type to use with this
     *                  constraint.
     */
    public void setPointType(ElementType pointType)
    {
        this.pointType = pointType;
    }

    /**
     * Sets the constraint type for the current constraint.
     * @param type A {@code ConstraintType} containing the constraint type for the current constraint.
     */
    public void setType(ConstraintType type)
    {
        this.type = type;
    }

    /**
     * Sets the current value to use for this constraint.
     * @param value A {@code double} containing the current value to use for this constraint.
     */
    public void setValue(double value)
    {
        this.value = value;
    }

    /**
     * Serializes this instance of the {@code Rule} class.
     * @return A {@code String} containing the serialized representation of this {@code Rule} instance.
     */
    @Override
    public String toString()
    {
        String serializedRule = "";
        if (type != ConstraintType.NONE)
        {
            serializedRule += " type=" + "\"" + Modifier.serializeConstraintType(type) + "\"";
        }
        if (forConstraint != ConstraintRelationship.NONE)
        {
            serializedRule += " for=" + "\"" + Modifier.serializeConstraintRelationship(forConstraint) + "\"";
        }
        if ((forName != null))
        {
            serializedRule += " forName=" + "\"" + Util.encodeEscapeCharacters(forName) + "\"";
        }
        if (pointType != ElementType.NONE)
        {
            serializedRule += " ptType=" + "\"" + Modifier.serializeElementType(pointType) + "\"";
        }
        // NaN is checked first because it fails every comparison, so the greater-than test below
        // would drop it.
        if (Double.isNaN(value))
        {
            serializedRule += " val=\"NaN\"";
        }
        else if (value > Integer.MIN_VALUE)
        {
            // Double.toString writes forms such as "2.0" for 2 and "1.0E7" for ten million.
            serializedRule += " val=" + "\"" + (value == Double.POSITIVE_INFINITY ? "INF" : Double.toString(value)) + "\"";
        }
        if (Double.isNaN(factor))
        {
            serializedRule += " fact=\"NaN\"";
        }
        else if (factor > Integer.MIN_VALUE)
        {
            serializedRule += " fact=" + "\"" + (factor == Double.POSITIVE_INFINITY ? "INF" : Double.toString(factor)) + "\"";
        }
        if (Double.isNaN(maxValue))
        {
            serializedRule += " max=\"NaN\"";
        }
        else if (maxValue > Integer.MIN_VALUE)
        {
            serializedRule += " max=" + "\"" + (maxValue == Double.POSITIVE_INFINITY ? "INF" : Double.toString(maxValue)) + "\"";
        }
        // A rule is always written self-closing, since no child content is kept.
        return "<dgm:rule" + serializedRule + "/>";
    }
}
