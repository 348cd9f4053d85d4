/*
 * Reads and writes a VML shape style string, a list of name:value pairs split by semicolons, by
 * mapping each recognized property onto a typed field. On/off flags become booleans, properties
 * with a fixed set of keywords become enum constants, and measurements or free text stay as
 * strings. The string constructor feeds the text through parseStyle; getters and setters then read
 * or change single fields, clone copies them all into a new instance, and toString builds the
 * style text again from the fields. A field still holding its default (false, NONE or null) counts
 * as absent and is left out of the output, and properties parseStyle does not recognize are
 * dropped, so they do not survive a parse and toString round trip.
 */
package com.quavarix.office.vml;

import com.quavarix.office.Util;

/**
 * Mutable holder of one shape's style properties; no method here synchronizes, so concurrent use
 * of one instance needs outside locking.
 */
public class ShapeStyle {
  /**
   * Flags default to false; parseStyle sets them from the value text through
   * Modifier.parseBoolean, and toString writes only the true ones, as name:t, so a false flag and
   * an absent property give the same output.
   */
  private boolean               fitShapeToText;
  private boolean               fitTextToShape;
  private boolean               enableKerning;
  private boolean               rotateLetters;
  private boolean               sameLetterHeights;
  private boolean               shadow;
  private boolean               wrapEdited;
  private boolean               reverse;

  /**
   * Keyword properties default to their NONE constant, which parseStyle and toString both treat as
   * not set; parseStyle also writes NONE back when a value matches none of its keywords.
   */
  private Flip                  flip                     = Flip.NONE;
  private HorizontalPosition    horizontalPosition       = HorizontalPosition.NONE;
  private RelativeHorizontalPosition
                                relativeHorizontalPosition
                                                         = RelativeHorizontalPosition.NONE;
  private VerticalPosition      verticalPosition         = VerticalPosition.NONE;
  private RelativeVerticalPosition
                                relativeVerticalPosition = RelativeVerticalPosition.NONE;
  private WrapStyle             wrapStyle                = WrapStyle.NONE;
  private Position              position                 = Position.NONE;
  private Visibility            visibility               = Visibility.NONE;
  private TextDirection         textDirection            = TextDirection.NONE;
  private TextLayoutFlow        textLayoutFlow           = TextLayoutFlow.NONE;
  private AlternateTextDirection
                                alternateTextDirection   = AlternateTextDirection.NONE;
  private AlternateTextLayoutFlow
                                alternateTextLayoutFlow  = AlternateTextLayoutFlow.NONE;
  private TextRotation          textRotation             = TextRotation.NONE;
  private VerticalTextAnchor    verticalTextAnchor       = VerticalTextAnchor.NONE;
  private FontStyle             fontStyle                = FontStyle.NONE;
  private FontVariant           fontVariant              = FontVariant.NONE;
  private FontWeight            fontWeight               = FontWeight.NONE;
  private TextDecoration        textDecoration           = TextDecoration.NONE;
  private TextAlignment         textAlignment            = TextAlignment.NONE;
  private TextSpacingMode       textSpacingMode          = TextSpacingMode.NONE;

  /**
   * Free-form values keep the trimmed text from the style string, unit suffix and all, and null
   * means the property was not given; toString skips the null ones.
   */
  private String                textScale;
  private String                fontFamily;
  private String                fontSize;
  private String                textSpacing;
  private String                left;
  private String                top;
  private String                leftMargin;
  private String                rightMargin;
  private String                topMargin;
  private String                bottomMargin;
  private String                width;
  private String                height;
  private String                zIndex;
  private String                rotation;
  private String                leftWrapDistance;
  private String                rightWrapDistance;
  private String                topWrapDistance;
  private String                bottomWrapDistance;
  private String                nextTextBox;

  /**
   * Starts with every property absent, so toString on a fresh instance returns an empty string.
   */
  public ShapeStyle() {
  }

  /**
   * Parses the given text at once; a null or empty string leaves every default in place, the same
   * as the no-argument constructor.
   */
  public ShapeStyle(String style) {
    parseStyle(style);
  }

  /**
   * Scans the text one declaration at a time and updates the matching field. Parts are cut at
   * every semicolon and each part at its first colon only, so 'left:a:b' gives name 'left' and
   * value 'a:b'. Names are compared exactly and case-sensitively after trimming, so 'FLIP:x' is
   * ignored. When a property appears twice the later one wins, because each branch simply
   * overwrites its field.
   */
  private void parseStyle(String style) {
    if(style != null) {
      // A value can never contain a semicolon, since this split happens before any name is looked
      // at; empty parts from doubled semicolons, as between 'a;;b', have no colon and are skipped
      // by the index check below.
      for(String stylePart : style.split(";")) {
        int index = stylePart.indexOf(":");

        // A part whose colon is its first character still passes this test, but its empty name
        // matches no branch and so changes nothing.
        if(index >= 0) {
          String name  = stylePart.substring(0, index);
          String value = stylePart.substring(index + 1);

          // Trimming lets 'flip : x' match the same as 'flip:x'; spaces inside a value are kept.
          name  = name.trim();
          value = value.trim();

          // Each keyword property maps its value by exact comparison against the accepted words
          // and falls back to NONE, so 'flip:x' gives Flip.X, while 'flip:X' or 'flip:z' reset
          // flip to NONE even if an earlier 'flip:x' in the same string had set it.
          if(name.equals("flip")) {
            flip = (value != null && value.equals("x")) ? Flip.X :
              (value != null && value.equals("y")) ? Flip.Y :
              (value != null && value.equals("xy")) ? Flip.XY :
              (value != null && value.equals("yx")) ? Flip.YX : Flip.NONE;
          }
          else if(name.equals("height")) {
            // Size and offset values are stored as written, so 'height:72pt' keeps '72pt'; nothing
            // checks that the text is a number or has a unit.
            height = value;
          }
          else if(name.equals("left")) {
            left = value;
          }
          else if(name.equals("margin-bottom")) {
            // The four margins are kept separately, one string per side, and each is written back
            // under the same property name it was read from.
            bottomMargin = value;
          }
          else if(name.equals("margin-left")) {
            leftMargin = value;
          }
          else if(name.equals("margin-right")) {
            rightMargin = value;
          }
          else if(name.equals("margin-top")) {
            topMargin = value;
          }
          else if(name.equals("mso-position-horizontal")) {
            // Names are compared with equals rather than as prefixes, so the '-relative' property
            // below never lands in this branch even though its name starts the same way.
            horizontalPosition = (value != null && value.equals("absolute")) ? HorizontalPosition.ABSOLUTE :
              (value != null && value.equals("left")) ? HorizontalPosition.LEFT :
              (value != null && value.equals("center")) ? HorizontalPosition.CENTER :
              (value != null && value.equals("right")) ? HorizontalPosition.RIGHT :
              (value != null && value.equals("inside")) ? HorizontalPosition.INSIDE :
              (value != null && value.equals("outside")) ? HorizontalPosition.OUTSIDE : HorizontalPosition.NONE;
          }
          else if(name.equals("mso-position-horizontal-relative")) {
            // 'char' is accepted only for the horizontal reference; the vertical reference below
            // takes 'line' in its place.
            relativeHorizontalPosition = (value != null && value.equals("margin")) ? RelativeHorizontalPosition.MARGIN :
              (value != null && value.equals("page")) ? RelativeHorizontalPosition.PAGE :
              (value != null && value.equals("text")) ? RelativeHorizontalPosition.TEXT :
              (value != null && value.equals("char")) ? RelativeHorizontalPosition.CHAR : RelativeHorizontalPosition.NONE;
          }
          else if(name.equals("mso-position-vertical")) {
            // The vertical keywords mirror the horizontal ones, with 'top' and 'bottom' where the
            // horizontal branch has 'left' and 'right'.
            verticalPosition = (value != null && value.equals("absolute")) ? VerticalPosition.ABSOLUTE :
              (value != null && value.equals("top")) ? VerticalPosition.TOP :
              (value != null && value.equals("center")) ? VerticalPosition.CENTER :
              (value != null && value.equals("bottom")) ? VerticalPosition.BOTTOM :
              (value != null && value.equals("inside")) ? VerticalPosition.INSIDE :
              (value != null && value.equals("outside")) ? VerticalPosition.OUTSIDE : VerticalPosition.NONE;
          }
          else if(name.equals("mso-position-vertical-relative")) {
            relativeVerticalPosition = (value != null && value.equals("margin")) ? RelativeVerticalPosition.MARGIN :
              (value != null && value.equals("page")) ? RelativeVerticalPosition.PAGE :
              (value != null && value.equals("text")) ? RelativeVerticalPosition.TEXT :
              (value != null && value.equals("line")) ? RelativeVerticalPosition.LINE : RelativeVerticalPosition.NONE;
          }
          else if(name.equals("mso-wrap-distance-bottom")) {
            // The four wrap distances are raw strings, one per side, and are independent of the
            // margin fields above.
            bottomWrapDistance = value;
          }
          else if(name.equals("mso-wrap-distance-left")) {
            leftWrapDistance = value;
          }
          else if(name.equals("mso-wrap-distance-right")) {
            rightWrapDistance = value;
          }
          else if(name.equals("mso-wrap-distance-top")) {
            topWrapDistance = value;
          }
          else if(name.equals("mso-wrap-edited")) {
            // Whatever Modifier.parseBoolean returns replaces the field, so a later declaration
            // whose value it reads as false clears an earlier true one.
            wrapEdited = Modifier.parseBoolean(value);
          }
          else if(name.equals("mso-wrap-style")) {
            // Only 'square' is recognized as a wrap style; any other keyword leaves NONE, which
            // toString then omits.
            wrapStyle = (value != null && value.equals("square")) ? WrapStyle.SQUARE : WrapStyle.NONE;
          }
          else if(name.equals("position")) {
            // Static, absolute and relative are the only position keywords kept; anything else
            // sets NONE.
            position = (value != null && value.equals("static")) ? Position.STATIC :
              (value != null && value.equals("absolute")) ? Position.ABSOLUTE :
              (value != null && value.equals("relative")) ? Position.RELATIVE : Position.NONE;
          }
          else if(name.equals("rotation")) {
            rotation = value;
          }
          else if(name.equals("top")) {
            top = value;
          }
          else if(name.equals("visibility")) {
            // Any visibility text other than 'hidden', 'inherit' or 'visible' gives NONE, and
            // toString then writes no visibility at all.
            visibility = (value != null && value.equals("hidden")) ? Visibility.HIDDEN :
              (value != null && value.equals("inherit")) ? Visibility.INHERIT :
              (value != null && value.equals("visible")) ? Visibility.VISIBLE : Visibility.NONE;
          }
          else if(name.equals("width")) {
            width = value;
          }
          else if(name.equals("z-index")) {
            zIndex = value;
          }
          else if(name.equals("direction")) {
            // Only the short forms 'ltr' and 'rtl' are read; they map to the spelled-out
            // constants, and toString writes the short forms back.
            textDirection = (value != null && value.equals("ltr")) ? TextDirection.LEFT_TO_RIGHT :
              (value != null && value.equals("rtl")) ? TextDirection.RIGHT_TO_LEFT : TextDirection.NONE;
          }
          else if(name.equals("layout-flow")) {
            // The four flows are matched whole, so 'vertical-ideographic' is never taken for
            // 'vertical'.
            textLayoutFlow = (value != null && value.equals("horizontal")) ? TextLayoutFlow.HORIZONTAL :
              (value != null && value.equals("vertical")) ? TextLayoutFlow.VERTICAL :
              (value != null && value.equals("vertical-ideographic")) ? TextLayoutFlow.VERTICAL_IDEOGRAPHIC :
              (value != null && value.equals("horizontal-ideographic")) ? TextLayoutFlow.HORIZONTAL_IDEOGRAPHIC :
                TextLayoutFlow.NONE;
          }
          else if(name.equals("mso-direction-alt")) {
            // 'context' is the single accepted alternate direction; any other text resets the
            // field to NONE.
            alternateTextDirection = (value != null && value.equals("context")) ? AlternateTextDirection.CONTEXT :
              AlternateTextDirection.NONE;
          }
          else if(name.equals("mso-fit-shape-to-text")) {
            // The two fit flags are read independently, so a style may set both to true and
            // toString will write both.
            fitShapeToText = Modifier.parseBoolean(value);
          }
          else if(name.equals("mso-fit-text-to-shape")) {
            fitTextToShape = Modifier.parseBoolean(value);
          }
          else if(name.equals("mso-layout-flow-alt")) {
            // 'bottom-to-top' is the single accepted alternate flow; any other value gives NONE.
            alternateTextLayoutFlow = (value != null && value.equals("bottom-to-top")) ? AlternateTextLayoutFlow.BOTTOM_TO_TOP :
              AlternateTextLayoutFlow.NONE;
          }
          else if(name.equals("mso-next-textbox")) {
            // The next text box value is kept as plain text; nothing here checks or resolves it.
            nextTextBox = value;
          }
          else if(name.equals("mso-rotate")) {
            // Angles are compared as text, not parsed as numbers, so '90' maps to NINETY but
            // '90.0' or '+90' give NONE.
            textRotation = (value != null && value.equals("0")) ? TextRotation.ZERO :
              (value != null && value.equals("90")) ? TextRotation.NINETY :
              (value != null && value.equals("180")) ? TextRotation.ONE_HUNDRED_EIGHTY :
              (value != null && value.equals("-90")) ? TextRotation.MINUS_NINETY : TextRotation.NONE;
          }
          else if(name.equals("mso-text-scale")) {
            // The text scale stays a string, so toString writes back exactly the text that was
            // read.
            textScale = value;
          }
          else if(name.equals("v-text-anchor")) {
            // Each of the ten anchor keywords is matched as a whole string, so 'top' never matches
            // 'top-center' or 'top-baseline'.
            verticalTextAnchor = (value != null && value.equals("top")) ? VerticalTextAnchor.TOP :
              (value != null && value.equals("middle")) ? VerticalTextAnchor.MIDDLE :
              (value != null && value.equals("bottom")) ? VerticalTextAnchor.BOTTOM :
              (value != null && value.equals("top-center")) ? VerticalTextAnchor.TOP_CENTER :
              (value != null && value.equals("middle-center")) ? VerticalTextAnchor.MIDDLE_CENTER :
              (value != null && value.equals("bottom-center")) ? VerticalTextAnchor.BOTTOM_CENTER :
              (value != null && value.equals("top-baseline")) ? VerticalTextAnchor.TOP_BASELINE :
              (value != null && value.equals("bottom-baseline")) ? VerticalTextAnchor.BOTTOM_BASELINE :
              (value != null && value.equals("top-center-baseline")) ? VerticalTextAnchor.TOP_CENTER_BASELINE :
              (value != null && value.equals("bottom-center-baseline")) ? VerticalTextAnchor.BOTTOM_CENTER_BASELINE :
                VerticalTextAnchor.NONE;
          }
          else if(name.equals("font")) {
            // the font shorthand is ignored
          }
          else if(name.equals("font-family")) {
            // The family value keeps any quotes or commas it contains, because only semicolons and
            // the first colon split the input.
            fontFamily = value;
          }
          else if(name.equals("font-size")) {
            fontSize = value;
          }
          else if(name.equals("font-style")) {
            // Font style, variant and weight each accept 'normal' as an explicit value, which
            // differs from NONE: 'normal' is written back, NONE is not.
            fontStyle = (value != null && value.equals("normal")) ? FontStyle.NORMAL :
              (value != null && value.equals("italic")) ? FontStyle.ITALIC :
              (value != null && value.equals("oblique")) ? FontStyle.OBLIQUE : FontStyle.NONE;
          }
          else if(name.equals("font-variant")) {
            fontVariant = (value != null && value.equals("normal")) ? FontVariant.NORMAL :
              (value != null && value.equals("small-caps")) ? FontVariant.SMALL_CAPS : FontVariant.NONE;
          }
          else if(name.equals("font-weight")) {
            // Numeric weights are matched as the exact strings '100' to '900', so a value such as
            // '450' falls through to NONE.
            fontWeight = (value != null && value.equals("normal")) ? FontWeight.NORMAL :
              (value != null && value.equals("lighter")) ? FontWeight.LIGHTER :
              (value != null && value.equals("100")) ? FontWeight.WEIGHT100 :
              (value != null && value.equals("200")) ? FontWeight.WEIGHT200 :
              (value != null && value.equals("300")) ? FontWeight.WEIGHT300 :
              (value != null && value.equals("400")) ? FontWeight.WEIGHT400 :
              (value != null && value.equals("bold")) ? FontWeight.BOLD :
              (value != null && value.equals("bolder")) ? FontWeight.BOLDER :
              (value != null && value.equals("500")) ? FontWeight.WEIGHT500 :
              (value != null && value.equals("600")) ? FontWeight.WEIGHT600 :
              (value != null && value.equals("700")) ? FontWeight.WEIGHT700 :
              (value != null && value.equals("800")) ? FontWeight.WEIGHT800 :
              (value != null && value.equals("900")) ? FontWeight.WEIGHT900 : FontWeight.NONE;
          }
          else if(name.equals("mso-text-shadow")) {
            // The shadow flag is read from 'mso-text-shadow', and toString writes the same name
            // back.
            shadow = Modifier.parseBoolean(value);
          }
          else if(name.equals("text-decoration")) {
            // Only one decoration is kept: a combined value such as 'underline overline' matches
            // no single keyword and gives NONE.
            textDecoration = (value != null && value.equals("underline")) ? TextDecoration.UNDERLINE :
              (value != null && value.equals("overline")) ? TextDecoration.OVERLINE :
              (value != null && value.equals("line-through")) ? TextDecoration.LINE_THROUGH :
              (value != null && value.equals("blink")) ? TextDecoration.B_lINK : TextDecoration.NONE;
          }
          else if(name.equals("rotate-letters")) {
            // The letter flags, kerning and reverse below follow the same rule as every other
            // flag: the parsed result replaces the field outright.
            rotateLetters = Modifier.parseBoolean(value);
          }
          else if(name.equals("same-letter-heights")) {
            sameLetterHeights = Modifier.parseBoolean(value);
          }
          else if(name.equals("text-align")) {
            // Six alignments are recognized, including the two hyphenated justify variants.
            textAlignment = (value != null && value.equals("left")) ? TextAlignment.LEFT :
              (value != null && value.equals("right")) ? TextAlignment.RIGHT :
              (value != null && value.equals("center")) ? TextAlignment.CENTER :
              (value != null && value.equals("justify")) ? TextAlignment.JUSTIFY :
              (value != null && value.equals("letter-justify")) ? TextAlignment.LETTER_JUSTIFY :
              (value != null && value.equals("stretch-justify")) ? TextAlignment.STRETCH_JUSTIFY : TextAlignment.NONE;
          }
          else if(name.equals("text-kern")) {
            enableKerning = Modifier.parseBoolean(value);
          }
          else if(name.equals("text-reverse")) {
            reverse = Modifier.parseBoolean(value);
          }
          else if(name.equals("text-spacing-mode")) {
            // Because names are matched with equals, 'text-spacing-mode' never falls into the
            // 'text-spacing' branch below, and the mode and the amount are stored apart.
            textSpacingMode = (value != null && value.equals("tightening")) ? TextSpacingMode.TIGHTENING :
              (value != null && value.equals("tracking")) ? TextSpacingMode.TRACKING : TextSpacingMode.NONE;
          }
          else if(name.equals("text-spacing")) {
            // The spacing amount is kept as raw text, separate from the mode keyword above.
            textSpacing = value;
          }
        }
      }
    }
  }

  /**
   * Builds the copy through the no-argument constructor and copies all 47 fields one by one
   * instead of calling super.clone, so no CloneNotSupportedException can arise and the class need
   * not implement Cloneable. A shallow copy is enough because each field is a primitive, an enum
   * constant or an immutable String. A field added to the class must also be copied here, or the
   * copy keeps that field's default.
   */
  @Override
  public ShapeStyle clone() {
    ShapeStyle shapeStyle = new ShapeStyle();

    shapeStyle.alternateTextDirection   = this.alternateTextDirection;
    shapeStyle.alternateTextLayoutFlow  = this.alternateTextLayoutFlow;
    shapeStyle.bottomMargin             = this.bottomMargin;
    shapeStyle.bottomWrapDistance       = this.bottomWrapDistance;
    shapeStyle.enableKerning            = this.enableKerning;
    shapeStyle.fitShapeToText           = this.fitShapeToText;
    shapeStyle.fitTextToShape           = this.fitTextToShape;
    shapeStyle.flip                     = this.flip;
    shapeStyle.fontFamily               = this.fontFamily;
    shapeStyle.fontSize                 = this.fontSize;
    shapeStyle.fontStyle                = this.fontStyle;
    shapeStyle.fontVariant              = this.fontVariant;
    shapeStyle.fontWeight               = this.fontWeight;
    shapeStyle.shadow                   = this.shadow;
    shapeStyle.height                   = this.height;
    shapeStyle.horizontalPosition       = this.horizontalPosition;
    shapeStyle.reverse                  = this.reverse;
    shapeStyle.wrapEdited               = this.wrapEdited;
    shapeStyle.left                     = this.left;
    shapeStyle.leftMargin               = this.leftMargin;
    shapeStyle.leftWrapDistance         = this.leftWrapDistance;
    shapeStyle.nextTextBox              = this.nextTextBox;
    shapeStyle.position                 = this.position;
    shapeStyle.relativeHorizontalPosition
                                        = this.relativeHorizontalPosition;
    shapeStyle.relativeVerticalPosition = this.relativeVerticalPosition;
    shapeStyle.rightMargin              = this.rightMargin;
    shapeStyle.rightWrapDistance        = this.rightWrapDistance;
    shapeStyle.rotateLetters            = this.rotateLetters;
    shapeStyle.rotation                 = this.rotation;
    shapeStyle.sameLetterHeights        = this.sameLetterHeights;
    shapeStyle.textAlignment            = this.textAlignment;
    shapeStyle.textDecoration           = this.textDecoration;
    shapeStyle.textDirection            = this.textDirection;
    shapeStyle.textLayoutFlow           = this.textLayoutFlow;
    shapeStyle.textRotation             = this.textRotation;
    shapeStyle.textScale                = this.textScale;
    shapeStyle.textSpacing              = this.textSpacing;
    shapeStyle.textSpacingMode          = this.textSpacingMode;
    shapeStyle.top                      = this.top;
    shapeStyle.topMargin                = this.topMargin;
    shapeStyle.topWrapDistance          = this.topWrapDistance;
    shapeStyle.verticalPosition         = this.verticalPosition;
    shapeStyle.verticalTextAnchor       = this.verticalTextAnchor;
    shapeStyle.visibility               = this.visibility;
    shapeStyle.width                    = this.width;
    shapeStyle.wrapStyle                = this.wrapStyle;
    shapeStyle.zIndex                   = this.zIndex;

    return shapeStyle;
  }

  /**
   * Enum getters return NONE for a property that was never given, not null, unless a setter stored
   * null.
   */
  public AlternateTextDirection getAlternateTextDirection() {
    return alternateTextDirection;
  }

  public AlternateTextLayoutFlow getAlternateTextLayoutFlow() {
    return alternateTextLayoutFlow;
  }

  /**
   * String getters return null for an absent property and otherwise the text as parsed or set,
   * without the Util.encodeEscapeCharacters step that toString applies.
   */
  public String getBottomMargin() {
    return bottomMargin;
  }

  public String getBottomWrapDistance() {
    return bottomWrapDistance;
  }

  public Flip getFlip() {
    return flip;
  }

  public String getFontFamily() {
    return fontFamily;
  }

  public String getFontSize() {
    return fontSize;
  }

  public FontStyle getFontStyle() {
    return fontStyle;
  }

  public FontVariant getFontVariant() {
    return fontVariant;
  }

  public FontWeight getFontWeight() {
    return fontWeight;
  }

  public String getHeight() {
    return height;
  }

  public HorizontalPosition getHorizontalPosition() {
    return horizontalPosition;
  }

  public String getLeft() {
    return left;
  }

  public String getLeftMargin() {
    return leftMargin;
  }

  public String getLeftWrapDistance() {
    return leftWrapDistance;
  }

  public String getNextTextBox() {
    return nextTextBox;
  }

  public Position getPosition() {
    return position;
  }

  public RelativeHorizontalPosition getRelativeHorizontalPosition() {
    return relativeHorizontalPosition;
  }

  public RelativeVerticalPosition getRelativeVerticalPosition() {
    return relativeVerticalPosition;
  }

  public String getRightMargin() {
    return rightMargin;
  }

  public String getRightWrapDistance() {
    return rightWrapDistance;
  }

  public String getRotation() {
    return rotation;
  }

  public TextAlignment getTextAlignment() {
    return textAlignment;
  }

  public TextDecoration getTextDecoration() {
    return textDecoration;
  }

  public TextDirection getTextDirection() {
    return textDirection;
  }

  public TextLayoutFlow getTextLayoutFlow() {
    return textLayoutFlow;
  }

  public TextRotation getTextRotation() {
    return textRotation;
  }

  public String getTextScale() {
    return textScale;
  }

  public String getTextSpacing() {
    return textSpacing;
  }

  public TextSpacingMode getTextSpacingMode() {
    return textSpacingMode;
  }

  public String getTop() {
    return top;
  }

  public String getTopMargin() {
    return topMargin;
  }

  public String getTopWrapDistance() {
    return topWrapDistance;
  }

  public VerticalPosition getVerticalPosition() {
    return verticalPosition;
  }

  public VerticalTextAnchor getVerticalTextAnchor() {
    return verticalTextAnchor;
  }

  public Visibility getVisibility() {
    return visibility;
  }

  public String getWidth() {
    return width;
  }

  public WrapStyle getWrapStyle() {
    return wrapStyle;
  }

  public String getZIndex() {
    return zIndex;
  }

  /**
   * Each flag getter only returns the stored boolean, which is false when the property was absent
   * or never set.
   */
  public boolean hasEnableKerning() {
    return enableKerning;
  }

  public boolean hasShadow() {
    return shadow;
  }

  public boolean isFitShapeToText() {
    return fitShapeToText;
  }

  public boolean isFitTextToShape() {
    return fitTextToShape;
  }

  public boolean isReverse() {
    return reverse;
  }

  public boolean isRotateLetters() {
    return rotateLetters;
  }

  public boolean isSameLetterHeights() {
    return sameLetterHeights;
  }

  public boolean isWrapEdited() {
    return wrapEdited;
  }

  /**
   * Setters store the value as given, with no checks. Passing NONE, false or null makes toString
   * omit the property, except that a null enum is not equal to NONE and so reaches the last branch
   * of its keyword chain; for example setFlip(null) produces 'flip:none'.
   */
  public void setAlternateTextDirection(AlternateTextDirection alternateTextDirection) {
    this.alternateTextDirection = alternateTextDirection;
  }

  public void setAlternateTextLayoutFlow(AlternateTextLayoutFlow alternateTextLayoutFlow) {
    this.alternateTextLayoutFlow = alternateTextLayoutFlow;
  }

  /**
   * An empty string is not the same as null here: toString tests only for null, so an empty margin
   * is still written out.
   */
  public void setBottomMargin(String bottomMargin) {
    this.bottomMargin = bottomMargin;
  }

  public void setBottomWrapDistance(String bottomWrapDistance) {
    this.bottomWrapDistance = bottomWrapDistance;
  }

  public void setEnableKerning(boolean enableKerning) {
    this.enableKerning = enableKerning;
  }

  public void setFitShapeToText(boolean fitShapeToText) {
    this.fitShapeToText = fitShapeToText;
  }

  public void setFitTextToShape(boolean fitTextToShape) {
    this.fitTextToShape = fitTextToShape;
  }

  public void setFlip(Flip flip) {
    this.flip = flip;
  }

  public void setFontFamily(String fontFamily) {
    this.fontFamily = fontFamily;
  }

  public void setFontSize(String fontSize) {
    this.fontSize = fontSize;
  }

  public void setFontStyle(FontStyle fontStyle) {
    this.fontStyle = fontStyle;
  }

  public void setFontVariant(FontVariant fontVariant) {
    this.fontVariant = fontVariant;
  }

  public void setFontWeight(FontWeight fontWeight) {
    this.fontWeight = fontWeight;
  }

  public void setHeight(String height) {
    this.height = height;
  }

  public void setHorizontalPosition(HorizontalPosition horizontalPosition) {
    this.horizontalPosition = horizontalPosition;
  }

  public void setLeft(String left) {
    this.left = left;
  }

  public void setLeftMargin(String leftMargin) {
    this.leftMargin = leftMargin;
  }

  public void setLeftWrapDistance(String leftWrapDistance) {
    this.leftWrapDistance = leftWrapDistance;
  }

  public void setNextTextBox(String nextTextBox) {
    this.nextTextBox = nextTextBox;
  }

  public void setPosition(Position position) {
    this.position = position;
  }

  public void setRelativeHorizontalPosition(RelativeHorizontalPosition relativeHorizontalPosition) {
    this.relativeHorizontalPosition = relativeHorizontalPosition;
  }

  public void setRelativeVerticalPosition(RelativeVerticalPosition relativeVerticalPosition) {
    this.relativeVerticalPosition = relativeVerticalPosition;
  }

  public void setReverse(boolean reverse) {
   this.reverse = reverse;
  }

  public void setRightMargin(String rightMargin) {
    this.rightMargin = rightMargin;
  }

  public void setRightWrapDistance(String rightWrapDistance) {
    this.rightWrapDistance = rightWrapDistance;
  }

  public void setRotateLetters(boolean rotateLetters) {
    this.rotateLetters = rotateLetters;
  }

  /**
   * This free-form rotation string is separate from the text rotation enum, which holds only four
   * fixed angles.
   */
  public void setRotation(String rotation) {
    this.rotation = rotation;
  }

  public void setSameLetterHeights(boolean sameLetterHeights) {
    this.sameLetterHeights = sameLetterHeights;
  }

  public void setShadow(boolean shadow) {
    this.shadow = shadow;
  }

  public void setTextAlignment(TextAlignment textAlignment) {
    this.textAlignment = textAlignment;
  }

  public void setTextDecoration(TextDecoration textDecoration) {
    this.textDecoration = textDecoration;
  }

  public void setTextDirection(TextDirection textDirection) {
    this.textDirection = textDirection;
  }

  public void setTextLayoutFlow(TextLayoutFlow textLayoutFlow) {
    this.textLayoutFlow = textLayoutFlow;
  }

  public void setTextRotation(TextRotation textRotation) {
    this.textRotation = textRotation;
  }

  public void setTextScale(String textScale) {
    this.textScale = textScale;
  }

  public void setTextSpacing(String textSpacing) {
    this.textSpacing = textSpacing;
  }

  public void setTextSpacingMode(TextSpacingMode textSpacingMode) {
    this.textSpacingMode = textSpacingMode;
  }

  public void setTop(String top) {
    this.top = top;
  }

  public void setTopMargin(String topMargin) {
    this.topMargin = topMargin;
  }

  public void setTopWrapDistance(String topWrapDistance) {
    this.topWrapDistance = topWrapDistance;
  }

  public void setVerticalPosition(VerticalPosition verticalPosition) {
    this.verticalPosition = verticalPosition;
  }

  public void setVerticalTextAnchor(VerticalTextAnchor verticalTextAnchor) {
    this.verticalTextAnchor = verticalTextAnchor;
  }

  public void setVisibility(Visibility visibility) {
    this.visibility = visibility;
  }

  /**
   * Width and height stay independent strings; nothing ties one to the other or to the position
   * mode.
   */
  public void setWidth(String width) {
    this.width = width;
  }

  public void setWrapEdited(boolean wrapEdited) {
    this.wrapEdited = wrapEdited;
  }

  public void setWrapStyle(WrapStyle wrapStyle) {
    this.wrapStyle = wrapStyle;
  }

  /**
   * The z-index is a string, so it is written back exactly as stored and no numeric range applies.
   */
  public void setZIndex(String zIndex) {
    this.zIndex = zIndex;
  }

  /**
   * Builds the style text by appending one 'name:value;' pair per set property in a fixed order
   * that ignores the input order: position, left and top come first and text-spacing comes last.
   * For example, new ShapeStyle("flip:x;position:absolute").toString() yields
   * "position:absolute;flip:x". Enum values become the same keywords parseStyle accepts, and
   * string values pass through Util.encodeEscapeCharacters.
   */
  @Override
  public String toString() {
    // Each block adds its own trailing semicolon, so the text may end with one, which the return
    // statement removes.
    String result = "";

    // The final 'none' in each keyword chain is reached only for a value the chain does not list,
    // since the enclosing test already excludes NONE.
    if(position != Position.NONE) {
      result += ("position:" +
                 ((position == Position.STATIC) ? "static" :
                  (position == Position.ABSOLUTE) ? "absolute" :
                  (position == Position.RELATIVE) ? "relative" : "none") +
                 ";");
    }

    // Each string property is written only if non-null, with its text added as
    // Util.encodeEscapeCharacters returns it.
    if(left != null) {
      result += ("left:" + Util.encodeEscapeCharacters(left) + ";");
    }

    if(top != null) {
      result += ("top:" + Util.encodeEscapeCharacters(top) + ";");
    }

    if(textAlignment != TextAlignment.NONE) {
      result += ("text-align:" +
                 ((textAlignment == TextAlignment.LEFT) ? "left" :
                  (textAlignment == TextAlignment.RIGHT) ? "right" :
                  (textAlignment == TextAlignment.CENTER) ? "center" :
                  (textAlignment == TextAlignment.JUSTIFY) ? "justify" :
                  (textAlignment == TextAlignment.LETTER_JUSTIFY) ? "letter-justify" :
                  (textAlignment == TextAlignment.STRETCH_JUSTIFY) ? "stretch-justify" : "none") +
                 ";");
    }

    if(flip != Flip.NONE) {
      result += ("flip:" +
                 ((flip == Flip.X) ? "x" :
                  (flip == Flip.Y) ? "y" :
                  (flip == Flip.XY) ? "xy" :
                  (flip == Flip.YX) ? "yx" : "none") +
                 ";");
    }

    if(bottomMargin != null) {
      result += ("margin-bottom:" + Util.encodeEscapeCharacters(bottomMargin) + ";");
    }

    if(leftMargin != null) {
      result += ("margin-left:" + Util.encodeEscapeCharacters(leftMargin) + ";");
    }

    if(rightMargin != null) {
      result += ("margin-right:" + Util.encodeEscapeCharacters(rightMargin) + ";");
    }

    if(topMargin != null) {
      result += ("margin-top:" + Util.encodeEscapeCharacters(topMargin) + ";");
    }

    if(width != null) {
      result += ("width:" + Util.encodeEscapeCharacters(width) + ";");
    }

    if(height != null) {
      result += ("height:" + Util.encodeEscapeCharacters(height) + ";");
    }

    if(zIndex != null) {
      result += ("z-index:" + Util.encodeEscapeCharacters(zIndex) + ";");
    }

    if(rotation != null) {
      result += ("rotation:" + Util.encodeEscapeCharacters(rotation) + ";");
    }

    if(visibility != Visibility.NONE) {
      result += ("visibility:" +
                 ((visibility == Visibility.HIDDEN) ? "hidden" :
                  (visibility == Visibility.INHERIT) ? "inherit" :
                  (visibility == Visibility.VISIBLE) ? "visible" : "none") +
                 ";");
    }

    if(horizontalPosition != HorizontalPosition.NONE) {
      result += ("mso-position-horizontal:" +
                 ((horizontalPosition == HorizontalPosition.ABSOLUTE) ? "absolute" :
                  (horizontalPosition == HorizontalPosition.LEFT) ? "left" :
                  (horizontalPosition == HorizontalPosition.CENTER) ? "center" :
                  (horizontalPosition == HorizontalPosition.RIGHT) ? "right" :
                  (horizontalPosition == HorizontalPosition.INSIDE) ? "inside" :
                  (horizontalPosition == HorizontalPosition.OUTSIDE) ? "outside" : "none") +
                 ";");
    }

    if(relativeHorizontalPosition != RelativeHorizontalPosition.NONE) {
      result += ("mso-position-horizontal-relative:" +
                 ((relativeHorizontalPosition == RelativeHorizontalPosition.MARGIN) ? "margin" :
                  (relativeHorizontalPosition == RelativeHorizontalPosition.PAGE) ? "page" :
                  (relativeHorizontalPosition == RelativeHorizontalPosition.TEXT) ? "text" :
                  (relativeHorizontalPosition == RelativeHorizontalPosition.CHAR) ? "char" : "none") +
                 ";");
    }

    if(verticalPosition != VerticalPosition.NONE) {
      result += ("mso-position-vertical:" +
                 ((verticalPosition == VerticalPosition.ABSOLUTE) ? "absolute" :
                  (verticalPosition == VerticalPosition.TOP) ? "top" :
                  (verticalPosition == VerticalPosition.CENTER) ? "center" :
                  (verticalPosition == VerticalPosition.BOTTOM) ? "bottom" :
                  (verticalPosition == VerticalPosition.INSIDE) ? "inside" :
                  (verticalPosition == VerticalPosition.OUTSIDE) ? "outside" : "none") +
                 ";");
    }

    if(relativeVerticalPosition != RelativeVerticalPosition.NONE) {
      result += ("mso-position-vertical-relative:" +
                 ((relativeVerticalPosition == RelativeVerticalPosition.MARGIN) ? "margin" :
                  (relativeVerticalPosition == RelativeVerticalPosition.PAGE) ? "page" :
                  (relativeVerticalPosition == RelativeVerticalPosition.TEXT) ? "text" :
                  (relativeVerticalPosition == RelativeVerticalPosition.LINE) ? "line" : "none") +
                 ";");
    }

    if(bottomWrapDistance != null) {
      result += ("mso-wrap-distance-bottom:" + Util.encodeEscapeCharacters(bottomWrapDistance) + ";");
    }

    if(leftWrapDistance != null) {
      result += ("mso-wrap-distance-left:" + Util.encodeEscapeCharacters(leftWrapDistance) + ";");
    }

    if(rightWrapDistance != null) {
      result += ("mso-wrap-distance-right:" + Util.encodeEscapeCharacters(rightWrapDistance) + ";");
    }

    if(topWrapDistance != null) {
      result += ("mso-wrap-distance-top:" + Util.encodeEscapeCharacters(topWrapDistance) + ";");
    }

    // Flags are written only when true and always with the value 't'; a false flag adds nothing,
    // so the output never holds a false flag.
    if(wrapEdited) {
      result += "mso-wrap-edited:t;";
    }

    // Since SQUARE is the only other constant parseStyle produces, the 'none' text here is reached
    // only for a value set through setWrapStyle.
    if(wrapStyle != WrapStyle.NONE) {
      result += ("mso-wrap-style:" +
                 ((wrapStyle == WrapStyle.SQUARE) ? "square" : "none") +
                 ";");
    }

    if(textDirection != TextDirection.NONE) {
      result += ("direction:" +
                 ((textDirection == TextDirection.LEFT_TO_RIGHT) ? "ltr" :
                  (textDirection == TextDirection.RIGHT_TO_LEFT) ? "rtl" : "none") +
                 ";");
    }

    if(textLayoutFlow != TextLayoutFlow.NONE) {
      result += ("layout-flow:" +
                 ((textLayoutFlow == TextLayoutFlow.HORIZONTAL) ? "horizontal" :
                  (textLayoutFlow == TextLayoutFlow.VERTICAL) ? "vertical" :
                  (textLayoutFlow == TextLayoutFlow.VERTICAL_IDEOGRAPHIC) ? "vertical-ideographic" :
                  (textLayoutFlow == TextLayoutFlow.HORIZONTAL_IDEOGRAPHIC) ? "horizontal-ideographic" : "none") +
                 ";");
    }

    if(alternateTextDirection != AlternateTextDirection.NONE) {
      result += ("mso-direction-alt:" +
                 ((alternateTextDirection == AlternateTextDirection.CONTEXT) ? "context" : "none") +
                 ";");
    }

    if(fitShapeToText) {
      result += "mso-fit-shape-to-text:t;";
    }

    if(fitTextToShape) {
      result += "mso-fit-text-to-shape:t;";
    }

    if(alternateTextLayoutFlow != AlternateTextLayoutFlow.NONE) {
      result += ("mso-layout-flow-alt:" +
                 ((alternateTextLayoutFlow == AlternateTextLayoutFlow.BOTTOM_TO_TOP) ? "bottom-to-top" : "none") +
                 ";");
    }

    if(nextTextBox != null) {
      result += ("mso-next-textbox:" + Util.encodeEscapeCharacters(nextTextBox) + ";");
    }

    // A text rotation value not listed in this chain is written as '0', not 'none', unlike the
    // other keyword chains.
    if(textRotation != TextRotation.NONE) {
      result += ("mso-rotate:" +
                 ((textRotation == TextRotation.ZERO) ? "0" :
                  (textRotation == TextRotation.NINETY) ? "90" :
                  (textRotation == TextRotation.ONE_HUNDRED_EIGHTY) ? "180" :
                  (textRotation == TextRotation.MINUS_NINETY) ? "-90" : "0") +
                 ";");
    }

    if(textScale != null) {
      result += ("mso-text-scale:" + Util.encodeEscapeCharacters(textScale) + ";");
    }

    if(verticalTextAnchor != VerticalTextAnchor.NONE) {
      result += ("v-text-anchor:" +
                 ((verticalTextAnchor == VerticalTextAnchor.TOP) ? "top" :
                  (verticalTextAnchor == VerticalTextAnchor.MIDDLE) ? "middle" :
                  (verticalTextAnchor == VerticalTextAnchor.BOTTOM) ? "bottom" :
                  (verticalTextAnchor == VerticalTextAnchor.TOP_CENTER) ? "top-center" :
                  (verticalTextAnchor == VerticalTextAnchor.MIDDLE_CENTER) ? "middle-center" :
                  (verticalTextAnchor == VerticalTextAnchor.BOTTOM_CENTER) ? "bottom-center" :
                  (verticalTextAnchor == VerticalTextAnchor.TOP_BASELINE) ? "top-baseline" :
                  (verticalTextAnchor == VerticalTextAnchor.BOTTOM_BASELINE) ? "bottom-baseline" :
                  (verticalTextAnchor == VerticalTextAnchor.TOP_CENTER_BASELINE) ? "top-center-baseline" :
                  (verticalTextAnchor == VerticalTextAnchor.BOTTOM_CENTER_BASELINE) ? "bottom-center-baseline" : "none") +
                 ";");
    }

    // The shadow flag is written between the vertical text anchor and the font properties, not
    // next to the other flags.
    if(shadow) {
      result += "mso-text-shadow:t;";
    }

    // Font family and size are both raw strings and may hold any text the parser or a setter
    // stored.
    if(fontFamily != null) {
      result += ("font-family:" + Util.encodeEscapeCharacters(fontFamily) + ";");
    }

    if(fontSize != null) {
      result += ("font-size:" + Util.encodeEscapeCharacters(fontSize) + ";");
    }

    if(fontStyle != FontStyle.NONE) {
      result += ("font-style:" +
                 ((fontStyle == FontStyle.NORMAL) ? "normal" :
                  (fontStyle == FontStyle.ITALIC) ? "italic" :
                  (fontStyle == FontStyle.OBLIQUE) ? "oblique" : "none") +
                 ";");
    }

    if(fontVariant != FontVariant.NONE) {
      result += ("font-variant:" +
                 ((fontVariant == FontVariant.NORMAL) ? "normal" :
                  (fontVariant == FontVariant.SMALL_CAPS) ? "small-caps" : "none") +
                 ";");
    }

    if(fontWeight != FontWeight.NONE) {
      result += ("font-weight:" +
                 ((fontWeight == FontWeight.NORMAL) ? "normal" :
                  (fontWeight == FontWeight.LIGHTER) ? "lighter" :
                  (fontWeight == FontWeight.WEIGHT100) ? "100" :
                  (fontWeight == FontWeight.WEIGHT200) ? "200" :
                  (fontWeight == FontWeight.WEIGHT300) ? "300" :
                  (fontWeight == FontWeight.WEIGHT400) ? "400" :
                  (fontWeight == FontWeight.BOLD) ? "bold" :
                  (fontWeight == FontWeight.BOLDER) ? "bolder" :
                  (fontWeight == FontWeight.WEIGHT500) ? "500" :
                  (fontWeight == FontWeight.WEIGHT600) ? "600" :
                  (fontWeight == FontWeight.WEIGHT700) ? "700" :
                  (fontWeight == FontWeight.WEIGHT800) ? "800" :
                  (fontWeight == FontWeight.WEIGHT900) ? "900" : "none") +
                 ";");
    }

    if(textDecoration != TextDecoration.NONE) {
      result += ("text-decoration:" +
                 ((textDecoration == TextDecoration.UNDERLINE) ? "underline" :
                  (textDecoration == TextDecoration.OVERLINE) ? "overline" :
                  (textDecoration == TextDecoration.LINE_THROUGH) ? "line-through" :
                  (textDecoration == TextDecoration.B_lINK) ? "blink" : "none") +
                 ";");
    }

    // The four text flags are written last among the flags, just before the spacing mode and
    // amount.
    if(rotateLetters) {
      result += "rotate-letters:t;";
    }

    if(sameLetterHeights) {
      result += "same-letter-heights:t;";
    }

    if(enableKerning) {
      result += "text-kern:t;";
    }

    if(reverse) {
      result += "text-reverse:t;";
    }

    if(textSpacingMode != TextSpacingMode.NONE) {
      result += ("text-spacing-mode:" +
                 ((textSpacingMode == TextSpacingMode.TIGHTENING) ? "tightening" :
                  (textSpacingMode == TextSpacingMode.TRACKING) ? "tracking" : "none") +
                 ";");
    }

    // The spacing amount is the last property written, so when set it supplies the trailing
    // semicolon removed below.
    if(textSpacing != null) {
      result += ("text-spacing:" + Util.encodeEscapeCharacters(textSpacing) + ";");
    }

    // Drops the single trailing semicolon, so 'position:absolute;flip:x;' becomes
    // 'position:absolute;flip:x', and an empty result stays empty because it does not end with
    // one.
    return result.endsWith(";") ? result.substring(0,result.length() - 1) : result;
  }
}
