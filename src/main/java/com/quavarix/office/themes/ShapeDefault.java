/*
 * Parses a DrawingML spDef element into shape properties, text body properties, an optional list
 * style and an optional shape style, copies them deeply, and writes them back as a-prefixed XML.
 * The package-private constructor runs the private read loop. That loop passes bodyPr, lstStyle,
 * spPr and style start elements to each type's reader constructor and skips extLst content. The
 * body and shape properties are created eagerly and have no setters, so clone and toString use
 * them without null checks. The list style and shape style may be null.
 */
package com.quavarix.office.themes;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.ShapeProperties;
import com.quavarix.office.drawing.ShapeStyle;
import com.quavarix.office.drawing.TextBodyProperties;
import com.quavarix.office.drawing.TextListStyle;

import javax.xml.stream.XMLStreamException;

        public class ShapeDefault {

            private TextListStyle textListStyle;

            private ShapeStyle style;

            /**
             * Created at construction and only ever replaced by a newly read object, so it is
             * never null for clone or toString.
             */
            private TextBodyProperties textBodyProperties = new TextBodyProperties();

            /**
             * Same as the body properties: present from construction and only replaced during
             * read, so toString can always render it.
             */
            private ShapeProperties shapeProperties = new ShapeProperties();

            public ShapeDefault() {

            }

            /**
             * The read loop examines the reader's current event before moving on, so the position
             * at call time is tested as well.
             */
            ShapeDefault(InternalXMLStreamReader reader) throws XMLStreamException {
                read(reader);
            }

            private void read(InternalXMLStreamReader reader) throws XMLStreamException {

                // Per pass: dispatch a known child start tag, test for the spDef end tag, advance
                // one event. Leaving requires that break or an exception.
                do {

                    // Every branch needs both the local name and the DrawingML main namespace;
                    // unmatched events are stepped over. A repeated child replaces the value read
                    // earlier, including the eagerly created properties.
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
                        // Discards events up to the first extLst end tag, which the outer loop
                        // then steps past.
                        while (!(reader.get().isEndElement()
                                && reader.get().getLocalName() != null
                                && reader.get().getNamespaceURI() != null
                                && reader.get().getLocalName().equals("extLst")
                                && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                            reader.get().next();
                        }
                    }


                    // Evaluated after dispatch so that the event a child constructor returns on
                    // can also terminate this loop.
                    if (reader.get().isEndElement()
                            && reader.get().getLocalName() != null
                            && reader.get().getNamespaceURI() != null
                            && reader.get().getLocalName().equals("spDef")
                            && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                        break;
                    }
                    reader.get().next();
                } while (true);

            }

            @Override
            public ShapeDefault clone() {
                // The body and shape properties are cloned unconditionally because they cannot be
                // null here. The list style and shape style are cloned only when present and
                // otherwise stay null.
                ShapeDefault shapeDefault = new ShapeDefault();

                shapeDefault.textBodyProperties = textBodyProperties.clone();
                if (null != textListStyle) {
                    shapeDefault.textListStyle = textListStyle.clone();
                }
                shapeDefault.shapeProperties = shapeProperties.clone();
                if (null != style) {
                    shapeDefault.style = style.clone();
                }
                return shapeDefault;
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
                // Shape properties are rendered first and then tested with
                // ShapeProperties.isEmpty, so an spPr with nothing to say is left out. Body
                // properties are always written. Output order is spPr, bodyPr, lstStyle, style;
                // with only defaults and a style set, that gives "<a:spDef>" + bodyPr + style +
                // "</a:spDef>".
                String shapePropertiesString = shapeProperties.toString();
                String text = "<a:spDef>";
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
                text += "</a:spDef>";
                return text;
            }

        }
