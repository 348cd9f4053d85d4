/*
 * Reads and writes a diagram text-effect colour list, using the colorChoices, hueDirection and
 * method state inherited from ColorList. The package-private constructor parses the two attributes
 * through Modifier. It then gathers each colour child into colorChoices in document order,
 * choosing the colour class from the element name. clone and toString work from that same
 * inherited state.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.ColorChoice;
import com.quavarix.office.drawing.HslColor;
import com.quavarix.office.drawing.PresetColor;
import com.quavarix.office.drawing.RgbColor;
import com.quavarix.office.drawing.RgbHexColor;
import com.quavarix.office.drawing.SchemeColor;
import com.quavarix.office.drawing.SystemColor;

import javax.xml.stream.XMLStreamException;

public class TextEffectColorList extends ColorList {
  public TextEffectColorList() {
  }

  TextEffectColorList(InternalXMLStreamReader reader) throws XMLStreamException {
    // Both attributes are read from the current event, so the reader must be on the txEffectClrLst
    // start tag.
    String hue_dir = reader.get().getAttributeValue(null, "hueDir");
    String method = reader.get().getAttributeValue(null, "meth");

    // An absent or empty attribute is never passed to Modifier, so the field keeps the value
    // ColorList gave it.
    if ((hue_dir != null) && (hue_dir.length() > 0)) {
      hueDirection = Modifier.parseHueDirection(hue_dir);
    }

    if ((method != null) && (method.length() > 0)) {
      // this. is needed because the local String named method hides the inherited field.
      this.method = Modifier.parseColorApplicationMethod(method);
    }
    do
    {
      // Six element names from the main drawing namespace are recognised, each mapped to its own
      // colour class; anything else is passed over. The first pass sees the start tag itself,
      // which matches none of them.
      if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
      {
        HslColor color = new HslColor(reader);
        colorChoices.add(color);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
      {
        PresetColor color = new PresetColor(reader);
        colorChoices.add(color);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
      {
        SchemeColor color = new SchemeColor(reader);
        colorChoices.add(color);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
      {
        RgbColor color = new RgbColor(reader);
        colorChoices.add(color);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
      {
        RgbHexColor color = new RgbHexColor(reader);
        colorChoices.add(color);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
      {
        SystemColor color = new SystemColor(reader);
        colorChoices.add(color);
      }if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txEffectClrLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) break;
      reader.get().next();
    }
    while (true);
  }

  @Override
  public TextEffectColorList clone() {
    TextEffectColorList clone = new TextEffectColorList();
    // Each colour is cloned; the hue direction and method values are copied as they are.
    for (ColorChoice choice : colorChoices) {
      clone.colorChoices.add(choice.clone());
    }

    clone.hueDirection = hueDirection;
    clone.method = method;
    return clone;
  }

  @Override
  public String toString() {
    String ret = "";
    ret = ret + "<dgm:txEffectClrLst";
    // A NONE value writes no attribute. Any other value is turned back into attribute text by
    // Modifier.
    if (hueDirection != HueDirection.NONE) {
      ret = ret + " hueDir=\"" + Modifier.serializeHueDirection(hueDirection) + "\"";
    }
    if (method != ColorApplicationMethod.NONE) {
      ret = ret + " meth=\"" + Modifier.serializeColorApplicationMethod(method) + "\"";
    }
    ret = ret + ">";
    for (int i = 0; i < colorChoices.size(); i++) {
      ret = ret + colorChoices.get(i).toString();
    }

    ret = ret + "</dgm:txEffectClrLst>";
    return ret;
  }
}
