package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The GreenModulation class represents the percentage (positive or negative) to
 * modulate the green value of the associated color, gamma transformed
 *
 *
 */
public class GreenModulation extends ColorTransform
{
  /** Percentage modulation */
  private int value = Integer.MIN_VALUE;

  /** Creates a new GreenModulation object. */
  public GreenModulation() {}

  /**
   * Expects the reader on the start tag of a:greenMod. Reads the val attribute, then advances the
   * reader and leaves it on the matching end tag for the caller.
   */
  GreenModulation(final InternalXMLStreamReader reader) throws XMLStreamException
  {
String attr_Val = reader.get().getAttributeValue(null, "val");

    if((attr_Val != null) && (attr_Val.length() > 0))
    {
// A missing or empty val keeps the Integer.MIN_VALUE "unset" marker. Text that is not an integer
// makes Integer.parseInt throw NumberFormatException.
value = Integer.parseInt(attr_Val);
    }

     
    while(!(reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("greenMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
{
reader.get().next();
}
  }

  /**
   * Returns a cloned instance of this object.
   *
   * @return clone copy
   */
  @Override
  public GreenModulation clone()
  {
GreenModulation element = new GreenModulation();

element.value = value;

return element;
  }

  /**
   * Returns the percentage modulation.
   *
   * @return value
   */
  public int getValue()
  {
return value;
  }

  /**
   * Sets the percentage modulation.
   *
   * @param value the percentage modulation
   */
  public void setValue(final int value)
  {
this.value = value;
  }

  /**
   * Returns XML representation of this object.
   *
   * @return XML
   */
  @Override
  public String toString()
  {
StringBuffer xml = new StringBuffer();

xml.append("<a:greenMod");

    // Integer.MIN_VALUE means unset, so no val attribute is written. Passing Integer.MIN_VALUE to
    // setValue also drops the attribute, giving just <a:greenMod/>.
    if(value > Integer.MIN_VALUE)
    {
xml.append(" val=\"" + value + "\"");
    }

xml.append("/>");

return(xml.toString());
  }
}
