package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.numbering.NumberingReference;
import com.quavarix.office.word.sections.Section;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * <pre>
 * Represents the w:pPr element and its descendants.
 * 
 * A word document is composed of one or many paragraphs.
 * </pre>
 *
 */
public class ParagraphProperties {
	private NumberingReference numberingReference;
	private ConditionalFormatting conditionalFormatting;
	private Section section;
	private ParagraphPropertiesRevision revision;
	private BarBorder barBorder;
	private BetweenBorder betweenBorder;
	private TopBorder topBorder;
	private LeftBorder leftBorder;
	private BottomBorder bottomBorder;
	private RightBorder rightBorder;
	private TextFrame frame;
	private Indentation indentation;
	private String styleName;
	private Shading shading;
	private Spacing spacing;

	/**
	 * These fields are three-state. FALSE stands for "not specified", TRUE for an element that is
	 * present and on, and OFF for an element that is present and explicitly off. toString uses
	 * that split to decide whether to write the element at all.
	 */
	private ExtendedBoolean adjustRightIndent;
	private ExtendedBoolean adjustSpaceLatinAndEastAsian;
	private ExtendedBoolean adjustSpaceEastAsianAndNumbers;
	private ExtendedBoolean rightToLeft;
	private ExtendedBoolean keepLines;
	private ExtendedBoolean keepNext;
	private ExtendedBoolean kinsoku;
	private ExtendedBoolean pageBreakBefore;
	private ExtendedBoolean ignoreSpace;

	/**
	 * -1 marks "no divId". toString writes the element only for values above -1, so a negative id
	 * read from a file is not written back.
	 */
	private long divId;
	private HorizontalAlignmentType horizontalTextAlignment;
	private ExtendedBoolean mirrorIndents;
	/**
	 * -1 marks "no outline level" and only 0 and above are written. Example: val="0" reads as 0
	 * and is written back as outlineLvl w:val="0"; setOutlineLevel(-1) drops the element.
	 */
	private int outlineLevel;
	/**
	 * Default TRUE here, unlike every other flag; see toString for the inverted output.
	 */
	private ExtendedBoolean allowPunctuation;

	private ExtendedBoolean snapToGrid;
	private ExtendedBoolean suppressAutoHyphens;
	private ExtendedBoolean suppressLineNumbers;
	private ExtendedBoolean suppressOverlap;
	private ExtendedBoolean widowControl;
	private ExtendedBoolean wordWrap;
	private ExtendedBoolean topLinePunctuation;
	private TextDirection textDirection;
	private TextboxTightWrap textboxTightWrap;
	private VerticalTextAlignment verticalTextAlignment;

	private List<Tab> tabs;

	/**
	 * Never null after either constructor, and toString calls toString on it without a check.
	 */
	private RunProperties paragraphMarkRunProperties;

	/**
	 * Instantiates an empty instance of the paragraph properties.
	 */
	public ParagraphProperties() {
		adjustRightIndent = ExtendedBoolean.FALSE;
		adjustSpaceLatinAndEastAsian = ExtendedBoolean.FALSE;
		adjustSpaceEastAsianAndNumbers = ExtendedBoolean.FALSE;
		rightToLeft = ExtendedBoolean.FALSE;
		keepLines = ExtendedBoolean.FALSE;
		keepNext = ExtendedBoolean.FALSE;
		kinsoku = ExtendedBoolean.FALSE;
		pageBreakBefore = ExtendedBoolean.FALSE;
		ignoreSpace = ExtendedBoolean.FALSE;

		divId = -1;
		horizontalTextAlignment = HorizontalAlignmentType.NONE;
		mirrorIndents = ExtendedBoolean.FALSE;
		outlineLevel = -1;
		allowPunctuation = ExtendedBoolean.TRUE;

		snapToGrid = ExtendedBoolean.FALSE;
		suppressAutoHyphens = ExtendedBoolean.FALSE;
		suppressLineNumbers = ExtendedBoolean.FALSE;
		suppressOverlap = ExtendedBoolean.FALSE;
		widowControl = ExtendedBoolean.FALSE;
		wordWrap = ExtendedBoolean.FALSE;
		topLinePunctuation = ExtendedBoolean.FALSE;
		// NONE means unset for each of these enums, and toString omits an element whose value is
		// NONE.
		textDirection = TextDirection.NONE;
		textboxTightWrap = TextboxTightWrap.NONE;
		verticalTextAlignment = VerticalTextAlignment.NONE;

		// The list always exists. clone fills the new instance's own list instead of replacing it.
		tabs = new ArrayList<Tab>();

		paragraphMarkRunProperties = new RunProperties();
	}

	/**
	 * Instantiates a new instance of the paragraph properties by reading them from the reader.
	 *
	 * @param reader
	 *            The reader positioned at the start of the paragraph properties element.
	 * @throws XMLStreamException
	 */
	public ParagraphProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		// Initialize
		this();

		// this() has already set every default, so anything readProperties does not meet keeps it.
		readProperties(reader);
	}

	/**
	 * Reads the children of w:pPr into the fields. Precondition: the reader sits on the w:pPr
	 * start element; on return it sits on the w:pPr end tag that stopped the loop. Fields whose
	 * elements are absent keep the no-arg constructor defaults. A non-numeric value in a numeric
	 * attribute makes Integer.parseInt or Long.parseLong throw NumberFormatException. Nothing
	 * catches it, so one bad attribute aborts the whole read.
	 */
	private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		Tab tab = null;

		String firstLine = null;
		String firstLineChars = null;
		String hanging = null;
		String hangingChars = null;
		String left = null;
		String leftChars = null;
		String right = null;
		String rightChars = null;

		String anchorLock = null;
		String dropCap = null;
		String height = null;
		String hAnchor = null;
		String vAnchor = null;
		String hRule = null;
		String hSpace = null;
		String vSpace = null;
		String lines = null;
		String width = null;
		String wrap = null;
		String x = null;
		String xAlign = null;
		String y = null;
		String yAlign = null;

		String after = null;
		String afterAutospacing = null;
		String afterLines = null;
		String before = null;
		String beforeAutospacing = null;
		String beforeLines = null;
		String line = null;
		String lineRule = null;

		// Walks the events one at a time. Elements outside the W namespace, and W elements with
		// unhandled names, are stepped over event by event. Handled W names nested inside them are
		// still picked up. A repeated child overwrites the earlier value, except tabs, which
		// accumulate.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals(Util.W)) {
				if (reader.get().getLocalName().equals("pStyle")) {
					styleName = reader.get().getAttributeValue(Util.W, "val");
				} else if (reader.get().getLocalName().equals("tabs")) {
					// Scans forward to the w:tabs end tag, turning every w:tab start into a Tab. A
					// second w:tabs element appends to the same list rather than replacing it.
					// After the break the outer loop sees the tabs end tag, which is not pPr, and
					// steps past it.
					while (true) {
						if (reader.get().isStartElement() && reader.get().getLocalName() != null
								&& reader.get().getNamespaceURI() != null
								&& reader.get().getLocalName().equals("tab")
								&& reader.get().getNamespaceURI().equals(Util.W)) {
							tab = new Tab(reader);
							tabs.add(tab);
						}

						if (reader.get().isEndElement() && reader.get().getLocalName() != null
								&& reader.get().getNamespaceURI() != null
								&& reader.get().getLocalName().equals("tabs")
								&& reader.get().getNamespaceURI().equals(Util.W))
							break;

						reader.get().next();
					}
				} else if (reader.get().getLocalName().equals("rPr")) {
					// Replaces the empty RunProperties made by the constructor, so the last w:rPr
					// directly under pPr wins.
					paragraphMarkRunProperties = new RunProperties(reader);
				} else if (reader.get().getLocalName().equals("ind")) {
					firstLine = reader.get().getAttributeValue(Util.W, "firstLine");
					firstLineChars = reader.get().getAttributeValue(Util.W, "firstLineChars");
					hanging = reader.get().getAttributeValue(Util.W, "hanging");
					hangingChars = reader.get().getAttributeValue(Util.W, "hangingChars");
					left = reader.get().getAttributeValue(Util.W, "left");
					leftChars = reader.get().getAttributeValue(Util.W, "leftChars");
					right = reader.get().getAttributeValue(Util.W, "right");
					rightChars = reader.get().getAttributeValue(Util.W, "rightChars");

					// A fresh Indentation replaces any earlier one. Only non-empty attributes are
					// set on it. Values must be whole numbers: "720" parses, but "720.0" throws.
					indentation = new Indentation();

					if (firstLine != null && firstLine.length() > 0)
						indentation.setFirstLine(Integer.parseInt(firstLine));
					if (firstLineChars != null && firstLineChars.length() > 0)
						indentation.setFirstLineChars(Integer.parseInt(firstLineChars));
					if (hanging != null && hanging.length() > 0)
						indentation.setHanging(Integer.parseInt(hanging));
					if (hangingChars != null && hangingChars.length() > 0)
						indentation.setHangingChars(Integer.parseInt(hangingChars));
					if (left != null && left.length() > 0)
						indentation.setLeft(Integer.parseInt(left));
					if (leftChars != null && leftChars.length() > 0)
						indentation.setLeftChars(Integer.parseInt(leftChars));
					if (right != null && right.length() > 0)
						indentation.setRight(Integer.parseInt(right));
					if (rightChars != null && rightChars.length() > 0)
						indentation.setRightChars(Integer.parseInt(rightChars));
				} else if (reader.get().getLocalName().equals("jc")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					// A missing or empty val leaves the alignment at NONE, so no jc is written
					// back.
					if (val != null && val.length() > 0)
						horizontalTextAlignment = WordEnumUtil.parseHorizontalAlignmentType(val);
				} else if (reader.get().getLocalName().equals("autoSpaceDE")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					// A missing val counts as on, so a bare element yields TRUE. Only a val that
					// parseOnOff reads as off gives OFF, and reading never produces FALSE. Every
					// on/off element below uses the same rule.
					if (val != null && !EnumUtil.parseOnOff(val)) {
						adjustSpaceLatinAndEastAsian = ExtendedBoolean.OFF;
					} else {
						adjustSpaceLatinAndEastAsian = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("autoSpaceDN")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						adjustSpaceEastAsianAndNumbers = ExtendedBoolean.OFF;
					} else {
						adjustSpaceEastAsianAndNumbers = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("spacing")) {
					after = reader.get().getAttributeValue(Util.W, "after");
					afterAutospacing = reader.get().getAttributeValue(Util.W, "afterAutospacing");
					afterLines = reader.get().getAttributeValue(Util.W, "afterLines");
					before = reader.get().getAttributeValue(Util.W, "before");
					beforeAutospacing = reader.get().getAttributeValue(Util.W, "beforeAutospacing");
					beforeLines = reader.get().getAttributeValue(Util.W, "beforeLines");
					line = reader.get().getAttributeValue(Util.W, "line");
					lineRule = reader.get().getAttributeValue(Util.W, "lineRule");

					// As with ind, a new Spacing replaces any earlier one and numeric attributes
					// are set only when non-empty. The two autospacing flags differ: any present
					// value, even an empty one, goes to parseOnOff and gives TRUE or OFF.
					spacing = new Spacing();

					if (after != null && after.length() > 0)
						spacing.setAfter(Integer.parseInt(after));
					if (afterAutospacing != null) {
						if (EnumUtil.parseOnOff(afterAutospacing)) {
							spacing.setAfterAutospacing(ExtendedBoolean.TRUE);
						} else {
							spacing.setAfterAutospacing(ExtendedBoolean.OFF);
						}
					}
					if (afterLines != null && afterLines.length() > 0)
						spacing.setAfterLines(Integer.parseInt(afterLines));
					if (before != null && before.length() > 0)
						spacing.setBefore(Integer.parseInt(before));
					if (beforeAutospacing != null) {
						if (EnumUtil.parseOnOff(beforeAutospacing)) {
							spacing.setBeforeAutospacing(ExtendedBoolean.TRUE);
						} else {
							spacing.setBeforeAutospacing(ExtendedBoolean.OFF);
						}
					}
					if (beforeLines != null && beforeLines.length() > 0)
						spacing.setBeforeLines(Integer.parseInt(beforeLines));
					if (line != null && line.length() > 0)
						spacing.setLine(Integer.parseInt(line));
					if (lineRule != null && lineRule.length() > 0)
						spacing.setLineRule(WordEnumUtil.parseLineSpacingRule(lineRule));
				} else if (reader.get().getLocalName().equals("framePr")) {
					anchorLock = reader.get().getAttributeValue(Util.W, "anchorLock");
					dropCap = reader.get().getAttributeValue(Util.W, "dropCap");
					height = reader.get().getAttributeValue(Util.W, "h");
					hAnchor = reader.get().getAttributeValue(Util.W, "hAnchor");
					vAnchor = reader.get().getAttributeValue(Util.W, "vAnchor");
					hRule = reader.get().getAttributeValue(Util.W, "hRule");
					hSpace = reader.get().getAttributeValue(Util.W, "hSpace");
					vSpace = reader.get().getAttributeValue(Util.W, "vSpace");
					lines = reader.get().getAttributeValue(Util.W, "lines");
					width = reader.get().getAttributeValue(Util.W, "w");
					wrap = reader.get().getAttributeValue(Util.W, "wrap");
					x = reader.get().getAttributeValue(Util.W, "x");
					xAlign = reader.get().getAttributeValue(Util.W, "xAlign");
					y = reader.get().getAttributeValue(Util.W, "y");
					yAlign = reader.get().getAttributeValue(Util.W, "yAlign");

					// A new TextFrame replaces any earlier one. anchorLock follows the same
					// present-means-TRUE-or-OFF rule as the autospacing flags. The rest are set
					// only when non-empty, with h and w feeding height and width.
					frame = new TextFrame();

					if (anchorLock != null) {
						if (EnumUtil.parseOnOff(anchorLock)) {
							frame.setAnchorLock(ExtendedBoolean.TRUE);
						} else {
							frame.setAnchorLock(ExtendedBoolean.OFF);
						}
					}
					if (dropCap != null && dropCap.length() > 0)
						frame.setDropCap(WordEnumUtil.parseDropCap(dropCap));
					if (height != null && height.length() > 0)
						frame.setHeight(Integer.parseInt(height));
					if (hAnchor != null && hAnchor.length() > 0)
						frame.setHorizontalAnchor(WordEnumUtil.parseAnchorLocation(hAnchor));
					if (vAnchor != null && vAnchor.length() > 0)
						frame.setVerticalAnchor(WordEnumUtil.parseAnchorLocation(vAnchor));
					if (hRule != null && hRule.length() > 0)
						frame.setHeightRule(WordEnumUtil.parseHeightRule(hRule));
					if (hSpace != null && hSpace.length() > 0)
						frame.setHorizontalSpace(Integer.parseInt(hSpace));
					if (vSpace != null && vSpace.length() > 0)
						frame.setVerticalSpace(Integer.parseInt(vSpace));
					if (lines != null && lines.length() > 0)
						frame.setLines(Integer.parseInt(lines));
					if (width != null && width.length() > 0)
						frame.setWidth(Integer.parseInt(width));
					if (wrap != null && wrap.length() > 0)
						frame.setWrap(WordEnumUtil.parseFrameWrap(wrap));
					if (x != null && x.length() > 0)
						frame.setAbsoluteHorizontalPosition(Integer.parseInt(x));
					if (xAlign != null && xAlign.length() > 0)
						frame.setRelativeHorizontalPosition(WordEnumUtil.parseHorizontalAlignmentLocation(xAlign));
					if (y != null && y.length() > 0)
						frame.setAbsoluteVerticalPosition(Integer.parseInt(y));
					if (yAlign != null && yAlign.length() > 0)
						frame.setRelativeVerticalPosition(WordEnumUtil.parseVerticalAlignmentLocation(yAlign));
				} else if (reader.get().getLocalName().equals("adjustRightInd")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						adjustRightIndent = ExtendedBoolean.OFF;
					} else {
						adjustRightIndent = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("keepLines")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						keepLines = ExtendedBoolean.OFF;
					} else {
						keepLines = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("keepNext")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						keepNext = ExtendedBoolean.OFF;
					} else {
						keepNext = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("kinsoku")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						kinsoku = ExtendedBoolean.OFF;
					} else {
						kinsoku = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("pageBreakBefore")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						pageBreakBefore = ExtendedBoolean.OFF;
					} else {
						pageBreakBefore = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("contextualSpacing")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						ignoreSpace = ExtendedBoolean.OFF;
					} else {
						ignoreSpace = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("snapToGrid")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						snapToGrid = ExtendedBoolean.OFF;
					} else {
						snapToGrid = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("suppressAutoHyphens")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						suppressAutoHyphens = ExtendedBoolean.OFF;
					} else {
						suppressAutoHyphens = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("suppressLineNumbers")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						suppressLineNumbers = ExtendedBoolean.OFF;
					} else {
						suppressLineNumbers = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("suppressOverlap")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						suppressOverlap = ExtendedBoolean.OFF;
					} else {
						suppressOverlap = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("wordWrap")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						wordWrap = ExtendedBoolean.OFF;
					} else {
						wordWrap = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("topLinePunct")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						topLinePunctuation = ExtendedBoolean.OFF;
					} else {
						topLinePunctuation = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("widowControl")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						widowControl = ExtendedBoolean.OFF;
					} else {
						widowControl = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("mirrorIndents")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						mirrorIndents = ExtendedBoolean.OFF;
					} else {
						mirrorIndents = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("overflowPunct")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						allowPunctuation = ExtendedBoolean.OFF;
					} else {
						allowPunctuation = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("bidi")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && !EnumUtil.parseOnOff(val)) {
						rightToLeft = ExtendedBoolean.OFF;
					} else {
						rightToLeft = ExtendedBoolean.TRUE;
					}
				} else if (reader.get().getLocalName().equals("divId")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && val.length() > 0) {
						// Long.parseLong throws on anything but an optionally signed whole number,
						// for example "12a".
						divId = Long.parseLong(val);
					}
				} else if (reader.get().getLocalName().equals("outlineLvl")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && val.length() > 0) {
						outlineLevel = Integer.parseInt(val);
					}
				} else if (reader.get().getLocalName().equals("sectPr")) {
					section = new Section(reader);
				} else if (reader.get().getLocalName().equals("pPrChange")) {
					revision = new ParagraphPropertiesRevision(reader);
				} else if (reader.get().getLocalName().equals("shd")) {
					shading = new Shading(reader);
				} else if (reader.get().getLocalName().equals("textFlow")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && val.length() > 0) {
						textDirection = WordEnumUtil.parseTextDirection(val);
					}
				} else if (reader.get().getLocalName().equals("numPr")) {
					numberingReference = new NumberingReference(reader);
				} else if (reader.get().getLocalName().equals("cnfStyle")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					// An empty val leaves conditionalFormatting null, so no cnfStyle is written
					// back.
					if (val != null && val.length() > 0) {
						conditionalFormatting = new ConditionalFormatting(val);
					}
				} else if (reader.get().getLocalName().equals("textboxTightWrap")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && val.length() > 0) {
						textboxTightWrap = WordEnumUtil.parseTextboxTightWrap(val);
					}
				} else if (reader.get().getLocalName().equals("textAlignment")) {
					String val = reader.get().getAttributeValue(Util.W, "val");

					if (val != null && val.length() > 0) {
						verticalTextAlignment = WordEnumUtil.parseVerticalTextAlignment(val);
					}
				} else if (reader.get().getLocalName().equals("pBdr")) {
					// Same pattern as tabs: each side is built from its start element until the
					// w:pBdr end tag. A side that does not appear keeps its previous value, so a
					// side from an earlier w:pBdr in the same pPr survives.
					while (true) {
						if (reader.get().isStartElement() && reader.get().getLocalName() != null
								&& reader.get().getNamespaceURI() != null
								&& reader.get().getLocalName().equals("bar")
								&& reader.get().getNamespaceURI().equals(Util.W)) {
							barBorder = new BarBorder(reader);
						} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
								&& reader.get().getNamespaceURI() != null
								&& reader.get().getLocalName().equals("between")
								&& reader.get().getNamespaceURI().equals(Util.W)) {
							betweenBorder = new BetweenBorder(reader);
						} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
								&& reader.get().getNamespaceURI() != null
								&& reader.get().getLocalName().equals("top")
								&& reader.get().getNamespaceURI().equals(Util.W)) {
							topBorder = new TopBorder(reader);
						} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
								&& reader.get().getNamespaceURI() != null
								&& reader.get().getLocalName().equals("left")
								&& reader.get().getNamespaceURI().equals(Util.W)) {
							leftBorder = new LeftBorder(reader);
						} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
								&& reader.get().getNamespaceURI() != null
								&& reader.get().getLocalName().equals("bottom")
								&& reader.get().getNamespaceURI().equals(Util.W)) {
							bottomBorder = new BottomBorder(reader);
						} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
								&& reader.get().getNamespaceURI() != null
								&& reader.get().getLocalName().equals("right")
								&& reader.get().getNamespaceURI().equals(Util.W)) {
							rightBorder = new RightBorder(reader);
						}

						if (reader.get().isEndElement() && reader.get().getLocalName() != null
								&& reader.get().getNamespaceURI() != null
								&& reader.get().getLocalName().equals("pBdr")
								&& reader.get().getNamespaceURI().equals(Util.W))
							break;

						reader.get().next();
					}
				}
			}

			// The loop ends at the first w:pPr end tag it meets, at any depth. Any nested w:pPr,
			// such as the one inside pPrChange, must already have been consumed by the constructor
			// that was handed the reader.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pPr")
					&& reader.get().getNamespaceURI().equals(Util.W))
				break;

			reader.get().next();
		}
	}

	/**
	 * Determines whether the specified text is empty.
	 *
	 * @param text
	 *            Text to check for emptiness.
	 * @return A flag indicating whether the specified text is empty.
	 */
	public static boolean isEmpty(String text) {
		// Return
		return text.equals("<w:pPr></w:pPr>");
	}

	/**
	 * Creates and returns a copy of the paragraph properties. All mutable objects in the record hierarchy are
	 * deep-cloned.
	 *
	 * @return The paragraph properties copy.
	 */
	@Override
	public ParagraphProperties clone() {
		// Initialize
		ParagraphProperties properties = new ParagraphProperties();

		// Flag and enum values are shared constants and are copied as-is. Every nested object is
		// cloned, so edits to the copy do not reach this instance.
		properties.adjustRightIndent = adjustRightIndent;
		properties.adjustSpaceEastAsianAndNumbers = adjustSpaceEastAsianAndNumbers;
		properties.adjustSpaceLatinAndEastAsian = adjustSpaceLatinAndEastAsian;
		properties.allowPunctuation = allowPunctuation;

		if (barBorder != null) {
			properties.barBorder = barBorder.clone();
		}

		if (betweenBorder != null) {
			properties.betweenBorder = betweenBorder.clone();
		}

		if (bottomBorder != null) {
			properties.bottomBorder = bottomBorder.clone();
		}

		if (conditionalFormatting != null) {
			properties.conditionalFormatting = conditionalFormatting.clone();
		}

		properties.divId = divId;

		if (frame != null) {
			properties.frame = frame.clone();
		}

		properties.horizontalTextAlignment = horizontalTextAlignment;
		properties.ignoreSpace = ignoreSpace;

		if (indentation != null) {
			properties.indentation = indentation.clone();
		}

		properties.keepLines = keepLines;
		properties.keepNext = keepNext;
		properties.kinsoku = kinsoku;

		if (leftBorder != null) {
			properties.leftBorder = leftBorder.clone();
		}

		properties.mirrorIndents = mirrorIndents;

		if (numberingReference != null) {
			properties.numberingReference = numberingReference.clone();
		}

		properties.outlineLevel = outlineLevel;
		properties.pageBreakBefore = pageBreakBefore;

		// Overwrites the empty RunProperties created by the copy's constructor.
		if (paragraphMarkRunProperties != null) {
			properties.paragraphMarkRunProperties = paragraphMarkRunProperties.clone();
		}

		if (revision != null) {
			properties.revision = revision.clone();
		}

		if (rightBorder != null) {
			properties.rightBorder = rightBorder.clone();
		}

		properties.rightToLeft = rightToLeft;

		if (section != null) {
			properties.section = section.clone();
		}

		if (shading != null) {
			properties.shading = shading.clone();
		}

		properties.snapToGrid = snapToGrid;

		if (spacing != null) {
			properties.spacing = spacing.clone();
		}

		// Strings are immutable, so sharing the reference is enough.
		properties.styleName = styleName;
		properties.suppressAutoHyphens = suppressAutoHyphens;
		properties.suppressLineNumbers = suppressLineNumbers;
		properties.suppressOverlap = suppressOverlap;

		// Each Tab is cloned into the copy's list in the same order, giving it no shared Tab
		// objects.
		for (Tab tab : tabs) {
			properties.tabs.add(tab.clone());
		}

		properties.textboxTightWrap = textboxTightWrap;
		properties.textDirection = textDirection;

		if (topBorder != null) {
			properties.topBorder = topBorder.clone();
		}

		properties.topLinePunctuation = topLinePunctuation;
		properties.verticalTextAlignment = verticalTextAlignment;
		properties.widowControl = widowControl;
		properties.wordWrap = wordWrap;

		// Return
		return properties;
	}

	/**
	 * Gets a flag indicating whether Word will automatically adjust the right indent when doing doc grid.
	 *
	 * @return A flag indicating whether Word will automatically adjust the right indent when doing doc grid.
	 */
	public ExtendedBoolean getAdjustRightIndent() {
		return adjustRightIndent;
	}

	/**
	 * Gets whether Word will automatically adjust the spacing between EastAsian text and numbers when doing doc
	 * grid.
	 *
	 * @return A flag indicating whether Word will automatically adjust the spacing between EastAsian text and
	 *         numbers when doing doc grid.
	 */
	public ExtendedBoolean getAdjustSpaceEastAsianAndNumbers() {
		return adjustSpaceEastAsianAndNumbers;
	}

	/**
	 * Gets a flag indicating whether Word will automatically adjust the spacing between EastAsian text and Latin
	 * text when doing doc grid.
	 *
	 * @return A flag indicating whether Word will automatically adjust the spacing between EastAsian text and Latin
	 *         text when doing doc grid.
	 */
	public ExtendedBoolean getAdjustSpaceLatinAndEastAsian() {
		return adjustSpaceLatinAndEastAsian;
	}

	/**
	 * Gets a flag indicating that a punctuation character may be hung beyond the right text boundary if the end of a
	 * line of text contains that punctuation character.
	 *
	 * @return A flag indicating that a punctuation character may be hung beyond the right text boundary if the end
	 *         of a line of text contains that punctuation character.
	 */
	public ExtendedBoolean getAllowPunctuation() {
		return allowPunctuation;
	}

	/**
	 * Gets the specification for drawing a line along the inner left edge of a set of paragraph borders.
	 *
	 * @return The specification for drawing a line along the inner left edge of a set of paragraph borders.
	 */
	public BarBorder getBarBorder() {
		return barBorder;
	}

	/**
	 * Gets the specification for drawing a border between a set of adjacent paragraphs with identical paragraph
	 * border settings.
	 *
	 * @return The specification for drawing a border between a set of adjacent paragraphs with identical paragraph
	 *         border settings.
	 */
	public BetweenBorder getBetweenBorder() {
		return betweenBorder;
	}

	/**
	 * Gets specification for drawing a line along the bottom edge of a set of paragraph borders.
	 *
	 * @return A line along the bottom edge of a set of paragraph borders.
	 */
	public BottomBorder getBottomBorder() {
		return bottomBorder;
	}

	/**
	 * Gets the conditional formatting for the current paragraph.
	 *
	 * @return The conditional Formatting for the current paragraph.
	 */
	public ConditionalFormatting getConditionalFormatting() {
		return conditionalFormatting;
	}

	/**
	 * Gets the ID of the division the paragraph belongs to.
	 *
	 * @return The division ID, or -1 if none is set.
	 */
	public long getDivID() {
		return divId;
	}

	/**
	 * Gets the frame.
	 *
	 * @return The frame.
	 */
	public TextFrame getFrame() {
		return frame;
	}

	/**
	 * Gets the horizontal text alignment.
	 *
	 * @return The horizontal text alignment.
	 */
	public HorizontalAlignmentType getHorizontalTextAlignment() {
		return horizontalTextAlignment;
	}

	/**
	 * Gets a flag indicating whether to ignore the spacing above and below the paragraph if the preceding and
	 * following paragraph have the same paragraph style as the current one.
	 *
	 * @return A flag indicating whether to ignore the spacing above and below the paragraph if the preceding and
	 *         following paragraph have the same paragraph style as the current one.
	 */
	public ExtendedBoolean getIgnoreSpace() {
		return ignoreSpace;
	}

	/**
	 * Gets the indentation.
	 *
	 * @return The indentation.
	 */
	public Indentation getIndentation() {
		return indentation;
	}

	/**
	 * Gets a flag indicating whether to keep all of the lines on the same page if possible when an automatic pagination
	 * is performed on.
	 *
	 * @return A flag indicating whether to keep all of the lines on the same page if possible when an automatic
	 *         pagination is performed on.
	 */
	public ExtendedBoolean getKeepLines() {
		return keepLines;
	}

	/**
	 * Gets a flag indicating whether the current paragraph should be kept on the same page as the next if possible when
	 * pagination is performed.
	 *
	 * @return A flag indicating whether to keep the current paragraph on the same page as the next if possible when
	 *         pagination is performed.
	 */
	public ExtendedBoolean getKeepNext() {
		return keepNext;
	}

	/**
	 * Gets a flag indicating whether Kinsoku Japanese line breaking rules shall be applied to this paragraph.
	 *
	 * @return A flag indicating whether Kinsoku Japanese line breaking rules shall be applied to this paragraph.
	 */
	public ExtendedBoolean getKinsoku() {
		return kinsoku;
	}

	/**
	 * Gets the specification for drawing a line along the left edge of a set of paragraph borders.
	 *
	 * @return The specification for drawing a line along the left edge of a set of paragraph borders.
	 */
	public LeftBorder getLeftBorder() {
		return leftBorder;
	}

	/**
	 * Gets a flag indicating whether the paragraph indents shall be interpreted as mirrored (inside and outside)
	 * indents.
	 *
	 * @return A flag indicating whether the paragraph indents shall be interpreted as mirrored indents.
	 */
	public ExtendedBoolean getMirrorIndents() {
		return mirrorIndents;
	}

	/**
	 * Gets a reference to the numbering (list) definition whose visual properties are to be applied to the
	 * paragraph.
	 *
	 * @return A reference to the numbering (list) definition whose visual properties are to be applied to the
	 *         paragraph.
	 */
	public NumberingReference getNumberingReference() {
		return numberingReference;
	}

	/**
	 * Gets the zero-based outline level for the paragraph.
	 *
	 * @return The outline level for the paragraph
	 */
	public int getOutlineLevel() {
		return outlineLevel;
	}

	/**
	 * Gets a flag indicating whether a page break should be inserted before the current paragraph.
	 *
	 * @return A flag indicating whether a page break should be inserted before the current paragraph.
	 */
	public ExtendedBoolean getPageBreakBefore() {
		return pageBreakBefore;
	}

	/**
	 * Gets the run properties that shall be applied to the paragraph mark of the paragraph to which this paragraph
	 * mark is associated.
	 *
	 * @return The run properties that shall be applied to the paragraph mark of the paragraph to which this paragraph
	 *         mark is associated.
	 */
	public RunProperties getParagraphMarkRunProperties() {
		return paragraphMarkRunProperties;
	}

	/**
	 * Gets the paragraph properties revision.
	 *
	 * @return The paragraph properties revision.
	 */
	public ParagraphPropertiesRevision getRevision() {
		return revision;
	}

	/**
	 * Gets the specification for drawing a line along the right edge of a set of paragraph borders.
	 *
	 * @return The specification for drawing a line along the right edge of a set of paragraph borders.
	 */
	public RightBorder getRightBorder() {
		return rightBorder;
	}

	/**
	 * Gets a flag indicating whether to bi-directionalize the paragraph. In bi-directional text, text is automatically
	 * right-aligned, the On indentation flag and paragraph borders appears to the right of the text, and tab placement
	 * is reversed too.
	 *
	 * @return A flag indicating whether to bi-directionalize the paragraph.
	 */
	public ExtendedBoolean getRightToLeft() {
		return rightToLeft;
	}

	/**
	 * Gets a section associated with the current paragraph.
	 *
	 * @return The section.
	 */
	public Section getSection() {
		return section;
	}

	/**
	 * Gets the shading information.
	 *
	 * @return The shading.
	 */
	public Shading getShading() {
		return shading;
	}

	/**
	 * Gets a flag indicating whether to snap this paragraph to the doc grid when one exists and this paragraph's
	 * contents are using one.
	 *
	 * @return A flag indicating whether to snap this paragraph to the doc grid when one exists and this paragraph's
	 *         contents are using one.
	 */
	public ExtendedBoolean getSnapToGrid() {
		return snapToGrid;
	}

	/**
	 * Gets the spacing information.
	 *
	 * @return The spacing.
	 */
	public Spacing getSpacing() {
		return spacing;
	}

	/**
	 * Gets the style name of the paragraph.
	 *
	 * @return The style name of the paragraph.
	 */
	public String getStyleName() {
		return styleName;
	}

	/**
	 * Gets a flag indicating whether hyphenation shall be suppressed on text within the parent paragraph.
	 *
	 * @return A flag indicating whether hyphenation shall be suppressed on text within the parent paragraph.
	 */
	public ExtendedBoolean getSuppressAutoHyphens() {
		return suppressAutoHyphens;
	}

	/**
	 * Gets a flag indicating whether this paragraph shall never display line numbers.
	 *
	 * @return A flag indicating whether this paragraph shall never display line numbers.
	 */
	public ExtendedBoolean getSuppressLineNumbers() {
		return suppressLineNumbers;
	}

	/**
	 * Gets a flag indicating that the frame shall not overlap other text.
	 *
	 * @return A flag indicating that the frame shall not overlap other text.
	 */
	public ExtendedBoolean getSuppressOverlap() {
		return suppressOverlap;
	}

	/**
	 * Gets tabs.
	 *
	 * @return Tabs.
	 */
	public List<Tab> getTabs() {
		return tabs;
	}

	/**
	 * Gets the text direction.
	 *
	 * @return The text direction.
	 */
	public TextDirection getTextDirection() {
		return textDirection;
	}

	/**
	 * Gets the rules for tight wrapping of text inside a textbox.
	 *
	 * @return The rules for tight wrapping of text inside a textbox.
	 */
	public TextboxTightWrap getTextboxTightWrap() {
		return textboxTightWrap;
	}

	/**
	 * Gets the specification for drawing a line along the top edge of a set of paragraph borders.
	 *
	 * @return The specification for drawing a line along the top edge of a set of paragraph borders.
	 */
	public TopBorder getTopBorder() {
		return topBorder;
	}

	/**
	 * Gets a flag indicating that punctuation characters may be compressed when they appear at the top of a paragraph.
	 *
	 * @return A flag indicating that punctuation characters may be compressed when they appear at the top of a
	 *         paragraph.
	 */
	public ExtendedBoolean getTopLinePunctuation() {
		return topLinePunctuation;
	}

	/**
	 * Gets the vertical text alignment.
	 *
	 * @return The vertical text alignment.
	 */
	public VerticalTextAlignment getVerticalTextAlignment() {
		return verticalTextAlignment;
	}

	/**
	 * Gets a flag indicating whether the lines of a multiple arbitrary lines within a given paragraph shall not be
	 * printed on a page by themselves.
	 *
	 * @return A flag indicating whether the lines of a multiple arbitrary lines within a given paragraph shall not be
	 *         printed on a page by themselves.
	 */
	public ExtendedBoolean getWidowControl() {
		return widowControl;
	}

	/**
	 * Gets a flag indicating whether a paragraph shall only be broken between words not inside them.
	 *
	 * @return A flag indicating whether a paragraph shall only be broken between words not inside them.
	 */
	public ExtendedBoolean getWordWrap() {
		return wordWrap;
	}

	/**
	 * Sets a flag indicating whether Word will automatically adjust the right indent when doing doc grid.
	 *
	 * @param adjustRightIndent
	 *            A flag indicating whether Word will automatically adjust the right indent when doing doc grid.
	 */
	public void setAdjustRightIndent(ExtendedBoolean adjustRightIndent) {
		this.adjustRightIndent = adjustRightIndent;
	}

	/**
	 * Sets a flag indicating whether Word will automatically adjust the spacing between EastAsian text and numbers
	 * when doing doc grid.
	 *
	 * @param adjustSpaceEastAsianAndNumbers
	 *            A flag indicating whether Word will automatically adjust the spacing between EastAsian text and
	 *            numbers when doing doc grid.
	 */
	public void setAdjustSpaceEastAsianAndNumbers(ExtendedBoolean adjustSpaceEastAsianAndNumbers) {
		this.adjustSpaceEastAsianAndNumbers = adjustSpaceEastAsianAndNumbers;
	}

	/**
	 * Sets a flag indicating whether Word will automatically adjust the spacing between EastAsian text and Latin text
	 * when doing doc grid.
	 *
	 * @param adjustSpaceLatinAndEastAsian
	 *            A flag indicating whether Word will automatically adjust the spacing between EastAsian text and
	 *            Latin text when doing doc grid.
	 */
	public void setAdjustSpaceLatinAndEastAsian(ExtendedBoolean adjustSpaceLatinAndEastAsian) {
		this.adjustSpaceLatinAndEastAsian = adjustSpaceLatinAndEastAsian;
	}

	/**
	 * Sets a flag indicating that a punctuation character may be hung beyond the right text boundary if the end of a
	 * line of text contains that punctuation character.
	 *
	 * @param allowPunctuation
	 *            A flag indicating that a punctuation character may be hung beyond the right text boundary if the end
	 *            of a line of text contains that punctuation character.
	 */
	public void setAllowPunctuation(ExtendedBoolean allowPunctuation) {
		this.allowPunctuation = allowPunctuation;
	}

	/**
	 * Sets the specification for drawing a line along the inner left edge of a set of paragraph borders.
	 *
	 * @param barBorder
	 *            The specification for drawing a line along the inner left edge of a set of paragraph borders.
	 */
	public void setBarBorder(BarBorder barBorder) {
		this.barBorder = barBorder;
	}

	/**
	 * Sets the specification for drawing a border between a set of adjacent paragraphs with identical paragraph border
	 * settings.
	 *
	 * @param betweenBorder
	 *            The specification for drawing a border between a set of adjacent paragraphs with identical paragraph
	 *            border settings.
	 */
	public void setBetweenBorder(BetweenBorder betweenBorder) {
		this.betweenBorder = betweenBorder;
	}

	/**
	 * Sets a line along the bottom edge of a set of paragraph borders.
	 *
	 * @param bottomBorder
	 *            The bottom edge of a set of paragraph borders.
	 */
	public void setBottomBorder(BottomBorder bottomBorder) {
		this.bottomBorder = bottomBorder;
	}

	/**
	 * Sets the conditional formatting for the current paragraph.
	 *
	 * @param conditionalFormatting
	 *            The conditional formatting for the current paragraph.
	 */
	public void setConditionalFormatting(ConditionalFormatting conditionalFormatting) {
		this.conditionalFormatting = conditionalFormatting;
	}

	/**
	 * Sets the ID of the division the paragraph belongs to.
	 *
	 * @param divId
	 *            The division ID, or -1 for none.
	 */
	public void setDivID(long divId) {
		this.divId = divId;
	}

	/**
	 * Sets the frame.
	 *
	 * @param frame
	 *            The frame.
	 */
	public void setFrame(TextFrame frame) {
		this.frame = frame;
	}

	/**
	 * Sets the horizontal text alignment.
	 *
	 * @param horizontalTextAlignment
	 *            The horizontal text alignment.
	 */
	public void setHorizontalTextAlignment(HorizontalAlignmentType horizontalTextAlignment) {
		this.horizontalTextAlignment = horizontalTextAlignment;
	}

	/**
	 * Sets a flag indicating whether to ignore the spacing above and below the paragraph if the preceding and
	 * following paragraph have the same paragraph style as the current one.
	 *
	 * @param ignoreSpace
	 *            A flag indicating whether to ignore the spacing above and below the paragraph if the preceding and
	 *            following paragraph have the same paragraph style as the current one.
	 */
	public void setIgnoreSpace(ExtendedBoolean ignoreSpace) {
		this.ignoreSpace = ignoreSpace;
	}

	/**
	 * Sets the indentation.
	 *
	 * @param indentation
	 *            The indentation.
	 */
	public void setIndentation(Indentation indentation) {
		this.indentation = indentation;
	}

	/**
	 * Sets a flag indicating whether to keep all of the lines on the same page if possible when an automatic pagination
	 * is performed on.
	 *
	 * @param keepLines
	 *            A flag indicating whether to keep all of the lines on the same page if possible when an automatic
	 *            pagination is performed on.
	 */
	public void setKeepLines(ExtendedBoolean keepLines) {
		this.keepLines = keepLines;
	}

	/**
	 * Sets a flag indicating whether to keep the current paragraph on the same page as the next if possible when
	 * pagination is performed.
	 *
	 * @param keepNext
	 *            A flag indicating whether to keep the current paragraph on the same page as the next if possible when
	 *            pagination is performed.
	 */
	public void setKeepNext(ExtendedBoolean keepNext) {
		this.keepNext = keepNext;
	}

	/**
	 * Sets a flag indicating whether Kinsoku Japanese line breaking rules shall be applied to this paragraph.
	 *
	 * @param kinsoku
	 *            A flag indicating whether Kinsoku Japanese line breaking rules shall be applied to this paragraph.
	 */
	public void setKinsoku(ExtendedBoolean kinsoku) {
		this.kinsoku = kinsoku;
	}

	/**
	 * Sets a line along the left edge of a set of paragraph borders.
	 *
	 * @param leftBorder
	 *            A line along the left edge of a set of paragraph borders.
	 */
	public void setLeftBorder(LeftBorder leftBorder) {
		this.leftBorder = leftBorder;
	}

	/**
	 * Sets a flag indicating whether the paragraph indents shall be interpreted as mirrored (inside and outside)
	 * indents.
	 *
	 * @param mirrorIndents
	 *            A flag indicating whether the paragraph indents shall be interpreted as mirrored indents.
	 */
	public void setMirrorIndents(ExtendedBoolean mirrorIndents) {
		this.mirrorIndents = mirrorIndents;
	}

	/**
	 * Sets a reference to the numbering (list) definition whose visual properties are to be applied to the
	 * paragraph.
	 *
	 * @param numberingReference
	 *            A reference to the numbering (list) definition whose visual properties are to be applied to the
	 *            paragraph.
	 */
	public void setNumberingReference(NumberingReference numberingReference) {
		this.numberingReference = numberingReference;
	}

	/**
	 * Sets the zero-based outline level for the paragraph.
	 *
	 * @param outlineLevel
	 *            The outline level for the paragraph
	 */
	public void setOutlineLevel(int outlineLevel) {
		this.outlineLevel = outlineLevel;
	}

	/**
	 * Sets a flag indicating whether a page break should be inserted before the current paragraph.
	 *
	 * @param pageBreakBefore
	 *            A flag indicating whether a page break should be inserted before the current paragraph.
	 */
	public void setPageBreakBefore(ExtendedBoolean pageBreakBefore) {
		this.pageBreakBefore = pageBreakBefore;
	}

	/**
	 * Sets the paragraph properties revision.
	 *
	 * @param revision
	 *            The revision.
	 */
	public void setRevision(ParagraphPropertiesRevision revision) {
		this.revision = revision;
	}

	/**
	 * Sets a specification for drawing a line along the right edge of a set of paragraph borders.
	 *
	 * @param rightBorder
	 *            A specification for drawing a line along the right edge of a set of paragraph borders.
	 */
	public void setRightBorder(RightBorder rightBorder) {
		this.rightBorder = rightBorder;
	}

	/**
	 * Sets a flag indicating whether to bi-directionalize the paragraph. In bi-directional text, text is automatically
	 * right-aligned, the On indentation flag and paragraph borders appears to the right of the text, and tab placement
	 * is reversed too.
	 *
	 * @param rightToLeft
	 *            A flag indicating whether to bi-directionalize the paragraph. In bi-directional text, text is
	 *            automatically right-aligned, the On indentation flag and paragraph borders appears to the right of the
	 *            text, and tab placement is reversed too.
	 */
	public void setRightToLeft(ExtendedBoolean rightToLeft) {
		this.rightToLeft = rightToLeft;
	}

	/**
	 * Sets a section associated with the current paragraph.
	 *
	 * @param section
	 *            A section associated with the current paragraph.
	 */
	public void setSection(Section section) {
		this.section = section;
	}

	/**
	 * Sets shading information.
	 *
	 * @param shading
	 *            Shading information.
	 */
	public void setShading(Shading shading) {
		this.shading = shading;
	}

	/**
	 * Sets a flag indicating whether to snap this paragraph to the doc grid when one exists and this paragraph's
	 * contents are using one.
	 *
	 * @param snapToGrid
	 *            A flag indicating whether to snap this paragraph to the doc grid when one exists and this paragraph's
	 *            contents are using one.
	 */
	public void setSnapToGrid(ExtendedBoolean snapToGrid) {
		this.snapToGrid = snapToGrid;
	}

	/**
	 * Sets the spacing information.
	 *
	 * @param spacing
	 *            The spacing information.
	 */
	public void setSpacing(Spacing spacing) {
		this.spacing = spacing;
	}

	/**
	 * Sets the style name of the paragraph.
	 *
	 * @param styleName
	 *            The style name of the paragraph.
	 */
	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	/**
	 * Sets a flag indicating whether hyphenation shall be suppressed on text within the parent paragraph.
	 *
	 * @param suppressAutoHyphens
	 *            A flag indicating whether hyphenation shall be suppressed on text within the parent paragraph.
	 */
	public void setSuppressAutoHyphens(ExtendedBoolean suppressAutoHyphens) {
		this.suppressAutoHyphens = suppressAutoHyphens;
	}

	/**
	 * Sets a flag indicating whether this paragraph shall never display line numbers.
	 *
	 * @param suppressLineNumbers
	 *            A flag indicating whether this paragraph shall never display line numbers.
	 */
	public void setSuppressLineNumbers(ExtendedBoolean suppressLineNumbers) {
		this.suppressLineNumbers = suppressLineNumbers;
	}

	/**
	 * Sets a flag indicating that the frame shall not overlap other text.
	 *
	 * @param suppressOverlap
	 *            A flag indicating that the frame shall not overlap other text.
	 */
	public void setSuppressOverlap(ExtendedBoolean suppressOverlap) {
		this.suppressOverlap = suppressOverlap;
	}

	/**
	 * Sets the text direction.
	 *
	 * @param textDirection
	 *            The text direction.
	 */
	public void setTextDirection(TextDirection textDirection) {
		this.textDirection = textDirection;
	}

	/**
	 * Sets the rules for tight wrapping of text inside a textbox.
	 *
	 * @param textboxTightWrap
	 *            The rules for tight wrapping of text inside a textbox.
	 */
	public void setTextboxTightWrap(TextboxTightWrap textboxTightWrap) {
		this.textboxTightWrap = textboxTightWrap;
	}

	/**
	 * Sets a specification for drawing a line along the top edge of a set of paragraph borders.
	 *
	 * @param topBorder
	 *            A specification for drawing a line along the top edge of a set of paragraph borders.
	 */
	public void setTopBorder(TopBorder topBorder) {
		this.topBorder = topBorder;
	}

	/**
	 * Sets a flag indicating that punctuation characters may be compressed when they appear at the top of a paragraph.
	 *
	 * @param topLinePunctuation
	 *            A flag indicating that punctuation characters may be compressed when they appear at the top of a
	 *            paragraph.
	 */
	public void setTopLinePunctuation(ExtendedBoolean topLinePunctuation) {
		this.topLinePunctuation = topLinePunctuation;
	}

	/**
	 * Sets the vertical text alignment.
	 *
	 * @param value
	 *            The vertical text alignment.
	 */
	public void setVerticalTextAlignment(VerticalTextAlignment value) {
		verticalTextAlignment = value;
	}

	/**
	 * Sets a flag indicating whether the lines of a multiple arbitrary lines within a given paragraph shall not be
	 * printed on a page by themselves.
	 *
	 * @param widowControl
	 *            A flag indicating whether the lines of a multiple arbitrary lines within a given paragraph shall not
	 *            be printed on a page by themselves.
	 */
	public void setWidowControl(ExtendedBoolean widowControl) {
		this.widowControl = widowControl;
	}

	/**
	 * Sets a flag indicating whether a paragraph shall only be broken between words not inside them.
	 *
	 * @param wordWrap
	 *            A flag indicating whether a paragraph shall only be broken between words not inside them.
	 */
	public void setWordWrap(ExtendedBoolean wordWrap) {
		this.wordWrap = wordWrap;
	}

	/**
	 * Returns this instance of the paragraph properties in a WordprocessingML representation.
	 *
	 * @return The WordprocessingML.
	 */
	@Override
	public String toString() {
		// WordprocessingML
		String wordprocessingML;
		// Elements are appended in a fixed order that follows the child sequence of w:pPr in the
		// WordprocessingML schema, from pStyle first to pPrChange last. Moving a block can produce
		// markup that schema-checking readers reject. The style name is the only free text written
		// here, hence the escaping.
		wordprocessingML = styleName != null ? "<w:pPr><w:pStyle w:val=\"" + Util.encodeEscapeCharacters(styleName)
				+ "\"/>" : "<w:pPr>";

		// Every ExtendedBoolean flag below follows the same three-way rule. FALSE means the
		// element was absent and writes nothing. TRUE writes the bare element. Any other value
		// (OFF) writes it with val="0", so an explicit switch-off survives a read and a write.
		if (keepNext != ExtendedBoolean.FALSE) {
			if (keepNext == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:keepNext/>";
			} else {
				wordprocessingML += "<w:keepNext w:val=\"0\"/>";
			}
		}

		if (keepLines != ExtendedBoolean.FALSE) {
			if (keepLines == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:keepLines/>";
			} else {
				wordprocessingML += "<w:keepLines w:val=\"0\"/>";
			}
		}

		if (pageBreakBefore != ExtendedBoolean.FALSE) {
			if (pageBreakBefore == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:pageBreakBefore/>";
			} else {
				wordprocessingML += "<w:pageBreakBefore w:val=\"0\"/>";
			}
		}

		if (frame != null)
			wordprocessingML += frame.toString();

		if (widowControl != ExtendedBoolean.FALSE) {
			if (widowControl == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:widowControl/>";
			} else {
				wordprocessingML += "<w:widowControl w:val=\"0\"/>";
			}
		}

		if (numberingReference != null)
			wordprocessingML += numberingReference.toString();

		if (suppressLineNumbers != ExtendedBoolean.FALSE) {
			if (suppressLineNumbers == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:suppressLineNumbers/>";
			} else {
				wordprocessingML += "<w:suppressLineNumbers w:val=\"0\"/>";
			}
		}

		// The w:pBdr wrapper is written only when at least one side is set, so an empty one never
		// appears.
		if (barBorder != null || betweenBorder != null || topBorder != null || leftBorder != null
				|| bottomBorder != null || rightBorder != null) {
			// Sides go out as top, left, bottom, right, between, bar, which is the schema order.
			// This differs from the order readProperties checks them in.
			wordprocessingML += "<w:pBdr>";

			if (topBorder != null)
				wordprocessingML += topBorder.toString();
			if (leftBorder != null)
				wordprocessingML += leftBorder.toString();
			if (bottomBorder != null)
				wordprocessingML += bottomBorder.toString();
			if (rightBorder != null)
				wordprocessingML += rightBorder.toString();
			if (betweenBorder != null)
				wordprocessingML += betweenBorder.toString();
			if (barBorder != null)
				wordprocessingML += barBorder.toString();

			wordprocessingML += "</w:pBdr>";
		}

		if (shading != null)
			wordprocessingML += shading.toString();

		// An empty tab list writes no w:tabs element at all.
		if (tabs != null && tabs.size() > 0) {
			wordprocessingML += "<w:tabs>";

			for (int i = 0; i < tabs.size(); i++) {
				wordprocessingML += tabs.get(i).toString();
			}

			wordprocessingML += "</w:tabs>";
		}

		if (suppressAutoHyphens != ExtendedBoolean.FALSE) {
			if (suppressAutoHyphens == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:suppressAutoHyphens/>";
			} else {
				wordprocessingML += "<w:suppressAutoHyphens w:val=\"0\"/>";
			}
		}

		if (kinsoku != ExtendedBoolean.FALSE) {
			if (kinsoku == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:kinsoku/>";
			} else {
				wordprocessingML += "<w:kinsoku w:val=\"0\"/>";
			}
		}

		if (wordWrap != ExtendedBoolean.FALSE) {
			if (wordWrap == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:wordWrap/>";
			} else {
				wordprocessingML += "<w:wordWrap w:val=\"0\"/>";
			}
		}

		// overflowPunct is the only flag whose default is TRUE, so its test is inverted. TRUE
		// writes nothing, FALSE writes val="false", and OFF writes val="0". readProperties only
		// ever yields TRUE or OFF for this field, so FALSE can come only from the setter.
		if (allowPunctuation != ExtendedBoolean.TRUE) {
			if (allowPunctuation == ExtendedBoolean.FALSE) {
				wordprocessingML += "<w:overflowPunct w:val=\"false\"/>";
			} else {
				wordprocessingML += "<w:overflowPunct w:val=\"0\"/>";
			}
		}

		if (topLinePunctuation != ExtendedBoolean.FALSE) {
			if (topLinePunctuation == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:topLinePunct/>";
			} else {
				wordprocessingML += "<w:topLinePunct w:val=\"0\"/>";
			}
		}

		if (adjustSpaceLatinAndEastAsian != ExtendedBoolean.FALSE) {
			if (adjustSpaceLatinAndEastAsian == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:autoSpaceDE/>";
			} else {
				wordprocessingML += "<w:autoSpaceDE w:val=\"0\"/>";
			}
		}

		if (adjustSpaceEastAsianAndNumbers != ExtendedBoolean.FALSE) {
			if (adjustSpaceEastAsianAndNumbers == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:autoSpaceDN/>";
			} else {
				wordprocessingML += "<w:autoSpaceDN w:val=\"0\"/>";
			}
		}

		if (rightToLeft != ExtendedBoolean.FALSE) {
			if (rightToLeft == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:bidi/>";
			} else {
				wordprocessingML += "<w:bidi w:val=\"0\"/>";
			}
		}

		if (adjustRightIndent != ExtendedBoolean.FALSE) {
			if (adjustRightIndent == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:adjustRightInd/>";
			} else {
				wordprocessingML += "<w:adjustRightInd w:val=\"0\"/>";
			}
		}

		if (snapToGrid != ExtendedBoolean.FALSE) {
			if (snapToGrid == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:snapToGrid/>";
			} else {
				wordprocessingML += "<w:snapToGrid w:val=\"0\"/>";
			}
		}

		if (spacing != null)
			wordprocessingML += spacing.toString();

		if (indentation != null)
			wordprocessingML += indentation.toString();

		if (ignoreSpace != ExtendedBoolean.FALSE) {
			if (ignoreSpace == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:contextualSpacing/>";
			} else {
				wordprocessingML += "<w:contextualSpacing w:val=\"0\"/>";
			}
		}

		if (mirrorIndents != ExtendedBoolean.FALSE) {
			if (mirrorIndents == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:mirrorIndents/>";
			} else {
				wordprocessingML += "<w:mirrorIndents w:val=\"0\"/>";
			}
		}

		if (suppressOverlap != ExtendedBoolean.FALSE) {
			if (suppressOverlap == ExtendedBoolean.TRUE) {
				wordprocessingML += "<w:suppressOverlap/>";
			} else {
				wordprocessingML += "<w:suppressOverlap w:val=\"0\"/>";
			}
		}

		// parseHorizontalAlignmentType is used in both directions. Here it maps the enum back to
		// its attribute string, the reverse of its use in readProperties. The textFlow,
		// textAlignment and textboxTightWrap helpers below work the same way.
		if (horizontalTextAlignment != HorizontalAlignmentType.NONE) {
			wordprocessingML += "<w:jc w:val=\"" + WordEnumUtil.parseHorizontalAlignmentType(horizontalTextAlignment)
					+ "\"/>";
		}

		if (textDirection != TextDirection.NONE) {
			wordprocessingML += "<w:textFlow w:val=\"" + WordEnumUtil.parseTextDirection(textDirection) + "\"/>";
		}

		if (verticalTextAlignment != VerticalTextAlignment.NONE) {
			wordprocessingML += "<w:textAlignment w:val=\"" + WordEnumUtil.parseVerticalTextAlignment(
					verticalTextAlignment) + "\"/>";
		}

		if (textboxTightWrap != TextboxTightWrap.NONE) {
			wordprocessingML += "<w:textboxTightWrap w:val=\"" + WordEnumUtil.parseTextboxTightWrap(textboxTightWrap)
					+ "\"/>";
		}

		if (outlineLevel >= 0)
			wordprocessingML += "<w:outlineLvl w:val=\"" + outlineLevel + "\"/>";

		if (divId > -1)
			wordprocessingML += "<w:divId w:val=\"" + divId + "\"/>";

		// conditionalFormatting.toString supplies only the attribute value; the element is built
		// here.
		if (conditionalFormatting != null)
			wordprocessingML += "<w:cnfStyle w:val=\"" + conditionalFormatting.toString() + "\"/>";

		// Written only when RunProperties.isEmpty says there is something in it, so the default
		// run properties add nothing to the output.
		String runPropertiesWordprocessingML = paragraphMarkRunProperties.toString();

		if (!RunProperties.isEmpty(runPropertiesWordprocessingML))
			wordprocessingML += runPropertiesWordprocessingML;

		if (section != null)
			wordprocessingML += section.toString();

		if (revision != null)
			wordprocessingML += revision.toString();

		wordprocessingML += "</w:pPr>";

		// Return
		return wordprocessingML.toString();
	}
}
