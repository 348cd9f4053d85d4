package com.quavarix.office.word.numbering;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Override of a numbering level.
 */
public class NumberingLevelOverride
{
    //
    // Fields.
    //
    private int id = -1;
    /**
     * Null unless a w:lvl child was read or set. While null, toString writes only the optional
     * startOverride.
     */
    private NumberingLevel level;
    /**
     * Like id, -1 means absent, and the value is left out of the markup.
     */
    private int start = -1;


    //
    // Constructors.
    //

    /**
     * Creates a new instance of the NumberingLevelOverride class.
     */
    public NumberingLevelOverride()
    {
    }


    /**
     * Creates a new instance of the NumberingLevelOverride class.
     *
     * @param reader the xml reader.
     *
     * @throws XMLStreamException the xml reader was invalid.
     */
    NumberingLevelOverride(InternalXMLStreamReader reader)
        throws XMLStreamException
    {
        // The reader must sit on the w:lvlOverride start element, because its w:ilvl attribute is
        // read before the loop.
        this.readXml(reader);
    }


    //
    // Private Methods.
    //

    /**
    * Reads the xml description.
    *
    * @param reader the xml reader.
    *
    * @throws XMLStreamException the xml reader is invalid.
    */
    private void readXml(
            InternalXMLStreamReader reader)
        throws XMLStreamException
    {
        assert null != reader;

        // Read the id.
        final String ilvl = reader.get().getAttributeValue(Util.W, "ilvl");
        if (null != ilvl && ilvl.length() > 0)
        {
            this.id = Integer.parseInt(ilvl);
        }

        // Read the contents.
        while (true)
        {
            // Process lvl.
            if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("lvl") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                // The nested reader stops on the closing w:lvl. The end check below does not match
                // that event, so the loop moves on and keeps scanning for the closing
                // w:lvlOverride.
                this.level = new NumberingLevel(reader);
            }

            // Process startOverride
            else if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("startOverride") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                final String val = reader.get().getAttributeValue(Util.W, "val");
                if (null != val && val.length() > 0)
                {
                    this.start = Integer.parseInt(val);
                }
            }

            // Check if this is the end of the element.
            if (reader.get().isEndElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("lvlOverride") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                // Get out of here.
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
    public NumberingLevelOverride clone()
    {
        final NumberingLevelOverride clone = new NumberingLevelOverride();
        clone.id = this.id;

        if (null != this.level)
        {
            clone.level = this.level.clone();
        }

        clone.start = this.start;

        return clone;
    }


    /**
     * Gets the ID.
     *
     * @return the ID.
     */
    public int getID()
    {
        return this.id;
    }


    /**
     * Gets the level.
     *
     * @return the level.
     */
    public NumberingLevel getLevel()
    {
        return this.level;
    }


    /**
     * Gets the start.
     *
     * @return the start.
     */
    public int getStart()
    {
        return this.start;
    }


    /**
     * Sets the ID.
     *
     * @param id the ID to set.
     */
    public void setID(
            int id)
    {
        this.id = id;
    }


    /**
     * Sets the level.
     *
     * @param level the level to set.
     */
    public void setLevel(
            NumberingLevel level)
    {
        this.level = level;
    }


    /**
     * Sets the start.
     *
     * @param start the start to set.
     */
    public void setStart(
            int start)
    {
        this.start = start;
    }


    /**
     * Gets a WordprocessingML representation of this object.
     *
     * @return the WordprocessingML representation of this object.
     */
    @Override
    public String toString()
    {
        // Example: id 2 and start 5 with no level give <w:lvlOverride w:ilvl="2"><w:startOverride
        // w:val="5"/></w:lvlOverride>.
        String retVal = "<w:lvlOverride" + (this.id >= 0 ? " w:ilvl=\"" + this.id + "\"" : "") + ">";

        // startOverride must precede lvl, as the schema requires for w:lvlOverride.
        if (this.start >= 0)
        {
            retVal+= "<w:startOverride w:val=\"" + this.start + "\"/>";
        }

        if (null != this.level)
        {
            retVal+= this.level.toString();
        }

        retVal+= "</w:lvlOverride>";

        return retVal;
    }
}
