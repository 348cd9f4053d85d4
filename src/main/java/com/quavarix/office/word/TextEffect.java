package com.quavarix.office.word;

/**
 * Highlighting Text for Animation Effects
 */
public enum TextEffect 
{
    /**
     * Display a single black dashed line around this text. The thickness of the line is determined by the run’s
     * character height (i.e. the font size) and the length of each dashed segment is an appropriate distance based
     * on the character height.
     */
    BLACK_DASHED_LINE,
    
    /**
     * Display a single red dashed line around this text. The thickness of the line is determined by the run’s character
     * height (i.e. the font size) and the length of each of the dashed segments is an appropriate distance based on
     * the character height.
     */
    MARCHING_RED_ANTS,
    
    /**
     * Display sparkles surrounding characters within this run. This may be done by creating small circles of light of
     * various colors that encompass the run’s bounding box. The appearance of the sparkles completely changes on a
     * regular basis to the casual user.
     */
    LIGHTS,
    
    /**
     * Do not display this text with any additional animation effects.
     */
    NONE,
    
    /**
     * Display a shimmering border surrounding this character run. This may be done in a variety of color schemes
     * based on that applications preferences, defaulting to a gold colored halo around the text. The thickness of the
     * border varies on a regular basis to the casual user.
     */
    SHIMMER,
    
    /**
     * Display each of the characters within this run as if they were each a distinct star in a group constellation. As
     * the name suggests, each character is made to look as if it is twinkling with the appearance of a star in the sky.
     */
    SPARKLING_LIGHTS,
    
    /**
     *Display a blinking border surrounding this character run. This may be done in a variety of color schemes based
     *on that applications preferences, defaulting to a gold colored halo around the text. The thickness of the border
     *changes in a repeating on-off pattern of equal 1/2 seconds.
     */
    BLINKING_BACKGROUND;
}
