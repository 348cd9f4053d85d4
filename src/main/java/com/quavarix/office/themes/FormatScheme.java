/*
 * Models a fmtScheme: an optional name and four ordered lists of theme styles, namely fills, line
 * outlines, effect styles and background fills. Parsing starts at the opening fmtScheme tag and
 * reads the name. For each of the four list elements it then runs an inner loop that turns each
 * recognised child into a fill, EffectStyle or Outline object and appends it in document order.
 * The lists are created empty with the object and exposed directly through the getters, which is
 * how callers add or remove styles. clone copies every entry, and toString writes the non-empty
 * lists back under an a:fmtScheme element.
 */
package com.quavarix.office.themes;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.drawing.GradientFill;
import com.quavarix.office.drawing.GroupFill;
import com.quavarix.office.drawing.IFill;
import com.quavarix.office.drawing.NoFill;
import com.quavarix.office.drawing.Outline;
import com.quavarix.office.drawing.PatternFill;
import com.quavarix.office.drawing.PictureFill;
import com.quavarix.office.drawing.SolidFill;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class FormatScheme {

    /**
     * Optional; while null, toString writes no name attribute.
     */
    private String name;

    /**
     * Each list starts empty and is never replaced. The getters therefore always return the same
     * live list, and a newly constructed or cloned instance never holds a null list.
     */
    private List<IFill> backgroundFillStyles = new ArrayList<>();
    private List<EffectStyle> effectStyles = new ArrayList<>();
    private List<IFill> fillStyles = new ArrayList<>();
    private List<Outline> lineStyles = new ArrayList<>();

    public FormatScheme() {
    }

    FormatScheme(InternalXMLStreamReader xmlreader) throws XMLStreamException {
        parseContent(xmlreader);
    }

    /**
     * The reader must sit on the opening fmtScheme tag, since name comes from the current event's
     * attributes before any advance. The four list elements may appear in any order and any number
     * of times, and a repeated list appends to the same Java list rather than replacing it.
     * Parsing ends only at the closing fmtScheme tag.
     */
    private void parseContent(InternalXMLStreamReader r) throws XMLStreamException {
        name = r.get().getAttributeValue(null, "name");
        boolean b = true;
        while (b) {
            if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("bgFillStyleLst") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                // The inner loop keeps the stream until the closing bgFillStyleLst tag. After its
                // break, the outer loop sees that end tag, finds it is not fmtScheme, and its
                // next() steps past it.
                boolean _bgFillStyleLst = true;
                while (_bgFillStyleLst) {
                    // Each of the six recognised fill kinds is mapped to its drawing class and
                    // appended in the order met, so index i in backgroundFillStyles matches the
                    // i-th fill in the list element. Any other event is only stepped over, one at
                    // a time.
                    if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("blipFill") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        PictureFill _blipFill = new PictureFill(r);
                        backgroundFillStyles.add(_blipFill);
                    } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("gradFill") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        GradientFill _gradFill = new GradientFill(r);
                        backgroundFillStyles.add(_gradFill);
                    } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("grpFill") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        // GroupFill and NoFill are built without the reader, so nothing of the
                        // element is consumed here; the loop's own next() then moves on from its
                        // start tag.
                        GroupFill _grpFill = new GroupFill();
                        backgroundFillStyles.add(_grpFill);
                    } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("noFill") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        NoFill _noFill = new NoFill();
                        backgroundFillStyles.add(_noFill);
                    } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("pattFill") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        PatternFill _pattFill = new PatternFill(r);
                        backgroundFillStyles.add(_pattFill);
                    } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("solidFill") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        SolidFill _solidFill = new SolidFill(r);
                        backgroundFillStyles.add(_solidFill);
                    }
                    // The end check runs after the branches above. If a fill constructor returns
                    // positioned on the list's closing tag, the loop still stops there instead of
                    // stepping past it.
                    if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("bgFillStyleLst") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        _bgFillStyleLst = false;
                        break;
                    }
                    r.get().next();
                }
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("effectStyleLst") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                boolean _effectStyleLst = true;
                while (_effectStyleLst) {
                    // Only effectStyle children are kept; every other event inside the list is
                    // passed over.
                    if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("effectStyle") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        EffectStyle _effectStyle = new EffectStyle(r);
                        effectStyles.add(_effectStyle);
                    }
                    if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("effectStyleLst") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        _effectStyleLst = false;
                        break;
                    }
                    r.get().next();
                }
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("fillStyleLst") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                boolean _fillStyleLst = true;
                while (_fillStyleLst) {
                    // Uses the same six-way mapping as the background list, but the results go
                    // into fillStyles.
                    if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("blipFill") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        PictureFill _blipFill = new PictureFill(r);
                        fillStyles.add(_blipFill);
                    } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("gradFill") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        GradientFill _gradFill = new GradientFill(r);
                        fillStyles.add(_gradFill);
                    } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("grpFill") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        GroupFill _grpFill = new GroupFill();
                        fillStyles.add(_grpFill);
                    } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("noFill") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        NoFill _noFill = new NoFill();
                        fillStyles.add(_noFill);
                    } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("pattFill") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        PatternFill _pattFill = new PatternFill(r);
                        fillStyles.add(_pattFill);
                    } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("solidFill") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        SolidFill _solidFill = new SolidFill(r);
                        fillStyles.add(_solidFill);
                    }
                    if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("fillStyleLst") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        _fillStyleLst = false;
                        break;
                    }
                    r.get().next();
                }
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("lnStyleLst") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                boolean _lnStyleLst = true;
                while (_lnStyleLst) {
                    // Each ln child becomes an Outline built from the reader and is appended in
                    // document order.
                    if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("ln") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        Outline _ln = new Outline(r);
                        lineStyles.add(_ln);
                    }
                    if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("lnStyleLst") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        _lnStyleLst = false;
                        break;
                    }
                    r.get().next();
                }
            }
            if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && (r.get().getLocalName().equals("fmtScheme") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                b = false;
                break;
            }
            r.get().next();
        }
    }

    @Override
    public FormatScheme clone() {
        // The new instance's lists start empty from the field initialisers, and each entry's own
        // clone() is added in order. The copy therefore shares no list with this object, and name,
        // an immutable String, can be shared.
        FormatScheme clone = new FormatScheme();
        for (IFill fill : backgroundFillStyles) {
            clone.backgroundFillStyles.add(fill.clone());
        }
        for (EffectStyle effectStyle : effectStyles) {
            clone.effectStyles.add(effectStyle.clone());
        }
        for (IFill fill : fillStyles) {
            clone.fillStyles.add(fill.clone());
        }
        for (Outline outline : lineStyles) {
            clone.lineStyles.add(outline.clone());
        }
        clone.name = name;
        return clone;
    }

    /**
     * Returns the internal list itself, not a copy, as do the other list getters. Adding, removing
     * or reordering through it changes what clone and toString see.
     */
    public List<IFill> getBackgroundFillStyles() {
        return backgroundFillStyles;
    }

    public List<EffectStyle> getEffectStyles() {
        return effectStyles;
    }

    public List<IFill> getFillStyles() {
        return fillStyles;
    }

    public List<Outline> getLineStyles() {
        return lineStyles;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        String s = "<a:fmtScheme";
        if (name != null) {
            s += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
        }
        s += ">";
        // Lists are written in the order fill, line, effect, background, whatever order they were
        // read in. A list with no entries is left out entirely rather than written as an empty
        // element. For example, two fills and one background fill with no line or effect styles
        // give a:fillStyleLst with two children, followed directly by a:bgFillStyleLst with one.
        if (fillStyles.size() > 0) {
            s += "<a:fillStyleLst>";
            for (int i = 0; i < fillStyles.size(); i++) {
                s += fillStyles.get(i).toString();
            }
            s += "</a:fillStyleLst>";
        }
        if (lineStyles.size() > 0) {
            s += "<a:lnStyleLst>";
            for (int i = 0; i < lineStyles.size(); i++) {
                s += lineStyles.get(i).toString();
            }
            s += "</a:lnStyleLst>";
        }
        if (effectStyles.size() > 0) {
            s += "<a:effectStyleLst>";
            for (int i = 0; i < effectStyles.size(); i++) {
                s += effectStyles.get(i).toString();
            }
            s += "</a:effectStyleLst>";
        }
        if (backgroundFillStyles.size() > 0) {
            s += "<a:bgFillStyleLst>";
            for (int i = 0; i < backgroundFillStyles.size(); i++) {
                s += backgroundFillStyles.get(i).toString();
            }
            s += "</a:bgFillStyleLst>";
        }
        s += "</a:fmtScheme>";
        return s;
    }

}
