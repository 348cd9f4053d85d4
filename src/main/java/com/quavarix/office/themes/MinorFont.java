/*
 * Parses a DrawingML minorFont element into optional complex-script, East Asian and Latin fonts
 * and a list of supplemental fonts, deep-copies that set, and serialises it back to a-prefixed XML
 * text. Reading is driven from the package-private constructor through the private read loop. That
 * loop passes each matching child start element to its font type's reader constructor and skips
 * extLst content. clone and toString work only from the four fields, which callers change through
 * the setters and the returned supplemental list.
 */
package com.quavarix.office.themes;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.ComplexScriptFont;
import com.quavarix.office.drawing.EastAsianFont;
import com.quavarix.office.drawing.LatinFont;
import com.quavarix.office.drawing.SupplementalFont;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class MinorFont {

    private ComplexScriptFont complexScriptFont;

    private EastAsianFont eastAsianFont;

    private LatinFont latinFont;

    /**
     * Initialised empty so it is never null; read appends to it, and clone fills a fresh copy of
     * it.
     */
    private List<SupplementalFont> supplementalFonts = new ArrayList<>();

 
    public MinorFont() {
        
    }
    
    /**
     * read begins by inspecting the current event rather than the next one, so the caller's
     * current position counts as the first event.
     */
    MinorFont(InternalXMLStreamReader reader) throws XMLStreamException {
        read(reader);
    }

    private void read(InternalXMLStreamReader reader) throws XMLStreamException {

        // Loop order per pass: dispatch on a known child start tag, test for the minorFont end
        // tag, advance one event. Only the break or an exception leaves the loop.
        do {
            // A child counts only when its local name and the DrawingML main namespace both match;
            // anything else, including unknown children, is passed over by the next call at the
            // end of the pass. A later cs, ea or latin overwrites an earlier one.
            if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("cs")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                complexScriptFont = new ComplexScriptFont(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("ea")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                eastAsianFont = new EastAsianFont(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("font")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Each font element adds an entry rather than replacing one, so three font
                // elements leave three entries.
                SupplementalFont supplementalFont = new SupplementalFont(reader);
                supplementalFonts.add(supplementalFont);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("latin")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                latinFont = new LatinFont(reader);
            } else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("extLst")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Skips the whole extension list by stepping until the first extLst end tag; that
                // tag is then left to the end-of-pass next call.
                while (!(reader.get().isEndElement()
                        && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("extLst")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))){
                    reader.get().next();
                }

            }
            
            // Tested after any child has been read, so the event a child constructor stops on can
            // also end this loop.
            if (reader.get().isEndElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("minorFont")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }
            reader.get().next();
        } while (true);

    }
    
    @Override
    public MinorFont clone() {
        // Produces a copy whose non-null fonts and list entries come from each object's clone;
        // null fonts are left null, and the copy's list is its own.
        MinorFont minorFont = new MinorFont();
        if(null != complexScriptFont){
            minorFont.complexScriptFont = complexScriptFont.clone();
        }
        if(null != eastAsianFont){
            minorFont.eastAsianFont = eastAsianFont.clone();
        }
        if(null != latinFont){
            minorFont.latinFont = latinFont.clone();
        }
        for (SupplementalFont supplementalFont : supplementalFonts) {
            minorFont.supplementalFonts.add(supplementalFont.clone());
        }
        return minorFont;
    }

    public ComplexScriptFont getComplexScriptFont() {
        return complexScriptFont;
    }

    public EastAsianFont getEastAsianFont() {
        return eastAsianFont;
    }

    public LatinFont getLatinFont() {
        return latinFont;
    }

    /**
     * Hands out the internal list itself; with no setter for it, this is how callers add or remove
     * supplemental fonts.
     */
    public List<SupplementalFont> getSupplementalFonts() {
        return supplementalFonts;
    }

    public void setComplexScriptFont(ComplexScriptFont complexScriptFont) {
        this.complexScriptFont = complexScriptFont;
    }

    public void setEastAsianFont(EastAsianFont eastAsianFont) {
        this.eastAsianFont = eastAsianFont;
    }

    public void setLatinFont(LatinFont latinFont) {
        this.latinFont = latinFont;
    }

    @Override
    public String toString() {
        // Writes latin, then ea, then cs, then the supplemental fonts in list order, regardless of
        // parse order. The opening tag is the same whether or not the latin branch runs.
        String text = "<a:minorFont>";
        if (latinFont != null) {
            text = "<a:minorFont>" + latinFont.toString();
        }
        if (eastAsianFont != null) {
            text += eastAsianFont.toString();
        }
        if (complexScriptFont != null) {
            text += complexScriptFont.toString();
        }

        for (int i = 0; i < supplementalFonts.size(); i++) {
            text += supplementalFonts.get(i).toString();
        }

        // An object with nothing set serialises as "<a:minorFont></a:minorFont>".
        text += "</a:minorFont>";
        
        return text;
    }

}
