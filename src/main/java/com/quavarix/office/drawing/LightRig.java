/*
 * Represents a DrawingML lightRig element: a rig type, a direction and an optional rotation that
 * can be read from an XML stream, copied and written back as text. Both constructors start type
 * and direction at NONE. The reading constructor then calls parse, which takes rig and dir from
 * the current start element and scans for a rot child until the closing lightRig tag.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class LightRig {

    private LightRigDirection direction;

    private Rotation rotation;

    private LightRigType type;

    public LightRig() {
        super();
        
        direction = LightRigDirection.NONE;
        type = LightRigType.NONE;
    }

    /**
     * The reader must be on the lightRig start element, because parse reads its attributes before
     * any advance.
     */
    public LightRig(final InternalXMLStreamReader reader) throws XMLStreamException {
        super();
        
        direction = LightRigDirection.NONE;
        type = LightRigType.NONE;
        
        parse(reader);
    }

    private void parse(final InternalXMLStreamReader reader) throws XMLStreamException {
        String dirValue = reader.get().getAttributeValue(null, "dir");
        String rigValue = reader.get().getAttributeValue(null, "rig");

        // An empty or missing attribute keeps NONE, which toString treats as absent.
        if (dirValue != null && dirValue.length() > 0) {
            this.direction = DrawingEnumUtil.parseLightRigDirection(dirValue);
        }

        if (rigValue != null && rigValue.length() > 0) {
            this.type = DrawingEnumUtil.parseLightRigType(rigValue);
        }
        
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rot")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // A later rot replaces an earlier one, and other children are stepped over.
                this.rotation = new Rotation(reader);
            }

            // The loop ends only at the lightRig end tag in the drawingml namespace.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lightRig")
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public LightRig clone() {
        // The enum values are copied by reference, while the rotation is cloned so the copy owns
        // its own.
        LightRig cloned = new LightRig();
        if(this.rotation != null) {
            cloned.rotation = this.rotation.clone();
        }
        cloned.direction = this.direction;
        cloned.type = this.type;
        return cloned;
    }
    
    public LightRigDirection getDirection() {
        return direction;
    }

    public Rotation getRotation() {
        return rotation;
    }

    public LightRigType getType() {
        return type;
    }

    public void setDirection(LightRigDirection direction) {
        this.direction = direction;
    }

    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
    }

    public void setType(LightRigType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Writes rig before dir whatever the input order. With both at NONE and no rotation, the
        // result is <a:lightRig></a:lightRig>.
        String rig = "";
        if (this.type != LightRigType.NONE) {
            rig = " rig=\"" + DrawingEnumUtil.formatLightRigType(this.type) + "\"";
        }
        String dir = "";
        if(this.direction != LightRigDirection.NONE) {
            dir = " dir=\"" + DrawingEnumUtil.formatLightRigDirection(this.direction) + "\"";
        }
        
        String tag = "<a:lightRig" + rig + dir;
        
        tag += ">";
        
        if(this.rotation != null) {
            tag += this.rotation.toString();
        }
        
        tag += "</a:lightRig>";
        
        return tag;
    }
}
