package com.quavarix.office.word.numbering;

import com.quavarix.office.ExtendedBoolean;

/**
 * The legacy WordprocessingML numbering layout.
 */
public class LegacyNumberingLevel {

    /**
     * FALSE is the "not set" state. toString writes no legacy attribute for it, while OFF writes
     * "off".
     */
    private ExtendedBoolean useLegacy = ExtendedBoolean.FALSE;
    /**
     * Indent and space use -1 for unset. Any negative value is left out of the output.
     */
    private int indent = -1;
    private int space = -1;

    public LegacyNumberingLevel() {
    }

    /**
     * Creates a deep copy of this object.
     * @return Returns a deep copy of this object.
     */
    @Override
    public LegacyNumberingLevel clone()
    {
        // A field-for-field copy. There are no nested objects to clone.
        LegacyNumberingLevel copy = new LegacyNumberingLevel();
        copy.indent = this.indent;
        copy.space = this.space;
        copy.useLegacy = this.useLegacy;
        return copy;
    }

    /**
     * Gets the level indent.
     * @return Returns the level indent.
     */
    public int getIndent()
    {
        return indent;
    }

    /**
     * Gets the space between the number and the text in the numbered list.
     * @return Returns the space between the number and the text.
     */
    public int getSpace()
    {
        return space;
    }

    /**
     * Gets a test to determine if legacy numbering should be used.
     * @return Returns the use legacy test.
     */
    public ExtendedBoolean getUseLegacy()
    {
        return useLegacy;
    }

    /**
     * Sets the new indent level for this number.
     * @param indent New indent level.
     */
    public void setIndent(int indent)
    {
        this.indent = indent;
    }

    /**
     * Sets the new space between number and text in this numbered list.
     * @param space New number and text space.
     */
    public void setSpace(int space)
    {
        this.space = space;
    }

    /**
     * Sets a test to determine if legacy numbering should be used.
     * @param useLegacy New use legacy test setting.
     */
    public void setUseLegacy(ExtendedBoolean useLegacy)
    {
        this.useLegacy = useLegacy;
    }

    /**
     * Gets the WordprocessingML representation of this numbering level.
     * @return Returns the WordprocessingML representation.
     */
    @Override
    public String toString()
    {
        // determine if we have a use legacy test
        String representation = "";
        // Only OFF and TRUE produce an attribute; FALSE and any other value write nothing. For
        // example, TRUE with indent 360 and space -1 gives <w:legacy w:legacy="on"
        // w:legacyIndent="360" />.
        if(useLegacy == ExtendedBoolean.OFF) representation += " w:legacy=\"off\"";
        else if(useLegacy == ExtendedBoolean.TRUE) representation += " w:legacy=\"on\"";

        // are we adding the indent?
        if(indent >= 0) representation += " w:legacyIndent=\"" + indent + "\"";

        // are we adding the space?
        if(space >= 0) representation += " w:legacySpace=\"" + space + "\"";

        // add start tag and record result
        return "<w:legacy" + representation + " />";
    }
}
