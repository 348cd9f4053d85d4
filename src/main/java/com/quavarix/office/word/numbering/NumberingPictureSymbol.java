package com.quavarix.office.word.numbering;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.VmlObject;

import javax.xml.stream.XMLStreamException;

/**
 * Picture to use as numbering symbols in document.
 */
public class NumberingPictureSymbol
{
    //
    // Fields.
    //
    private int id = -1;
    /**
     * Null unless a w:pict child was read or set. While null, toString writes an empty
     * w:numPicBullet element.
     */
    private VmlObject pictureSymbol;


    //
    // Constructors.
    //

    /**
     * Creates a new instance of the NumberingPictureSymbol class.
     */
    public NumberingPictureSymbol()
    {
    }


    /**
     * Creates a new instance of the NumberingPictureSymbol class.
     *
     * @param reader the xml reader.
     *
     * @throws XMLStreamException the xml reader was invalid.
     */
    NumberingPictureSymbol(InternalXMLStreamReader reader)
        throws XMLStreamException
    {
        // The reader must be on the w:numPicBullet start element, because its w:numPicBulletId
        // attribute is read before the loop. This ID is the value a level's w:lvlPicBulletId
        // refers to.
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
        final String val = reader.get().getAttributeValue(Util.W, "numPicBulletId");
        if (null != val && val.length() > 0)
        {
            // A non-numeric ID makes Integer.parseInt throw NumberFormatException, which aborts
            // the read.
            this.id = Integer.parseInt(val);
        }

        // Read the contents.
        while (true)
        {
            // Process pict.
            if (reader.get().isStartElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("pict") &&
                    reader.get().getNamespaceURI().equals(Util.W))
            {
                // Only a w:pict child is kept and any other child is skipped. A second w:pict
                // replaces the first.
                this.pictureSymbol = new VmlObject(reader);
            }

            // Check if this is the end of the element.
            if (reader.get().isEndElement() &&
                    null != reader.get().getLocalName() &&
                    null != reader.get().getNamespaceURI() &&
                    reader.get().getLocalName().equals("numPicBullet") &&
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
     * @return the clone.
     */
    @Override
    public NumberingPictureSymbol clone()
    {
        final NumberingPictureSymbol clone = new NumberingPictureSymbol();
        clone.id = this.id;

        if (null != this.pictureSymbol)
        {
            // The picture is cloned so that edits to the copy leave this symbol's picture
            // untouched.
            clone.pictureSymbol = this.pictureSymbol.clone();
        }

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
     * Gets the picture symbol.
     *
     * @return the picture symbol.
     */
    public VmlObject getPictureSymbol()
    {
        return this.pictureSymbol;
    }


    /**
     * Sets the ID.
     *
     * @param  id the ID to set.
     */
    public void setID(
            int id)
    {
        this.id = id;
    }


    /**
     * Sets the picture symbol.
     *
     * @param  pictureSymbol the picture symbol to set.
     */
    public void setPictureSymbol(
            VmlObject pictureSymbol)
    {
        this.pictureSymbol = pictureSymbol;
    }


    /**
     * Gets a WordprocessingML representation of this object.
     *
     * @return the WordprocessingML representation of this object.
     */
    @Override
    public String toString()
    {
        String retVal = "<w:numPicBullet" + (this.id >= 0 ? " w:numPicBulletId=\"" + this.id + "\"" : "") + ">";

        if (null != this.pictureSymbol)
        {
            retVal+= this.pictureSymbol.toString();
        }

        retVal+= "</w:numPicBullet>";

        return retVal;
    }
}
