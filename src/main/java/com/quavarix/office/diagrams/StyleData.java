/*
 * Holds one diagram styleData element, an optional data model plus a default flag, parsed from a
 * shared reader and written back as XML.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class StyleData {
  private DataModel dataModel;
  private boolean useDefault;

  public StyleData() {
  }

  StyleData(InternalXMLStreamReader reader) throws XMLStreamException {
    parse(reader);
  }

  /**
   * useDef is read from the current event, so the reader must be on the styleData start tag. The
   * loop ends with the reader on the matching end tag. A missing or empty attribute leaves
   * useDefault false.
   */
  private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
    String use_def = reader.get().getAttributeValue(null, "useDef");
    if ((use_def != null) && (use_def.length() > 0)) {
      useDefault = Modifier.parseBoolean(use_def);
    }
    do
    {
      if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dataModel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
      {
        dataModel = new DataModel(reader);
      }if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("styleData") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) break;
      reader.get().next();
    }
    while (true);
  }

  @Override
  public StyleData clone()
  {
    // The data model is cloned rather than shared; a null one stays null.
    StyleData clone = new StyleData();
    if (dataModel != null)
      clone.dataModel = dataModel.clone();

    clone.useDefault = useDefault;
    return clone;
  }

  public DataModel getDataModel() {
    return dataModel;
  }

  public boolean isDefault() {
    return useDefault;
  }

  public void setDataModel(DataModel data_model) {
    dataModel = data_model;
  }

  public void setDefault(boolean use_default) {
    useDefault = use_default;
  }

  @Override
  public String toString() {
    String ret = "";
    ret = ret + "<dgm:styleData";
    // Only a true flag is written, so false and an absent attribute serialize identically.
    if (useDefault) {
      ret = ret + " useDef=\"1\"";
    }
    ret = ret + ">";
    if (dataModel != null) {
      ret = ret + dataModel.toString();
    }
    ret = ret + "</dgm:styleData>";
    return ret;
  }
}
