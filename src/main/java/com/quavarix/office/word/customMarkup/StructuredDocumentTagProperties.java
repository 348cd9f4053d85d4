package com.quavarix.office.word.customMarkup;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.RunProperties;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * Document Content Properties
 *
 */
public class StructuredDocumentTagProperties {

  private String alias;
  private String placeholder;
  private DataBinding dataBinding;
  private boolean bibliography;
  private boolean citation;
  private ComboBox comboBox;
  private StructuredDocumentTagDate date;
  private DocumentPartGallery documentPartGallery;
  private BuiltinDocumentPart builtinDocumentPart;
  private DropDownList dropDownList;
  private boolean equation;
  private boolean group;
  private boolean picture;
  private StructuredDocumentTagText text;
  private boolean richText;
  private String tag;
  private StandardDocumentTagCheckBox checkBox;
  private RunProperties runProperties = new RunProperties();

  /**
   * `FALSE` stands for absent, and `toString` omits the element in that case. `TRUE` and `OFF`
   * both cause the element to be written.
   */
  private ExtendedBoolean showingPlaceholderText = ExtendedBoolean.FALSE;
  private ExtendedBoolean temporary = ExtendedBoolean.FALSE;

  private LockingType locking = LockingType.NONE;
  /**
   * -1 means no id. `toString` writes the id whenever it is not -1, so other negative values, as
   * found in documents, are written back.
   */
  private long id = -1;

  public StructuredDocumentTagProperties() {
  }

  /**
   * Reads a new instance from the {@link InternalXMLStreamReader}, in which the document tag properties begins on a start element
   * and ends on an end element, then current element returns to the end element.
   *
   * @param stream Non-null stream
   */
  StructuredDocumentTagProperties(InternalXMLStreamReader stream) throws XMLStreamException {
    readFromStream(stream);
  }

  private void readFromStream(InternalXMLStreamReader stream) throws XMLStreamException {

    // This reads until the matching `</w:sdtPr>` in the W namespace. A self-closing `<w:sdtPr/>`
    // yields a start and then an end event, so nothing is set and all defaults remain. If the same
    // child element appears more than once, the last one wins.
    while (!(stream.get().isEndElement()
        && stream.get().getLocalName() != null
        && stream.get().getNamespaceURI() != null
        && stream.get().getLocalName().equals("sdtPr")
        && stream.get().getNamespaceURI().equals(Util.W))) {

      if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("rPr")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        // The parsed run properties replace the default empty instance, so a second `rPr` would
        // replace the first.
        runProperties = new RunProperties(stream);
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("alias") &&
          stream.get().getNamespaceURI().equals(Util.W)) {
        alias = stream.get().getAttributeValue(Util.W, "val");
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("dataBinding")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        dataBinding = new DataBinding(stream);
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("lock")
          && stream.get().getNamespaceURI().equals(Util.W)) {

        String val = stream.get().getAttributeValue(Util.W, "val");
        // A missing or empty `val` leaves the locking at `NONE`, which `toString` then omits.
        if (val != null && val.length() > 0) {
          locking = WordEnumUtil.parseLockingType(val);
        }

      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("id")
          && stream.get().getNamespaceURI().equals(Util.W)) {

        String val = stream.get().getAttributeValue(Util.W, "val");
        if (val != null && val.length() > 0) {
          // `Long.parseLong` throws `NumberFormatException` on a non-numeric value such as "abc",
          // which aborts the whole read. A missing or empty `val` keeps the -1 default.
          id = Long.parseLong(val);
        }

      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("tag")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        tag = stream.get().getAttributeValue(Util.W, "val");
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("placeholder")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        // The inner loop stops on `</w:placeholder>`, and the outer `next()` then steps past it.
        // If several `docPart` children are present, only the last `val` is kept.
        while (!(stream.get().isEndElement()
            && stream.get().getLocalName() != null
            && stream.get().getNamespaceURI() != null
            && stream.get().getLocalName().equals("placeholder")
            && stream.get().getNamespaceURI()
            .equals(Util.W))) {

          if (stream.get().isStartElement()
              && stream.get().getLocalName() != null
              && stream.get().getNamespaceURI() != null
              && stream.get().getLocalName().equals("docPart")
              && stream.get().getNamespaceURI().equals(Util.W)) {
            placeholder = stream.get().getAttributeValue(Util.W, "val");
          }

          stream.get().next();
        }
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("equation")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        // Presence alone sets these type flags. Any attributes on the element are not read.
        equation = true;
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("comboBox")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        comboBox = new ComboBox(stream);
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("date")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        date = new StructuredDocumentTagDate(stream);
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("docPartObj")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        builtinDocumentPart = new BuiltinDocumentPart(stream);
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("docPartList")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        documentPartGallery = new DocumentPartGallery(stream);
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("dropDownList")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        dropDownList = new DropDownList(stream);
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("picture")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        picture = true;
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("richText")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        richText = true;
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("text")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        // A new text object is created for each `text` element; only `multiLine` is taken from the
        // element.
        text = new StructuredDocumentTagText();

        String val = stream.get().getAttributeValue(Util.W, "val");
        // A missing `val` means on, as for other on/off elements. An explicit off value is stored
        // as `OFF` rather than `FALSE`, so `toString` can write `w:val="0"` back instead of
        // omitting the element.
        if (val == null || EnumUtil.parseOnOff(val)) {
          text.setMultiLine(ExtendedBoolean.TRUE);
        } else {
          text.setMultiLine(ExtendedBoolean.OFF);
        }

      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("showingPlcHdr")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        String val = stream.get().getAttributeValue(Util.W, "val");
        if (val == null || EnumUtil.parseOnOff(val)) {
          showingPlaceholderText = ExtendedBoolean.TRUE;
        } else {
          showingPlaceholderText = ExtendedBoolean.OFF;
        }

      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("temporary")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        String val = stream.get().getAttributeValue(Util.W, "val");
        if (val == null || EnumUtil.parseOnOff(val)) {
          temporary = ExtendedBoolean.TRUE;
        } else {
          temporary = ExtendedBoolean.OFF;
        }
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("citation")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        citation = true;
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("group")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        group = true;
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("bibliography")
          && stream.get().getNamespaceURI().equals(Util.W)) {
        bibliography = true;
      }

      else if (stream.get().isStartElement()
          && stream.get().getLocalName() != null
          && stream.get().getNamespaceURI() != null
          && stream.get().getLocalName().equals("checkbox")
          && stream.get().getNamespaceURI().equals("http://schemas.microsoft.com/office/word/2010/wordml")) {
        checkBox = new StandardDocumentTagCheckBox(stream);
      }

      // This single advance serves every branch, including the nested readers. Each branch leaves
      // the stream where it stopped, and this call moves past that point before the closing
      // `sdtPr` test runs again.
      stream.get().next();
    }
  }

  /**
   * Is the tag definition an empty tag
   *
   * @param tag Non-null tag definition
   * @return Whether the tag definition is an empty tag
   */
  static boolean isEmptyTag(String tag) {
    // This is an exact string match against what `toString` produces when nothing is set: empty
    // run properties, no alias, `NONE` locking, an id of -1, both flags `FALSE` and no control
    // type. Any whitespace or attribute makes it not match.
    return tag.equals("<w:sdtPr></w:sdtPr>");
  }

  /**
   * Creates and returns a copy of the document content properties.
   *
   * @return a non-null clone.
   */
  @Override
  public StructuredDocumentTagProperties clone() {
    // Nested objects are cloned, so later edits to the copy do not reach this instance. Strings
    // are shared because they are immutable. Locking and the on/off values are copied by
    // reference.
    StructuredDocumentTagProperties clone = new StructuredDocumentTagProperties();

    clone.alias = alias;
    if (builtinDocumentPart != null) {
      clone.builtinDocumentPart = builtinDocumentPart.clone();
    }
    if (comboBox != null) {
      clone.comboBox = comboBox.clone();
    }
    if (dataBinding != null) {
      clone.dataBinding = dataBinding.clone();
    }
    if (date != null) {
      clone.date = date.clone();
    }
    if (documentPartGallery != null) {
      clone.documentPartGallery = documentPartGallery.clone();
    }
    if (dropDownList != null) {
      clone.dropDownList = dropDownList.clone();
    }
    clone.id = id;
    clone.bibliography = bibliography;
    clone.citation = citation;
    clone.equation = equation;
    clone.group = group;
    clone.picture = picture;
    clone.richText = richText;
    clone.locking = locking;
    clone.placeholder = placeholder;
    // No null check is needed here. `runProperties` starts non-null, only the parser reassigns it
    // with a new instance, and there is no setter.
    clone.runProperties = runProperties.clone();
    clone.showingPlaceholderText = showingPlaceholderText;
    clone.tag = tag;
    clone.temporary = temporary;
    if (text != null) {
      clone.text = text.clone();
    }
    if (checkBox != null) {
      clone.checkBox = checkBox.clone();
    }

    return clone;
  }

  /**
   * Returns the alias for this document content
   *
   * @return Possibly-null alias
   */
  public String getAlias() {
    return alias;
  }

  public BuiltinDocumentPart getBuiltinDocumentPart() {
    return builtinDocumentPart;
  }

  /**
   * Returns the {@link StandardDocumentTagCheckBox} for this document content
   *
   * @return Possibly-null check box
   */
  public StandardDocumentTagCheckBox getCheckBox() {
    return checkBox;
  }

  public ComboBox getComboBox() {
    return comboBox;
  }

  public DataBinding getDataBinding() {
    return dataBinding;
  }

  public StructuredDocumentTagDate getDate() {
    return date;
  }

  public DocumentPartGallery getDocumentPartGallery() {
    return documentPartGallery;
  }

  public DropDownList getDropDownList() {
    return dropDownList;
  }

  /**
   * Returns the unique ID for this document content
   *
   * @return The unique ID for this document content
   */
  public long getID() {
    return id;
  }

  /**
   * Returns the locking type
   *
   * @return The locking type
   */
  public LockingType getLocking() {
    return locking;
  }

  /**
   * Returns the document part holding the placeholder text for this document content
   *
   * @return The document part holding the placeholder text for this document content
   */
  public String getPlaceholder() {
    return placeholder;
  }

  /**
   * Returns the associated run properties for this document content
   *
   * @return The associated run properties for this document content
   */
  public RunProperties getRunProperties() {
    // This returns the live instance, so changes made by the caller show up in this object's
    // `toString` and clones.
    return runProperties;
  }

  /**
   * Returns whether this document content control currently shows placeholder text
   *
   * @return Whether this document content control currently shows placeholder text
   */
  public ExtendedBoolean getShowingPlaceholderText() {
    return showingPlaceholderText;
  }

  /**
   * Returns the tag value for this document content
   *
   * @return The tag value for this document content
   */
  public String getTag() {
    return tag;
  }

  /**
   * Returns whether to remove the content control when it is edited by the user
   *
   * @return Whether to remove the content control when it is edited by the user
   */
  public ExtendedBoolean getTemporary() {
    return temporary;
  }

  public StructuredDocumentTagText getText() {
    return text;
  }

  /**
   * Return whether the content control has a Bibliography content control type or not
   *
   * @return Whether the content control has a Bibliography content control type or not
   */
  public boolean isBibliography() {
    return bibliography;
  }

  /**
   * Return whether the content control has a Citation content control type or not
   *
   * @return Whether the content control has a Citation content control type or not
   */
  public boolean isCitation() {
    return citation;
  }

  /**
   * Return whether the content control is an equation or not
   *
   * @return Whether the content control is an equation or not
   */
  public boolean isEquation() {
    return equation;
  }

  /**
   * Return whether the content control has a Group content control type or not
   *
   * @return Whether the content control has a Group content control type or not
   */
  public boolean isGroup() {
    return group;
  }

  /**
   * Return whether the content control is a picture or not
   *
   * @return Whether the content control is a picture or not
   */
  public boolean isPicture() {
    return picture;
  }

  /**
   * Return whether the content control is a rich text control or not
   *
   * @return Whether the content control is a rich text control or not
   */
  public boolean isRichText() {
    return richText;
  }

  /**
   * Sets the alias for this document content control
   *
   * @param alias Possibly-null alias
   */
  public void setAlias(String alias) {
    this.alias = alias;
  }

  public void setBibliography(boolean bibliography) {
    this.bibliography = bibliography;
  }

  public void setBuiltinDocumentPart(BuiltinDocumentPart builtinDocumentPart) {
    this.builtinDocumentPart = builtinDocumentPart;
  }

  /**
   * Set a {@link StandardDocumentTagCheckBox} for the content control
   *
   * @param checkBox Non-null check box
   */
  public void setCheckBox(StandardDocumentTagCheckBox checkBox) {
    // Setting a check box does not clear any other control type. `toString` writes the check box
    // only when `equation` is false.
    this.checkBox = checkBox;
  }

  public void setCitation(boolean citation) {
    this.citation = citation;
  }

  public void setComboBox(ComboBox comboBox) {
    this.comboBox = comboBox;
  }

  public void setDataBinding(DataBinding dataBinding) {
    this.dataBinding = dataBinding;
  }

  public void setDate(StructuredDocumentTagDate date) {
    this.date = date;
  }

  public void setDocumentPartGallery(DocumentPartGallery documentPartGallery) {
    this.documentPartGallery = documentPartGallery;
  }

  public void setDropDownList(DropDownList dropDownList) {
    this.dropDownList = dropDownList;
  }

  public void setEquation(boolean equation) {
    this.equation = equation;
  }

  public void setGroup(boolean group) {
    this.group = group;
  }

  /**
   * Sets the unique ID for this document content control
   *
   * @param id The ID
   */
  public void setID(long id) {
    this.id = id;
  }

  /**
   * Sets the locking type
   *
   * @param locking Non-null locking type
   */
  public void setLocking(LockingType locking) {
    // `NONE` is the value that `toString` leaves out. Passing null would write the lock element
    // using whatever `parseLockingType` returns for null.
    this.locking = locking;
  }

  public void setPicture(boolean picture) {
    this.picture = picture;
  }

  /**
   * Sets the document part holding the placeholder text
   *
   * @param placeholder Non-null placeholder
   */
  public void setPlaceholder(String placeholder) {
    this.placeholder = placeholder;
  }

  public void setRichText(boolean richText) {
    this.richText = richText;
  }

  /**
   * Sets whether to show placeholder text for the content control
   *
   * @param showingPlaceholderText Whether to show placeholder text for the content control
   */
  public void setShowingPlaceholderText(ExtendedBoolean showingPlaceholderText) {
    this.showingPlaceholderText = showingPlaceholderText;
  }

  /**
   * Sets a string that identifies this document content control
   *
   * @param tag Non-null tag value
   */
  public void setTag(String tag) {
    this.tag = tag;
  }

  /**
   * Sets whether to remove the content control after it is edited
   *
   * @param temporary Whether to remove the content control after it is edited
   */
  public void setTemporary(ExtendedBoolean temporary) {
    this.temporary = temporary;
  }

  public void setText(StructuredDocumentTagText text) {
    this.text = text;
  }

  /**
   * String representation of document content properties.
   *
   * @return xml form of formatting.
   */
  @Override
  public String toString() {
    // The child elements are appended in a fixed order: run properties, alias, lock, id,
    // placeholder, showingPlcHdr, dataBinding, temporary, tag, then one control type. Reordering
    // these lines changes the element order in the output.
    String runPropertiesXml = runProperties.toString();

    // Empty run properties are left out entirely, so an instance with no settings serializes as
    // `<w:sdtPr></w:sdtPr>`. `isEmptyTag` relies on that.
    String xml = RunProperties.isEmpty(runPropertiesXml)
        ? "<w:sdtPr>"
        : "<w:sdtPr>" + runPropertiesXml;

    if (alias != null) {
      xml = xml + "<w:alias w:val=\"" + Util.encodeEscapeCharacters(alias) + "\"/>";
    }

    if (locking != LockingType.NONE) {
      xml = xml + "<w:lock w:val=\"" + WordEnumUtil.parseLockingType(locking) + "\"/>";
    }

    if (id != -1) {
      xml = xml + "<w:id w:val=\"" + id + "\"/>";
    }

    // The placeholder is written back wrapped in `docPart`, mirroring how it was read.
    if (placeholder != null) {
      xml = xml + "<w:placeholder>";
      xml = xml + "<w:docPart w:val=\"" + Util.encodeEscapeCharacters(placeholder) + "\"/>";
      xml = xml + "</w:placeholder>";
    }

    // `FALSE` is the default and means the element was absent, so nothing is written. `OFF` came
    // from an explicit off value and is written back as `w:val="0"`, which keeps it distinct from
    // absence.
    if (showingPlaceholderText != ExtendedBoolean.FALSE) {
      if (showingPlaceholderText == ExtendedBoolean.TRUE) {
        xml = xml + "<w:showingPlcHdr/>";
      } else {
        xml = xml + "<w:showingPlcHdr w:val=\"0\"/>";
      }
    }

    if (dataBinding != null) {
      xml = xml + dataBinding.toString();
    }

    if (temporary != ExtendedBoolean.FALSE) {
      if (temporary == ExtendedBoolean.TRUE) {
        xml = xml + "<w:temporary/>";
      } else {
        xml = xml + "<w:temporary w:val=\"0\"/>";
      }
    }

    if (tag != null) {
      xml = xml + "<w:tag w:val=\"" + Util.encodeEscapeCharacters(tag) + "\"/>";
    }

    // Only one control-type element is written, picked in this fixed order. If several are set,
    // for example both `equation` and `comboBox`, only `<w:equation/>` is emitted and the rest are
    // dropped from the XML. Setters never clear the other types, so this order decides the output.
    if (equation) {
      xml = xml + "<w:equation/>";
    } else if (checkBox != null) {
      xml = xml + checkBox.toString();
    } else if (comboBox != null) {
      xml = xml + comboBox.toString();
    } else if (date != null) {
      xml = xml + date.toString();
    } else if (documentPartGallery != null) {
      xml = xml + documentPartGallery.toString();
    } else if (builtinDocumentPart != null) {
      xml = xml + builtinDocumentPart.toString();
    } else if (dropDownList != null) {
      xml = xml + dropDownList.toString();
    } else if (picture) {
      xml = xml + "<w:picture/>";
    } else if (richText) {
      xml = xml + "<w:richText/>";
    } else if (text != null) {
      xml = xml + text.toString();
    } else if (citation) {
      xml = xml + "<w:citation/>";
    } else if (group) {
      xml = xml + "<w:group/>";
    } else if (bibliography) {
      xml = xml + "<w:bibliography/>";
    }

    xml = xml + "</w:sdtPr>";

    return xml;
  }
}
