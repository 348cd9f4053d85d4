/*
 * Parses a DrawingML majorFont element into optional complex-script, East Asian and Latin font
 * objects plus a list of supplemental fonts, copies that set deeply, and writes it back as
 * a-prefixed XML text. The package-private constructor runs the private read loop. That loop hands
 * each recognised child start element to the matching font type's reader constructor and skips any
 * extLst block. The four fields are the only shared state: clone and toString read them, while the
 * setters and the list returned by getSupplementalFonts change them.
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

public class MajorFont {

    private ComplexScriptFont complexScriptFont;

    private EastAsianFont eastAsianFont;

    private LatinFont latinFont;

    /**
     * Starts as an empty list so read, clone and toString can use it without a null check; each
     * parsed font element appends one entry in document order.
     */
    private List<SupplementalFont> supplementalFonts = new ArrayList<>();

    public MajorFont() {
        
    }

    /**
     * The first pass of read tests the current event before calling next, so the event the reader
     * sits on when this is called is examined too.
     */
    MajorFont(InternalXMLStreamReader reader) throws XMLStreamException {
        read(reader);
    }

    private void read(InternalXMLStreamReader reader) throws XMLStreamException {

        // Each pass tests the current event against the known children, then against the closing
        // majorFont tag, and only then advances. The loop exits only through that break or a
        // thrown exception.
        do {
            
            // Every test needs both the local name and the DrawingML main namespace, so a
            // same-named element in another namespace matches nothing and is stepped over. A
            // repeated cs, ea or latin element replaces the object read earlier.
            if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("cs")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                complexScriptFont = new ComplexScriptFont(reader);
            } 
            else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("ea")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                eastAsianFont = new EastAsianFont(reader);
            } 
            else if (reader.get().isStartElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("font")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Unlike the single-valued fonts, every font element is kept: two font elements
                // give a list of size 2, in document order.
                SupplementalFont supplementalFont = new SupplementalFont(reader);
                supplementalFonts.add(supplementalFont);
            } 
            
            else if (reader.get().isStartElement()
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
                // Advances event by event up to the first extLst end tag and discards everything
                // before it; the outer loop's own next call then moves past that end tag.
                while(!(reader.get().isEndElement()
                        && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("extLst")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))){
                    reader.get().next();
                }
            }
            
            // Runs after the child dispatch, so whatever event a child's constructor leaves the
            // reader on is also checked for the closing tag before advancing.
            if (reader.get().isEndElement()
                    && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("majorFont")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }
            reader.get().next();
        } while (true);

    }

    @Override
    public MajorFont clone() {
        // Each non-null font is replaced in the copy by the result of its own clone, and null
        // fonts stay null. Each list entry is cloned into the copy's own list, so adding to or
        // removing from one list does not affect the other.
        MajorFont majorFont = new MajorFont();
        if(null != complexScriptFont){
            majorFont.complexScriptFont = complexScriptFont.clone();
        }
        if(null != eastAsianFont){
            majorFont.eastAsianFont = eastAsianFont.clone();
        }
        
        for (SupplementalFont supplementalFont : supplementalFonts) {
            majorFont.supplementalFonts.add(supplementalFont.clone());
        }
        
        if(null != latinFont){
            majorFont.latinFont = latinFont.clone();
        }
        
        
        return majorFont;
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
     * Returns the live list, not a copy; there is no setter, so callers change the supplemental
     * fonts through this reference.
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
       // Output order is fixed as latin, ea, cs, then the supplemental fonts, whatever the order
       // they were read in. Both the initial value and the latin branch begin with the same
       // opening tag, so it appears once either way; a latin font plus one supplemental font gives
       // "<a:majorFont>" + latin + font + "</a:majorFont>".
       String text = "<a:majorFont>";
        if(latinFont != null) {
            text = "<a:majorFont>" + latinFont.toString();
        }       
        if(eastAsianFont != null) {
            text += eastAsianFont.toString();
        }
        if(complexScriptFont != null) {
            text += complexScriptFont.toString();
        }
        for (int i = 0; i < supplementalFonts.size(); i++) {
            text += supplementalFonts.get(i).toString();
        }
        // With no fonts set, the result is just the empty pair "<a:majorFont></a:majorFont>".
        text += "</a:majorFont>";
        return text;
    }
}
