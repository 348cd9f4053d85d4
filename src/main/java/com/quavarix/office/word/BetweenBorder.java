/*
 * Holds one w:between paragraph border. It reads the border's attributes from an XML stream, makes
 * a copy of itself, and writes itself back as a self-closing w:between element. The reader
 * constructor and toString handle the same nine attributes: val, sz, space, color, themeColor,
 * themeShade, themeTint, frame and shadow. The constructor must be entered while the stream sits
 * on the w:between start tag.
 */
package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * Giải thuật này dùng để lấy đường viền giữa các đoạn
 */
public class BetweenBorder extends Border
{
    /**
     *  khởi tạo một đoạn giữa
     */
    public BetweenBorder()
    {
        super();
    }

    /**
     * Reads every attribute first, while the reader is still on the start tag, because the loop at
     * the end moves the reader away. An attribute that is absent keeps the inherited default.
     */
    BetweenBorder(InternalXMLStreamReader r) throws XMLStreamException
    {
        String val = r.get().getAttributeValue(Util.W,"val");
        String sz = r.get().getAttributeValue(Util.W,"sz");
        String space = r.get().getAttributeValue(Util.W,"space");
        String color = r.get().getAttributeValue(Util.W,"color");
        String themeColor = r.get().getAttributeValue(Util.W,"themeColor");
        String themeShade = r.get().getAttributeValue(Util.W,"themeShade");
        String themeTint = r.get().getAttributeValue(Util.W,"themeTint");
        String frame = r.get().getAttributeValue(Util.W,"frame");
        String shadow = r.get().getAttributeValue(Util.W,"shadow");
        if(val != null)
            this.style = WordEnumUtil.parseStandardBorderStyle(val);
        // Empty strings are skipped so that parseInt is not called on them, but non-numeric text
        // still throws NumberFormatException.
        if(sz != null && sz.length() > 0)
            this.width = Integer.parseInt(sz);
        if(space != null&& space.length() > 0)
            this.space = Integer.parseInt(space);
        if(color != null&&color.length() > 0)
            this.color = new Color(color);
        if(themeColor != null && themeColor.length() > 0)
            this.themeColor = WordEnumUtil.parseThemeColor(themeColor);
        // Shade and tint are accepted only as exactly two hex digits: "BF" becomes 191, while "F"
        // or "0BF" are ignored.
        if(themeShade != null && themeShade.length() == 2)
        this.themeShade = Integer.parseInt(themeShade,16);
        if(themeTint != null && themeTint.length() == 2)
            this.themeTint = Integer.parseInt(themeTint,16);
        // Any frame value is reduced to two states, TRUE or OFF. An explicit off is kept as OFF,
        // so toString can write it back as "0" rather than drop it.
        if(frame != null)
        {
            boolean bValue = EnumUtil.parseOnOff(frame);
            if(bValue)
                this.frameEffect = ExtendedBoolean.TRUE;
            else
                this.frameEffect = ExtendedBoolean.OFF;
        }
        if(shadow != null)
        {
            boolean bValue = EnumUtil.parseOnOff(shadow);
            if(bValue)
                this.shadow = ExtendedBoolean.TRUE;
            else
                this.shadow = ExtendedBoolean.OFF;
        }
        // Advances the stream until it reaches the closing w:between tag in the W namespace. On
        // return the reader sits on that end tag, where the caller's own loop resumes.
        while(!(r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("between") && r.get().getNamespaceURI().equals(Util.W)))
            r.get().next();
    }

    /**
     * khởi tạo một đoạn giữa
     *
     * @param val
     */
    public BetweenBorder(StandardBorderStyle val)
    {
        super();
        this.style = val;
    }

    @Override
    public BetweenBorder clone()
    {
        // Color is copied through its own clone when it is set. The other fields are enum or int
        // values copied directly.
        BetweenBorder b = new BetweenBorder();
        if(this.color != null)
            b.color = this.color.clone();
        b.shadow = this.shadow;
        b.space = this.space;
        b.style = this.style;
        b.themeColor = this.themeColor;
        b.themeShade = this.themeShade;
        b.themeTint = this.themeTint;
        b.width = this.width;
        b.frameEffect = this.frameEffect;
        return b;
    }

    @Override
    public String toString()
    {
        // val is written unconditionally; each other attribute appears only when its value passes
        // the check before it.
        String res = " w:val=\"" + WordEnumUtil.parseStandardBorderStyle(this.style) + "\"";
        if(this.width >= 0)
            res += " w:sz=\"" + this.width + "\"";
        if(this.space >= 0)
            res += " w:space=\"" + this.space + "\"";
        if(this.color != null)
            res += " w:color=\"" + this.color.toString() + "\"";
        if(this.themeColor != ThemeColor.NONE)
            res += " w:themeColor=\"" + WordEnumUtil.parseThemeColor(this.themeColor) + "\"";
        // Only values from 0 to 255 are written, as two lowercase hex digits: 191 is written as
        // "bf".
        if(this.themeShade >= 0 && this.themeShade < 256)
            res += " w:themeShade=\"" + String.format("%02x", this.themeShade) + "\"";
        if(this.themeTint >= 0 && this.themeTint < 256)
            res += " w:themeTint=\"" + String.format("%02x", themeTint) + "\"";
        // FALSE means the attribute is left out. TRUE writes "1" and any other value, such as OFF,
        // writes "0".
        if(this.frameEffect != ExtendedBoolean.FALSE)
        {
            if(this.frameEffect == ExtendedBoolean.TRUE)
                res += " w:frame=\"1\"";
            else
                res += " w:frame=\"0\"";
        }
        if(this.shadow != ExtendedBoolean.FALSE)
        {
            if(this.shadow == ExtendedBoolean.TRUE)
                res += " w:shadow=\"1\"";
            else
                res +=" w:shadow=\"0\"";
        }
        return "<w:between" + res +"/>";
    }
}
