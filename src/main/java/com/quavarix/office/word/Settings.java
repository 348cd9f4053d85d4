package com.quavarix.office.word;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Relationship;
import com.quavarix.office.RelationshipItem;
import com.quavarix.office.SharedObjects;
import com.quavarix.office.Util;
import com.quavarix.office.word.footnoteEndnote.EndnoteProperties;
import com.quavarix.office.word.footnoteEndnote.FootnoteProperties;
import com.quavarix.office.word.mailMerge.MailMergeSettings;
import com.quavarix.office.word.math.MathProperties;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Контейнер документа, содержащий настройки документа.
 *
 */
public class Settings
{
	/**
	 * ExtendedBoolean fields are tri-state. FALSE means the element is absent and is not written.
	 * TRUE means it is present without val. OFF means it is present with val 0. int fields use -1
	 * for not set, and toString writes them only when they are zero or above.
	 */
	private ExtendedBoolean	alignBordersAndEdges;
	private ExtendedBoolean	alwaysMergeEmptyNamespace;
	private ExtendedBoolean	alwaysShowPlaceholderText;
	/**
	 * Each entry comes from one attachedSchema element.
	 */
	private List<AttachedCustomXmlSchema>	attachedCustomXmlSchemas;
	private String	attachedTemplate;
	private ExtendedBoolean	autoFormatOverride;
	private ExtendedBoolean	autoHyphenation;
	private ExtendedBoolean	bookFoldPrinting;
	/**
	 * -1 means no bookFoldPrintingSheets element; 0 is a real value and is written.
	 */
	private int	bookFoldPrintingSheets;
	private ExtendedBoolean	bordersDoNotSurroundFooter;
	private ExtendedBoolean	bordersDoNotSurroundHeader;
	private CaptionSettings	captionSettings;
	private CompatibilitySettings	compatibilitySettings;
	/**
	 * Read from and written to the characterSpacingControl element.
	 */
	private CharacterSpacing	characterSpacing;
	private String	clickAndTypeStyle;
	private String	decimalSymbol;
	/**
	 * Read from and written to the defaultTabStop element.
	 */
	private int	defaultTab;
	private String	defaultTableStyle;
	private ExtendedBoolean	displayBackgroundShape;
	/**
	 * Read from and written to the displayHorizontalDrawingGridEvery element.
	 */
	private int	distanceBetweenHorizontalGridlines;
	/**
	 * Read from and written to the displayVerticalDrawingGridEvery element.
	 */
	private int	distanceBetweenVerticalGridlines;
	private DocumentProtection	documentProtection;
	/**
	 * Read from and written to the rsids element.
	 */
	private DocumentRevisions	documentRevisions;
	private DocumentType	documentType;
	private List<DocumentVariable>	documentVariables;
	private ExtendedBoolean	doNotAutoCompressPictures;
	private ExtendedBoolean	doNotDemarcateInvalidXml;
	private ExtendedBoolean	doNotDisplayPageBoundaries;
	private ExtendedBoolean	doNotEmbedSmartTags;
	private ExtendedBoolean	doNotHyphenateCaps;
	/**
	 * Read from and written to the doNotIncludeSubdocsInStats element.
	 */
	private ExtendedBoolean	doNotIncludeSubdocumentsInStatistics;
	private ExtendedBoolean	doNotShadeFormData;
	private ExtendedBoolean	doNotTrackFormatting;
	private ExtendedBoolean	doNotTrackMoves;
	private ExtendedBoolean	doNotUseMarginsForDrawingGridOrigin;
	private ExtendedBoolean	doNotValidateAgainstSchema;
	private int	drawingGridHorizontalOrigin;
	private int	drawingGridHorizontalSpacing;
	private int	drawingGridVerticalOrigin;
	private int	drawingGridVerticalSpacing;
	private ExtendedBoolean	embedSystemFonts;
	private ExtendedBoolean	embedTRUETypeFonts;
	private EndnoteProperties	endnoteProperties;
	/**
	 * Read from and written to the evenAndOddHeaders element.
	 */
	private ExtendedBoolean	evenAndOddHeadersAndFooters;
	private FootnoteProperties	footnoteProperties;
	/**
	 * A plain boolean, so unlike the ExtendedBoolean flags it has no absent state.
	 */
	private boolean	forceUpgrade;
	private ExtendedBoolean	formsDesign;
	private ExtendedBoolean	gutterAtTop;
	private ExtendedBoolean	hideGrammaticalErrors;
	private ExtendedBoolean	hideSpellingErrors;
	private int	hyphenationZone;
	private ExtendedBoolean	ignoreMixedContent;
	private ExtendedBoolean	linkStyles;
	private String	listSeparator;
	private MailMergeSettings	mailMergeSettings;
	private MathProperties	mathProperties;
	/**
	 * Read from and written to the consecutiveHyphenLimit element.
	 */
	private int maxConsecutivelyHyphenatedLines;
	private ExtendedBoolean	mirrorMargins;
	private ExtendedBoolean	noPunctuationKerning;
	private ExtendedBoolean	printFormsData;
	private ExtendedBoolean	printFractionalCharacterWidth;
	private ExtendedBoolean	printPostScriptOverText;
	/**
	 * Read from and written to the printTwoOnOne element.
	 */
	private ExtendedBoolean	printTwoPagesPerSheet;
	private ProofState	proofState;
	private ExtendedBoolean	removeDateAndTime;
	private ExtendedBoolean	removePersonalInformation;
	/**
	 * Read from and written to the bookFoldRevPrinting element.
	 */
	private ExtendedBoolean	reverseBookFoldPrinting;
	private ExtendedBoolean	saveFormsData;
	private ExtendedBoolean	saveInvalidXml;
	private ExtendedBoolean	savePreviewPicture;
	private ExtendedBoolean	saveSubsetFonts;
	private ExtendedBoolean	saveXmlDataOnly;
	private ExtendedBoolean	showEnvelope;
	private ExtendedBoolean	showXmlTags;
	private List<SmartTagType>	smartTagTypes;
	private ExtendedBoolean	strictFirstAndLastChars;
	private ExtendedBoolean	styleLockQFSet;
	private ExtendedBoolean	styleLockTheme;
	private String	stylePaneFormatFilter;
	private String	stylePaneSortMethod;
	private int	summaryLength;
	/**
	 * Read from and written to the clrSchemeMapping element.
	 */
	private ThemeColorMapping	themeColorMapping;
	/**
	 * Read from and written to the themeFontLang element.
	 */
	private ThemeFontLanguage	themeFontLanguage;
	private ExtendedBoolean	trackRevisions;
	private ExtendedBoolean	uiCompat97To2003;
	private ExtendedBoolean	updateFields;
	private ExtendedBoolean	useXsltWhenSaving;
	private DocumentView	view;
	private WriteProtection	writeProtection;
	/**
	 * Each entry comes from one activeWritingStyle element.
	 */
	private List<WritingStyle>	writingStyles;
	private Zoom	zoom;

	/**
	 * Строка с заголовком документа settings.xml.
	 */
	private static String	settingsHeader	= "";

	/**
	 * Конструктор.
	 */
	public Settings()
	{
		// значения по умолчанию
		this.alignBordersAndEdges = ExtendedBoolean.FALSE;
		// Every default marks a setting as absent, so a new object writes only the header, the
		// closing tag and any nested parts that are not empty.
		this.alwaysMergeEmptyNamespace = ExtendedBoolean.FALSE;
		this.alwaysShowPlaceholderText = ExtendedBoolean.FALSE;
		this.autoFormatOverride = ExtendedBoolean.FALSE;
		this.autoHyphenation = ExtendedBoolean.FALSE;
		this.bookFoldPrinting = ExtendedBoolean.FALSE;
		// -1 for each int setting is the not-set marker that toString tests with zero or above.
		this.bookFoldPrintingSheets = -1;
		this.reverseBookFoldPrinting = ExtendedBoolean.FALSE;
		this.bordersDoNotSurroundFooter = ExtendedBoolean.FALSE;
		this.bordersDoNotSurroundHeader = ExtendedBoolean.FALSE;
		// Caption, compat, footnote, endnote, mail merge and math parts are always created here,
		// never left null. toString calls their toString without a null check, and clone copies
		// four of them unguarded.
		this.captionSettings = new CaptionSettings();
		this.compatibilitySettings = new CompatibilitySettings();
		this.characterSpacing = CharacterSpacing.NONE;
		this.maxConsecutivelyHyphenatedLines = -1;
		this.defaultTab = -1;
		this.displayBackgroundShape = ExtendedBoolean.FALSE;
		this.distanceBetweenHorizontalGridlines = -1;
		this.distanceBetweenVerticalGridlines = -1;
		this.documentType = DocumentType.NONE;
		this.doNotAutoCompressPictures = ExtendedBoolean.FALSE;
		this.doNotDemarcateInvalidXml = ExtendedBoolean.FALSE;
		this.doNotDisplayPageBoundaries = ExtendedBoolean.FALSE;
		this.doNotEmbedSmartTags = ExtendedBoolean.FALSE;
		this.doNotHyphenateCaps = ExtendedBoolean.FALSE;
		this.doNotIncludeSubdocumentsInStatistics = ExtendedBoolean.FALSE;
		this.doNotShadeFormData = ExtendedBoolean.FALSE;
		this.doNotTrackFormatting = ExtendedBoolean.FALSE;
		this.doNotTrackMoves = ExtendedBoolean.FALSE;
		this.doNotUseMarginsForDrawingGridOrigin = ExtendedBoolean.FALSE;
		this.doNotValidateAgainstSchema = ExtendedBoolean.FALSE;
		this.drawingGridHorizontalOrigin = -1;
		this.drawingGridHorizontalSpacing = -1;
		this.drawingGridVerticalOrigin = -1;
		this.drawingGridVerticalSpacing = -1;
		this.embedSystemFonts = ExtendedBoolean.FALSE;
		this.embedTRUETypeFonts = ExtendedBoolean.FALSE;
		this.endnoteProperties = new EndnoteProperties();
		this.evenAndOddHeadersAndFooters = ExtendedBoolean.FALSE;
		this.footnoteProperties = new FootnoteProperties();
		this.formsDesign = ExtendedBoolean.FALSE;
		this.gutterAtTop = ExtendedBoolean.FALSE;
		this.hideGrammaticalErrors = ExtendedBoolean.FALSE;
		this.hideSpellingErrors = ExtendedBoolean.FALSE;
		this.hyphenationZone = -1;
		this.ignoreMixedContent = ExtendedBoolean.FALSE;
		this.linkStyles = ExtendedBoolean.FALSE;
		this.mailMergeSettings = new MailMergeSettings();
		this.mathProperties = new MathProperties();
		this.mirrorMargins = ExtendedBoolean.FALSE;
		this.noPunctuationKerning = ExtendedBoolean.FALSE;
		this.printFormsData = ExtendedBoolean.FALSE;
		this.printFractionalCharacterWidth = ExtendedBoolean.FALSE;
		this.printPostScriptOverText = ExtendedBoolean.FALSE;
		this.printTwoPagesPerSheet = ExtendedBoolean.FALSE;
		this.removeDateAndTime = ExtendedBoolean.FALSE;
		this.removePersonalInformation = ExtendedBoolean.FALSE;
		this.saveFormsData = ExtendedBoolean.FALSE;
		this.saveInvalidXml = ExtendedBoolean.FALSE;
		this.savePreviewPicture = ExtendedBoolean.FALSE;
		this.saveSubsetFonts = ExtendedBoolean.FALSE;
		this.saveXmlDataOnly = ExtendedBoolean.FALSE;
		this.showEnvelope = ExtendedBoolean.FALSE;
		this.showXmlTags = ExtendedBoolean.FALSE;
		this.strictFirstAndLastChars = ExtendedBoolean.FALSE;
		this.styleLockQFSet = ExtendedBoolean.FALSE;
		this.styleLockTheme = ExtendedBoolean.FALSE;
		this.summaryLength = -1;
		this.trackRevisions = ExtendedBoolean.FALSE;
		this.uiCompat97To2003 = ExtendedBoolean.FALSE;
		this.updateFields = ExtendedBoolean.FALSE;
		this.useXsltWhenSaving = ExtendedBoolean.FALSE;
		this.view = DocumentView.NONE;

		// инициализация списков
		this.attachedCustomXmlSchemas = new ArrayList<AttachedCustomXmlSchema>();
		// Lists start empty, never null. readSettings appends to them, and clone fills the new
		// lists of a new instance.
		this.documentVariables = new ArrayList<DocumentVariable>();
		this.smartTagTypes = new ArrayList<SmartTagType>();
		this.writingStyles = new ArrayList<WritingStyle>();
	}

	/**
	 * Конструктор.
	 *
	 * @param settingsXml
	 *            Документ settings.xml в формате UTF-8.
	 * @param relationship
	 *            Mapping from the local relationship identifiers to the name-spaced URI values.
	 *
	 * @throws XMLStreamException
	 *             Если ошибка синтаксического анализа XML в файле settings.xml.
	 */
	public Settings(byte[] settingsXml, Relationship relationship)
			throws XMLStreamException
	{
		// this() must run first so every default is in place. readSettings only overwrites
		// settings whose elements appear in the XML.
		this();
		this.readSettings(settingsXml, relationship);
	}

	/**
	 * Считывание настроек документа.
	 *
	 * @param settingsXml
	 *            Документ settings.xml в формате UTF-8.
	 * @param relationship
	 *            Mapping from the local relationship identifiers to the name-spaced URI values.
	 *
	 * @throws XMLStreamException
	 *             Если ошибка синтаксического анализа XML в файле settings.xml.
	 */
	private void readSettings(byte[] settingsXml, Relationship relationship)
			throws XMLStreamException
	{
		// The reader wraps the bytes together with the relationships, which the attachedTemplate
		// branch uses to resolve its id.
		ByteArrayInputStream bais = new ByteArrayInputStream(settingsXml);
		InternalXMLStreamReader xmlReader = new InternalXMLStreamReader(bais,
				relationship);

		// val is reused by every branch, and each branch reassigns it before testing it.
		String val = null;
		// next() returns a StAX event type constant, and every such constant is positive, so the
		// second test only advances the reader. The loop ends when the stream has no more events.
		// Each event is checked against the branches below, and any element no branch names is
		// passed over.
		while (xmlReader.get().hasNext() && xmlReader.get().next() > 0)
		{
			// The null checks run before equals, so an element without a local name or namespace
			// is skipped instead of failing. A repeated single-valued element overwrites the
			// earlier value; list elements append.
			if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("alignBordersAndEdges")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				// On/off rule used by every flag below. If val is absent, or EnumUtil.parseOnOff
				// reads it as on, the flag becomes TRUE. If val is present and parses as off, the
				// flag becomes OFF. Reading never sets FALSE, so an element present in the file is
				// always written back. Example: a mirrorMargins element with val 0 gives OFF, and
				// toString writes it again with val 0.
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.alignBordersAndEdges = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.alignBordersAndEdges = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("alwaysMergeEmptyNamespace")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.alwaysMergeEmptyNamespace = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.alwaysMergeEmptyNamespace = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("alwaysShowPlaceholderText")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.alwaysShowPlaceholderText = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.alwaysShowPlaceholderText = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("attachedSchema")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				// One entry is added per attachedSchema element, duplicates included, in document
				// order. val may be null when the attribute is missing.
				AttachedCustomXmlSchema attachedSchema = new AttachedCustomXmlSchema();
				attachedSchema.setValue(
						xmlReader.get().getAttributeValue(Util.W, "val"));
				this.attachedCustomXmlSchemas.add(attachedSchema);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("autoFormatOverride")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.autoFormatOverride = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.autoFormatOverride = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("autoHyphenation")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.autoHyphenation = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.autoHyphenation = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("bookFoldPrinting")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.bookFoldPrinting = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.bookFoldPrinting = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("bookFoldPrintingSheets")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				// A missing or empty val keeps the -1 default. A non-numeric val makes
				// Integer.parseInt throw NumberFormatException, which propagates out of the
				// constructor.
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					this.bookFoldPrintingSheets = Integer.parseInt(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("bookFoldRevPrinting")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.reverseBookFoldPrinting = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.reverseBookFoldPrinting = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("bordersDoNotSurroundFooter")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.bordersDoNotSurroundFooter = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.bordersDoNotSurroundFooter = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("bordersDoNotSurroundHeader")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.bordersDoNotSurroundHeader = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.bordersDoNotSurroundHeader = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("characterSpacingControl")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					// A missing or empty val keeps CharacterSpacing.NONE, which toString omits.
					this.characterSpacing = WordEnumUtil
							.parseCharacterSpacing(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("clickAndTypeStyle")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				// Stored as read. A missing val gives null, and toString then omits the element.
				this.clickAndTypeStyle = xmlReader.get().getAttributeValue(Util.W, "val");
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("attachedTemplate")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				// attachedTemplate carries its value in the id attribute of the relationships
				// namespace, not in a w:val attribute.
				val = xmlReader.get()
						.getAttributeValue(
								"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
								"id");
				if (val != null && val.length() > 0)
				{
					// The relationship id is replaced by that relationship's target, so the field
					// holds the target path or URL, not the id. The relationships passed to the
					// constructor must contain this id. toString does not reuse the id; it builds
					// a new relationship.
					this.attachedTemplate = xmlReader.getRelationship()
							.getItems()
							.get(val)
							.getTarget();
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("consecutiveHyphenLimit")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					this.maxConsecutivelyHyphenatedLines = Integer
							.parseInt(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("decimalSymbol")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.decimalSymbol = xmlReader.get().getAttributeValue(Util.W, "val");
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("defaultTableStyle")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.defaultTableStyle = xmlReader.get()
						.getAttributeValue(Util.W, "val");
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("defaultTabStop")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					this.defaultTab = Integer.parseInt(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("displayBackgroundShape")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.displayBackgroundShape = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.displayBackgroundShape = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("displayHorizontalDrawingGridEvery")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					this.distanceBetweenHorizontalGridlines = Integer
							.parseInt(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("displayVerticalDrawingGridEvery")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					this.distanceBetweenVerticalGridlines = Integer
							.parseInt(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("documentType")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					// A missing or empty val keeps DocumentType.NONE, which toString omits.
					this.documentType = WordEnumUtil.parseDocumentType(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("doNotAutoCompressPictures")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.doNotAutoCompressPictures = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.doNotAutoCompressPictures = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("doNotDemarcateInvalidXml")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.doNotDemarcateInvalidXml = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.doNotDemarcateInvalidXml = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("doNotDisplayPageBoundaries")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.doNotDisplayPageBoundaries = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.doNotDisplayPageBoundaries = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("doNotEmbedSmartTags")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.doNotEmbedSmartTags = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.doNotEmbedSmartTags = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("doNotHyphenateCaps")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.doNotHyphenateCaps = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.doNotHyphenateCaps = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("doNotIncludeSubdocsInStats")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.doNotIncludeSubdocumentsInStatistics = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.doNotIncludeSubdocumentsInStatistics = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("doNotShadeFormData")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.doNotShadeFormData = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.doNotShadeFormData = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("doNotTrackFormatting")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.doNotTrackFormatting = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.doNotTrackFormatting = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("doNotTrackMoves")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.doNotTrackMoves = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.doNotTrackMoves = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("doNotUseMarginsForDrawingGridOrigin")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.doNotUseMarginsForDrawingGridOrigin = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.doNotUseMarginsForDrawingGridOrigin = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("doNotValidateAgainstSchema")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.doNotValidateAgainstSchema = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.doNotValidateAgainstSchema = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("drawingGridHorizontalOrigin")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					this.drawingGridHorizontalOrigin = Integer.parseInt(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("drawingGridHorizontalSpacing")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					this.drawingGridHorizontalSpacing = Integer.parseInt(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("drawingGridVerticalOrigin")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					this.drawingGridVerticalOrigin = Integer.parseInt(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("drawingGridVerticalSpacing")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					this.drawingGridVerticalSpacing = Integer.parseInt(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("gutterAtTop")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.gutterAtTop = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.gutterAtTop = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get()
							.getLocalName()
							.equals("hideGrammaticalErrors")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.hideGrammaticalErrors = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.hideGrammaticalErrors = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("hideSpellingErrors")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.hideSpellingErrors = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.hideSpellingErrors = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("hyphenationZone")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					this.hyphenationZone = Integer.parseInt(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("summaryLength")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					this.summaryLength = Integer.parseInt(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("ignoreMixedContent")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.ignoreMixedContent = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.ignoreMixedContent = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("linkStyles")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.linkStyles = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.linkStyles = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("listSeparator")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.listSeparator = xmlReader.get().getAttributeValue(Util.W, "val");
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("stylePaneSortMethod")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.stylePaneSortMethod = xmlReader.get()
						.getAttributeValue(Util.W, "val");
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("stylePaneFormatFilter")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.stylePaneFormatFilter = xmlReader.get()
						.getAttributeValue(Util.W, "val");
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("mirrorMargins")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.mirrorMargins = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.mirrorMargins = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("noPunctuationKerning")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.noPunctuationKerning = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.noPunctuationKerning = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("printFormsData")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.printFormsData = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.printFormsData = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("printFractionalCharacterWidth")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.printFractionalCharacterWidth = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.printFractionalCharacterWidth = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("printPostScriptOverText")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.printPostScriptOverText = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.printPostScriptOverText = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("printTwoOnOne")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.printTwoPagesPerSheet = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.printTwoPagesPerSheet = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("removeDateAndTime")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.removeDateAndTime = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.removeDateAndTime = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get()
							.getLocalName()
							.equals("removePersonalInformation")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.removePersonalInformation = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.removePersonalInformation = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("saveFormsData")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.saveFormsData = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.saveFormsData = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("saveInvalidXml")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.saveInvalidXml = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.saveInvalidXml = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("savePreviewPicture")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.savePreviewPicture = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.savePreviewPicture = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("saveXmlDataOnly")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.saveXmlDataOnly = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.saveXmlDataOnly = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("showEnvelope")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.showEnvelope = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.showEnvelope = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("showXMLTags")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.showXmlTags = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.showXmlTags = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("strictFirstAndLastChars")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.strictFirstAndLastChars = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.strictFirstAndLastChars = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("styleLockQFSet")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.styleLockQFSet = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.styleLockQFSet = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("styleLockTheme")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.styleLockTheme = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.styleLockTheme = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("trackRevisions")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.trackRevisions = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.trackRevisions = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("updateFields")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.updateFields = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.updateFields = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("uiCompat97To2003")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.uiCompat97To2003 = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.uiCompat97To2003 = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("useXSLTWhenSaving")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.useXsltWhenSaving = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.useXsltWhenSaving = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("view")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && val.length() > 0)
				{
					// A missing or empty val keeps DocumentView.NONE, which toString omits.
					this.view = WordEnumUtil.parseDocumentView(val);
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("embedTRUETypeFonts")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.embedTRUETypeFonts = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.embedTRUETypeFonts = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("embedSystemFonts")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.embedSystemFonts = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.embedSystemFonts = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("formsDesign")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.formsDesign = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.formsDesign = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("evenAndOddHeaders")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.evenAndOddHeadersAndFooters = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.evenAndOddHeadersAndFooters = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("saveSubsetFonts")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				val = xmlReader.get().getAttributeValue(Util.W, "val");
				if (val != null && !EnumUtil.parseOnOff(val))
				{
					this.saveSubsetFonts = ExtendedBoolean.OFF;
				}
				// если атрибут не задан или ему задано значение true
				else
				{
					this.saveSubsetFonts = ExtendedBoolean.TRUE;
				}
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("mathPr")
					&& xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")
					)
			{
				// mathPr is matched in the math namespace, unlike every other element here, which
				// is matched in Util.W. The reader is handed over while positioned on the start
				// tag.
				this.mathProperties = new MathProperties(xmlReader);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("rsids")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				// The rsids element is stored as documentRevisions. A repeated rsids element
				// replaces the earlier object.
				this.documentRevisions = new DocumentRevisions(xmlReader);

			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName()
							.equals("mailMerge")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.mailMergeSettings = new MailMergeSettings(xmlReader);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get()
							.getLocalName()
							.equals("footnotePr")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.footnoteProperties = new FootnoteProperties(xmlReader);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get()
							.getLocalName()
							.equals("endnotePr")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.endnoteProperties = new EndnoteProperties(xmlReader);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get()
							.getLocalName()
							.equals("activeWritingStyle")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				WritingStyle activeWritingStyle = new WritingStyle(xmlReader);
				this.writingStyles.add(activeWritingStyle);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get()
							.getLocalName()
							.equals("smartTagType")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				SmartTagType smartTagType = new SmartTagType(xmlReader);
				this.smartTagTypes.add(smartTagType);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("themeFontLang")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.themeFontLanguage = new ThemeFontLanguage(xmlReader);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("zoom")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.zoom = new Zoom(xmlReader);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("writeProtection")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.writeProtection = new WriteProtection(xmlReader);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("captions")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.captionSettings = new CaptionSettings(xmlReader);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("compat")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.compatibilitySettings = new CompatibilitySettings(xmlReader);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("clrSchemeMapping")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.themeColorMapping = new ThemeColorMapping(xmlReader);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("documentProtection")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.documentProtection = new DocumentProtection(xmlReader);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("proofState")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				this.proofState = new ProofState(xmlReader);
			} else if (xmlReader.get().isStartElement()
					&& xmlReader.get().getLocalName() != null
					&& xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("docVars")
					&& xmlReader.get().getNamespaceURI().equals(Util.W))
			{
				// пока не встретится закрывающий тег
				while (true)
				{
					// The first pass runs with the reader still on the docVars start tag, which
					// matches neither test below. next() then steps through the children. Each
					// docVar start tag adds one DocumentVariable in document order.
					if (xmlReader.get().isStartElement()
							&& xmlReader.get().getLocalName() != null
							&& xmlReader.get().getNamespaceURI() != null
							&& xmlReader.get().getLocalName().equals("docVar")
							&& xmlReader.get().getNamespaceURI().equals(Util.W))
					{
						DocumentVariable docVar = new DocumentVariable(
								xmlReader);
						this.documentVariables.add(docVar);
					}

					// выход по закрывающему тегу
					if (xmlReader.get().isEndElement()
							&& xmlReader.get().getLocalName() != null
							&& xmlReader.get().getNamespaceURI() != null
							&& xmlReader.get().getLocalName().equals("docVars")
							&& xmlReader.get().getNamespaceURI().equals(Util.W))
					{
						// Leaving while on the docVars end tag lets the outer loop's own next()
						// move past it. The outer loop then resumes with the element that follows
						// the block.
						break;
					}

					// переход на следующий дочерний тег
					xmlReader.get().next();
				}
			}
		}
	}

	/**
	 * Returns {@code true} if the specified {@code fragment} equals an empty settings.xml document, i.e. the
	 * header last written by {@link #toString()} directly followed by the closing settings tag.
	 *
	 * @param fragment {@link String} to test
	 * @return {@code true} if the specified {@code fragment} is an empty settings.xml document, {@code false} otherwise
	 */
	static boolean isSettingsEndTag(String fragment)
	{
		// Compares against the static header from the most recent toString on any instance. The
		// header text is the same on every call, so a match means the fragment has no child
		// settings at all. fragment must not be null, because equals is called on it.
		return fragment.equals(settingsHeader + "</w:settings>"); //$NON-NLS-1$
	}

	/**
	 * Returns a new Settings object with the same contents as this Settings object.
	 * <p />
	 * The clone of the Settings object guarantees that:
	 * <ul>
	 * <li>x.clone().toString().equals(x.toString()) will be true</li>
	 * <li>x.clone().equals(x) will be false</li>
	 * <li>x.clone().getClass() == x.getClass() will be true</li>
	 * </ul>
	 *
	 * @return the cloned Settings object
	 */
	@Override
	public Settings clone()
	{
		// Built on the no-arg constructor, so the copy starts with new empty lists and new default
		// nested parts. Flags, enum values, ints and Strings are copied as they are. Nested
		// objects and list entries are cloned, so later edits to the copy do not reach this
		// object.
		Settings settings = new Settings();
		settings.alignBordersAndEdges = this.alignBordersAndEdges;
		settings.alwaysMergeEmptyNamespace = this.alwaysMergeEmptyNamespace;
		settings.alwaysShowPlaceholderText = this.alwaysShowPlaceholderText;
		// Each entry is cloned and appended in the same order.
		for (AttachedCustomXmlSchema attachedCustomXmlSchema : this.attachedCustomXmlSchemas)
			settings.attachedCustomXmlSchemas.add(attachedCustomXmlSchema.clone());
		settings.attachedTemplate = this.attachedTemplate;
		settings.autoFormatOverride = this.autoFormatOverride;
		settings.autoHyphenation = this.autoHyphenation;
		settings.bookFoldPrinting = this.bookFoldPrinting;
		settings.bookFoldPrintingSheets = this.bookFoldPrintingSheets;
		settings.bordersDoNotSurroundFooter = this.bordersDoNotSurroundFooter;
		settings.bordersDoNotSurroundHeader = this.bordersDoNotSurroundHeader;
		// These four parts are set by both constructors and by readSettings and have no setters
		// here, so they are cloned without a null check.
		settings.captionSettings = this.captionSettings.clone();
		settings.compatibilitySettings = this.compatibilitySettings.clone();
		settings.characterSpacing = this.characterSpacing;
		settings.clickAndTypeStyle = this.clickAndTypeStyle;
		settings.decimalSymbol = this.decimalSymbol;
		settings.defaultTab = this.defaultTab;
		settings.defaultTableStyle = this.defaultTableStyle;
		settings.displayBackgroundShape = this.displayBackgroundShape;
		settings.distanceBetweenHorizontalGridlines = this.distanceBetweenHorizontalGridlines;
		settings.distanceBetweenVerticalGridlines = this.distanceBetweenVerticalGridlines;
		// When the source has no protection, the copy keeps the null it got from the constructor.
		if (this.documentProtection != null)
			settings.documentProtection = this.documentProtection.clone();

		if (this.documentRevisions != null)
		{
			settings.documentRevisions = this.documentRevisions.clone();
		}
		settings.documentType = this.documentType;
		for (DocumentVariable documentVariable : this.documentVariables)
			settings.documentVariables.add(documentVariable.clone());
		settings.doNotAutoCompressPictures = this.doNotAutoCompressPictures;
		settings.doNotDemarcateInvalidXml = this.doNotDemarcateInvalidXml;
		settings.doNotDisplayPageBoundaries = this.doNotDisplayPageBoundaries;
		settings.doNotEmbedSmartTags = this.doNotEmbedSmartTags;
		settings.doNotHyphenateCaps = this.doNotHyphenateCaps;
		settings.doNotIncludeSubdocumentsInStatistics = this.doNotIncludeSubdocumentsInStatistics;
		settings.doNotShadeFormData = this.doNotShadeFormData;
		settings.doNotTrackFormatting = this.doNotTrackFormatting;
		settings.doNotTrackMoves = this.doNotTrackMoves;
		settings.doNotUseMarginsForDrawingGridOrigin = this.doNotUseMarginsForDrawingGridOrigin;
		settings.doNotValidateAgainstSchema = this.doNotValidateAgainstSchema;
		settings.drawingGridHorizontalOrigin = this.drawingGridHorizontalOrigin;
		settings.drawingGridHorizontalSpacing = this.drawingGridHorizontalSpacing;
		settings.drawingGridVerticalOrigin = this.drawingGridVerticalOrigin;
		settings.drawingGridVerticalSpacing = this.drawingGridVerticalSpacing;
		settings.embedSystemFonts = this.embedSystemFonts;
		settings.embedTRUETypeFonts = this.embedTRUETypeFonts;
		settings.endnoteProperties = this.endnoteProperties.clone();
		settings.evenAndOddHeadersAndFooters = this.evenAndOddHeadersAndFooters;
		settings.footnoteProperties = this.footnoteProperties.clone();
		settings.forceUpgrade = this.forceUpgrade;
		settings.formsDesign = this.formsDesign;
		settings.gutterAtTop = this.gutterAtTop;
		settings.hideGrammaticalErrors = this.hideGrammaticalErrors;
		settings.hideSpellingErrors = this.hideSpellingErrors;
		settings.hyphenationZone = this.hyphenationZone;
		settings.ignoreMixedContent = this.ignoreMixedContent;
		settings.linkStyles = this.linkStyles;
		settings.listSeparator = this.listSeparator;
		// When the source value is null, the copy keeps the fresh default part its own constructor
		// created.
		if (this.mailMergeSettings != null)
			settings.mailMergeSettings = this.mailMergeSettings.clone();

		if (this.mathProperties != null)
		{
			settings.mathProperties = this.mathProperties.clone();
		}
		settings.maxConsecutivelyHyphenatedLines = this.maxConsecutivelyHyphenatedLines;
		settings.mirrorMargins = this.mirrorMargins;
		settings.noPunctuationKerning = this.noPunctuationKerning;
		settings.printFormsData = this.printFormsData;
		settings.printFractionalCharacterWidth = this.printFractionalCharacterWidth;
		settings.printPostScriptOverText = this.printPostScriptOverText;
		settings.printTwoPagesPerSheet = this.printTwoPagesPerSheet;
		if (this.proofState != null)
			settings.proofState = this.proofState.clone();

		settings.removeDateAndTime = this.removeDateAndTime;
		settings.removePersonalInformation = this.removePersonalInformation;
		settings.reverseBookFoldPrinting = this.reverseBookFoldPrinting;
		settings.saveFormsData = this.saveFormsData;
		settings.saveInvalidXml = this.saveInvalidXml;
		settings.savePreviewPicture = this.savePreviewPicture;
		settings.saveSubsetFonts = this.saveSubsetFonts;
		settings.saveXmlDataOnly = this.saveXmlDataOnly;
		settings.showEnvelope = this.showEnvelope;
		settings.showXmlTags = this.showXmlTags;
		// Inside this loop, the name SmartTagType refers to the loop variable, not the class.
		for (SmartTagType SmartTagType : this.smartTagTypes)
			settings.smartTagTypes.add(SmartTagType.clone());
		settings.strictFirstAndLastChars = this.strictFirstAndLastChars;
		settings.styleLockQFSet = this.styleLockQFSet;
		settings.styleLockTheme = this.styleLockTheme;
		settings.stylePaneFormatFilter = this.stylePaneFormatFilter;
		settings.stylePaneSortMethod = this.stylePaneSortMethod;
		settings.summaryLength = this.summaryLength;
		if (this.themeColorMapping != null)
			settings.themeColorMapping = this.themeColorMapping.clone();

		if (this.themeFontLanguage != null)
			settings.themeFontLanguage = this.themeFontLanguage.clone();

		settings.trackRevisions = this.trackRevisions;
		settings.uiCompat97To2003 = this.uiCompat97To2003;
		settings.updateFields = this.updateFields;
		settings.useXsltWhenSaving = this.useXsltWhenSaving;
		settings.view = this.view;
		if (this.writeProtection != null) settings.writeProtection = this.writeProtection.clone();
		for (WritingStyle writingStyle : this.writingStyles)
			settings.writingStyles.add(writingStyle.clone());

		if (this.zoom != null) settings.zoom = this.zoom.clone();
		// forceUpgrade is copied as well, though neither readSettings nor toString handles it.
		return settings;
	}

	/**
	 * Specifies whether the borders and edges of table cells shall be aligned with each other.
	 *
	 * @return Boolean value that specifies whether the borders and edges of table cells shall be aligned with each other.
	 */
	public ExtendedBoolean getAlignBordersAndEdges()
	{
		return this.alignBordersAndEdges;
	}

	/**
	 * Specifies whether empty namespaces are stored or omitted from a document in the XML file.
	 *
	 * @return Boolean value that specifies whether empty namespaces shall be merged with relevant non-empty namespace
	 */
	public ExtendedBoolean getAlwaysMergeEmptyNamespace()
	{
		return this.alwaysMergeEmptyNamespace;
	}

	/**
	 * Specifies whether the application is to display placeholder text for structured document tags that contain content.
	 *
	 * @return Boolean value that specifies whether the placeholder text shall be shown
	 */
	public ExtendedBoolean getAlwaysShowPlaceholderText()
	{
		return this.alwaysShowPlaceholderText;
	}

	/**
	 * Specifies the list of custom XML schemas which are to be attached to this document.
	 *
	 * @return List of AttachedCustomXmlSchema objects
	 */
	public List<AttachedCustomXmlSchema> getAttachedCustomXmlSchemas()
	{
		// Returns the live list, not a copy. Entries the caller adds are written by toString and
		// copied by clone.
		return this.attachedCustomXmlSchemas;
	}

	/**
	 * Specifies the template which is to be attached to the current document.
	 *
	 * @return String that specifies the template which is to be attached to the current document
	 */
	public String getAttachedTemplate()
	{
		// Holds the relationship target, not an r:id. Null when the document has no
		// attachedTemplate.
		return this.attachedTemplate;
	}

	/**
	 * Specifies whether the application is to automatically override the direct formatting applied to this document when save operation is performed.
	 *
	 * @return Boolean value that specifies whether direct formatting shall be overriden for this document regardless of what kind of save is being performed
	 */
	public ExtendedBoolean getAutoFormatOverride()
	{
		return this.autoFormatOverride;
	}

	/**
	 * Specifies whether Microsoft Word shall automatically hyphenate the document when it is opened.
	 *
	 * @return Boolean value that specifies whether the document shall automatically hyphenate the document when it is opened
	 */
	public ExtendedBoolean getAutoHyphenation()
	{
		return this.autoHyphenation;
	}

	/**
	 * Specifies whether the document shall be printed in the Book Fold printing mode.
	 *
	 * @return Boolean value that specifies whether the document shall be printed in the Book Fold printing mode
	 */
	public ExtendedBoolean getBookFoldPrinting()
	{
		return this.bookFoldPrinting;
	}

	/**
	 * Specifies the Number of Sheets to be Printed in the Book Fold mode.
	 *
	 * @return An integer value that specifies the number of sheets of paper to be printed if the Book Fold printing mode is specified
	 */
	public int getBookFoldPrintingSheets()
	{
		// -1 when not set.
		return this.bookFoldPrintingSheets;
	}

	/**
	 * Specifies whether footer borders are rendered around the footer or just around the text in the footer.
	 *
	 * @return Boolean value that specifies whether footer borders shall be rendered around the footer or just around the text itself
	 */
	public ExtendedBoolean getBordersDoNotSurroundFooter()
	{
		return this.bordersDoNotSurroundFooter;
	}

	/**
	 * Specifies whether page header borders shall be rendered around the header, or just around its text.
	 *
	 * @return Boolean value that specifies whether page header borders are rendered around the header, or just around its text
	 */
	public ExtendedBoolean getBordersDoNotSurroundHeader()
	{
		return this.bordersDoNotSurroundHeader;
	}

	/**
	 * Returns caption settings.
	 *
	 * @return CaptionSettings object
	 */
	public CaptionSettings getCaptionSettings()
	{
		return this.captionSettings;
	}

	/**
	 * Returns the character spacing compression settings.
	 *
	 * @return CharacterSpacing object
	 */
	public CharacterSpacing getCharacterSpacing()
	{
		return this.characterSpacing;
	}

	/**
	 * Returns a String used to store the previously assigned unique identifier of the clicktype paragraph style.
	 *
	 * @return String used to store the previously assigned unique identifier of the clicktype paragraph style
	 */
	public String getClickAndTypeStyle()
	{
		// Null when the element or its val attribute is absent.
		return this.clickAndTypeStyle;
	}

	/**
	 * Returns a CompatibilitySettings object that contains a series of elements which specify various compatibility options.
	 *
	 * @return CompatibilitySettings object
	 */
	public CompatibilitySettings getCompatibilitySettings()
	{
		return this.compatibilitySettings;
	}

	/**
	 * Specifies the character which is to be used as the decimal symbol when working with object measurements, style definitions and other places where measurements are used.
	 *
	 * @return String (a string of one character) that specifies the character which is to be used as the decimal symbol when working with object measurements, style definitions and other places where measurements are used in the mail merge data source
	 */
	public String getDecimalSymbol()
	{
		// Null when the element or its val attribute is absent.
		return this.decimalSymbol;
	}

	/**
	 * Returns a document's default space between automatic tab stops (in twentieths (twips) of a point).
	 *
	 * @return Document's default space between automatic tab stops (in twentieths (twips) of a point)
	 */
	public int getDefaultTab()
	{
		// -1 when not set. Value is in twentieths of a point, so 720 means half an inch.
		return this.defaultTab;
	}

	/**
	 * Returns the table style ID that specifies the style which is to be applied to a table when one is created.
	 *
	 * @return String that specifies the table style ID which is to be used to style new inserted tables
	 */
	public String getDefaultTableStyle()
	{
		// Null when the element or its val attribute is absent.
		return this.defaultTableStyle;
	}

	/**
	 * Specifies whether background graphics and colors shall be displayed when displaying the document after it has been saved or converted to a different file format.
	 *
	 * @return Boolean value that specifies whether background graphics shall be displayed when saving a document
	 */
	public ExtendedBoolean getDisplayBackgroundShape()
	{
		return this.displayBackgroundShape;
	}

	/**
	 * Returns an integer value that specifies the distance (in twentieths of a point) between horizontal gridlines which are displayed in this document to aid in editing.
	 *
	 * @return Positive integer value that specifies the distance (in twentieths of a point) between horizontal gridlines
	 */
	public int getDistanceBetweenHorizontalGridlines()
	{
		// -1 when not set.
		return this.distanceBetweenHorizontalGridlines;
	}

	/**
	 * Returns an integer value that specifies the distance (in twentieths of a point) between vertical gridlines which are displayed in this document to aid in editing.
	 *
	 * @return Positive integer value that specifies the distance (in twentieths of a point) between vertical gridlines
	 */
	public int getDistanceBetweenVerticalGridlines()
	{
		// -1 when not set.
		return this.distanceBetweenVerticalGridlines;
	}

	/**
	 * Returns a DocumentProtection object that provides restrictions that are placed on a document when it is opened.
	 *
	 * @return DocumentProtection object
	 */
	public DocumentProtection getDocumentProtection()
	{
		// Null unless the XML had documentProtection or a setter supplied one.
		return this.documentProtection;
	}

	/**
	 * Returns a collection of author and date metadata stored as attributes which can be used to reconstruct a document’s revisions.
	 *
	 * @return DocumentRevisions object
	 */
	public DocumentRevisions getDocumentRevisions()
	{
		// Null unless the XML had rsids or a setter supplied them.
		return this.documentRevisions;
	}

	/**
	 * Returns a predefined type of a Microsoft Word document.
	 *
	 * @return Predefined type of a Microsoft Word document.
	 */
	public DocumentType getDocumentType()
	{
		return this.documentType;
	}

	/**
	 * Returns document variable name and value pairs for all document variables stored in this document.
	 *
	 * @return List of DocumentVariable objects
	 */
	public List<DocumentVariable> getDocumentVariables()
	{
		// Returns the live list. Entries the caller adds are written inside docVars by toString.
		return this.documentVariables;
	}

	/**
	 * Returns amount of horizontal space (in 240ths and 1440ths of an inch)
	 * to set in from the left edge of the left margin at which the horizontal
	 * origin for drawing lines shall occur.
	 *
	 * @return positive integer value that specifies amount of horizontal space
	 *         to which the horizontal origin for drawing lines shall be set
	 */
	public int getDrawingGridHorizontalOrigin()
	{
		// -1 when not set.
		return this.drawingGridHorizontalOrigin;
	}

	/**
	 * Returns the amount of horizontal space (in 240ths and 1440ths of an inch) between horizontal graph paper lines which is used to accurately draw lines on the drawing canvas.
	 *
	 * @return Positive integer value that specifies the amount of horizontal space between horizontal graph paper lines which is used to accurately draw lines on the drawing canvas
	 */
	public int getDrawingGridHorizontalSpacing()
	{
		// -1 when not set.
		return this.drawingGridHorizontalSpacing;
	}

	/**
	 * Returns amount of vertical space (in 240ths and 1440ths of an inch) to set in from the top edge of the top margin at which the vertical origin for drawing lines shall occur.
	 *
	 * @return Positive integer value that specifies the Distance (in twentieths of a point) of the vertical gridlines from the top of this page.
	 */
	public int getDrawingGridVerticalOrigin()
	{
		// -1 when not set.
		return this.drawingGridVerticalOrigin;
	}

	/**
	 * Returns the amount of vertical space (in 240ths and 1440ths of an inch) between vertical graph paper lines which is used to accurately draw lines on the drawing canvas.
	 *
	 * @return positive integer value that specifies the distance (in twentieths of a point) between vertical graph paper lines
	 */
	public int getDrawingGridVerticalSpacing()
	{
		// -1 when not set.
		return this.drawingGridVerticalSpacing;
	}

	/**
	 * Returns the compression settings of fonts installed on the system when embedding fonts.
	 *
	 * @return Boolean value that specifies that only system fonts with the <embedTrueTypeFonts> element are to be embedded
	 */
	public ExtendedBoolean getEmbedSystemFonts()
	{
		return this.embedSystemFonts;
	}

	/**
	 * Returns the compression settings of embedded TrueType fonts.
	 *
	 * @return Boolean value that specifies whether fonts which are marked to be embedded in this file should actually be embedded
	 */
	public ExtendedBoolean getEmbedTRUETypeFonts()
	{
		return this.embedTRUETypeFonts;
	}

	/**
	 * Returns an EndnoteProperties object that contains document-wide endnote properties.
	 *
	 * @return EndnoteProperties object that contains document-wide endnote properties
	 */
	public EndnoteProperties getEndnoteProperties()
	{
		return this.endnoteProperties;
	}

	/**
	 * Returns a Boolean value that specifies whether the even header and footer shall be used on the odd pages or object setting.
	 *
	 * @return Boolean value that specifies whether the even header and footer shall be used on the odd pages of the document
	 */
	public ExtendedBoolean getEvenAndOddHeadersAndFooters()
	{
		return this.evenAndOddHeadersAndFooters;
	}

	/**
	 * Returns a FootnoteProperties object that contains document-wide footnote properties.
	 *
	 * @return FootnoteProperties object that contains document-wide footnote properties
	 */
	public FootnoteProperties getFootnoteProperties()
	{
		return this.footnoteProperties;
	}

	/**
	 * Returns a Boolean value that specifies whether or not this file is a WordProcessingML file which shall be forcibly upgraded beyond its current compatibility level.
	 *
	 * @return Boolean value that specifies whether or not this file is a WordProcessingML file which shall be forcibly upgraded beyond its current compatibility level
	 */
	public boolean getForceUpgrade()
	{
		return this.forceUpgrade;
	}

	/**
	 * Returns a Boolean value that specifies if the application which created this document used the “Design Mode” to create a document form.
	 *
	 * @return Boolean value that specifies if the application which created this document used the Design Mode to create a document form
	 */
	public ExtendedBoolean getFormsDesign()
	{
		return this.formsDesign;
	}

	/**
	 * Returns the setting to determines where the gutter appears in the document.
	 *
	 * @return Boolean value that specifies whether the gutter is to be at the top of the document or at the left side of the document.
	 */
	public ExtendedBoolean getGutterAtTop()
	{
		return this.gutterAtTop;
	}

	/**
	 * Returns a Boolean value that specifies if grammatical errors should be hidden in the current document.
	 *
	 * @return Boolean value that specifies if grammatical errors should be hidden in the current document
	 */
	public ExtendedBoolean getHideGrammaticalErrors()
	{
		return this.hideGrammaticalErrors;
	}

	/**
	 * Returns a Boolean value that specifies if spelling errors should be hidden in the current document.
	 *
	 * @return Boolean value that specifies if spelling errors should be hidden in the current document
	 */
	public ExtendedBoolean getHideSpellingErrors()
	{
		return this.hideSpellingErrors;
	}

	/**
	 * Returns a numeric value, expressed in twentieths of a point, which specifies the farthest to the left of the right margin (in left-to-right text) or right of the left margin (in right-to-left text)
	 * that a line is allowed to extend to before hyphenating a word to move to the next line. If you selected Remove, the value is "0".
	 *
	 * @return Positive integer value that specifies the farthest to the left of the right margin (in left-to-right text) or right of the left margin (in right-to-left text) that a
	 *         line is allowed to extend to before hyphenating a word to move to the next line
	 */
	public int getHyphenationZone()
	{
		// -1 when not set; 0 is a real value.
		return this.hyphenationZone;
	}

	/**
	 * Returns a Boolean value that specifies how the application shall treat the content of block-level structured document (SDT) tags which do not allow the direct inclusion of runs.
	 *
	 * @return Boolean value that specifies if the application shall disregard runs outside of a valid content location during its load process
	 */
	public ExtendedBoolean getIgnoreMixedContent()
	{
		return this.ignoreMixedContent;
	}

	/**
	 * Returns a Boolean value that specifies if linked styles shall be used when an alternate version of this document is saved.
	 *
	 * @return Boolean value that specifies if linked styles shall be used when an alternate version of this document is saved
	 */
	public ExtendedBoolean getLinkStyles()
	{
		return this.linkStyles;
	}

	/**
	 * Returns the character which is to be used as the list separator when working with data containing multiple elements where values need to be separated by a character.
	 *
	 * @return String that specifies an arbitrary length string used to separate elements in a list of items
	 */
	public String getListSeparator()
	{
		// Null when the element or its val attribute is absent.
		return this.listSeparator;
	}

	/**
	 * Returns mail merge settings.
	 *
	 * @return MailMergeSettings object
	 */
	public MailMergeSettings getMailMergeSettings()
	{
		// Never null here; a default part comes from the constructor.
		return this.mailMergeSettings;
	}

	/**
	 * Returns math properties.
	 *
	 * @return MathProperties object
	 */
	public MathProperties getMathProperties()
	{
		// Never null here; a default part comes from the constructor.
		return this.mathProperties;
	}

	/**
	 * Returns a integer value which determines the maximum number of consecutive hyphenated lines, i.e. consecutive lines which end in a hyphenated word.
	 *
	 * @return Positive integer value that specifies the maximum number of consecutive hyphenated lines, i.e. consecutive lines which end in a hyphenated word
	 */
	public int getMaxConsecutivelyHyphenatedLines()
	{
		// -1 when not set.
		return this.maxConsecutivelyHyphenatedLines;
	}

	/**
	 * Returns a Boolean value that specifies if the host application should optimize its display for two page document layout, with interior (adjacent) margins having equal widths.
	 *
	 * @return Boolean value that specifies if the host application should optimize its display for two page document layout, with interior (adjacent) margins having equal widths
	 */
	public ExtendedBoolean getMirrorMargins()
	{
		return this.mirrorMargins;
	}

	/**
	 * Returns a Boolean value that specifies whether the application shall kern the first character of two character pairs where both characters in the character pair are full-width punctuation.
	 *
	 * @return Boolean value that specifies whether the application shall kern punctuation characters in character pairs where both characters in the character pair are full-width punctuation
	 */
	public ExtendedBoolean getNoPunctuationKerning()
	{
		return this.noPunctuationKerning;
	}

	/**
	 * Returns a Boolean value that specifies if the host application shall print the data entered into an active form for the current document.
	 *
	 * @return Boolean value that specifies if the host application shall print the data entered into an active form for the current document
	 */
	public ExtendedBoolean getPrintFormsData()
	{
		return this.printFormsData;
	}

	/**
	 * Returns a Boolean value that specifies if all fractional widths of characters on a given line shall be accumulated as they are rendered, persisted into the justification routine, and removed in character justification range calculations.
	 *
	 * @return Boolean value that specifies if all fractional widths of characters on a given line shall be accumulated as they are rendered, persisted into the justification routine, and removed in character justification range calculations
	 */
	public ExtendedBoolean getPrintFractionalCharacterWidth()
	{
		return this.printFractionalCharacterWidth;
	}

	/**
	 * Returns a Boolean value that specifies the type of rendering the host application shall use for all characters in a document which are marked with the vanish and specVanish direct or style-based formatting properties.
	 *
	 * @return Boolean value that specifies the type of rendering the host application shall use for all characters in a document which are marked with the vanish and specVanish direct or style-based formatting properties
	 */
	public ExtendedBoolean getPrintPostScriptOverText()
	{
		return this.printPostScriptOverText;
	}

	/**
	 * Returns a Boolean value that specifies if the host application shall print two document pages on each physical sheet of paper which is output from its print command.
	 *
	 * @return Boolean value that specifies if the host application shall print two document pages on each physical sheet of paper which is output from its print command
	 */
	public ExtendedBoolean getPrintTwoPagesPerSheet()
	{
		return this.printTwoPagesPerSheet;
	}

	/**
	 * Returns proofing state settings.
	 *
	 * @return ProofState object
	 */
	public ProofState getProofState()
	{
		// Null unless the XML had proofState or a setter supplied one.
		return this.proofState;
	}

	/**
	 * Returns the Boolean value that specifies whether the date and time the Word save operation was performed sets as the creation date and time of the document or the date and time that metadata will be used for subdocument operations, such as master
	 * document and subdocument merge or expansion.
	 *
	 * @return Boolean value that specifies whether the date and time the save operation was performed sets the creation date and time of the document or the date and time that metadata will be used for subdocument operations, such as master document and subdocument merge or expansion
	 */
	public ExtendedBoolean getRemoveDateAndTime()
	{
		return this.removeDateAndTime;
	}

	/**
	 * Returns the Boolean value that specifies whether author and last author metadata is to be stripped or retained during a save operation.
	 *
	 * @return Boolean value that specifies whether author and last author metadata shall be stripped or retained during a save operation
	 */
	public ExtendedBoolean getRemovePersonalInformation()
	{
		return this.removePersonalInformation;
	}

	/**
	 * Returns a Boolean value that specifies if the pages of a document's printed, even pages shall be ordered from the back of the stack to the front of the stack.
	 *
	 * @return Boolean value that specifies if the pages of a document's printed, even pages shall be ordered from the back of the stack to the front of the stack
	 */
	public ExtendedBoolean getReverseBookFoldPrinting()
	{
		return this.reverseBookFoldPrinting;
	}

	/**
	 * Returns a Boolean value that specifies the data entered in an active form shall be saved with the document.
	 *
	 * @return Boolean value that specifies the data entered in an active form shall be saved with the document
	 */
	public ExtendedBoolean getSaveFormsData()
	{
		return this.saveFormsData;
	}

	/**
	 * Returns a Boolean value that specifies the XML data stored in this custom XML data storage part shall be saved in this document.
	 *
	 * @return Boolean value that specifies the XML data stored in this custom XML data storage part shall be saved in this document
	 */
	public ExtendedBoolean getSaveInvalidXml()
	{
		return this.saveInvalidXml;
	}

	/**
	 * Returns the Boolean value that specifies if a document shall be saved with a background thumbnail by which the document is represented.
	 *
	 * @return Boolean value that specifies if a document shall be saved with a background thumbnail by which the document is represented
	 */
	public ExtendedBoolean getSavePreviewPicture()
	{
		return this.savePreviewPicture;
	}

	/**
	 * Returns a Boolean value that specifies whether only the used glyphs in the fonts used in this document are to be embedded in this file.
	 *
	 * @return Boolean value that specifies whether only the used glyphs in the fonts used in this document are to be embedded in this file
	 */
	public ExtendedBoolean getSaveSubsetFonts()
	{
		return this.saveSubsetFonts;
	}

	/**
	 * Returns a Boolean value that specifies whether the host application performs a stripped save, where only the custom XML data stored in the current document is saved to the WordprocessingML package, minimizing the size of the file.
	 *
	 * @return Boolean value that specifies whether the host application performs a stripped save, where only the custom XML data stored in the current document is saved to the WordprocessingML package, minimizing the size of the file
	 */
	public ExtendedBoolean getSaveXmlDataOnly()
	{
		return this.saveXmlDataOnly;
	}

	/**
	 * Returns a Boolean value that specifies whether a file containing the source data for populating the mail merge data fields of this document are to be shown in the user interface as another userdefined envelope address.
	 *
	 * @return Boolean value that specifies whether a file containing the source data for populating the mail merge data fields of this document are to be shown in the user interface as another userdefined envelope address
	 */
	public ExtendedBoolean getShowEnvelope()
	{
		return this.showEnvelope;
	}

	/**
	 * Returns a Boolean value that specifies whether all custom XML elements within this document shall be displayed with a border outline around the content, marking the XML element's start and end positions within the WordprocessingML file.
	 *
	 * @return Boolean value that specifies whether XML tagging outlines are to be shown when the parent document is displayed
	 */
	public ExtendedBoolean getShowXmlTags()
	{
		return this.showXmlTags;
	}

	/**
	 * Returns a List<SmartTagType> object representing smart tag types that can be used in the document.
	 *
	 * @return List of SmartTagType objects
	 */
	public List<SmartTagType> getSmartTagTypes()
	{
		// Returns the live list. Entries the caller adds are written by toString.
		return this.smartTagTypes;
	}

	/**
	 * Returns a Boolean value that specifies whether the first and last characters on each line of text within this document are to be explicitly compressed during layout.
	 *
	 * @return Boolean value that specifies whether the first and last characters on each line of text within this document are to be explicitly compressed during layout
	 */
	public ExtendedBoolean getStrictFirstAndLastChars()
	{
		return this.strictFirstAndLastChars;
	}

	/**
	 * Returns a Boolean value that specifies whether the QuickStyle formatting applied to any paragraphs included in a document are to be locked.
	 *
	 * @return Boolean value that specifies whether the QuickStyle formatting applied to any paragraphs included in a document are to be locked
	 */
	public ExtendedBoolean getStyleLockQFSet()
	{
		return this.styleLockQFSet;
	}

	/**
	 * Returns a Boolean value that specifies whether the set of theme formatting applied to any paragraphs included in a document are to be locked.
	 *
	 * @return Boolean value that specifies whether the set of theme formatting applied to any paragraphs included in a document are to be locked
	 */
	public ExtendedBoolean getStyleLockTheme()
	{
		return this.styleLockTheme;
	}

	/**
	 * Returns string value that specifies the filtered style list to be displayed in the Styles pane or Style dialog box of any conforming application on this document.
	 *
	 * @return String value that specifies the filtered list of styles to be displayed in the Styles pane and Style dialog box of any conforming application on this document
	 */
	public String getStylePaneFormatFilter()
	{
		// Null when the element or its val attribute is absent.
		return this.stylePaneFormatFilter;
	}

	/**
	 * Returns string value that specifies the available sorting options to be applied to the user interface in regards to the styles listed in the Styles pane of any conforming application on this document.
	 *
	 * @return String value that specifies the available sorting options to be applied to the user interface in regards to the styles listed in the Styles pane of any conforming application on this document
	 */
	public String getStylePaneSortMethod()
	{
		// Null when the element or its val attribute is absent.
		return this.stylePaneSortMethod;
	}

	/**
	 * Returns an integer value that specifies the number of caharcters of a document that shall be included as a summary.
	 *
	 * @return Positive integer value that specifies the number of caharcters of a document that shall be included as a summary
	 */
	public int getSummaryLength()
	{
		// -1 when not set.
		return this.summaryLength;
	}

	/**
	 * Returns theme color mapping.
	 *
	 * @return ThemeColorMapping object
	 */
	public ThemeColorMapping getThemeColorMapping()
	{
		// Null unless the XML had clrSchemeMapping or a setter supplied one.
		return this.themeColorMapping;
	}

	/**
	 * Returns theme font language settings.
	 *
	 * @return ThemeFontLanguage object
	 */
	public ThemeFontLanguage getThemeFontLanguage()
	{
		// Null unless the XML had themeFontLang or a setter supplied one.
		return this.themeFontLanguage;
	}

	/**
	 * Returns a Boolean value that specifies whether a document has change tracking enabled.
	 *
	 * @return Boolean value that specifies whether a document has change tracking enabled
	 */
	public ExtendedBoolean getTrackRevisions()
	{
		return this.trackRevisions;
	}

	/**
	 * Returns a Boolean value that specifies under what conditions graphical data in this document is compatible with a transitional period between Word 97 and Word 2002.
	 *
	 * @return Boolean value that specifies under what conditions graphical data in this document is compatible with a transitional period between Word 97 and Word 2002
	 */
	public ExtendedBoolean getUICompat97To2003()
	{
		return this.uiCompat97To2003;
	}

	/**
	 * Returns a Boolean value that specifies whether all fields in the document should be updated upon the document being opened.
	 *
	 * @return Boolean value that specifies whether all fields in the document should be updated upon the document being opened
	 */
	public ExtendedBoolean getUpdateFields()
	{
		return this.updateFields;
	}

	/**
	 * Returns a Boolean value that specifies whether an XSL transform is to be applied to the contents of this part after the custom XML mappings are saved to the custom XML part.
	 *
	 * @return Boolean value that specifies whether an XSL transform shall be applied to the contents of this part after the custom XML mappings are saved to the custom XML part
	 */
	public ExtendedBoolean getUseXsltWhenSaving()
	{
		return this.useXsltWhenSaving;
	}

	/**
	 * Returns a Predefined set of document display modes used by applications which edit documents in the WordprocessingML format.
	 *
	 * @return Predefined set of document display modes used by applications
	 */
	public DocumentView getView()
	{
		return this.view;
	}

	/**
	 * Returns the WriteProtection object that specifies the properties defined to enforce editing restrictions on this document.
	 *
	 * @return WriteProtection object
	 */
	public WriteProtection getWriteProtection()
	{
		// Null unless the XML had writeProtection or a setter supplied one.
		return this.writeProtection;
	}

	/**
	 * Returns a list of writing styles which the document was opened with the last time it was edited.
	 *
	 * @return List object that contains WritingStyle objects
	 */
	public List<WritingStyle> getWritingStyles()
	{
		// Returns the live list. Entries the caller adds are written by toString.
		return this.writingStyles;
	}

	/**
	 * Returns a Zoom object specifying the magnification at which a document
	 * shall be displayed when it is opened and all magnification width and
	 * percentage properties to specify how a document shall be shown.
	 *
	 * @return Zoom object
	 */
	public Zoom getZoom()
	{
		// Null unless the XML had zoom or a setter supplied one.
		return this.zoom;
	}

	/**
	 * Specifies whether the borders and edges of table cells shall be aligned with each other. If this element is not present, then the value shall be assumed to be "off".
	 *
	 * @param value ExtendedBoolean object - align borders and edges of table cells or not
	 */
	public void setAlignBordersAndEdges(ExtendedBoolean value)
	{
		// As with every ExtendedBoolean setter here, FALSE omits the element on write, OFF writes
		// val 0, and null is also written as val 0.
		this.alignBordersAndEdges = value;
	}

	/**
	 * Specifies whether empty namespaces shall be merged with relevant non-empty namespace.
	 *
	 * @param value ExtendedBoolean object
	 */
	public void setAlwaysMergeEmptyNamespace(ExtendedBoolean value)
	{
		this.alwaysMergeEmptyNamespace = value;
	}

	/**
	 * Specifies whether the application is to display placeholder text for structured document tags that contain content.
	 *
	 * @param value ExtendedBoolean object
	 */
	public void setAlwaysShowPlaceholderText(ExtendedBoolean value)
	{
		this.alwaysShowPlaceholderText = value;
	}

	/**
	 * Specifies the template which is to be attached to the current document.
	 *
	 * @param value String - local file path or URL of the template document
	 */
	public void setAttachedTemplate(String value)
	{
		// A non-null value is written as an External relationship target with a newly generated
		// id. Null omits the element.
		this.attachedTemplate = value;
	}

	/**
	 * Specifies whether the application is to automatically override the direct formatting applied to this document when save operation is performed.
	 *
	 * @param value ExtendedBoolean object - override direct formatting or not
	 */
	public void setAutoFormatOverride(ExtendedBoolean value)
	{
		this.autoFormatOverride = value;
	}

	/**
	 * Specifies whether Microsoft Word shall automatically hyphenate the document when it is opened.
	 *
	 * @param value ExtendedBoolean object - hyphenate document or not
	 */
	public void setAutoHyphenation(ExtendedBoolean value)
	{
		this.autoHyphenation = value;
	}

	/**
	 * Specifies whether the document shall be printed in the Book Fold printing mode.
	 *
	 * @param value ExtendedBoolean object - the document shall be printed in the Book Fold printing mode or not
	 */
	public void setBookFoldPrinting(ExtendedBoolean value)
	{
		this.bookFoldPrinting = value;
	}

	/**
	 * Specifies the Number of Sheets to be Printed in the Book Fold mode.
	 *
	 * @param value Positive integer value that specifies the number of sheets of paper to be printed if the Book Fold printing mode is specified
	 */
	public void setBookFoldPrintingSheets(int value)
	{
		// Negative values, including -1, are omitted on write; 0 is written.
		this.bookFoldPrintingSheets = value;
	}

	/**
	 * Specifies whether footer borders are rendered around the footer or just around the text in the footer.
	 *
	 * @param value ExtendedBoolean object - footer borders inclusion in the footer.
	 */
	public void setBordersDoNotSurroundFooter(ExtendedBoolean value)
	{
		this.bordersDoNotSurroundFooter = value;
	}

	/**
	 * Specifies whether page header borders shall be rendered around the header, or just around its text.
	 *
	 * @param value ExtendedBoolean object - header borders inclusion in the header.
	 */
	public void setBordersDoNotSurroundHeader(ExtendedBoolean value)
	{
		this.bordersDoNotSurroundHeader = value;
	}

	/**
	 * Sets the character spacing compression settings.
	 *
	 * @param characterSpacing CharacterSpacing object
	 *
	 * @see CharacterSpacing
	 */
	public void setCharacterSpacing(CharacterSpacing characterSpacing)
	{
		// NONE omits the element on write.
		this.characterSpacing = characterSpacing;
	}

	/**
	 * Sets the String used to store the previously assigned unique identifier of the clicktype paragraph style.
	 *
	 * @param value String used to store the previously assigned unique identifier of the clicktype paragraph style
	 */
	public void setClickAndTypeStyle(String value)
	{
		this.clickAndTypeStyle = value;
	}

	/**
	 * Sets the decimal symbol used when working with object measurements, style definitions, and other places where measurements are used.
	 *
	 * @param decimalSymbol String - decimal symbol
	 */
	public void setDecimalSymbol(String decimalSymbol)
	{
		this.decimalSymbol = decimalSymbol;
	}

	/**
	 * Specifies a document's default space (in 240ths and 1440ths of an inch) between automatic tab stops.
	 *
	 * @param value Positive integer value that specifies a document's default space between automatic tab stops
	 */
	public void setDefaultTab(int value)
	{
		// Negative values are omitted on write. Value is in twentieths of a point; 1440 is one
		// inch.
		this.defaultTab = value;
	}

	/**
	 * Specifies the table style ID that specifies the style which is to be applied to a table when one is created.
	 *
	 * @param value Table style ID
	 */
	public void setDefaultTableStyle(String value)
	{
		this.defaultTableStyle = value;
	}

	/**
	 * Specifies whether background graphics and colors shall be displayed when displaying the document after it has been saved or converted to a different file format.
	 *
	 * @param value ExtendedBoolean object - display or not background graphics and colors
	 */
	public void setDisplayBackgroundShape(ExtendedBoolean value)
	{
		this.displayBackgroundShape = value;
	}

	/**
	 * Sets an integer value that specifies the distance (in twentieths of a point) between horizontal gridlines which are displayed in this document to aid in editing.
	 *
	 * @param value Positive integer value that specifies the distance (in twentieths of a point) between horizontal gridlines
	 */
	public void setDistanceBetweenHorizontalGridlines(int value)
	{
		// Negative values are omitted on write.
		this.distanceBetweenHorizontalGridlines = value;
	}

	/**
	 * Sets an integer value that specifies the distance (in twentieths of a point) between vertical gridlines which are displayed in this document to aid in editing.
	 *
	 * @param value Positive integer value that specifies the distance (in twentieths of a point) between vertical gridlines
	 */
	public void setDistanceBetweenVerticalGridlines(int value)
	{
		// Negative values are omitted on write.
		this.distanceBetweenVerticalGridlines = value;
	}

	/**
	 * Specifies whether the picture data within the document should be stored in a compressed manner from the original image format.
	 *
	 * @param value ExtendedBoolean object - auto compression of pictures or not
	 */
	public void setDoNotAutoCompressPictures(ExtendedBoolean value)
	{
		this.doNotAutoCompressPictures = value;
	}

	/**
	 * Specifies whether parent documents which contain XML data that is marked as invalid display those invalid portions of the document.
	 *
	 * @param value ExtendedBoolean object
	 */
	public void setDoNotDemarcateInvalidXml(ExtendedBoolean value)
	{
		this.doNotDemarcateInvalidXml = value;
	}

	/**
	 * Specifies whether the containing application shall display the boundaries between the pages of the document (unless the doNotDisplayBackgroundShape is also true, in which case no page breaks shall be displayed).
	 *
	 * @param value ExtendedBoolean object - display page breaks in the document or not
	 */
	public void setDoNotDisplayPageBoundaries(ExtendedBoolean value)
	{
		this.doNotDisplayPageBoundaries = value;
	}

	/**
	 * Specifies whether a generating application may embed smart tags into the document.
	 *
	 * @param value ExtendedBoolean object - smart tags
	 */
	public void setDoNotEmbedSmartTags(ExtendedBoolean value)
	{
		this.doNotEmbedSmartTags = value;
	}

	/**
	 * Specifies whether fully capitalized words must be hyphenated.
	 *
	 * @param value ExtendedBoolean object - hyphenate or not the fully capitalized words
	 */
	public void setDoNotHyphenateCaps(ExtendedBoolean value)
	{
		this.doNotHyphenateCaps = value;
	}

	/**
	 * Specifies whether subdocuments within this document shall be included in the document statistics shown in applications.
	 *
	 * @param value ExtendedBoolean object
	 */
	public void setDoNotIncludeSubdocumentsInStatistics(ExtendedBoolean value)
	{
		this.doNotIncludeSubdocumentsInStatistics = value;
	}

	/**
	 * Specifies whether unprotected form fields are to be shaded or not when a form field is selected or when the mouse is hovered over the field.
	 *
	 * @param value ExtendedBoolean object - unprotected form fields to be shaded or not
	 */
	public void setDoNotShadeFormData(ExtendedBoolean value)
	{
		this.doNotShadeFormData = value;
	}

	/**
	 * Specifies whether automatic tracking of formatting changes is disabled.
	 *
	 * @param value ExtendedBoolean object - tracking formatting changes or not
	 */
	public void setDoNotTrackFormatting(ExtendedBoolean value)
	{
		this.doNotTrackFormatting = value;
	}

	/**
	 * Specifies whether automatic tracking of move operations is disabled. Automatic tracking shall have no effect if track revisions is disabled.
	 *
	 * @param value ExtendedBoolean object - automatic tracking of move operations or not
	 */
	public void setDoNotTrackMoves(ExtendedBoolean value)
	{
		this.doNotTrackMoves = value;
	}

	/**
	 * Specifies whether the margins of document should define where the horizontal and vertical drawing grid shall start from for the current section.
	 *
	 * @param value ExtendedBoolean object - document margins for drawing grid start
	 */
	public void setDoNotUseMarginsForDrawingGridOrigin(ExtendedBoolean value)
	{
		this.doNotUseMarginsForDrawingGridOrigin = value;
	}

	/**
	 * Specifies whether Word processing applications that can load custom XML data stored in a document should enforce custom XML schema compliance when importing data.
	 *
	 * @param value ExtendedBoolean object
	 */
	public void setDoNotValidateAgainstSchema(ExtendedBoolean value)
	{
		this.doNotValidateAgainstSchema = value;
	}

	/**
	 * Specifies the protection settings that have been applied on this document when it was opened.
	 *
	 * @param value DocumentProtection object - setting for document protection
	 */
	public void setDocumentProtection(DocumentProtection value)
	{
		// Null omits the element on write.
		this.documentProtection = value;
	}

	/**
	 * Specifies a collection of author and date metadata stored as attributes which can be used to reconstruct a document’s revisions.
	 *
	 * @param documentRevisions DocumentRevisions object - document’s revisions
	 *
	 * @see DocumentRevisions
	 */
	public void setDocumentRevisions(DocumentRevisions documentRevisions)
	{
		// Null omits the element on write.
		this.documentRevisions = documentRevisions;
	}

	/**
	 * Specifies a predefined type of a Microsoft Word document.
	 *
	 * @param value Type of a Microsoft Word document
	 */
	public void setDocumentType(DocumentType value)
	{
		// NONE omits the element on write.
		this.documentType = value;
	}

	/**
	 * Specifies amount of horizontal space (in 240ths and 1440ths of an inch) to set in from the left edge of the left margin at which the horizontal origin for
	 * drawing lines shall occur.
	 *
	 * @param value positive integer value that specifies amount of horizontal space to which the horizontal origin for drawing lines shall be set
	 */
	public void setDrawingGridHorizontalOrigin(int value)
	{
		// Negative values are omitted on write.
		this.drawingGridHorizontalOrigin = value;
	}

	/**
	 * Specifies the amount of horizontal space (in 240ths and 1440ths of an inch) between horizontal graph paper lines which is used to accurately draw lines on the drawing canvas.
	 *
	 * @param value positive integer value that specifies the amount of horizontal space between horizontal graph paper lines
	 */
	public void setDrawingGridHorizontalSpacing(int value)
	{
		// Negative values are omitted on write.
		this.drawingGridHorizontalSpacing = value;
	}

	/**
	 * Specifies amount of vertical space (in 240ths and 1440ths of an inch) to set in from the top edge of the top margin at which the vertical origin for drawing lines shall occur.
	 *
	 * @param value Positive integer value that specifies amount of vertical space to which the vertical origin for drawing lines shall be set off from the top edge of the top margin
	 */
	public void setDrawingGridVerticalOrigin(int value)
	{
		// Negative values are omitted on write.
		this.drawingGridVerticalOrigin = value;
	}

	/**
	 * Specifies the amount of vertical space (in 240ths and 1440ths of an inch) between vertical graph paper lines which is used to accurately draw lines on the drawing canvas.
	 *
	 * @param value Positive integer value that specifies the amount of vertical space between vertical graph paper lines
	 */
	public void setDrawingGridVerticalSpacing(int value)
	{
		// Negative values are omitted on write.
		this.drawingGridVerticalSpacing = value;
	}

	/**
	 * Specifies the compression settings of fonts installed on the system when embedding fonts.
	 *
	 * @param value ExtendedBoolean object - embed system fonts with embedTrueTypeFonts or not
	 */
	public void setEmbedSystemFonts(ExtendedBoolean value)
	{
		this.embedSystemFonts = value;
	}

	/**
	 * Specifies the compression settings of embedded TrueType fonts.
	 *
	 * @param value ExtendedBoolean object - embed true type fonts or not
	 */
	public void setEmbedTRUETypeFonts(ExtendedBoolean value)
	{
		this.embedTRUETypeFonts = value;
	}

	/**
	 * Specifies whether the even header and footer shall be used on the odd pages of the document.
	 *
	 * @param value ExtendedBoolean object - even header and footer shall be used on the odd pages or not
	 */
	public void setEvenAndOddHeadersAndFooters(ExtendedBoolean value)
	{
		this.evenAndOddHeadersAndFooters = value;
	}

	/**
	 * Specifies whether or not this file is a WordProcessingML file which shall be forcibly upgraded beyond its current compatibility level.
	 *
	 * @param forceUpgrade boolean value that specifies whether or not this file is a WordProcessingML file which shall be forcibly upgraded
	 */
	public void setForceUpgrade(boolean forceUpgrade)
	{
		this.forceUpgrade = forceUpgrade;
	}

	/**
	 * Specifies the document is in Design Mode.
	 *
	 * @param value ExtendedBoolean object - design mode
	 */
	public void setFormsDesign(ExtendedBoolean value)
	{
		this.formsDesign = value;
	}

	/**
	 * Specifies the gutter appears in the document - at the top of the page or side of the page.
	 *
	 * @param value ExtendedBoolean object - gutter at the top of page location
	 */
	public void setGutterAtTop(ExtendedBoolean value)
	{
		this.gutterAtTop = value;
	}

	/**
	 * Specifies whether to exclude grammatical errors from being displayed in the current document.
	 *
	 * @param value ExtendedBoolean object - grammatical errors displayed or not in the document
	 */
	public void setHideGrammaticalErrors(ExtendedBoolean value)
	{
		this.hideGrammaticalErrors = value;
	}

	/**
	 * Specifies whether to exclude spelling errors from being displayed in the current document.
	 *
	 * @param hideSpellingErrors ExtendedBoolean object
	 */
	public void setHideSpellingErrors(ExtendedBoolean hideSpellingErrors)
	{
		this.hideSpellingErrors = hideSpellingErrors;
	}

	/**
	 * Specifies a numeric value, expressed in twentieths of a point, which specifies the farthest to the left of the right margin (in left-to-right text) or right of the left margin (in right-to-left text)
	 * that a line is allowed to extend to before hyphenating a word to move to the next line. If Remove was selected, this value shall be "0".
	 *
	 * @param hyphenationZone Positive integer value that specifies the farthest to the left of the right margin
	 */
	public void setHyphenationZone(int hyphenationZone)
	{
		// 0 is written; negative values are omitted.
		this.hyphenationZone = hyphenationZone;
	}

	/**
	 * Specifies whether to process or to disregard invalid XML stored in this document.
	 *
	 * @param ignoreMixedContent ExtendedBoolean object - ignore mixed content or not
	 */
	public void setIgnoreMixedContent(ExtendedBoolean ignoreMixedContent)
	{
		this.ignoreMixedContent = ignoreMixedContent;
	}

	/**
	 * Specifies whether to apply LinkStyles property.
	 *
	 * @param linkStyles ExtendedBoolean object - apply or not LinkStyles property
	 */
	public void setLinkStyles(ExtendedBoolean linkStyles)
	{
		this.linkStyles = linkStyles;
	}

	/**
	 * Specifies the character which is to be used as the list separator when working with the data containing multiple elements where values need to be separated by characters.
	 *
	 * @param value String of an arbitrary length, used to separate elements in a list of items
	 */
	public void setListSeparator(String value)
	{
		this.listSeparator = value;
	}

	/**
	 * Specifies the maximum number of consecutive hyphenated lines, i.e. consecutive lines which end in a hyphenated word.
	 *
	 * @param maxConsecutivelyHyphenatedLines Positive integer value that specifies the maximum number of consecutive hyphenated lines
	 */
	public void setMaxConsecutivelyHyphenatedLines(int maxConsecutivelyHyphenatedLines)
	{
		// Negative values are omitted on write; 0 is written.
		this.maxConsecutivelyHyphenatedLines = maxConsecutivelyHyphenatedLines;
	}

	/**
	 * Specifies the document is in Mirror Margins mode where the interior (or adjacent) margins must have equal margins. That means, left margins on even pages should match the right margins on the odd pages.
	 *
	 * @param mirrorMargins ExtendedBoolean object - mirror margins or not
	 */
	public void setMirrorMargins(ExtendedBoolean mirrorMargins)
	{
		this.mirrorMargins = mirrorMargins;
	}

	/**
	 * Specify no extra space is added between the first two punctuation marks when two consecutive characters use full-width punctuation.
	 *
	 * @param noPunctuationKerning ExtendedBoolean object
	 */
	public void setNoPunctuationKerning(ExtendedBoolean noPunctuationKerning)
	{
		this.noPunctuationKerning = noPunctuationKerning;
	}

	/**
	 * Specify the data entered into an active form for the document are to be printed when applying a print command on the content of the document.
	 *
	 * @param printFormsData ExtendedBoolean object - print the data entered into an active form for the document or not
	 */
	public void setPrintFormsData(ExtendedBoolean printFormsData)
	{
		this.printFormsData = printFormsData;
	}

	/**
	 * Specify fractional character widths are emitted to the printer during printing and print preview. Conforming applications have the option of rendering character locations according to their locations on the printed page during print preview.
	 *
	 * @param printFractionalCharacterWidth ExtendedBoolean object - fractional character widths are emitted to the printer during printing and print preview or not
	 */
	public void setPrintFractionalCharacterWidth(ExtendedBoolean printFractionalCharacterWidth)
	{
		this.printFractionalCharacterWidth = printFractionalCharacterWidth;
	}

	/**
	 * Specify that print option for hidden text does not affect text that is vanished via conditional formatting.
	 *
	 * @param printPostScriptOverText ExtendedBoolean object - print option for hidden text affect text that is vanished via conditional formatting or not
	 */
	public void setPrintPostScriptOverText(ExtendedBoolean printPostScriptOverText)
	{
		this.printPostScriptOverText = printPostScriptOverText;
	}

	/**
	 * Specify the document is to be printed two consecutive pages on every page.
	 *
	 * @param value ExtendedBoolean object - print two consecutive pages on every page or not
	 */
	public void setPrintTwoPagesPerSheet(ExtendedBoolean value)
	{
		this.printTwoPagesPerSheet = value;
	}

	/**
	 * Specify proofing state settings.
	 *
	 * @param value ProofState object
	 */
	public void setProofState(ProofState value)
	{
		// Null omits the element on write.
		this.proofState = value;
	}

	/**
	 * Specify whether the date and time the Word save operation was performed shall set the creation date and time of the document or the date and time that metadata shall be used for these operations.
	 *
	 * @param removeDateAndTime ExtendedBoolean object - use the date and time the Word save operation was perfomed in master document and subdocument
	 */
	public void setRemoveDateAndTime(ExtendedBoolean removeDateAndTime)
	{
		this.removeDateAndTime = removeDateAndTime;
	}

	/**
	 * Specify whether author and last author metadata is to be stripped or retained during a save operation.
	 *
	 * @param removePersonalInformation ExtendedBoolean object - strip author and last author metadata or not
	 */
	public void setRemovePersonalInformation(ExtendedBoolean removePersonalInformation)
	{
		this.removePersonalInformation = removePersonalInformation;
	}

	/**
	 * Specify the pages of a document's printed, even pages shall be ordered from the back of the stack to the front of the stack.
	 *
	 * @param reverseBookFoldPrinting ExtendedBoolean object -  pages of a document's printed, even pages shall be ordered from the back of the stack or not
	 */
	public void setReverseBookFoldPrinting(ExtendedBoolean reverseBookFoldPrinting)
	{
		this.reverseBookFoldPrinting = reverseBookFoldPrinting;
	}

	/**
	 * Specify the data entered in an active form shall be saved with the document.
	 *
	 * @param saveFormsData ExtendedBoolean object - the data entered in an active form shall be saved with the document or not
	 */
	public void setSaveFormsData(ExtendedBoolean saveFormsData)
	{
		this.saveFormsData = saveFormsData;
	}

	/**
	 * Specify if the XML data stored in this custom XML data storage part shall be saved in this document.
	 *
	 * @param saveInvalidXml ExtendedBoolean object - XML data shall be saved in this document or not
	 */
	public void setSaveInvalidXml(ExtendedBoolean saveInvalidXml)
	{
		this.saveInvalidXml = saveInvalidXml;
	}

	/**
	 * Specify if a document shall be saved with a background thumbnail by which document to be represented
	 *
	 * @param savePreviewPicture ExtendedBoolean object - a document shall be saved with a background thumbnail by which the document shall be represented or not
	 */
	public void setSavePreviewPicture(ExtendedBoolean savePreviewPicture)
	{
		this.savePreviewPicture = savePreviewPicture;
	}

	/**
	 * Specify whether only the used glyphs in the fonts used in this document are to be embedded in this file
	 *
	 * @param value ExtendedBoolean object - embed only the used glyphs in the fonts used in this document or not
	 */
	public void setSaveSubsetFonts(ExtendedBoolean value)
	{
		this.saveSubsetFonts = value;
	}

	/**
	 * Specify the host application shall perform a stripped save, where only the custom XML data stored in the current document is saved to the WordprocessingML package.
	 *
	 * @param saveXmlDataOnly ExtendedBoolean object - perform a stripped save
	 */
	public void setSaveXmlDataOnly(ExtendedBoolean saveXmlDataOnly)
	{
		this.saveXmlDataOnly = saveXmlDataOnly;
	}

	/**
	 * Specify a file containing the source data for populating the mail merge data fields of this document are to be shown in the user interface as another userdefined envelope address.
	 *
	 * @param value ExtendedBoolean object - file containing the source data for populating the mail merge data fields of this document are to be shown in the user interface as another userdefined envelope address
	 */
	public void setShowEnvelope(ExtendedBoolean value)
	{
		this.showEnvelope = value;
	}

	/**
	 * Specify XML tagging outlines are to be shown when the parent document is displayed.
	 *
	 * @param showXmlTags ExtendedBoolean object - XML tagging outlines are to be shown when the parent document is displayed or not
	 */
	public void setShowXmlTags(ExtendedBoolean showXmlTags)
	{
		this.showXmlTags = showXmlTags;
	}

	/**
	 * Specify the first and last characters on each line of text within this document are to be explicitly compressed during layout.
	 *
	 * @param strictFirstAndLastChars ExtendedBoolean object - the first and last characters on each line of text within this document are to be explicitly compressed during layout or not
	 */
	public void setStrictFirstAndLastChars(ExtendedBoolean strictFirstAndLastChars)
	{
		this.strictFirstAndLastChars = strictFirstAndLastChars;
	}

	/**
	 * Specify the QuickStyle formatting applied to any paragraphs included in a document are to be locked.
	 *
	 * @param styleLockQFSet ExtendedBoolean object - the QuickStyle formatting applied to any paragraphs included in a document shall locked or not
	 */
	public void setStyleLockQFSet(ExtendedBoolean styleLockQFSet)
	{
		this.styleLockQFSet = styleLockQFSet;
	}

	/**
	 * Specifies whether the set of theme formatting applied to any paragraphs included in a document are to be locked.
	 *
	 * @param styleLockTheme ExtendedBoolean object - the set of theme formatting applied to any paragraphs included in a document are to be locked or not
	 */
	public void setStyleLockTheme(ExtendedBoolean styleLockTheme)
	{
		this.styleLockTheme = styleLockTheme;
	}

	/**
	 * Specifies the filtered style list to be displayed in the Styles pane or Style dialog box of any conforming application on this document.
	 *
	 * @param value String - the filtered style list to be displayed in the Styles pane or Style dialog
	 */
	public void setStylePaneFormatFilter(String value)
	{
		this.stylePaneFormatFilter = value;
	}

	/**
	 * Specifies the available sorting options to be applied to the user interface in regards to the styles listed in the Styles pane of any conforming application on this document.
	 *
	 * @param value String - the available sorting options to be applied to the user interface in regards to the styles
	 */
	public void setStylePaneSortMethod(String value)
	{
		this.stylePaneSortMethod = value;
	}

	/**
	 * Specifies the active number of caharcters of a document that shall be included as a summary.
	 *
	 * @param summaryLength Number of caharcters of a document
	 */
	public void setSummaryLength(int summaryLength)
	{
		// Negative values are omitted on write.
		this.summaryLength = summaryLength;
	}

	/**
	 * Specifies the mapping of a color scheme to the theme color values stored in the text styles within a document or template.
	 *
	 * @param value ThemeColorMapping object
	 */
	public void setThemeColorMapping(ThemeColorMapping value)
	{
		// Null omits the element on write.
		this.themeColorMapping = value;
	}

	/**
	 * Specifies the language choices which are specific to the theme used within this document.
	 *
	 * @param value ThemeFontLanguage object
	 */
	public void setThemeFontLanguage(ThemeFontLanguage value)
	{
		// Null omits the element on write.
		this.themeFontLanguage = value;
	}

	/**
	 * Specify whether a document has change tracking enabled.
	 *
	 * @param trackRevisions ExtendedBoolean object
	 */
	public void setTrackRevisions(ExtendedBoolean trackRevisions)
	{
		this.trackRevisions = trackRevisions;
	}

	/**
	 * Specify under what conditions graphical data in this document is compatible with a transitional period between Word 97 and Word 2002.
	 *
	 * @param uiCompat97To2003 ExtendedBoolean object
	 */
	public void setUICompat97To2003(ExtendedBoolean uiCompat97To2003)
	{
		this.uiCompat97To2003 = uiCompat97To2003;
	}

	/**
	 * Specify whether all fields in the document should be updated upon the document being opened.
	 *
	 * @param value ExtendedBoolean object
	 */
	public void setUpdateFields(ExtendedBoolean value)
	{
		this.updateFields = value;
	}

	/**
	 * Specify whether an XSL transform shall be applied to the contents of this part after the custom XML mappings are saved to the custom XML part.
	 *
	 * @param useXsltWhenSaving ExtendedBoolean object
	 */
	public void setUseXsltWhenSaving(ExtendedBoolean useXsltWhenSaving)
	{
		this.useXsltWhenSaving = useXsltWhenSaving;
	}

	/**
	 * Specify a predefined set of document display modes used by applications which edit documents in the WordprocessingML format.
	 *
	 * @param value DocumentView
	 */
	public void setView(DocumentView value)
	{
		// NONE omits the element on write.
		this.view = value;
	}

	/**
	 * Specify properties defined to enforce editing restrictions on this document.
	 *
	 * @param value WriteProtection object
	 */
	public void setWriteProtection(WriteProtection value)
	{
		// Null omits the element on write. A non-null value is written first, right after the
		// header.
		this.writeProtection = value;
	}

	/**
	 * Sets a Zoom object specifying the magnification at which a document
	 * shall be displayed when it is opened and all magnification width and
	 * percentage properties to specify how a document shall be shown.
	 *
	 * @param zoom Zoom object
	 *
	 * @see Zoom
	 */
	public void setZoom(Zoom zoom)
	{
		// Null omits the element on write.
		this.zoom = zoom;
	}

	/**
	 * Converts Settings object to a String.
	 *
	 * @return String that contains the source code of a settings XML-file
	 */
	@Override
	public String toString()
	{
		// The header binds the r, w and m prefixes, among others. The w elements, the
		// attachedTemplate r:id and the math part written below all depend on these bindings.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><w:settings xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\" xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\" xmlns:v=\"urn:schemas-microsoft-com:vml\" xmlns:o=\"urn:schemas-microsoft-com:office:office\" xmlns:w10=\"urn:schemas-microsoft-com:office:word\" xmlns:wp=\"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing\">"; //$NON-NLS-1$

		// Captured before writeProtection or anything else is appended, so isSettingsEndTag
		// compares against the bare header only. The field is static, so the latest toString call
		// on any Settings instance sets it.
		settingsHeader = xml;

		// writeProtection is placed directly after the header, ahead of view and zoom. The rebuilt
		// header is the same text as the one above.
		if (this.writeProtection != null) xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><w:settings xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\" xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\" xmlns:v=\"urn:schemas-microsoft-com:vml\" xmlns:o=\"urn:schemas-microsoft-com:office:office\" xmlns:w10=\"urn:schemas-microsoft-com:office:word\" xmlns:wp=\"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing\">" + this.writeProtection.toString(); //$NON-NLS-1$

		// Append order alone decides element order in the output. A new element has to be inserted
		// at its place in this sequence, not appended just before the closing tag.
		if (this.view != DocumentView.NONE) xml += "<w:view w:val=\"" + WordEnumUtil.parseDocumentView(this.view) + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		if (this.zoom != null) xml += this.zoom.toString();

		// Pattern used for every ExtendedBoolean below. FALSE writes nothing. TRUE writes the bare
		// element, which reads back as on. Any other value writes val 0, and that includes null,
		// because only FALSE and TRUE are tested.
		if (this.removePersonalInformation != ExtendedBoolean.FALSE)
		{
			if (this.removePersonalInformation == ExtendedBoolean.TRUE)
				xml += "<w:removePersonalInformation/>"; //$NON-NLS-1$
			else
				xml += "<w:removePersonalInformation w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.removeDateAndTime != ExtendedBoolean.FALSE)
		{
			if (this.removeDateAndTime == ExtendedBoolean.TRUE)
				xml += "<w:removeDateAndTime/>"; //$NON-NLS-1$
			else
				xml += "<w:removeDateAndTime w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.doNotDisplayPageBoundaries != ExtendedBoolean.FALSE)
		{
			if (this.doNotDisplayPageBoundaries == ExtendedBoolean.TRUE)
				xml += "<w:doNotDisplayPageBoundaries/>"; //$NON-NLS-1$
			else
				xml += "<w:doNotDisplayPageBoundaries w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.displayBackgroundShape != ExtendedBoolean.FALSE)
		{
			if (this.displayBackgroundShape == ExtendedBoolean.TRUE)
				xml += "<w:displayBackgroundShape/>"; //$NON-NLS-1$
			else
				xml += "<w:displayBackgroundShape w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.printPostScriptOverText != ExtendedBoolean.FALSE)
		{
			if (this.printPostScriptOverText == ExtendedBoolean.TRUE)
				xml += "<w:printPostScriptOverText/>"; //$NON-NLS-1$
			else
				xml += "<w:printPostScriptOverText w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.printFractionalCharacterWidth != ExtendedBoolean.FALSE)
		{
			if (this.printFractionalCharacterWidth == ExtendedBoolean.TRUE)
				xml += "<w:printFractionalCharacterWidth/>"; //$NON-NLS-1$
			else
				xml += "<w:printFractionalCharacterWidth w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.printFormsData != ExtendedBoolean.FALSE)
		{
			if (this.printFormsData == ExtendedBoolean.TRUE)
				xml += "<w:printFormsData/>"; //$NON-NLS-1$
			else
				xml += "<w:printFormsData w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.embedTRUETypeFonts != ExtendedBoolean.FALSE)
		{
			if (this.embedTRUETypeFonts == ExtendedBoolean.TRUE)
				xml += "<w:embedTRUETypeFonts/>"; //$NON-NLS-1$
			else
				xml += "<w:embedTRUETypeFonts w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.embedSystemFonts != ExtendedBoolean.FALSE)
		{
			if (this.embedSystemFonts == ExtendedBoolean.TRUE)
				xml += "<w:embedSystemFonts/>"; //$NON-NLS-1$
			else
				xml += "<w:embedSystemFonts w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.saveSubsetFonts != ExtendedBoolean.FALSE)
		{
			if (this.saveSubsetFonts == ExtendedBoolean.TRUE)
				xml += "<w:saveSubsetFonts/>"; //$NON-NLS-1$
			else
				xml += "<w:saveSubsetFonts w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.saveFormsData != ExtendedBoolean.FALSE)
		{
			if (this.saveFormsData == ExtendedBoolean.TRUE)
				xml += "<w:saveFormsData/>"; //$NON-NLS-1$
			else
				xml += "<w:saveFormsData w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.mirrorMargins != ExtendedBoolean.FALSE)
		{
			if (this.mirrorMargins == ExtendedBoolean.TRUE)
				xml += "<w:mirrorMargins/>"; //$NON-NLS-1$
			else
				xml += "<w:mirrorMargins w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.alignBordersAndEdges != ExtendedBoolean.FALSE)
		{
			if (this.alignBordersAndEdges == ExtendedBoolean.TRUE)
				xml += "<w:alignBordersAndEdges/>"; //$NON-NLS-1$
			else
				xml += "<w:alignBordersAndEdges w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.bordersDoNotSurroundHeader != ExtendedBoolean.FALSE)
		{
			if (this.bordersDoNotSurroundHeader == ExtendedBoolean.TRUE)
				xml += "<w:bordersDoNotSurroundHeader/>"; //$NON-NLS-1$
			else
				xml += "<w:bordersDoNotSurroundHeader w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.bordersDoNotSurroundFooter != ExtendedBoolean.FALSE)
		{
			if (this.bordersDoNotSurroundFooter == ExtendedBoolean.TRUE)
				xml += "<w:bordersDoNotSurroundFooter/>"; //$NON-NLS-1$
			else
				xml += "<w:bordersDoNotSurroundFooter w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.gutterAtTop != ExtendedBoolean.FALSE)
		{
			if (this.gutterAtTop == ExtendedBoolean.TRUE)
				xml += "<w:gutterAtTop/>"; //$NON-NLS-1$
			else
				xml += "<w:gutterAtTop w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.hideSpellingErrors != ExtendedBoolean.FALSE)
		{
			if (this.hideSpellingErrors == ExtendedBoolean.TRUE)
				xml += "<w:hideSpellingErrors/>"; //$NON-NLS-1$
			else
				xml += "<w:hideSpellingErrors w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.hideGrammaticalErrors != ExtendedBoolean.FALSE)
		{
			if (this.hideGrammaticalErrors == ExtendedBoolean.TRUE)
				xml += "<w:hideGrammaticalErrors/>"; //$NON-NLS-1$
			else
				xml += "<w:hideGrammaticalErrors w:val=\"0\"/>"; //$NON-NLS-1$
		}

		// One activeWritingStyle element is written per list entry, in list order. An empty list
		// writes nothing.
		for (int i = 0; i < this.writingStyles.size(); i++)
		{
			xml += this.writingStyles.get(i).toString();
		}

		if (this.proofState != null) xml += this.proofState.toString();

		if (this.formsDesign != ExtendedBoolean.FALSE)
		{
			if (this.formsDesign == ExtendedBoolean.TRUE)
				xml += "<w:formsDesign/>"; //$NON-NLS-1$
			else
				xml += "<w:formsDesign w:val=\"0\"/>"; //$NON-NLS-1$
		}

		// Any non-null attachedTemplate makes each toString call build a new External relationship
		// and hand it to the SharedObjects singleton. Calling toString therefore has an effect
		// beyond returning the string.
		if (this.attachedTemplate != null)
		{
			SharedObjects sharedObjects = SharedObjects.getInstance();

			// создание объекта
			RelationshipItem item = new RelationshipItem(
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships/attachedTemplate", //$NON-NLS-1$
					this.attachedTemplate, "External"); //$NON-NLS-1$
			// The id comes from the item's hashCode, so it differs between calls and is unrelated
			// to the id read from the file. Example: hashCode 12345 gives rId12345, and a negative
			// hashCode such as -42 gives rId-42.
			item.setID("rId" + item.hashCode()); //$NON-NLS-1$

			// добавление объекта
			sharedObjects.setAttachedTemplateRelationshipItem(item);

			// The generated id is escaped before it goes into the quoted attribute.
			xml += "<w:attachedTemplate r:id=\"" //$NON-NLS-1$
					+ Util.encodeEscapeCharacters(item.getID()) + "\"/>"; //$NON-NLS-1$
		}

		if (this.linkStyles != ExtendedBoolean.FALSE)
		{
			if (this.linkStyles == ExtendedBoolean.TRUE)
				xml += "<w:linkStyles/>"; //$NON-NLS-1$
			else
				xml += "<w:linkStyles w:val=\"0\"/>"; //$NON-NLS-1$
		}

		// String settings are escaped before being placed inside the quoted attribute. A null
		// value omits the element.
		if (this.stylePaneFormatFilter != null) xml += "<w:stylePaneFormatFilter w:val=\"" + Util.encodeEscapeCharacters(this.stylePaneFormatFilter) + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (this.stylePaneSortMethod != null) xml += "<w:stylePaneSortMethod w:val=\"" + Util.encodeEscapeCharacters(this.stylePaneSortMethod) + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (this.documentType != DocumentType.NONE) xml += "<w:documentType w:val=\"" + WordEnumUtil.parseDocumentType(this.documentType) + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// The mail merge part is rendered first and appended only when MailMergeSettings.isEmpty
		// does not report it as empty. A default object therefore adds nothing.
		String mailMergeSettingsString = this.mailMergeSettings.toString();
		if (!MailMergeSettings.isEmpty(mailMergeSettingsString)) xml += mailMergeSettingsString;

		if (this.trackRevisions != ExtendedBoolean.FALSE)
		{
			if (this.trackRevisions == ExtendedBoolean.TRUE)
				xml += "<w:trackRevisions/>"; //$NON-NLS-1$
			else
				xml += "<w:trackRevisions w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.doNotTrackMoves != ExtendedBoolean.FALSE)
		{
			if (this.doNotTrackMoves == ExtendedBoolean.TRUE)
				xml += "<w:doNotTrackMoves/>"; //$NON-NLS-1$
			else
				xml += "<w:doNotTrackMoves w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.doNotTrackFormatting != ExtendedBoolean.FALSE)
		{
			if (this.doNotTrackFormatting == ExtendedBoolean.TRUE)
				xml += "<w:doNotTrackFormatting/>"; //$NON-NLS-1$
			else
				xml += "<w:doNotTrackFormatting w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.documentProtection != null) xml += this.documentProtection.toString();

		if (this.autoFormatOverride != ExtendedBoolean.FALSE)
		{
			if (this.autoFormatOverride == ExtendedBoolean.TRUE)
				xml += "<w:autoFormatOverride/>"; //$NON-NLS-1$
			else
				xml += "<w:autoFormatOverride w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.styleLockTheme != ExtendedBoolean.FALSE)
		{
			if (this.styleLockTheme == ExtendedBoolean.TRUE)
				xml += "<w:styleLockTheme/>"; //$NON-NLS-1$
			else
				xml += "<w:styleLockTheme w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.styleLockQFSet != ExtendedBoolean.FALSE)
		{
			if (this.styleLockQFSet == ExtendedBoolean.TRUE)
				xml += "<w:styleLockQFSet/>"; //$NON-NLS-1$
			else
				xml += "<w:styleLockQFSet w:val=\"0\"/>"; //$NON-NLS-1$
		}

		// Written when zero or above, so the -1 default is omitted but 0 is written. Example: 720
		// twentieths of a point is 36 points, or half an inch.
		if (this.defaultTab >= 0) xml += "<w:defaultTabStop w:val=\"" + this.defaultTab + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		if (this.autoHyphenation != ExtendedBoolean.FALSE)
		{
			if (this.autoHyphenation == ExtendedBoolean.TRUE)
				xml += "<w:autoHyphenation/>"; //$NON-NLS-1$
			else
				xml += "<w:autoHyphenation w:val=\"0\"/>"; //$NON-NLS-1$
		}

		// Same rule for the hyphen limit and hyphenation zone. Example: a zone of 360 is 18
		// points, or a quarter inch.
		if (this.maxConsecutivelyHyphenatedLines >= 0) xml += "<w:consecutiveHyphenLimit w:val=\"" + this.maxConsecutivelyHyphenatedLines + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (this.hyphenationZone >= 0) xml += "<w:hyphenationZone w:val=\"" + this.hyphenationZone + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		if (this.doNotHyphenateCaps != ExtendedBoolean.FALSE)
		{
			if (this.doNotHyphenateCaps == ExtendedBoolean.TRUE)
				xml += "<w:doNotHyphenateCaps/>"; //$NON-NLS-1$
			else
				xml += "<w:doNotHyphenateCaps w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.showEnvelope != ExtendedBoolean.FALSE)
		{
			if (this.showEnvelope == ExtendedBoolean.TRUE)
				xml += "<w:showEnvelope/>"; //$NON-NLS-1$
			else
				xml += "<w:showEnvelope w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.summaryLength >= 0) xml += "<w:summaryLength w:val=\"" + this.summaryLength + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		if (this.clickAndTypeStyle != null) xml += "<w:clickAndTypeStyle w:val=\"" + Util.encodeEscapeCharacters(this.clickAndTypeStyle) + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (this.defaultTableStyle != null) xml += "<w:defaultTableStyle w:val=\"" + Util.encodeEscapeCharacters(this.defaultTableStyle) + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		if (this.evenAndOddHeadersAndFooters != ExtendedBoolean.FALSE)
		{
			if (this.evenAndOddHeadersAndFooters == ExtendedBoolean.TRUE)
				xml += "<w:evenAndOddHeaders/>"; //$NON-NLS-1$
			else
				xml += "<w:evenAndOddHeaders w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.reverseBookFoldPrinting != ExtendedBoolean.FALSE)
		{
			if (this.reverseBookFoldPrinting == ExtendedBoolean.TRUE)
				xml += "<w:bookFoldRevPrinting/>"; //$NON-NLS-1$
			else
				xml += "<w:bookFoldRevPrinting w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.bookFoldPrinting != ExtendedBoolean.FALSE)
		{
			if (this.bookFoldPrinting == ExtendedBoolean.TRUE)
				xml += "<w:bookFoldPrinting/>"; //$NON-NLS-1$
			else
				xml += "<w:bookFoldPrinting w:val=\"0\"/>"; //$NON-NLS-1$
		}

		// -1 omits the sheet count; 0 is written.
		if (this.bookFoldPrintingSheets >= 0) xml += "<w:bookFoldPrintingSheets w:val=\"" + this.bookFoldPrintingSheets + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// Order is spacing, then display intervals, then the margin flag, then the origins. Each
		// int is written only when zero or above.
		if (this.drawingGridHorizontalSpacing >= 0) xml += "<w:drawingGridHorizontalSpacing w:val=\"" + this.drawingGridHorizontalSpacing + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (this.drawingGridVerticalSpacing >= 0) xml += "<w:drawingGridVerticalSpacing w:val=\"" + this.drawingGridVerticalSpacing + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (this.distanceBetweenHorizontalGridlines >= 0) xml += "<w:displayHorizontalDrawingGridEvery w:val=\"" + this.distanceBetweenHorizontalGridlines + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (this.distanceBetweenVerticalGridlines >= 0) xml += "<w:displayVerticalDrawingGridEvery w:val=\"" + this.distanceBetweenVerticalGridlines + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		if (this.doNotUseMarginsForDrawingGridOrigin != ExtendedBoolean.FALSE)
		{
			if (this.doNotUseMarginsForDrawingGridOrigin == ExtendedBoolean.TRUE)
				xml += "<w:doNotUseMarginsForDrawingGridOrigin/>"; //$NON-NLS-1$
			else
				xml += "<w:doNotUseMarginsForDrawingGridOrigin w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.drawingGridHorizontalOrigin >= 0) xml += "<w:drawingGridHorizontalOrigin w:val=\"" + this.drawingGridHorizontalOrigin + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (this.drawingGridVerticalOrigin >= 0) xml += "<w:drawingGridVerticalOrigin w:val=\"" + this.drawingGridVerticalOrigin + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		if (this.doNotShadeFormData != ExtendedBoolean.FALSE)
		{
			if (this.doNotShadeFormData == ExtendedBoolean.TRUE)
				xml += "<w:doNotShadeFormData/>"; //$NON-NLS-1$
			else
				xml += "<w:doNotShadeFormData w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.noPunctuationKerning != ExtendedBoolean.FALSE)
		{
			if (this.noPunctuationKerning == ExtendedBoolean.TRUE)
				xml += "<w:noPunctuationKerning/>"; //$NON-NLS-1$
			else
				xml += "<w:noPunctuationKerning w:val=\"0\"/>"; //$NON-NLS-1$
		}

		// NONE omits the element. Any other value is turned back into its attribute text by
		// WordEnumUtil.
		if (this.characterSpacing != CharacterSpacing.NONE) xml += "<w:characterSpacingControl w:val=\"" + WordEnumUtil.parseCharacterSpacing(this.characterSpacing) + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		if (this.printTwoPagesPerSheet != ExtendedBoolean.FALSE)
		{
			if (this.printTwoPagesPerSheet == ExtendedBoolean.TRUE)
				xml += "<w:printTwoOnOne/>"; //$NON-NLS-1$
			else
				xml += "<w:printTwoOnOne w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.strictFirstAndLastChars != ExtendedBoolean.FALSE)
		{
			if (this.strictFirstAndLastChars == ExtendedBoolean.TRUE)
				xml += "<w:strictFirstAndLastChars/>"; //$NON-NLS-1$
			else
				xml += "<w:strictFirstAndLastChars w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.savePreviewPicture != ExtendedBoolean.FALSE)
		{
			if (this.savePreviewPicture == ExtendedBoolean.TRUE)
				xml += "<w:savePreviewPicture/>"; //$NON-NLS-1$
			else
				xml += "<w:savePreviewPicture w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.doNotValidateAgainstSchema != ExtendedBoolean.FALSE)
		{
			// This test reads the same field as the check above, written without the this prefix.
			if (doNotValidateAgainstSchema == ExtendedBoolean.TRUE)
				xml += "<w:doNotValidateAgainstSchema/>"; //$NON-NLS-1$
			else
				xml += "<w:doNotValidateAgainstSchema w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.saveInvalidXml != ExtendedBoolean.FALSE)
		{
			if (this.saveInvalidXml == ExtendedBoolean.TRUE)
				xml += "<w:saveInvalidXml/>"; //$NON-NLS-1$
			else
				xml += "<w:saveInvalidXml w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.ignoreMixedContent != ExtendedBoolean.FALSE)
		{
			if (this.ignoreMixedContent == ExtendedBoolean.TRUE)
				xml += "<w:ignoreMixedContent/>"; //$NON-NLS-1$
			else
				xml += "<w:ignoreMixedContent w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.alwaysShowPlaceholderText != ExtendedBoolean.FALSE)
		{
			if (this.alwaysShowPlaceholderText == ExtendedBoolean.TRUE)
				xml += "<w:alwaysShowPlaceholderText/>"; //$NON-NLS-1$
			else
				xml += "<w:alwaysShowPlaceholderText w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.doNotDemarcateInvalidXml != ExtendedBoolean.FALSE)
		{
			if (this.doNotDemarcateInvalidXml == ExtendedBoolean.TRUE)
				xml += "<w:doNotDemarcateInvalidXml/>"; //$NON-NLS-1$
			else
				xml += "<w:doNotDemarcateInvalidXml w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.saveXmlDataOnly != ExtendedBoolean.FALSE)
		{
			if (this.saveXmlDataOnly == ExtendedBoolean.TRUE)
				xml += "<w:saveXmlDataOnly/>"; //$NON-NLS-1$
			else
				xml += "<w:saveXmlDataOnly w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.useXsltWhenSaving != ExtendedBoolean.FALSE)
		{
			if (this.useXsltWhenSaving == ExtendedBoolean.TRUE)
				xml += "<w:useXSLTWhenSaving/>"; //$NON-NLS-1$
			else
				xml += "<w:useXSLTWhenSaving w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.showXmlTags != ExtendedBoolean.FALSE)
		{
			if (this.showXmlTags == ExtendedBoolean.TRUE)
				xml += "<w:showXMLTags/>"; //$NON-NLS-1$
			else
				xml += "<w:showXMLTags w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.alwaysMergeEmptyNamespace != ExtendedBoolean.FALSE)
		{
			if (this.alwaysMergeEmptyNamespace == ExtendedBoolean.TRUE)
				xml += "<w:alwaysMergeEmptyNamespace/>"; //$NON-NLS-1$
			else
				xml += "<w:alwaysMergeEmptyNamespace w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.updateFields != ExtendedBoolean.FALSE)
		{
			if (this.updateFields == ExtendedBoolean.TRUE)
				xml += "<w:updateFields/>"; //$NON-NLS-1$
			else
				xml += "<w:updateFields w:val=\"0\"/>"; //$NON-NLS-1$
		}

		// Footnote and endnote properties follow the same rule: they are rendered, then skipped
		// when their isEmpty reports them as empty.
		String footnotePropertiesString = this.footnoteProperties.toString();
		if (!FootnoteProperties.isEmpty(footnotePropertiesString)) xml += footnotePropertiesString;

		String endnotePropertiesString = this.endnoteProperties.toString();
		if (!EndnoteProperties.isEmpty(endnotePropertiesString)) xml += endnotePropertiesString;

		// The docVars wrapper is written only when there is at least one variable, so an empty
		// list produces no element.
		if (this.documentVariables.size() > 0)
		{
			xml += "<w:docVars>"; //$NON-NLS-1$
			for (int i = 0; i < this.documentVariables.size(); i++)
				xml += this.documentVariables.get(i).toString();
			xml += "</w:docVars>"; //$NON-NLS-1$
		}

		if (this.documentRevisions != null) xml += this.documentRevisions.toString();

		// запись <m:mathPr>
		String mathPr = this.mathProperties.toString();
		// The math properties are written with the m prefix bound in the header, and skipped when
		// MathProperties.isEmpty reports them as empty.
		if (!MathProperties.isEmpty(mathPr)) xml += mathPr;

		if (this.uiCompat97To2003 != ExtendedBoolean.FALSE)
		{
			if (this.uiCompat97To2003 == ExtendedBoolean.TRUE)
				xml += "<w:uiCompat97To2003/>"; //$NON-NLS-1$
			else
				xml += "<w:uiCompat97To2003 w:val=\"0\"/>"; //$NON-NLS-1$
		}

		for (int i = 0; i < this.attachedCustomXmlSchemas.size(); i++)
			xml += this.attachedCustomXmlSchemas.get(i).toString();

		if (this.themeFontLanguage != null) xml += this.themeFontLanguage.toString();
		if (this.themeColorMapping != null) xml += this.themeColorMapping.toString();

		if (this.doNotIncludeSubdocumentsInStatistics != ExtendedBoolean.FALSE)
		{
			if (this.doNotIncludeSubdocumentsInStatistics == ExtendedBoolean.TRUE)
				xml += "<w:doNotIncludeSubdocsInStats/>"; //$NON-NLS-1$
			else
				xml += "<w:doNotIncludeSubdocsInStats w:val=\"0\"/>"; //$NON-NLS-1$
		}

		// запись <w:doNotAutoCompressPictures>
		if (this.doNotAutoCompressPictures != ExtendedBoolean.FALSE)
		{
			if (this.doNotAutoCompressPictures == ExtendedBoolean.TRUE)
				xml += "<w:doNotAutoCompressPictures/>"; //$NON-NLS-1$
			else
				xml += "<w:doNotAutoCompressPictures w:val=\"0\"/>"; //$NON-NLS-1$
		}

		// запись <w:captions>
		String captionsSettingsString = this.captionSettings.toString();
		// Captions are skipped when isEmptyCaptions reports the rendered text as empty.
		if (!CaptionSettings.isEmptyCaptions(captionsSettingsString))
			xml += captionsSettingsString;

		// запись тегов <w:compat>
		String compatibilitySettingsString = this.compatibilitySettings.toString();
		// Compat settings are skipped when isEmptyCompat reports the rendered text as empty.
		if (!CompatibilitySettings.isEmptyCompat(compatibilitySettingsString))
			xml += compatibilitySettingsString;

		// запись тегов <w:smartTagType>
		for (int i = 0; i < this.smartTagTypes.size(); i++)
			xml += this.smartTagTypes.get(i).toString();

		// запись тегов <w:doNotEmbedSmartTags>
		if (this.doNotEmbedSmartTags != ExtendedBoolean.FALSE)
		{
			if (this.doNotEmbedSmartTags == ExtendedBoolean.TRUE)
				xml += "<w:doNotEmbedSmartTags/>"; //$NON-NLS-1$
			else
				xml += "<w:doNotEmbedSmartTags w:val=\"0\"/>"; //$NON-NLS-1$
		}

		if (this.decimalSymbol != null) xml += "<w:decimalSymbol w:val=\"" + Util.encodeEscapeCharacters(this.decimalSymbol) + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (this.listSeparator != null) xml += "<w:listSeparator w:val=\"" + Util.encodeEscapeCharacters(this.listSeparator) + "\"/>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The closing tag is always written, so the result is a complete document even when no
		// setting is present.
		xml += "</w:settings>"; //$NON-NLS-1$

		return xml;
	}
}
