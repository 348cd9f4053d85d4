/*
 * Reads and writes the attributes of a VML fill element, which says how a shape's background is
 * painted with a colour, gradient or image. The reading constructor expects a reader positioned on
 * the element's start tag. It copies each attribute into a field and parses the boolean, angle and
 * enumerated ones. When an r:id is present, it loads the image bytes through the package
 * relationships, then advances the reader to the matching end tag. Plain getters and setters cover
 * most fields, clone makes an independent copy, and toString writes the fields back as one
 * self-closing element, registering any image bytes first so the written r:id points at them.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.RelationshipItem;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.SharedOfficeDocument;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Characteristics of how the background of a two-dimensional shape is filled.
 */

public class Fill implements IShapeElement, IVmlElement
{
  /**
   * Boolean fields default to false, and toString writes each one only when it is true, as "t". An
   * explicit false in the input therefore leaves no attribute in the output.
   */
  private boolean alignImageWithShape = false;
  private String alternateImageReferenceLocation = null;
  private String primaryColor = null;
  private String secondaryColor = null;
  private String intermediateColors = null;
  private boolean detectMouseClick = false;
  private String focus = null;
  private String focusPosition = null;
  private String focusSize = null;
  /**
   * Negative infinity marks an unset angle, and toString writes the angle only when it is above
   * that, so negative angles are kept.
   */
  private double gradientAngle = Double.NEGATIVE_INFINITY;
  private String hyperlinkTarget = null;
  private String ID = null;
  private ImageAspect imageAspectRatio = ImageAspect.NONE;
  /**
   * Image bytes found through the r:id relationship while reading. When they are non-empty,
   * toString registers them and replaces relationshipId with the id it gets back.
   */
  private byte[] imageData = null;
  /**
   * Last path segment of the relationship target, used by toString to build the media/ name of the
   * registered image.
   */
  private String imageFileName = null;
  /**
   * Read from and written as o:relid. It is kept apart from relationshipId, which is the r:id
   * attribute.
   */
  private String relativeId = null;
  private FillMethod method = FillMethod.NONE;
  private String origin = null;
  private String position = null;
  private String primaryColorOpacity = null;
  private boolean recolor = false;
  /**
   * Set from r:id while reading, and overwritten by toString whenever image bytes are present.
   */
  private String relationshipId = null;
  private boolean rotate = false;
  private String secondaryColorOpacity = null;
  private String size = null;
  private String source = null;
  private FillType type = FillType.NONE;
  private String title = null;
  /**
   * Mirrors the on attribute.
   */
  private boolean display = false;

  public Fill()
  {
    super();
  }

  /**
   * Expects the reader on the fill start tag; on return the reader sits on the matching end tag.
   */
  public Fill(InternalXMLStreamReader xmlReader) throws XMLStreamException
  {
    this.readFrom(xmlReader);
  }

  /**
   * Reads all attributes first, while the reader is still on the start tag, then resolves any
   * image and only then advances. Attribute reads made after the loop would see the end tag
   * instead.
   */
  private void readFrom(InternalXMLStreamReader xmlReader) throws XMLStreamException
  {
    String value = null;
    String alignShape = null;
    String angle = null;
    String imageAspect = null;
    String detectMouseClick = null;
    String method = null;
    String fillOn = null;
    String recolor = null;
    String rotate = null;
    String fillType = null;

    // A namespaced lookup matches only attributes in that namespace. A null namespace, as in the
    // calls that pass value, tells the StAX reader not to check the namespace at all.
    this.alternateImageReferenceLocation = xmlReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "althref");

    value = null;
    this.primaryColor = xmlReader.get().getAttributeValue(value, "color");

    value = null;
    this.secondaryColor = xmlReader.get().getAttributeValue(value, "color2");

    value = null;
    this.intermediateColors = xmlReader.get().getAttributeValue(value, "colors");

    value = null;
    this.focus = xmlReader.get().getAttributeValue(value, "focus");

    value = null;
    this.focusPosition = xmlReader.get().getAttributeValue(value, "focusposition");

    value = null;
    this.focusSize = xmlReader.get().getAttributeValue(value, "focussize");

    this.hyperlinkTarget = xmlReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "href");

    value = null;
    this.ID = xmlReader.get().getAttributeValue(value, "id");

    this.relationshipId = xmlReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");

    value = null;
    this.primaryColorOpacity = xmlReader.get().getAttributeValue(value, "opacity");

    this.secondaryColorOpacity = xmlReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "opacity2");

    value = null;
    this.origin = xmlReader.get().getAttributeValue(value, "origin");

    value = null;
    this.position = xmlReader.get().getAttributeValue(value, "position");

    this.relativeId = xmlReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "relid");

    value = null;
    this.size = xmlReader.get().getAttributeValue(value, "size");

    value = null;
    this.source = xmlReader.get().getAttributeValue(value, "src");

    this.title = xmlReader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "title");

    // value is still null here, so these reads match the local name in any namespace. This is how
    // o:detectmouseclick, which toString writes with a prefix, is found again on reading.
    alignShape = xmlReader.get().getAttributeValue(value, "alignshape");

    angle = xmlReader.get().getAttributeValue(value, "angle");

    imageAspect = xmlReader.get().getAttributeValue(value, "aspect");

    detectMouseClick = xmlReader.get().getAttributeValue(value, "detectmouseclick");

    method = xmlReader.get().getAttributeValue(value, "method");

    fillOn = xmlReader.get().getAttributeValue(value, "on");

    recolor = xmlReader.get().getAttributeValue(value, "recolor");

    rotate = xmlReader.get().getAttributeValue(value, "rotate");

    fillType = xmlReader.get().getAttributeValue(value, "type");

    // An empty string counts as absent, so the field keeps its default.
    if (alignShape != null && alignShape.length() > 0)
    {
      this.alignImageWithShape = Modifier.parseBoolean(alignShape);
    }

    if (angle != null && angle.length() > 0)
    {
      // Double.parseDouble throws NumberFormatException on text that is not a number, which aborts
      // the whole read. "NaN" parses, but it fails the test against NEGATIVE_INFINITY in toString,
      // so it is not written back.
      this.gradientAngle = Double.parseDouble(angle);
    }

    if (imageAspect != null && imageAspect.length() > 0)
    {
      this.imageAspectRatio = Modifier.parseImageAspect(imageAspect);
    }

    if (detectMouseClick != null && detectMouseClick.length() > 0)
    {
      this.detectMouseClick = Modifier.parseBoolean(detectMouseClick);
    }

    if (method != null && method.length() > 0)
    {
      // Exact, case-sensitive match on four values; for example, "linear sigma" gives
      // LINEAR_SIGMA. Any other text, such as "Linear", gives NONE, which toString then leaves
      // out.
      this.method = (method != null && method.equals("any")) ? FillMethod.ANY : ((method != null && method.equals("linear")) ? FillMethod.LINEAR : ((method != null && method.equals("linear sigma")) ? FillMethod.LINEAR_SIGMA : ((method != null && method.equals("sigma")) ? FillMethod.SIGMA : FillMethod.NONE)));
    }

    if (fillOn != null && fillOn.length() > 0)
    {
      this.display = Modifier.parseBoolean(fillOn);
    }

    if (recolor != null && recolor.length() > 0)
    {
      this.recolor = Modifier.parseBoolean(recolor);
    }

    if (rotate != null && rotate.length() > 0)
    {
      this.rotate = Modifier.parseBoolean(rotate);
    }

    if (fillType != null && fillType.length() > 0)
    {
      this.type = Modifier.parseFillType(fillType);
    }

    // Image bytes are loaded only when three conditions hold: r:id is present, the reader has a
    // relationship table, and that table has an item for the id. Otherwise imageData stays null.
    if (this.relationshipId != null)
    {
      if (xmlReader.getRelationship() != null)
      {
        RelationshipItem relationshipItem = xmlReader.getRelationship().getItems().get(this.relationshipId);

        if (relationshipItem != null)
        {
          int imageIndex = 0;
          SharedOfficeDocument doc = SharedOfficeDocument.getInstance();
          // The lookup key joins the main document folder name, a slash and the target as written
          // in the relationship.
          this.imageData = doc.getOfficeDocument().getInputFileTable().get(doc.getOfficeDocument().getMainDocumentFolderName() + "/" + relationshipItem.getTarget());
          // For a target "media/image1.png", lastIndexOf gives 5 and the name becomes
          // "image1.png". A target without a slash gives -1, so substring(0) keeps the whole
          // target.
          imageIndex = relationshipItem.getTarget().lastIndexOf("/");
          this.imageFileName = relationshipItem.getTarget().substring(imageIndex + 1);
        }
      }
    }

    // Skips every event, including any child elements and their content, until the end tag of fill
    // in the VML namespace. The reader is left on that end tag for the caller.
    boolean elementFound = false;
    do
    {
      if (xmlReader.get().isEndElement())
      {
        if (xmlReader.get().getLocalName() != null)
        {
          if (xmlReader.get().getNamespaceURI() != null)
          {
            if (xmlReader.get().getLocalName().equals("fill"))
            {
              if (xmlReader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
              {
                elementFound = true;
              }
            }
          }
        }
      }

      if (!elementFound)
      {
        xmlReader.get().next();
      }
    } while (!elementFound);
  }

  /**
   * @see java.lang.Object#clone()
   */
  public Fill clone()
  {
    // Strings and enum values are immutable, so copying their references is enough. Only the image
    // byte array needs its own copy.
    Fill retval = new Fill();
    retval.alignImageWithShape = this.alignImageWithShape;
    retval.alternateImageReferenceLocation = this.alternateImageReferenceLocation;
    retval.detectMouseClick = this.detectMouseClick;
    retval.display = this.display;
    retval.focus = this.focus;
    retval.focusPosition = this.focusPosition;
    retval.focusSize = this.focusSize;
    retval.gradientAngle = this.gradientAngle;
    retval.hyperlinkTarget = this.hyperlinkTarget;
    retval.ID = this.ID;
    retval.imageAspectRatio = this.imageAspectRatio;

    // Copying the array keeps a later change to one object's image bytes from showing in the
    // other.
    if (this.imageData != null)
    {
      retval.imageData = new byte[this.imageData.length];
      System.arraycopy(this.imageData, 0, retval.imageData, 0, this.imageData.length);
    }

    retval.imageFileName = this.imageFileName;
    retval.relativeId = this.relativeId;
    retval.intermediateColors = this.intermediateColors;
    retval.method = this.method;
    retval.origin = this.origin;
    retval.position = this.position;
    retval.primaryColor = this.primaryColor;
    retval.primaryColorOpacity = this.primaryColorOpacity;
    retval.recolor = this.recolor;
    retval.relationshipId = this.relationshipId;
    retval.rotate = this.rotate;
    retval.secondaryColor = this.secondaryColor;
    retval.secondaryColorOpacity = this.secondaryColorOpacity;
    retval.size = this.size;
    retval.source = this.source;
    retval.title = this.title;
    retval.type = this.type;

    return retval;
  }

  public String getAlternateImageReferenceLocation()
  {
    return this.alternateImageReferenceLocation;
  }

  /**
   * The element has no child content, so each call returns a new empty list.
   */
  public List<IContentElement> getContentElements()
  {
    return new ArrayList<IContentElement>();
  }

  public String getFocus()
  {
    return this.focus;
  }

  public String getFocusPosition()
  {
    return this.focusPosition;
  }

  public String getFocusSize()
  {
    return this.focusSize;
  }

  /**
   * Returns Double.NEGATIVE_INFINITY when no angle was read or set.
   */
  public double getGradientAngle()
  {
    return this.gradientAngle;
  }

  public String getHyperlinkTarget()
  {
    return this.hyperlinkTarget;
  }

  public String getID()
  {
    return this.ID;
  }

  public ImageAspect getImageAspectRatio()
  {
    return this.imageAspectRatio;
  }

  public String getIntermediateColors()
  {
    return this.intermediateColors;
  }

  public FillMethod getMethod()
  {
    return this.method;
  }

  public String getOrigin()
  {
    return this.origin;
  }

  public String getPosition()
  {
    return this.position;
  }

  public String getPrimaryColor()
  {
    return this.primaryColor;
  }

  public String getPrimaryColorOpacity()
  {
    return this.primaryColorOpacity;
  }

  public String getSecondaryColor()
  {
    return this.secondaryColor;
  }

  public String getSecondaryColorOpacity()
  {
    return this.secondaryColorOpacity;
  }

  public String getSize()
  {
    return this.size;
  }

  public String getSource()
  {
    return this.source;
  }

  public String getTitle()
  {
    return this.title;
  }

  public FillType getType()
  {
    return this.type;
  }

  public boolean isAlignImageWithShape()
  {
    return this.alignImageWithShape;
  }

  public boolean isDetectMouseClick()
  {
    return this.detectMouseClick;
  }

  public boolean isDisplay()
  {
    return this.display;
  }

  public boolean isRecolor()
  {
    return this.recolor;
  }

  public boolean isRotate()
  {
    return this.rotate;
  }

  public void setAlignImageWithShape(boolean alignImageWithShape)
  {
    this.alignImageWithShape = alignImageWithShape;
  }

  public void setAlternateImageReferenceLocation(String alternateImageReferenceLocation)
  {
    this.alternateImageReferenceLocation = alternateImageReferenceLocation;
  }

  public void setDetectMouseClick(boolean detectMouseClick)
  {
    this.detectMouseClick = detectMouseClick;
  }

  public void setDisplay(boolean display)
  {
    this.display = display;
  }

  public void setFocus(String focus)
  {
    this.focus = focus;
  }

  public void setFocusPosition(String focusPosition)
  {
    this.focusPosition = focusPosition;
  }

  public void setFocusSize(String focusSize)
  {
    this.focusSize = focusSize;
  }

  /**
   * Passing Double.NEGATIVE_INFINITY clears the angle, so toString leaves it out.
   */
  public void setGradientAngle(double gradientAngle)
  {
    this.gradientAngle = gradientAngle;
  }

  public void setHyperlinkTarget(String hyperlinkTarget)
  {
    this.hyperlinkTarget = hyperlinkTarget;
  }

  public void setID(String iD)
  {
    this.ID = iD;
  }

  public void setImageAspectRatio(ImageAspect imageAspectRatio)
  {
    this.imageAspectRatio = imageAspectRatio;
  }

  public void setIntermediateColors(String intermediateColors)
  {
    this.intermediateColors = intermediateColors;
  }

  public void setMethod(FillMethod method)
  {
    this.method = method;
  }

  public void setOrigin(String origin)
  {
    this.origin = origin;
  }

  public void setPosition(String position)
  {
    this.position = position;
  }

  public void setPrimaryColor(String primaryColor)
  {
    this.primaryColor = primaryColor;
  }

  public void setPrimaryColorOpacity(String primaryColorOpacity)
  {
    this.primaryColorOpacity = primaryColorOpacity;
  }

  public void setRecolor(boolean recolor)
  {
    this.recolor = recolor;
  }

  public void setRotate(boolean rotate)
  {
    this.rotate = rotate;
  }

  public void setSecondaryColor(String secondaryColor)
  {
    this.secondaryColor = secondaryColor;
  }

  public void setSecondaryColorOpacity(String secondaryColorOpacity)
  {
    this.secondaryColorOpacity = secondaryColorOpacity;
  }

  public void setSize(String size)
  {
    this.size = size;
  }

  public void setSource(String source)
  {
    this.source = source;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setType(FillType type)
  {
    this.type = type;
  }

  /**
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    // Builds the attribute list in a fixed order, each attribute as a leading space plus
    // name="value", and wraps it in a self-closing v:fill tag. The prefixes v, o and r are written
    // but not declared here, so the surrounding markup must bind them.
    String retval = "";

    // Registration comes first because it changes relationshipId, which is written as r:id near
    // the end. Each call to toString passes the bytes to addImage again and overwrites
    // relationshipId.
    if (this.imageData != null && this.imageData.length > 0)
    {
      String imageName = Util.replaceFileNameEscapeCharacters("media/" + this.imageFileName);
      SharedObjects sharedObjects = SharedObjects.getInstance();
      RelationshipItem relationshipItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", imageName);
      // Arrays do not override hashCode, so this id comes from the identity hash of the byte
      // array, not from its contents.
      relationshipItem.setID("rId" + this.imageData.hashCode());
      // The id returned by addImage replaces whatever r:id was read, so the output refers to the
      // registered image.
      this.relationshipId = sharedObjects.addImage(relationshipItem, this.imageData);
    }

    if (this.ID != null)
    {
      retval = retval + " id=\"" + Util.encodeEscapeCharacters(this.ID) + "\"";
    }

    // An enum field set to NONE stands for an absent attribute and is left out.
    if (this.type != FillType.NONE)
    {
      retval = retval + " type=\"" + Modifier.fillTypeToString(this.type) + "\"";
    }

    if (this.display)
    {
      retval = retval + " on=\"t\"";
    }

    // A string field is written whenever it is non-null, after escaping. An empty string still
    // produces the attribute with an empty value.
    if (this.primaryColor != null)
    {
      retval = retval + " color=\"" + Util.encodeEscapeCharacters(this.primaryColor) + "\"";
    }

    if (this.primaryColorOpacity != null)
    {
      retval = retval + " opacity=\"" + Util.encodeEscapeCharacters(this.primaryColorOpacity) + "\"";
    }

    if (this.secondaryColor != null)
    {
      retval = retval + " color2=\"" + Util.encodeEscapeCharacters(this.secondaryColor) + "\"";
    }

    if (this.source != null)
    {
      retval = retval + " src=\"" + Util.encodeEscapeCharacters(this.source) + "\"";
    }

    if (this.hyperlinkTarget != null)
    {
      retval = retval + " o:href=\"" + Util.encodeEscapeCharacters(this.hyperlinkTarget) + "\"";
    }

    if (this.alternateImageReferenceLocation != null)
    {
      retval = retval + " o:althref=\"" + Util.encodeEscapeCharacters(this.alternateImageReferenceLocation) + "\"";
    }

    if (this.size != null)
    {
      retval = retval + " size=\"" + Util.encodeEscapeCharacters(this.size) + "\"";
    }

    if (this.origin != null)
    {
      retval = retval + " origin=\"" + Util.encodeEscapeCharacters(this.origin) + "\"";
    }

    if (this.position != null)
    {
      retval = retval + " position=\"" + Util.encodeEscapeCharacters(this.position) + "\"";
    }

    if (this.imageAspectRatio != ImageAspect.NONE)
    {
      retval = retval + " aspect=\"" + Modifier.imageAspectToString(this.imageAspectRatio) + "\"";
    }

    if (this.intermediateColors != null)
    {
      retval = retval + " colors=\"" + Util.encodeEscapeCharacters(this.intermediateColors) + "\"";
    }

    // Only the unset default is left out. Double.toString writes 90 as "90.0".
    if (this.gradientAngle > Double.NEGATIVE_INFINITY)
    {
      retval = retval + " angle=\"" + Double.toString(this.gradientAngle) + "\"";
    }

    if (this.alignImageWithShape)
    {
      retval = retval + " alignshape=\"t\"";
    }

    if (this.focus != null)
    {
      retval = retval + " focus=\"" + Util.encodeEscapeCharacters(this.focus) + "\"";
    }

    if (this.focusSize != null)
    {
      retval = retval + " focussize=\"" + Util.encodeEscapeCharacters(this.focusSize) + "\"";
    }

    if (this.focusPosition != null)
    {
      retval = retval + " focusposition=\"" + Util.encodeEscapeCharacters(this.focusPosition) + "\"";
    }

    if (this.method != FillMethod.NONE)
    {
      // Inverse of the mapping in readFrom, so a method value that was read is written back with
      // the same text.
      retval = retval + " method=\"" + (this.method == FillMethod.ANY ? "any" : (this.method == FillMethod.LINEAR ? "linear" : (this.method == FillMethod.LINEAR_SIGMA ? "linear sigma" : (this.method == FillMethod.SIGMA ? "sigma" : "none")))) + "\"";
    }

    if (this.detectMouseClick)
    {
      retval = retval + " o:detectmouseclick=\"t\"";
    }

    if (this.title != null)
    {
      retval = retval + " o:title=\"" + Util.encodeEscapeCharacters(this.title) + "\"";
    }

    if (this.secondaryColorOpacity != null)
    {
      retval = retval + " o:opacity2=\"" + Util.encodeEscapeCharacters(this.secondaryColorOpacity) + "\"";
    }

    if (this.recolor)
    {
      retval = retval + " recolor=\"t\"";
    }

    if (this.rotate)
    {
      retval = retval + " rotate=\"t\"";
    }

    if (this.relationshipId != null)
    {
      // When image bytes are present, this writes the id set by the registration at the top of the
      // method.
      retval = retval + " r:id=\"" + Util.encodeEscapeCharacters(this.relationshipId) + "\"";
    }

    if (this.relativeId != null)
    {
      retval = retval + " o:relid=\"" + Util.encodeEscapeCharacters(this.relativeId) + "\"";
    }

    return "<v:fill" + retval + "/>";
  }
}
