/*
 * Holds the flag settings of a math box and its control properties, reads them from an XML stream
 * and writes them back as an m:boxPr fragment. The package-private constructor passes the reader
 * to parse, which walks events until the matching boxPr end tag, filling fields and handing any
 * ctrlPr child to ControlProperties, so the reader is left on that end tag. Flags use
 * ExtendedBoolean: FALSE means absent and is never written, TRUE is written as a bare element, and
 * OFF is written with m:val="0". toString emits the children in a fixed order and nests the
 * control output only when it is not empty.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class BoxProperties {
    
    /**
     * The FALSE defaults mean an unparsed, unset flag produces no element in toString.
     */
    private ExtendedBoolean alignment = ExtendedBoolean.FALSE;
    /**
     * Holds the alnAt attribute of brk. It is 0 until parsed or set, and only values from 1
     * through 255 reach the toString output.
     */
    private int breakValue;
    private ExtendedBoolean differential = ExtendedBoolean.FALSE;
    private ExtendedBoolean noBreak = ExtendedBoolean.FALSE;
    private ExtendedBoolean operatorEmulator = ExtendedBoolean.FALSE;
    /**
     * Never null in the shown code, because it starts as an empty instance and is only replaced by
     * a parsed one. For that reason clone and toString call it without a null check.
     */
    private ControlProperties controlProperties = new ControlProperties();
    
    public BoxProperties() {}
    
    BoxProperties(final InternalXMLStreamReader reader) throws XMLStreamException {
        this.parse(reader);
    }
    
    private void parse(final InternalXMLStreamReader reader) throws XMLStreamException {
        // Each pass inspects the current event before advancing, so the event the reader holds on
        // entry is examined too. A repeated child element overwrites the value taken from an
        // earlier one.
        do {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("aln")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
            {
                // A missing val counts as on, so <m:aln/> yields TRUE. A val for which
                // EnumUtil.parseOnOff returns false yields OFF, which toString writes back as
                // m:val="0". The diff, noBreak and opEmu branches below follow the same rule.
                final String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (value == null || EnumUtil.parseOnOff(value)) {
                    this.alignment = ExtendedBoolean.TRUE;
                }
                else {
                    this.alignment = ExtendedBoolean.OFF;
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("brk") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // A missing or empty alnAt keeps the previous value. Text that Integer.parseInt
                // rejects throws NumberFormatException out of the constructor.
                final String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "alnAt");
                if (value != null && value.length() > 0) {
                    this.breakValue = Integer.parseInt(value);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("diff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
            {
                final String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (value == null || EnumUtil.parseOnOff(value)) {
                    this.differential = ExtendedBoolean.TRUE;
                }
                else {
                    this.differential = ExtendedBoolean.OFF;
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("noBreak")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
            {
                final String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (value == null || EnumUtil.parseOnOff(value)) {
                    this.noBreak = ExtendedBoolean.TRUE;
                }
                else {
                    this.noBreak = ExtendedBoolean.OFF;
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("opEmu") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
            {
                final String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
                if (value == null || EnumUtil.parseOnOff(value)) {
                    this.operatorEmulator = ExtendedBoolean.TRUE;
                }
                else {
                    this.operatorEmulator = ExtendedBoolean.OFF;
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("ctrlPr")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
            {
                // ControlProperties consumes events up to its own ctrlPr end tag, so this loop
                // resumes on that tag. The end check below does not match it, and next moves past
                // it.
                this.controlProperties = new ControlProperties(reader);
            }
            // Stops on the closing boxPr tag without calling next, so the caller's reader is left
            // on it.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("boxPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
            {
                break;
            }
            reader.get().next();
        } while (true);
    }
    
    /**
     * True only for the exact text toString produces when no flag is set, breakValue is outside 1
     * to 255 and the control output is empty. Any other spelling, such as a self-closing tag,
     * returns false, and a null str throws NullPointerException.
     */
    static boolean isEmptyBox(final String str) {
        final String strTmp = "<m:boxPr></m:boxPr>";
        return str.equals(strTmp);
    }
    
    @Override
    public BoxProperties clone() {
        // Flags and breakValue are assigned directly. controlProperties is cloned, so edits to the
        // copy's control properties leave this instance unchanged.
        final BoxProperties rProt = new BoxProperties();
        rProt.alignment = this.alignment;
        rProt.breakValue = this.breakValue;
        rProt.controlProperties = this.controlProperties.clone();
        rProt.differential = this.differential;
        rProt.noBreak = this.noBreak;
        rProt.operatorEmulator = this.operatorEmulator;
        return rProt;
    }
    
    public ExtendedBoolean getAlignment() {
        return this.alignment;
    }
    
    public int getBreak() {
        return this.breakValue;
    }
    
    public ControlProperties getControlProperties() {
        return this.controlProperties;
    }
    
    public ExtendedBoolean getDifferential() {
        return this.differential;
    }
    
    public ExtendedBoolean getNoBreak() {
        return this.noBreak;
    }
    
    public ExtendedBoolean getOperatorEmulator() {
        return this.operatorEmulator;
    }
    
    public void setAlignment(final ExtendedBoolean alignment) {
        this.alignment = alignment;
    }
    
    public void setBreak(final int breakValue) {
        this.breakValue = breakValue;
    }
    
    public void setDifferential(final ExtendedBoolean differential) {
        this.differential = differential;
    }
    
    public void setNoBreak(final ExtendedBoolean noBreak) {
        this.noBreak = noBreak;
    }
    
    public void setOperatorEmulator(final ExtendedBoolean operatorEmulator) {
        this.operatorEmulator = operatorEmulator;
    }
    
    @Override
    public String toString() {
        String str;
        // Every branch opens the same <m:boxPr> tag. The output order is opEmu, noBreak, diff,
        // brk, aln, then ctrlPr, whatever order they were read in. A null flag passes the != FALSE
        // test and falls through to the m:val="0" form.
        if (this.operatorEmulator != ExtendedBoolean.FALSE) {
            if (this.operatorEmulator == ExtendedBoolean.TRUE) {
                str = "<m:boxPr>";
                str += "<m:opEmu/>";
            }
            else {
                str = "<m:boxPr>";
                str += "<m:opEmu m:val=\"0\"/>";
            }
        }
        else {
            str = "<m:boxPr>";
        }
        if (this.noBreak != ExtendedBoolean.FALSE) {
            if (this.noBreak == ExtendedBoolean.TRUE) {
                str += "<m:noBreak/>";
            }
            else {
                str += "<m:noBreak m:val=\"0\"/>";
            }
        }
        if (this.differential != ExtendedBoolean.FALSE) {
            if (this.differential == ExtendedBoolean.TRUE) {
                str += "<m:diff/>";
            }
            else {
                str += "<m:diff m:val=\"0\"/>";
            }
        }
        // For example, breakValue 3 gives <m:brk m:alnAt="3"/>, while 0, negatives and 256 or more
        // give nothing.
        if (this.breakValue > 0 && this.breakValue < 256) {
            str = str + "<m:brk m:alnAt=\"" + this.breakValue + "\"/>";
        }
        if (this.alignment != ExtendedBoolean.FALSE) {
            if (this.alignment == ExtendedBoolean.TRUE) {
                str += "<m:aln/>";
            }
            else {
                str += "<m:aln m:val=\"0\"/>";
            }
        }
        // The nested element is dropped when ControlProperties.isEmptyControl recognises its bare
        // open-and-close output.
        final String control = this.controlProperties.toString();
        if (!ControlProperties.isEmptyControl(control)) {
            str += control;
        }
        // Example: operatorEmulator TRUE, noBreak OFF, everything else unset and empty control
        // output give <m:boxPr><m:opEmu/><m:noBreak m:val="0"/></m:boxPr>.
        str += "</m:boxPr>";
        return str;
    }
}
