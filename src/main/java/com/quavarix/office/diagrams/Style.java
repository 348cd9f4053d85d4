/*
 * Reads a diagram style definition part from raw XML bytes into an in-memory tree and writes it
 * back out as a complete XML part. The package-private constructor makes one pass over the bytes.
 * It takes the root's minVer and uniqueId attributes, and hands each recognised child element to a
 * constructor that reads from the same reader. Categories, descriptions, titles and style labels
 * collect in lists that the getters hand out live. clone calls clone on every child, so the copy
 * gets its own list entries and scene object.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Relationship;
import com.quavarix.office.Util;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class Style {
  /**
   * parse fills these lists in document order, and the getters return the lists themselves.
   * Callers therefore add or remove entries in place, since there are no list setters.
   */
  private List<Category> categories = new ArrayList<Category>();
  private List<Description> descriptions = new ArrayList<Description>();
  private List<Title> titles = new ArrayList<Title>();
  private List<StyleLabel> styleLabels = new ArrayList<StyleLabel>();
  /**
   * Null until a scene3d element is parsed or setScene3D is called; clone and toString skip it
   * while it is null.
   */
  private Scene3D scene3D;
  /**
   * Both strings stay null when the attribute is absent, and toString then leaves that attribute
   * out.
   */
  private String minimumVersion;
  private String uniqueID;

  public Style() {
  }

  /**
   * The rel argument goes only to the InternalXMLStreamReader built over the bytes; malformed
   * input surfaces as XMLStreamException.
   */
  Style(byte[] data, Relationship rel) throws XMLStreamException {
    parse(data, rel);
  }

  private void parse(byte[] data, Relationship rel) throws XMLStreamException {
    ByteArrayInputStream data_stream = new ByteArrayInputStream(data);
    InternalXMLStreamReader reader = new InternalXMLStreamReader(data_stream, rel);

    // next() runs before each test, so the event the reader starts on is never examined. Child
    // constructors advance this same reader, so events they consume are not seen again by this
    // loop.
    while (reader.get().hasNext() && reader.get().next() > 0) {
      // isStartElement is tested first so names are read only on element events. Elements with a
      // null name or namespace fail the null checks instead of reaching equals.
      if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("styleDef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
        minimumVersion = reader.get().getAttributeValue(null, "minVer");
        uniqueID = reader.get().getAttributeValue(null, "uniqueId");
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("catLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
        // catLst has no class of its own. This inner loop walks from its start tag to its end tag
        // and builds a Category for each cat start tag it meets, so two cat children give two
        // entries in input order.
        do {
          if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cat") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
            Category cat = new Category(reader);
            categories.add(cat);
          }

          // Breaking on the catLst end tag leaves the reader on it, so the outer loop's next()
          // resumes with the event that follows.
          if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("catLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) break;
          reader.get().next();
        }

        while (true);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("desc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
        Description desc = new Description(reader);
        descriptions.add(desc);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("title") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
        Title title = new Title(reader);
        titles.add(title);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("styleLbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
        StyleLabel style_label = new StyleLabel(reader);
        styleLabels.add(style_label);
      } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
        // A later scene3d replaces an earlier one, whereas the list-backed elements keep every
        // occurrence.
        scene3D = new Scene3D(reader);
      }
    }
  }

  @Override
  public Style clone() {
    Style clone = new Style();
    for (Category cat : categories)
      clone.categories.add(cat.clone());

    for (Description desc : descriptions)
      clone.descriptions.add(desc.clone());

    for (Title title : titles)
      clone.titles.add(title.clone());

    for (StyleLabel style_label : styleLabels)
      clone.styleLabels.add(style_label.clone());

    if (scene3D != null)
      clone.scene3D = scene3D.clone();

    clone.minimumVersion = minimumVersion;
    clone.uniqueID = uniqueID;
    return clone;
  }

  public List<Category> getCategories() {
    return categories;
  }

  public List<Description> getDescriptions() {
    return descriptions;
  }

  public String getMinimumVersion() {
    return minimumVersion;
  }

  public Scene3D getScene3D() {
    return scene3D;
  }

  public List<StyleLabel> getStyleLabels() {
    return styleLabels;
  }

  public List<Title> getTitles() {
    return titles;
  }

  public String getUniqueID() {
    return uniqueID;
  }

  public void setMinimumVersion(String minimum_version) {
    minimumVersion = minimum_version;
  }

  public void setScene3D(Scene3D scene_3d) {
    scene3D = scene_3d;
  }

  public void setUniqueID(String unique_id) {
    uniqueID = unique_id;
  }

  @Override
  public String toString() {
    // Output order is fixed (titles, descriptions, catLst, scene3d, style labels) whatever order
    // the input had. Attribute values pass through Util.encodeEscapeCharacters before being
    // quoted.
    String ret = "";
    ret = ret + "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
    ret = ret + "<dgm:styleDef" + " xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"" + " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"" + " xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"";

    if (uniqueID != null)
      ret = ret + " uniqueId=\"" + Util.encodeEscapeCharacters(uniqueID) + "\"";

    if (minimumVersion != null) {
      ret = ret + " minVer=\"" + Util.encodeEscapeCharacters(minimumVersion) + "\"";
    }
    ret = ret + ">";

    for (int i = 0; i < titles.size(); i++)
      ret = ret + titles.get(i).toString();

    for (int i = 0; i < descriptions.size(); i++)
      ret = ret + descriptions.get(i).toString();

    // The wrapper is written only for a non-empty list. For example, one title and no categories
    // produce the root start tag, that title and the closing tag, with no catLst.
    if (categories.size() > 0) {
      ret = ret + "<dgm:catLst>";
      for (int i = 0; i < categories.size(); i++)
        ret = ret + categories.get(i).toString();

      ret = ret + "</dgm:catLst>";
    }
    if (scene3D != null)
      ret = ret + scene3D.toString();

    for (int i = 0; i < styleLabels.size(); i++)
      ret = ret + styleLabels.get(i).toString();

    ret = ret + "</dgm:styleDef>";
    return ret;
  }
}
