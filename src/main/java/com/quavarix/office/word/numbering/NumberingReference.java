package com.quavarix.office.word.numbering;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Specifies the numbering and level properties for a paragraph.
 */
public class NumberingReference
{
    //
    // Fields.
    //
    private InsertedNumberingProperties insertedNumberingProperties =
            new InsertedNumberingProperties();
    /**
     * -1 marks each ID as absent. toString omits the matching child element for any negative
     * value.
     */
    private int numberingID = -1;
    private int numberingLevelID = -1;
    /**
     * Both change-tracking fields start as empty objects and are only replaced by parsed ones.
     * They are therefore never null, and clone and toString use them without checks.
     */
    private PreviousParagraphNumberingProperties previousParagraphNumberingProperties =
            new PreviousParagraphNumberingProperties();


    //
    // Constructors.
    //

    /**
     * Creates a new instance of the NumberingReference class.
     */
    public NumberingReference()
    {
    }


    /**
     * Creates a new instance of the NumberingReference class.
     *
     * @param numberingID the numbering ID.
     */
    public NumberingReference(
            int numberingID)
    {
        // The level ID stays -1, so toString writes no w:ilvl.
        this.numberingID = numberingID;
    }


    /**
     * Creates a new instance of the NumberingReference class.
     *
     * @param numberingID the numbering ID.
     * @param numberingLevelID the numbering level ID.
     */
    public NumberingReference(
            int numberingID,
            int numberingLevelID)
    {
        this.numberingID = numberingID;
        this.numberingLevelID = numberingLevelID;
    }


    /**
     * Creates a new instance of the NumberingReference class.
     *
     * @param reader the xml reader.
     *
     * @throws XMLStreamException the xml reader was invalid.
     */
    public NumberingReference(InternalXMLStreamReader reader)
        throws XMLStreamException
    {
        // This constructor is public, unlike the readers of the other numbering types. The reader
        // must be on the w:numPr start element.
        this.readXml(reader);
    }


    //
    // Private Methods.
    //

    /**
     * Reads the xml description into this object.
     *
     * @param reader the xml reader.
     *
     * @throws XMLStreamException the xml reader was invalid.
     */
    private void readXml(
            InternalXMLStreamReader reader)
        throws XMLStreamException
    {
        assert null != reader;

        // Children may come in any order, and a repeated child keeps the last value. The first
        // pass sees the w:numPr start element itself, which matches no branch.
        while (true)
        {
            // Process ilvl.
            if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("ilvl") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                final String val = reader.get().getAttributeValue(Util.W, "val");
                if (null != val && val.length() > 0)
                {
                    this.numberingLevelID = Integer.parseInt(val);
                }
            }

            // Process numId.
            else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("numId") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                final String val = reader.get().getAttributeValue(Util.W, "val");
                if (null != val && val.length() > 0)
                {
                    this.numberingID = Integer.parseInt(val);
                }
            }

            // Process ins.
            else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("ins") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                // The nested readers consume their own subtree. The end check still runs after
                // them, so only the closing w:numPr ends the loop.
                this.insertedNumberingProperties = new InsertedNumberingProperties(reader);
            }

            // Process numberingChange.
            else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("numberingChange") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                this.previousParagraphNumberingProperties = new PreviousParagraphNumberingProperties(reader);
            }

            // Check for end of this section.
            if (reader.get().isEndElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("numPr") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                break;
            }

            // Move to the next element.
            reader.get().next();
        }
    }


    //
    // Public Methods.
    //

    /**
     * Clones this object.
     *
     * @return the clone.
     */
    @Override
    public NumberingReference clone()
    {
        final NumberingReference clone = new NumberingReference();
        clone.insertedNumberingProperties = this.insertedNumberingProperties.clone();
        clone.numberingID = this.numberingID;
        clone.numberingLevelID = this.numberingLevelID;
        clone.previousParagraphNumberingProperties = this.previousParagraphNumberingProperties.clone();

        return clone;
    }


    /**
     * Gets the inserted numbering properties.
     *
     * @return the inserted numbering properties.
     */
    public InsertedNumberingProperties getInsertedNumberingProperties()
    {
        return this.insertedNumberingProperties;
    }


    /**
     * Gets the numbering id.
     *
     * @return the numbering id.
     */
    public int getNumberingID()
    {
        return this.numberingID;
    }


    /**
     * Gets the numbering level ID.
     *
     * @return the numbering level ID.
     */
    public int getNumberingLevelID()
    {
        return this.numberingLevelID;
    }


    /**
     * Gets the previous numbering properties.
     *
     * @return the previous numbering properties.
     */
    public PreviousParagraphNumberingProperties getPreviousParagraphNumberingProperties()
    {
        return this.previousParagraphNumberingProperties;
    }


    /**
     * Sets the numbering id.
     *
     * @param numberingID the numbering ID to set.
     */
    public void setNumberingID(
            int numberingID)
    {
        this.numberingID = numberingID;
    }


    /**
     * Sets the numbering level id.
     *
     * @param numberingLevelID the numbering level id.
     */
    public void setNumberingLevelID(
            int numberingLevelID)
    {
        this.numberingLevelID = numberingLevelID;
    }

    /**
     * Gets a WordprocessingML representation of this object.
     *
     * @return the WordprocessingML representation of this object.
     */
    @Override
    public String toString()
    {
        String retVal;

        if (this.numberingLevelID >= 0)
        {
            // Children follow the schema sequence for w:numPr: ilvl, numId, numberingChange, ins.
            retVal = "<w:numPr><w:ilvl w:val=\"" + this.numberingLevelID + "\" />";
        }
        else
        {
            retVal = "<w:numPr>";
        }

        // Example: numberingID 3 and level 1, with empty change-tracking parts, give
        // <w:numPr><w:ilvl w:val="1" /><w:numId w:val="3" /></w:numPr>. With both IDs negative,
        // the result is an empty <w:numPr></w:numPr>.
        if (this.numberingID >= 0)
        {
            retVal+= "<w:numId w:val=\"" + this.numberingID + "\" />";
        }

        String xml = this.previousParagraphNumberingProperties.toString();
        // The change-tracking parts are written only when their helper methods judge the produced
        // markup to be non-empty.
        if (!PreviousParagraphNumberingProperties.isEmptyInsertion(xml))
        {
            retVal+= xml;
        }

        xml = this.insertedNumberingProperties.toString();
        if (!InsertedNumberingProperties.isEmptyElement(xml))
        {
            retVal+= xml;
        }

        retVal+= "</w:numPr>";

        return retVal;
    }
}
