/*
 * Package-private mutable holder that pairs a Text with an offset and a length. Setters store
 * values unchecked; the text stays null and both ints stay 0 until they are set.
 */
package com.quavarix.office.word;

final class TextModifier 
{
    private Text text;
    private int offset;
    private int length;
    
    final Text getText()
    {
        return text;
    }
    
    final void setOffset(int offset)
    {
        this.offset = offset;
    }
    
    final void setText(Text text)
    {
        this.text = text;
    }
    
    final int getOffset()
    {
        return offset;
    }
    
    final void setLength(int length)
    {
        this.length = length;
    }
    
    final int getLength()
    {
        return length;
    }
}
