package com.quavarix.office.word.numbering;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.Util;

/**
 * The w:lvlText of a numbering level, holding the level text and a three-state null flag. FALSE
 * for isNull means the flag was not specified.
 */
public class NumberingLevelText
{
    //
    // Fields.
    //
    private ExtendedBoolean isNull = ExtendedBoolean.FALSE;
    private String text;


    //
    // Constructors.
    //

    /**
     * Creates a new instance of the NumberingLevelText class.
     */
    public NumberingLevelText()
    {
    }


    /**
     * Creates a new instance of the NumberingLevelText class.
     *
     * @param text the text.
     */
    public NumberingLevelText(
            String text)
    {
        this.text = text;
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
    public NumberingLevelText clone()
    {
        final NumberingLevelText clone = new NumberingLevelText();
        clone.isNull = this.isNull;
        clone.text = this.text;

        return clone;
    }


    /**
     * Gets the isNull flag.
     *
     * @return the isNull flag.
     */
    public ExtendedBoolean getIsNull()
    {
        return this.isNull;
    }


    /**
     * Gets the text.
     *
     * @return the text.
     */
    public String getText()
    {
        return this.text;
    }


    /**
     * Sets the isNull flag.
     *
     * @param isNull the isNull flag to set.
     */
    public void setIsNull(
            ExtendedBoolean isNull)
    {
        this.isNull = isNull;
    }


    /**
     * Sets  the text.
     *
     * @param text the text to set.
     */
    public void setText(
            String text)
    {
        this.text = text;
    }


    /**
     * Gets a WordprocessingML representation of this object.
     *
     * @return the WordprocessingML representation.
     */
    @Override
    public String toString()
    {
        // A null text yields no w:val attribute. Otherwise the text is escaped before it is
        // placed in the w:val attribute. A TRUE null flag is written as the w:null attribute.
        return "<w:lvlText" + (ExtendedBoolean.TRUE == this.isNull ? " w:null=\"true\"" : "")
                + (null != this.text ? " w:val=\"" + Util.encodeEscapeCharacters(this.text) + "\"" : "") + " />";
    }
}
