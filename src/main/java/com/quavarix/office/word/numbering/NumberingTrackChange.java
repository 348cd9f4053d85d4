package com.quavarix.office.word.numbering;

import com.quavarix.office.word.TrackChange;

/**
 * Base class for tracked changes to numbering.
 */
public abstract class NumberingTrackChange
    extends TrackChange
{
    //
    // Fields.
    //
    protected String original;


    //
    // Public Methods.
    //

    /**
     * Clones this object.
     *
     * @return the clone.
     */
    @Override
    public abstract NumberingTrackChange clone();


    /**
     * Gets the original.
     *
     * @return the original.
     */
    public String getOriginal()
    {
        return this.original;
    }


    /**
     * Sets the original.
     *
     * @param original the original to set.
     */
    public void setOriginal(
            String original)
    {
        // The value is stored as given, with no check. Subclasses may also read and write the
        // protected field directly.
        this.original = original;
    }
}
