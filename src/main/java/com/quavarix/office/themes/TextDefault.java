/*
 * Parses a DrawingML txDef element into shape properties, text body properties, an optional list
 * style and an optional shape style, deep-copies them, and serialises them back to a-prefixed XML.
 * Reading flows from the package-private constructor into the private read loop. That loop sends
 * bodyPr, lstStyle, spPr and style start elements to the constructors of those types and skips
 * extLst content. Because the two property objects start non-null and have no setters, clone and
 * toString use them directly; the list style and shape style may be null.
 */
package com.quavarix.office.themes;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.ShapeProperties;
import com.quavarix.office.drawing.ShapeStyle;
import com.quavarix.office.drawing.TextBodyProperties;
import com.quavarix.office.drawing.TextListStyle;

import javax.xml.stream.XMLStreamException;

    public class TextDefault {

        private TextListStyle textListStyle;

        private ShapeStyle style;

        /**
         * Non-null from construction, and read only ever swaps in another new object, so later
         * code can call it without a null check.
         */
        private TextBodyProperties textBodyProperties = new TextBodyProperties();

        /**
         * Likewise always present: it is either the default instance or the one read from spPr.
         */
        private ShapeProperties shapeProperties = new ShapeProperties();

        public TextDefault() {

        }

        /**
         * The first pass of read checks the current event before advancing, so the call-time
         * position is included.
         */
        TextDefault(InternalXMLStreamReader reader) throws XMLStreamException {
            read(reader);
        }

        private void read(InternalXMLStreamReader reader) throws XMLStreamException {
            // Each pass dispatches a recognised child start tag, checks for the txDef end tag,
            // then advances; only that break or an exception stops the loop.
            do {

                // A child is recognised only when the local name and the DrawingML main namespace
                // both match; anything else is skipped. A later occurrence of the same child
                // replaces the earlier one.
                if (reader.get().isStartElement()
                        && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("bodyPr")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    textBodyProperties = new TextBodyProperties(reader);
                } else if (reader.get().isStartElement()
                        && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("lstStyle")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    textListStyle = new TextListStyle(reader);
                } else if (reader.get().isStartElement()
                        && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("spPr")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    shapeProperties = new ShapeProperties(reader);
                } else if (reader.get().isStartElement()
                        && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("style")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    style = new ShapeStyle(reader);
                } else if (reader.get().isStartElement()
                        && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("extLst")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    // Skips the extension list by advancing to its first end tag, which the outer
                    // next call then moves past.
                    while (!(reader.get().isEndElement()
                            && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("extLst")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        reader.get().next();
                    }
                }


                // Placed after the dispatch so the event on which a child reader constructor stops
                // is also checked for the end of txDef.
                if (reader.get().isEndElement()
                        && reader.get().getLocalName() != null
                        && reader.get().getNamespaceURI() != null
                        && reader.get().getLocalName().equals("txDef")
                        && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    break;
                }
                reader.get().next();
            } while (true);

        }

        @Override
        public TextDefault clone() {
            // Both property objects are always cloned because they are never null. The list style
            // and shape style are cloned only when set and otherwise stay null in the copy.
            TextDefault def = new TextDefault();
            def.textBodyProperties = textBodyProperties.clone();
            if (null != textListStyle) {
                def.textListStyle = textListStyle.clone();
            }
            def.shapeProperties = shapeProperties.clone();
            if (null != style) {
                def.style = style.clone();
            }

            return def;
        }
        
        public ShapeProperties getShapeProperties() {
            return shapeProperties;
        }

        public ShapeStyle getStyle() {
            return style;
        }

        public TextBodyProperties getTextBodyProperties() {
            return textBodyProperties;
        }

        public TextListStyle getTextListStyle() {
            return textListStyle;
        }

        public void setStyle(ShapeStyle style) {
            this.style = style;
        }

        public void setTextListStyle(TextListStyle textListStyle) {
            this.textListStyle = textListStyle;
        }

        @Override
        public String toString() {
            // The rendered shape properties are left out when ShapeProperties.isEmpty reports the
            // text as empty, while body properties are always emitted. The order is spPr, bodyPr,
            // lstStyle, style; with nothing but defaults the result is "<a:txDef>" + bodyPr +
            // "</a:txDef>".
            String shapePropertiesString = shapeProperties.toString();
            String text = "<a:txDef>";
            if (!ShapeProperties.isEmpty(shapePropertiesString)) {
                text += shapePropertiesString;
            }
           
            text += textBodyProperties.toString();
            if (textListStyle != null) {
                text += textListStyle.toString();
            }
            if (style != null) {
                text += style.toString();
            }
            text += "</a:txDef>";
            return text;
        }

    }
