/*
 * Models the a:xfrm transform used as an effect: scale ratios, skews and shifts stored as
 * attributes. Reading takes kx, ky, sx, sy, tx and ty from the start event and then only advances
 * to the a:xfrm end event, skipping any child content. Unset values are kept as sentinels: -1 for
 * ratios, Integer.MIN_VALUE for skews and null for shifts. toString uses those sentinels to emit a
 * self-closing element with just the set attributes, and clone copies the shift units deeply.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Unit;

import javax.xml.stream.XMLStreamException;

public class TransformEffect {

  /**
   * Horizontal alignment scale ratio (a:xfrm/@sx)
   */
  private int horizontalRatio = -1;

  /**
   * Horizontal alignment shift (a:xfrm/@tx)
   */
  private Unit horizontalShift;

  /**
   * Horizontal skew (a:xfrm/@kx)
   */
  private int horizontalSkew = Integer.MIN_VALUE;

  /**
   * Vertical alignment scale ratio (a:xfrm/@sy)
   */
  private int verticalRatio = -1;

  /**
   * Vertical alignment shift (a:xfrm/@ty)
   */
  private Unit verticalShift;

  /**
   * Vertical skew (a:xfrm/@ky)
   */
  private int verticalSkew = Integer.MIN_VALUE;

  /**
   * Starts with every value unset, so toString gives <a:xfrm/>.
   */
  public TransformEffect() {
    // nop
  }

  /**
   * Package-private, so only classes in this package can build an instance from a reader. The
   * reader must be on the a:xfrm start element.
   */
  TransformEffect(InternalXMLStreamReader reader) throws XMLStreamException {
    readXml(reader);
  }

  /**
   * Read xml into object.
   * 
   * @param reader source reader
   * 
   * @throws XMLStreamException
   */
  private void readXml(InternalXMLStreamReader reader)
      throws XMLStreamException {
    String attributeValue = null;

    // All six attributes are read up front, before the loop moves the reader off the start event.
    attributeValue = reader.get().getAttributeValue(null, "kx"); //$NON-NLS-1$
    String kyValue = reader.get().getAttributeValue(null, "ky"); //$NON-NLS-1$
    String sxValue = reader.get().getAttributeValue(null, "sx"); //$NON-NLS-1$
    String syValue = reader.get().getAttributeValue(null, "sy"); //$NON-NLS-1$
    String txValue = reader.get().getAttributeValue(null, "tx"); //$NON-NLS-1$
    String tyValue = reader.get().getAttributeValue(null, "ty"); //$NON-NLS-1$

    // A non-numeric kx, ky, sx or sy makes Integer.parseInt throw NumberFormatException from the
    // constructor. An empty string is skipped and leaves the sentinel.
    if ((attributeValue != null) && (attributeValue.length() > 0)) {
      horizontalSkew = Integer.parseInt(attributeValue);
    }

    if ((kyValue != null) && (kyValue.length() > 0)) {
      verticalSkew = Integer.parseInt(kyValue);
    }

    if ((sxValue != null) && (sxValue.length() > 0)) {
      horizontalRatio = Integer.parseInt(sxValue);
    }

    if ((syValue != null) && (syValue.length() > 0)) {
      verticalRatio = Integer.parseInt(syValue);
    }

    if ((txValue != null) && (txValue.length() > 0)) {
      horizontalShift = new Unit(txValue);
    }

    if ((tyValue != null) && (tyValue.length() > 0)) {
      verticalShift = new Unit(tyValue);
    }

    // There are no children to interpret, so the loop just advances until it sits on the a:xfrm
    // end event and leaves the reader there.
    while (true) {
      if ((reader.get().isEndElement())
          && (reader.get().getLocalName() != null)
          && (reader.get().getNamespaceURI() != null)
          && (reader.get().getLocalName().equals("xfrm")) //$NON-NLS-1$
          && (reader.get().getNamespaceURI()
              .equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) { //$NON-NLS-1$
        break;
      }

      reader.get().next();
    }
  }

  /**
   * Ints are copied by value; the shifts are cloned only when non-null, so the copy never shares a
   * Unit with the original.
   */
  @Override
  public TransformEffect clone() {
    TransformEffect result = new TransformEffect();

    result.horizontalSkew = horizontalSkew;
    result.verticalSkew = verticalSkew;
    result.horizontalRatio = horizontalRatio;
    result.verticalRatio = verticalRatio;

    if (horizontalShift != null) {
      result.horizontalShift = horizontalShift.clone();
    }

    if (verticalShift != null) {
      result.verticalShift = verticalShift.clone();
    }

    return result;
  }

  public int getHorizontalRatio() {
    return horizontalRatio;
  }

  public Unit getHorizontalShift() {
    return horizontalShift;
  }

  public int getHorizontalSkew() {
    return horizontalSkew;
  }

  public int getVerticalRatio() {
    return verticalRatio;
  }

  public Unit getVerticalShift() {
    return verticalShift;
  }

  public int getVerticalSkew() {
    return verticalSkew;
  }

  public void setHorizontalRatio(int horizontalRatio) {
    this.horizontalRatio = horizontalRatio;
  }

  public void setHorizontalShift(Unit horizontalShift) {
    this.horizontalShift = horizontalShift;
  }

  public void setHorizontalSkew(int horizontalSkew) {
    this.horizontalSkew = horizontalSkew;
  }

  public void setVerticalRatio(int verticalRatio) {
    this.verticalRatio = verticalRatio;
  }

  public void setVerticalShift(Unit verticalShift) {
    this.verticalShift = verticalShift;
  }

  public void setVerticalSkew(int verticalSkew) {
    this.verticalSkew = verticalSkew;
  }

  @Override
  public String toString() {
    String result = "<a:xfrm"; //$NON-NLS-1$

    // Ratios use >= 0 as the test, so a negative ratio set through a setter is dropped. Skews use
    // > Integer.MIN_VALUE, so a negative skew is kept. For example, sx=100000 with kx=-5 gives
    // <a:xfrm sx="100000" kx="-5"/>.
    if (horizontalRatio >= 0) {
      result += " sx=\"" + horizontalRatio + "\""; //$NON-NLS-1$ //$NON-NLS-2$
    }

    if (verticalRatio >= 0) {
      result += " sy=\"" + verticalRatio + "\""; //$NON-NLS-1$ //$NON-NLS-2$
    }

    if (horizontalSkew > Integer.MIN_VALUE) {
      result += " kx=\"" + horizontalSkew + "\""; //$NON-NLS-1$ //$NON-NLS-2$
    }

    if (verticalSkew > Integer.MIN_VALUE) {
      result += " ky=\"" + verticalSkew + "\""; //$NON-NLS-1$ //$NON-NLS-2$
    }

    // Shifts are written through toEnglishMetricUnit rather than the string they were read from.
    if (horizontalShift != null) {
      result += " tx=\"" + horizontalShift.toEnglishMetricUnit() + "\""; //$NON-NLS-1$//$NON-NLS-2$
    }

    if (verticalShift != null) {
      result += " ty=\"" + verticalShift.toEnglishMetricUnit() + "\""; //$NON-NLS-1$//$NON-NLS-2$
    }

    // The element is always self-closing, because this class holds no child content to write.
    result += "/>"; //$NON-NLS-1$
    return result;
  }
}
