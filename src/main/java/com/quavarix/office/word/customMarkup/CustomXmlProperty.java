/*
 * Holds one w:attr entry of a custom XML properties block as a name, namespace URI and value, and
 * writes it back as a self-closing element.
 */
package com.quavarix.office.word.customMarkup;

import com.quavarix.office.Util;

/**
 * Represents a <code>&lt;w:attr&gt;</code> element.
 */
public class CustomXmlProperty {
  private String name;
  private String namespace;
  private String value;
  
  public CustomXmlProperty() {
  }
  
  /**
   * Arguments come in name, namespace, value order, unlike the uri, name, val order used in the
   * XML.
   */
  public CustomXmlProperty(String name, String namespace, String value) {
    this.name = name;
    this.namespace = namespace;
    this.value = value;
  }

  /** Clones this object */
  @Override
  public CustomXmlProperty clone() {
    CustomXmlProperty c;

    c = new CustomXmlProperty();

    c.name = name;
    c.namespace = namespace;
    c.value = value;

    return c;
  }
  
  /** Gets the name */
  public String getName() {
    return name;
  }
  
  /** Gets the namespace */
  public String getNamespace() {
    return namespace;
  }
  
  /** Gets the value */
  public String getValue() {
    return value;
  }
  
  /** Sets the name */
  public void setName(final String name) {
    this.name = name;
  }
  
  /** Sets the namespace */
  public void setNamespace(final String namespace) {
    this.namespace = namespace;
  }
  
  /** Sets the value */
  public void setValue(final String value) {
    this.value = value;
  }
  
  @Override
  public String toString() {
    String xml;
    
    xml = "<w:attr";
    // Each attribute is written only when it is non-null and is escaped through
    // Util.encodeEscapeCharacters; name "a" and value "1" with no namespace give <w:attr
    // w:name="a" w:val="1"/>.
    if (namespace != null) {
      xml += " w:uri=\"" + Util.encodeEscapeCharacters(namespace) + "\"";
    }
    if (name != null) {
      xml += " w:name=\"" + Util.encodeEscapeCharacters(name) + "\"";
    }
    if (value != null) {
      xml += " w:val=\"" + Util.encodeEscapeCharacters(value) + "\"";
    }
    xml += "/>";

    return xml;
  }
}
