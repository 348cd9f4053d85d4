package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * The GreenOffset class represents the percentage (with sign) to offset the
 * green value of the associated color.
 *
 *
 */
public class GreenOffset extends ColorTransform
{
  /** Percentage offset */
  private int value = Integer.MIN_VALUE;

  /** Creates a new GreenOffset object. */
  public GreenOffset() {}

  /**
   * Expects the reader on the start tag of a:greenOff. Reads val, then advances the reader and
   * leaves it on the matching end tag for the caller.
   */
  GreenOffset(final InternalXMLStreamReader reader) throws XMLStreamException
  {
String attr_Val = reader.get().getAttributeValue(null, "val");

    if((attr_Val != null) && (attr_Val.length() > 0))
    {
// A missing or empty val keeps the Integer.MIN_VALUE "unset" marker. Text that is not an integer
// makes Integer.parseInt throw NumberFormatException.
value = Integer.parseInt(attr_Val);
    }

     
    while(!(reader.get().isEndElement() && (reader.get().getLocalName() != null) && (reader.get().getNamespaceURI() != null) && reader.get().getLocalName().equals("greenOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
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
  public GreenOffset clone()
  {
GreenOffset element = new GreenOffset();

element.value = value;

return element;
  }

  /**
   * Returns the percentage offset.
   *
   * @return value
   */
  public int getValue()
  {
return value;
  }

  /**
   * Sets the percentage offset.
   *
   * @param value the percentage offset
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

xml.append("<a:greenOff");

    // Integer.MIN_VALUE is the unset marker and suppresses the val attribute. For example, 5000
    // gives <a:greenOff val="5000"/>.
    if(value > Integer.MIN_VALUE)
    {
xml.append(" val=\"" + value + "\"");
    }

xml.append("/>");

return(xml.toString());
  }
}
