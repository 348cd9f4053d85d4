/*
 * Parses a DrawingML objectDefaults element into optional line, shape and text default objects,
 * copies them deeply, and writes them back as a-prefixed XML. The package-private constructor runs
 * the private read loop. That loop hands lnDef, spDef and txDef start elements to the matching
 * default type's reader constructor and skips extLst content. clone, toString and the accessors
 * all work on the same three fields.
 */
package com.quavarix.office.themes;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

    public class ObjectDefaults {

        private LineDefault lineDefault;

        private ShapeDefault shapeDefault;

        private TextDefault textDefault;

        public ObjectDefaults() {

        }

        /**
         * read tests the event the reader is on before advancing, so the current position is
         * examined first.
         */
        ObjectDefaults(InternalXMLStreamReader reader) throws XMLStreamException {
            read(reader);
        }

        private void read(InternalXMLStreamReader reader) throws XMLStreamException {

            // Each pass checks for a known child start tag, then for the objectDefaults end tag,
            // then advances one event; the break and thrown exceptions are the only ways out.
            do {
                // Matching requires the local name and the DrawingML main namespace together;
                // unmatched events are skipped by the end-of-pass next call. A second lnDef, spDef
                // or txDef replaces the first.
                if (reader.get().isStartElement()
                        && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("lnDef")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    lineDefault = new LineDefault(reader);
                } else if (reader.get().isStartElement()
                        && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("spDef")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    shapeDefault = new ShapeDefault(reader);
                } else if (reader.get().isStartElement()
                        && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("txDef")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    textDefault = new TextDefault(reader);
                } else if (reader.get().isStartElement()
                        && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("extLst")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    // Steps through events until the first extLst end tag, discarding its content;
                    // the outer loop then advances past that tag.
                    while (!(reader.get().isEndElement()
                            && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("extLst")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        reader.get().next();
                    }
                }
                // Checked after the dispatch so the event left by a child's reader constructor can
                // close this element too.
                if (reader.get().isEndElement()
                        && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("objectDefaults")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    break;
                }
                reader.get().next();
            } while (true);

        }

        @Override
        public ObjectDefaults clone() {
            // Fields that are null stay null in the copy; the others are set from each default's
            // own clone.
            ObjectDefaults defaults = new ObjectDefaults();
            if (null != lineDefault) {
                defaults.lineDefault = lineDefault.clone();
            }
            if (null != shapeDefault) {
                defaults.shapeDefault = shapeDefault.clone();
            }
            if (null != textDefault) {
                defaults.textDefault = textDefault.clone();
            }
            
            return defaults;
        }
        
        public LineDefault getLineDefault() {
            return lineDefault;
        }

        public ShapeDefault getShapeDefault() {
            return shapeDefault;
        }

        public TextDefault getTextDefault() {
            return textDefault;
        }

        public void setLineDefault(LineDefault lineDefault) {
            this.lineDefault = lineDefault;
        }

        public void setShapeDefault(ShapeDefault shapeDefault) {
            this.shapeDefault = shapeDefault;
        }

        public void setTextDefault(TextDefault textDefault) {
            this.textDefault = textDefault;
        }

        @Override
        public String toString() {
            // Emits spDef, then lnDef, then txDef, independent of the order in which they were
            // parsed. Either path starts with the same opening tag, and an object with nothing set
            // yields "<a:objectDefaults></a:objectDefaults>".
            String text = "<a:objectDefaults>";
            if (shapeDefault != null) {
                text = "<a:objectDefaults>" + shapeDefault.toString();
            }
            if (lineDefault != null) {
                text+= lineDefault.toString();
            }
            if (textDefault != null) {
                text+= textDefault.toString();
            }
            text +="</a:objectDefaults>";
            return text;
        }

    }
