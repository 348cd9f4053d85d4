/*
 * Holds a custom XML properties block: an optional placeholder plus an ordered list of w:attr
 * entries. The package-private reader constructor walks the stream from the w:customXmlPr start
 * tag to its end tag and collects both. toString rebuilds the block in the same shape, and isEmpty
 * recognises the output produced when nothing is set. clone deep-copies each property.
 */
package com.quavarix.office.word.customMarkup;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents an <code>&lt;w:customXmlPr&gt;</code> element.
 */
public class CustomXmlProperties {
  private String              placeholder;
  /**
   * Kept in document order; getProperties hands out this same list, so changes made through it
   * alter this object.
   */
  private List<CustomXmlProperty> properties = new ArrayList<CustomXmlProperty>();

  public CustomXmlProperties() {
  }
  
  CustomXmlProperties(final InternalXMLStreamReader xsr) throws XMLStreamException {
    parse(xsr);
  }

  /**
   * Each event is tested before the end check and next(), so a placeholder or attr anywhere before
   * the closing tag is picked up. A second w:placeholder overwrites the first, while repeated
   * w:attr elements are all kept.
   */
  private void parse(final InternalXMLStreamReader xsr) throws XMLStreamException {
    while (true) {
      if (xsr.get().isStartElement() && xsr.get().getLocalName() != null && xsr.get().getNamespaceURI() != null
          && xsr.get().getLocalName().equals("placeholder") && xsr.get().getNamespaceURI().equals(Util.W)) {
        // <w:placeholder w:val="string" />
        placeholder = xsr.get().getAttributeValue(Util.W, "val");
      } else if (xsr.get().isStartElement() && xsr.get().getLocalName() != null && xsr.get().getNamespaceURI() != null
          && xsr.get().getLocalName().equals("attr") && xsr.get().getNamespaceURI().equals(Util.W)) {
        // <w:attr w:uri="string" w:name="string" w:val="string" />
        String name = xsr.get().getAttributeValue(Util.W, "name");
        String namespace = xsr.get().getAttributeValue(Util.W, "uri");
        String value = xsr.get().getAttributeValue(Util.W, "val");
        CustomXmlProperty property = new CustomXmlProperty(name, namespace, value);
        properties.add(property);
      }
      if (xsr.get().isEndElement() && xsr.get().getLocalName() != null && xsr.get().getNamespaceURI() != null
          && xsr.get().getLocalName().equals("customXmlPr") && xsr.get().getNamespaceURI().equals(Util.W)) {
        break;
      }
      xsr.get().next();
    }
  }

  /**
   * Matches only the exact text toString returns when placeholder is null and the list is empty; a
   * self-closing <w:customXmlPr/> counts as non-empty.
   */
  static boolean isEmpty(final String xml) {
    return xml.equals("<w:customXmlPr></w:customXmlPr>");
  }

  /** Clones this object */
  @Override
  public CustomXmlProperties clone() {
    CustomXmlProperties c;

    c = new CustomXmlProperties();

    c.placeholder = placeholder;
    
    // Each property is cloned, so edits to the copy's list or entries do not reach the original.
    for (CustomXmlProperty p : properties) {
      c.properties.add(p.clone());
    }

    return c;
  }
  
  /** Gets the placeholder */
  public String getPlaceholder() {
    return placeholder;
  }

  /** Gets the list of properties */
  public List<CustomXmlProperty> getProperties() {
    return properties;
  }
  
  /** Sets the placeholder */
  public void setPlaceholder(final String placeholder) {
    this.placeholder = placeholder;
  }
  
  @Override
  public String toString() {
    String xml;
    
    // Writes the placeholder first, then each property's own toString in list order.
    xml = "<w:customXmlPr>";
    if (placeholder != null) {
      xml += "<w:placeholder w:val=\"" + Util.encodeEscapeCharacters(placeholder) + "\"/>";
    }
    
    for (int zz = 0; zz < this.properties.size(); zz++) {
      xml += this.properties.get(zz).toString();
    }
    
    xml += "</w:customXmlPr>";

    return xml;
  }
}
