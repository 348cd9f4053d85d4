package com.quavarix.office.word.math;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.AbsolutePositionTab;
import com.quavarix.office.word.AbsolutePositionTabAlignment;
import com.quavarix.office.word.AbsolutePositionTabLeader;
import com.quavarix.office.word.AbsolutePositionTabPositioningBase;
import com.quavarix.office.word.AnnotationReference;
import com.quavarix.office.word.Border;
import com.quavarix.office.word.Break;
import com.quavarix.office.word.BreakClear;
import com.quavarix.office.word.BreakType;
import com.quavarix.office.word.CarriageReturn;
import com.quavarix.office.word.CommentReference;
import com.quavarix.office.word.DeletedText;
import com.quavarix.office.word.EastAsianLayout;
import com.quavarix.office.word.EmphasisMarkType;
import com.quavarix.office.word.FieldCode;
import com.quavarix.office.word.HighlightColor;
import com.quavarix.office.word.IRunContent;
import com.quavarix.office.word.Language;
import com.quavarix.office.word.LastRenderedPageBreak;
import com.quavarix.office.word.ManualRunWidth;
import com.quavarix.office.word.NonBreakingHyphen;
import com.quavarix.office.word.PageNumberBlock;
import com.quavarix.office.word.RunContentColor;
import com.quavarix.office.word.RunProperties;
import com.quavarix.office.word.RunPropertiesRevision;
import com.quavarix.office.word.Shading;
import com.quavarix.office.word.SoftHyphen;
import com.quavarix.office.word.Symbol;
import com.quavarix.office.word.Tab;
import com.quavarix.office.word.TabLeaderCharacter;
import com.quavarix.office.word.TabType;
import com.quavarix.office.word.Text;
import com.quavarix.office.word.TextEffect;
import com.quavarix.office.word.Underline;
import com.quavarix.office.word.VerticalAlignment;
import com.quavarix.office.word.WordEnumUtil;
import com.quavarix.office.word.fields.ComplexField;
import com.quavarix.office.word.fonts.RunFonts;
import com.quavarix.office.word.footnoteEndnote.ContinuationSeparator;
import com.quavarix.office.word.footnoteEndnote.EndnoteReference;
import com.quavarix.office.word.footnoteEndnote.EndnoteReferenceMark;
import com.quavarix.office.word.footnoteEndnote.FootnoteEndnoteSeparator;
import com.quavarix.office.word.footnoteEndnote.FootnoteReference;
import com.quavarix.office.word.footnoteEndnote.FootnoteReferenceMark;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A run inside an Office Math expression. It holds an ordered list of run content, word run
 * properties, math run properties and three revision IDs, and it writes itself back out as an m:r
 * element.
 */
public class MathRun implements IMathMathElement {

	private String deletionRevisionID;
	private String propertiesRevisionID;
	private String revisionID;
	/**
	 * List order is the order in which elements are written by toString and visited by
	 * getContentElements.
	 */
	private List<IRunContent> content = new ArrayList<IRunContent>();
	/**
	 * Both property objects start non-null, so the delegating getters and setters and toString
	 * need no null checks. An object that was never set serializes as empty and is then omitted.
	 */
	private RunProperties runProperties = new RunProperties();;
	private MathRunProperties mathRunProperties = new MathRunProperties();

	/**
	 * Starts with no content, empty property objects and null revision IDs.
	 */
	public MathRun() {
	}
	
	/**
	 * Adds a word Text, not a MathText, with spaces preserved. addMathText is the way to get
	 * math-namespace text.
	 */
	public MathRun(String text) { 
		this.addText(text);
    }

	/**
	 * The reader must be positioned on the m:r start element, because the revision attributes are
	 * read from the current event before the loop starts. On return, the reader rests on the
	 * matching m:r end tag.
	 */
	public MathRun(InternalXMLStreamReader reader) throws XMLStreamException {
		parseRunElements(reader);
	}

	private void parseRunElements(InternalXMLStreamReader reader) throws XMLStreamException {
		// These three attributes are read from the start event before the reader moves on. A
		// missing attribute leaves its field null, and toString then writes nothing for it.
		this.deletionRevisionID = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "rsidDel");
		this.revisionID = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "rsidR");
		this.propertiesRevisionID = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "rsidRPr");
		
		// Start elements are dispatched on namespace. Recognized w children become word run
		// content. Math-namespace t becomes MathText, and math-namespace rPr becomes the math
		// properties. Anything unrecognized is passed over without error.
		while (true) {
			// The local name and namespace are null-checked before equals is called, so events
			// that lack them fall through to the end-tag check and next().
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals(Util.W)) {
				if (reader.get().getLocalName().equals("t")) {
					String space = reader.get().getAttributeValue("http://www.w3.org/XML/1998/namespace", "space");
					boolean preserveSpaces = space != null && space.equals("preserve");
					// getElementText leaves the reader on this element's end tag, so the end check
					// below sees that tag rather than the run's closing tag. The next() at the
					// bottom then steps past it.
					String text = reader.get().getElementText();
					// A null result adds nothing. An empty element gives an empty string under
					// StAX, and that is still added as a Text.
					if (text != null) {
						Text t = new Text(text, preserveSpaces);
						content.add(t);
					}
				} else if (reader.get().getLocalName().equals("instrText")) {
					// the attribute has to be read before the element text moves the reader to the end tag
					String space = reader.get().getAttributeValue(null, "space");
					boolean preserveSpaces = space != null && space.equals("preserve");
					// The text is taken after the attribute for the same reason: once the element
					// text is read, the start element's attributes are no longer available.
					String text = reader.get().getElementText();
					if (text != null) {
						FieldCode fc = new FieldCode(text, preserveSpaces);
						content.add(fc);
					}
				} else if (reader.get().getLocalName().equals("rPr")) {
					// Each rPr seen replaces the previous one, so only the last occurrence is kept
					// and the default instance is discarded.
					runProperties = new RunProperties(reader);
				} else if (reader.get().getLocalName().equals("br")) {
					String strClear = reader.get().getAttributeValue(Util.W, "clear");
					String strType = reader.get().getAttributeValue(Util.W, "type");
					// The raw attribute strings, possibly null when absent, are handed to
					// WordEnumUtil unchanged. The mapping of absent values is decided there.
					BreakClear bClear = WordEnumUtil.parseBreakClear(strClear);
					BreakType bType = WordEnumUtil.parseBreakType(strType);
					
					Break br = new Break(bType, bClear);
					
					content.add(br);
				} else if (reader.get().getLocalName().equals("cr")) {
					CarriageReturn cr = new CarriageReturn();
					content.add(cr);
				} else if (reader.get().getLocalName().equals("softHyphen")) {
					SoftHyphen sh = new SoftHyphen();
					content.add(sh);
				} else if (reader.get().getLocalName().equals("noBreakHyphen")) {
					NonBreakingHyphen nbh = new NonBreakingHyphen();
					content.add(nbh);
				} else if (reader.get().getLocalName().equals("lastRenderedPageBreak")) {
					LastRenderedPageBreak lrpb = new LastRenderedPageBreak();
					content.add(lrpb);
				} else if (reader.get().getLocalName().equals("pgNum")) {
					PageNumberBlock pgNum = new PageNumberBlock();
					content.add(pgNum);
				} else if (reader.get().getLocalName().equals("delText")) {
					// The space attribute has to be read before getElementText moves the reader to
					// the end tag, just as for instrText.
					String space = reader.get().getAttributeValue(null, "space");
					boolean preserveSpaces = space != null && space.equals("preserve");
					String text = reader.get().getElementText();
					if (text != null) {
						DeletedText t = new DeletedText(text, preserveSpaces);
						content.add(t);
					}
				} else if (reader.get().getLocalName().equals("ptab")) {
					String strAlignment = reader.get().getAttributeValue(Util.W, "alignment");
					String strPositioningBase = reader.get().getAttributeValue(Util.W, "relativeTo");
					String strLeader = reader.get().getAttributeValue(Util.W, "leader");
					AbsolutePositionTabAlignment alignment = WordEnumUtil.parseAbsolutePositionTabAlignment(strAlignment);
					AbsolutePositionTabPositioningBase positioningBase = WordEnumUtil.parseAbsolutePositionTabPositioningBase(strPositioningBase);
					AbsolutePositionTabLeader leader = WordEnumUtil.parseAbsolutePositionTabLeader(strLeader);
					AbsolutePositionTab tab = new AbsolutePositionTab(alignment, positioningBase, leader);
						
					content.add(tab);
				} else if (reader.get().getLocalName().equals("sym")) {
					String strChar = reader.get().getAttributeValue(Util.W, "char");
					String strFont = reader.get().getAttributeValue(Util.W, "font");

					// The char and font strings are stored as read, without validation.
					Symbol sym = new Symbol(strChar, strFont);
					content.add(sym);
				} else if (reader.get().getLocalName().equals("tab")) {
					String strPos = reader.get().getAttributeValue(Util.W, "pos");
					String strVal = reader.get().getAttributeValue(Util.W, "val");
					String strLeader = reader.get().getAttributeValue(Util.W, "leader");
					// A missing or empty pos gives 0. A value that is not an integer makes
					// parseInt throw NumberFormatException, which propagates out of the
					// constructor and ends the whole run parse.
					int pos = 0;
					if (strPos != null && strPos.length() > 0)
						pos = Integer.parseInt(strPos);
					TabType type = WordEnumUtil.parseTabType(strVal);
					TabLeaderCharacter leader = WordEnumUtil.parseTabLeaderCharacter(strLeader);
					
					Tab tab = new Tab(pos, type, leader);
					
					content.add(tab);
				} else if (reader.get().getLocalName().equals("endnoteRef")) {
					content.add(new EndnoteReferenceMark());
				} else if (reader.get().getLocalName().equals("footnoteRef")) {
					content.add(new FootnoteReferenceMark());
				} else if (reader.get().getLocalName().equals("continuationSeparator")) {
					content.add(new ContinuationSeparator());
				} else if (reader.get().getLocalName().equals("separator")) {
					content.add(new FootnoteEndnoteSeparator());
				} else if (reader.get().getLocalName().equals("annotationRef")) {
					content.add(new AnnotationReference());
				} else if (reader.get().getLocalName().equals("footnoteReference")) {
					// These reference types and the complex field are built from the reader at the
					// current start element, so they take their own attributes directly from it.
					FootnoteReference footnoteReference = new FootnoteReference(reader);
					content.add(footnoteReference);
				} else if (reader.get().getLocalName().equals("endnoteReference")) {
					EndnoteReference endnoteReference = new EndnoteReference(reader);
					content.add(endnoteReference);
				} else if (reader.get().getLocalName().equals("commentReference")) {
					CommentReference commentReference = new CommentReference(reader);
					content.add(commentReference);
				} else if (reader.get().getLocalName().equals("fldChar")) {
					// A fldChar element becomes a ComplexField built from the reader at this
					// point.
					ComplexField complexField = new ComplexField(reader);
					content.add(complexField);
				} else if (reader.get().getLocalName().equals("pict")) {
					// pictures are not read
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				if (reader.get().getLocalName().equals("t")) {
					String space = reader.get().getAttributeValue(null, "space");
					boolean preserveSpaces = space != null && space.equals("preserve");
					String text = reader.get().getElementText();
					if (text != null) {
						MathText t = new MathText(text, preserveSpaces);
						content.add(t);
					}
				} else if (reader.get().getLocalName().equals("rPr")) {
					// As with the w rPr, a later m:rPr replaces an earlier one, and the default
					// instance is dropped.
					mathRunProperties = new MathRunProperties(reader);
				}
			}
			// This check runs after the start-element handling in the same pass. After
			// getElementText has moved the reader to a child's end tag, that end tag is tested
			// here. Only an end tag named r in the math namespace stops the loop, so a w-namespace
			// end tag with any name keeps it going.
			if (reader.get().isEndElement()) {
				if (reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					break;
				}
			}
			// Advances exactly one event. Whitespace, comments and other events that match no
			// branch are skipped here.
			reader.get().next();
		}
	}
	
	/**
	 * All add methods funnel through here. A null argument is appended as is, and toString skips
	 * null entries.
	 */
	private void appendContent(IRunContent runContent) {
		this.content.add(runContent);
	}

	/**
	 * Adds comment range end reference.
	 * 
	 * @param cref comment reference
	 */
	public void add(CommentReference cref) {
		appendContent(cref);
	}

	/**
	 * Adds deleted text.
	 * 
	 * @param text deleted text
	 */
	public void add(DeletedText text) {
		appendContent(text);
	}

	/**
	 * Adds run content element. 
	 * 
	 * @param runObj a run content element, e.g. Text
	 */
	public void add(IRunContent runObj) {
		// Overloads are chosen by the argument's static type. The specific overloads above and
		// this general one all append to the same list, so no variant receives different
		// treatment.
		appendContent(runObj);
	}

	/**
	 * Adds endnote reference content.
	 * 
	 * @param eref endnote reference
	 */
	public void add(EndnoteReference eref) {
		appendContent(eref);
	}

	/**
	 * Adds footnote reference content.
	 * 
	 * @param fref footnote reference
	 */
	public void add(FootnoteReference fref) {
		appendContent(fref);
	}

	/**
	 * Adds an absolute position tab element.
	 */
	public void addAbsolutePositionTab() {
		appendContent(new AbsolutePositionTab());
	}

	/**
	 * Adds an absolute position tab element.
	 * 
	 * @param alignment absolute position tab alignment
	 */
	public void addAbsolutePositionTab(AbsolutePositionTabAlignment alignment) {
		appendContent(new AbsolutePositionTab(alignment));
	}

	/**
	 * Adds an absolute position tab element.
	 * 
	 * @param alignment absolute position tab alignment
	 * @param positioningBase absolute position tab positioning base
	 */
	public void addAbsolutePositionTab(
			AbsolutePositionTabAlignment alignment, 
			AbsolutePositionTabPositioningBase positioningBase) {
		appendContent(new AbsolutePositionTab(alignment, positioningBase));
	}

	/**
	 * Adds an absolute position tab element.
	 * 
	 * @param alignment absolute position tab alignment
	 * @param positioningBase absolute position tab positioning base
	 * @param leader absolute position tab leader
	 */
	public void addAbsolutePositionTab(
			AbsolutePositionTabAlignment alignment,
			AbsolutePositionTabPositioningBase positioningBase, 
			AbsolutePositionTabLeader leader) {
		appendContent(new AbsolutePositionTab(alignment, positioningBase, leader));
	}

	/**
	 * Adds an annotation reference mark element.
	 */
	public void addAnnotationReference() {
		appendContent(new AnnotationReference());
	}

	/**
	 * Adds an text-wrapping break element.
	 */
	public void addBreak() {
		appendContent(new Break());
	}

	/**
	 * Adds an text-wrapping break element.
	 * 
	 * @param clear text wrap type
	 */
	public void addBreak(BreakClear clear) {
		appendContent(new Break(clear));
	}

	/**
	 * Adds an text-wrapping break element.
	 * 
	 * @param type break type 
	 */
	public void addBreak(BreakType type) {
		appendContent(new Break(type));
	}

	/**
	 * Adds an text-wrapping break element.
	 * 
	 * @param type break type 
	 * @param clear text wrap type
	 */
	public void addBreak(BreakType type, BreakClear clear) {
		appendContent(new Break(type, clear));
	}

	/**
	 * Adds an carriage return element.
	 */
	public void addCarriageReturn() {
		appendContent(new CarriageReturn());
	}

	/**
	 * Adds an continuation separator mark element.
	 */
	public void addContinuationSeparator() {
		appendContent(new ContinuationSeparator());
	}

	/**
	 * Adds an deleted text.
	 * 
	 * @param text deleted text
	 */
	public void addDeletedText(String text) {
		appendContent(new DeletedText(text));
	}
	
	/**
	 * Adds an endnote reference mark element.
	 */
	public void addEndnoteReferenceMark() {
		appendContent(new EndnoteReferenceMark());
	}
	
	/**
	 * Adds a separator element terminates a separator line used 
	 * for footnotes or endnotes the document. 
	 */
	public void addFootnoteEndnoteSeparator() {
		appendContent(new FootnoteEndnoteSeparator());
	}
	
	/**
	 * Adds a footnote reference mark element.	
	 */
	public void addFootnoteReferenceMark() {
		appendContent(new FootnoteReferenceMark());
	}
	
	/**
	 * Adds a LastRenderedPageBreak element.
	 */
	public void addLastRenderedPageBreak() {
		appendContent(new LastRenderedPageBreak());
	}

	/**
	 * Adds a math text.
	 * 
	 * @param mathText math text
	 */
	public void addMathText(MathText mathText) {
		// Resolves to add(IRunContent), so math text shares the same content list and ordering as
		// the word content.
		this.add(mathText);
	}

	/**
	 * Adds a math text with preserve spaces on.
	 * 
	 * @param text math text string
	 */
	public void addMathText(String text) {
		// Defaults to preserving leading and trailing spaces, the same default as addText(String).
		addMathText(text, true);
	}
	
	/**
	 * Adds a math text.
	 * 
	 * @param text math text string
	 * @param preserveSpaces preserve the leading/trailing spaces of the string or not
	 */
	public void addMathText(String text, boolean preserveSpaces) {
		appendContent(new MathText(text, preserveSpaces));
	}

	/**
	 * Adds a non-breaking hypen mark element.
	 */
	public void addNonBreakingHyphen() {
		appendContent(new NonBreakingHyphen());
	}

	/**
	 * Adds a PageNumberBlock element.
	 */
	public void addPageNumberBlock() {
		appendContent(new PageNumberBlock());
	}

	/**
	 * Adds a SoftHyphen element.
	 */
	public void addSoftHyphen() {
		appendContent(new SoftHyphen());
	}

	/**
	 * Adds a character contained in font with given font name.
	 * 
	 * @param character character hex code
	 * @param fontName font name
	 */
	public void addSymbol(String character, String fontName) {
		appendContent(new Symbol(character, fontName));
	}

	/**
	 * Adds a Tab element.
	 */
	public void addTab() {
		appendContent(new Tab());
	}

	/**
	 * Adds a Tab element.
	 * 
	 * @param position for special leading, trailing, left, center, and clear tab 
     * stops, this value shall specify their stop location. Note that this      
     * measurement shall be relative to the leading margin.
	 */
	public void addTab(int position) {
		appendContent(new Tab(position));
	}

	/**
	 * Adds a Tab element.
	 * 
	 * @param position for special leading, trailing, left, center, and clear tab 
     * stops, this value shall specify their stop location. Notes that this      
     * measurement shall be relative to the leading margin.
	 * @param type tab type; middle or decimal
	 */
	public void addTab(int position, TabType type) {
		appendContent(new Tab(position, type));
	}

	/**
	 * Adds a Tab element.
	 * 
	 * @param position for special leading, trailing, left, center, and clear tab 
     * stops, this value shall specify their stop location. Notes that this      
     * measurement shall be relative to the leading margin.
	 * @param type tab type; middle or decimal
	 * @param leader tab leader character
	 */
	public void addTab(int position, TabType type, TabLeaderCharacter leader) {
		appendContent(new Tab(position, type, leader));
	}
	
	/**
	 * Adds a normal text with preserve space on.
	 *  
	 * @param text normal text string
	 */
	public void addText(String text) {
		// Defaults to preserving leading and trailing spaces.
		addText(text, true);
	}
	
	/**
	 * Adds a normal text.
	 * 
	 * @param text normal text string
	 * @param preserveSpaces preserve the leading/trailing spaces of the string or not
	 */
	public void addText(String text, boolean preserveSpaces) {
		appendContent(new Text(text, preserveSpaces));
	}

	/**
	 * Builds a fresh run rather than copying fields, so the copy gets its own content list with
	 * each element cloned. It also gets its own property objects. The revision ID strings are
	 * shared, which is harmless because strings are immutable.
	 */
	@Override
	public MathRun clone() {
		MathRun mathRun = new MathRun();

			for (IRunContent run : content) {
				// Goes through add(IRunContent), so the copy's content keeps the same order as the
				// source.
				mathRun.add(run == null ? null : run.clone());
			}

		mathRun.setDeletionRevisionID(deletionRevisionID);
		mathRun.mathRunProperties = mathRunProperties.clone();
		mathRun.setPropertiesRevisionID(propertiesRevisionID);
		mathRun.setRevisionID(revisionID);
		
		mathRun.runProperties = runProperties.clone();

		return mathRun;
	}
	
	/**
	 * Returns bold effect setting of this run.
	 * 
	 * @return bold effect setting of this run
	 */
	public ExtendedBoolean getBold() {
		// Every formatting getter and setter from here on reads or writes the word run properties
		// object. None of them touch the math run properties, which are only set while parsing and
		// copied by clone.
		return this.runProperties.getBold();
	}

	/**
	 * Returns text border effect of this run.
	 * 
	 * @return text border effect of this run
	 */
	public Border getBorder() {
		return this.runProperties.getBorder();
	}

	/**
	 * Returns capital letters effect setting of this run.
	 * 
	 * @return capital letters effect setting of this run
	 */
	public ExtendedBoolean getCapitalLetters() {
		return this.runProperties.getCapitalLetters();
	}

	/**
	 * Returns text color of this run.
	 * 
	 * @return text color of this run
	 */
	public RunContentColor getColor() {
		return this.runProperties.getColor();
	}

	/**
	 * Returns complex script bold effect setting of this run.
	 * 
	 * @return complex script bold effect setting of this run
	 */
	public ExtendedBoolean getComplexScriptBold() {
		return this.runProperties.getComplexScriptBold();
	}

	/**
	 * Returns complex script font size of this run.
	 * 
	 * @return  complex script font size of this run, measured in half-points.
	 */
	public int getComplexScriptFontSize() {
		return this.runProperties.getComplexScriptFontSize();
	}

	/**
	 * Returns complex script italic effect setting of this run.
	 * 
	 * @return complex script italic effect setting of this run
	 */
	public ExtendedBoolean getComplexScriptItalic() {
		return this.runProperties.getComplexScriptItalic();
	}

	/**
	 * Gets all run content elements of this run.
	 * 
	 * @return a collection of run content elements in this run
	 */
	public List<IRunContent> getContent() {
		// Returns the live list rather than a copy. Changes made through it show up in toString
		// and in clone.
		return this.content;
	}

	/**
	 * Gets run content elements from this run element.
	 * 
	 * @return a collection of run content elements in this run element
	 */
	@Override
	public List<IContentElement> getContentElements() {
		// Produces a flattened pre-order list in which each element is followed by its own
		// descendants. For example, content [A, B] where A holds a1 gives [A, a1, B]. The list is
		// rebuilt on every call, so adding to it does not change this run.
		List<IContentElement> eles = new ArrayList<IContentElement>();

		for (IContentElement c : this.content) {
				if (c == null)
					continue;
				eles.add(c);
				eles.addAll(c.getContentElements());
			}

		return eles;
	}

	/**
	 * Gets the deletion revision ID
	 * 
	 * @return the deletion revision ID
	 */
	public String getDeletionRevisionID() {
		return this.deletionRevisionID;
	}

	/**
	 * Returns doubleStrikeThrough effect of this run.
	 * 
	 * @return doubleStrikeThrough effect of this run
	 */
	public ExtendedBoolean getDoubleStrikethrough() {
		return this.runProperties.getDoubleStrikethrough();
	}

	/**
	 * Gets the MathRun's East Asian layout.
	 * 
	 * @return East Asian layout of a MathRun
	 */
	public EastAsianLayout getEastAsianLayout() {
		return this.runProperties.getEastAsianLayout();
	}

	/**
	 * Returns emboss effect setting of this run.
	 * 
	 * @return emboss effect setting of this run
	 */
	public ExtendedBoolean getEmboss() {
		return this.runProperties.getEmboss();
	}

	/**
	 * Returns emphasis mark of this run.
	 * 
	 * @return emphasis mark of this run
	 */
	public EmphasisMarkType getEmphasisMark() {
		return this.runProperties.getEmphasisMark();
	}

	/**
	 * Returns font kern of this run.
	 * 
	 * @return font kern of this run
	 */
	public int getFontKern() {
		return this.runProperties.getFontKern();
	}

	/**
	 * Returns font size of this run.
	 * 
	 * @return font size of this run
	 */
	public int getFontSize() {
		return this.runProperties.getFontSize();
	}

	/**
	 * Returns an instance of a collection of paragraph fonts.
	 * 
	 * @return an instance of RunFonts
	 */
	public RunFonts getFonts() {
		return this.runProperties.getFonts();
	}

	/**
	 * Returns a flag to indicate if paragraph mark is hidden or not.
	 * 
	 * @return a flag to indicate if paragraph mark is hidden or not.
	 */
	public ExtendedBoolean getHiddenParagraphMark() {
		return this.runProperties.getHiddenParagraphMark();
	}

	/**
	 * Returns a flag to indicate if text is hidden or not
	 * 
	 * @return a flag to indicate if text is hidden or not
	 */
	public ExtendedBoolean getHiddenText() {
		return this.runProperties.getHiddenText();
	}

	/**
	 * Returns highlight color of this run.
	 * 
	 * @return highlight color of this run
	 */
	public HighlightColor getHighlightColor() {
		return this.runProperties.getHighlightColor();
	}

	/**
	 * Returns imprint effect setting of this run.
	 * 
	 * @return imprint setting of this run
	 */
	public ExtendedBoolean getImprint() {
		return this.runProperties.getImprint();
	}

	/**
	 * Returns italic effect setting of this run.
	 * 
	 * @return italic effect setting of this run
	 */
	public ExtendedBoolean getItalic() {
		return this.runProperties.getItalic();
	}

	/**
	 * Returns language settings of this run.
	 * 
	 * @return language settings of this run
	 */
	public Language getLanguage() {
		return this.runProperties.getLanguage();
	}

	/**
	 * Gets the MathRun's manual width.
	 * 
	 * @return manual width of a MathRun
	 */
	public ManualRunWidth getManualWidth() {
		return this.runProperties.getManualWidth();
	}

	/**
	 * Returns mathematical version setting of this run.
	 * 
	 * @return mathematical version setting of this run.
	 */
	public ExtendedBoolean getMath() {
		return this.runProperties.getMath();
	}

	/**
	 * Returns language checking error "noProof" effect of this run.
	 * 
	 * @return noProof indicates if text should be excluded from language checks.
	 */
	public ExtendedBoolean getNoProof() {
		return this.runProperties.getNoProof();
	}

	/**
	 * Returns outline effect setting of this run.
	 * 
	 * @return outline effect setting of this run
	 */
	public ExtendedBoolean getOutline() {
		return this.runProperties.getOutline();
	}

	/**
	 * Returns position of this run.
	 * 
	 * @return position of this run
	 */
	public int getPosition() {
		return this.runProperties.getPosition();
	}

	/**
	 * Returns run properties' revision ID.
	 * 
	 * @return run properties' revision ID.
	 */
	public String getPropertiesRevisionID() {
		return this.propertiesRevisionID;
	}

	/**
	 * Returns revision information.
	 * 
	 * @return an instance of RunPropertiesRevision
	 */
	public RunPropertiesRevision getRevision() {
		return this.runProperties.getRevision();
	}

	/**
	 * Returns revision ID of this run.
	 * 
	 * @return revision ID of this run.
	 */
	public String getRevisionID() {
		return this.revisionID;
	}

	/**
	 * Returns right to left text setting except Arabic/Hebrew fonts.
	 * 
	 * @return right to left text setting except Arabic/Hebrew fonts
	 */
	public ExtendedBoolean getRightToLeft() {
		return this.runProperties.getRightToLeft();
	}

	/**
	 * Returns background shading of this run.
	 * 
	 * @return background shading of this run
	 */
	public Shading getShading() {
		return this.runProperties.getShading();
	}

	/**
	 * Returns shadow effect of this run.
	 * 
	 * @return shadow effect of this run
	 */
	public ExtendedBoolean getShadow() {
		return this.runProperties.getShadow();
	}

	/**
	 * Returns single strikeThrough effect of this run.
	 * 
	 * @return single strikeThrough effect of this run
	 */
	public ExtendedBoolean getSingleStrikethrough() {
		return this.runProperties.getSingleStrikethrough();
	}

	/**
	 * Returns small capital letters effect setting of this run.
	 * 
	 * @return small capital letters effect setting of this run
	 */
	public ExtendedBoolean getSmallCaps() {
		return this.runProperties.getSmallCaps();
	}

	/**
	 * Specifies whether grid is in effect for all or 
	 * none of the runs within the parent paragraph.
	 * 
	 * @return is in effect for all or none of the runs within the parent paragraph
	 */
	public ExtendedBoolean getSnapToGrid() {
		return this.runProperties.getSnapToGrid();
	}

	/**
	 * Returns spacing between characters of this run.
	 * 
	 * @return spacing between characters of this run
	 */
	public int getSpacing() {
		return this.runProperties.getSpacing();
	}

	/**
	 * Returns the name of the style applied to the this run.
	 * 
	 * <p>A style is a named collection of one or more text 
	 * formatting properties (fonts, size, color, etc.) 
	 * that can be quickly applied to a user's running text.</p>
	 * 
	 * @return name of the style applied to the this run
	 */
	public String getStyleName() {
		return this.runProperties.getStyleName();
	}

	/**
	 * Returns animated run effect of this run.
	 * 
	 * @return animated run effect of this run
	 */
	public TextEffect getTextEffect() {
		return this.runProperties.getTextEffect();
	}

	/**
	 * Gets the textScale attribute of a MathRun.
	 * The conversion factor should be applied to the base FontSize element.
	 * 
	 * @return textScale attribute of a MathRun
	 */
	public int getTextScale() {
		return this.runProperties.getTextScale();
	}

	/**
	 * Returns text underline of this run.
	 * 
	 * @return text underline of this run
	 */
	public Underline getUnderline() {
		return this.runProperties.getUnderline();
	}

	/**
	 * Returns value to indicate if Complex Script Formatting should be used.
	 * 
	 * @return value to indicate if Complex Script Formatting should be used.
	 */
	public ExtendedBoolean getUseComplexScriptFormating() {
		return this.runProperties.getUseComplexScriptFormating();
	}

	/**
	 * Returns vertical alignment of this run.
	 * 
	 * @return vertical alignment of this run
	 */
	public VerticalAlignment getVerticalAlignment() {
		return this.runProperties.getVerticalAlignment();
	}

	/**
	 * Returns webhidden effect setting of this run.
	 * 
	 * @return webhidden effect setting of this run
	 */
	public ExtendedBoolean getWebHiddenText() {
		return this.runProperties.getWebHiddenText();
	}

	/**
	 * Sets bold effect to this run.
	 * 
	 * @param isBold bold effect setting of this run
	 */
	public void setBold(ExtendedBoolean isBold) {
		this.runProperties.setBold(isBold);
	}

	/**
	 * Sets text border effect to this run.
	 * 
	 * @param border text border effect of this run
	 */
	public void setBorder(Border border) {
		this.runProperties.setBorder(border);
	}

	/**
	 * Sets capital letters effect to this run.
	 * 
	 * @param isCaps capital letters effect setting
	 */
	public void setCapitalLetters(ExtendedBoolean isCaps) {
		this.runProperties.setCapitalLetters(isCaps);
	}

	/**
	 * Sets text color of this run.
	 * 
	 * @param textColor text color of this run
	 */
	public void setColor(RunContentColor textColor) {
		this.runProperties.setColor(textColor);
	}

	/**
	 * Sets complex script bold effect to this run.
	 * 
	 * @param isBold complex script bold effect setting of this run
	 */
	public void setComplexScriptBold(ExtendedBoolean isBold) {
		this.runProperties.setComplexScriptBold(isBold);
	}

	/**
	 * Sets complex script font size to this run.
	 * 
	 * @param fontSize complex script font size of this run, measured in half-points.
	 */
	public void setComplexScriptFontSize(int fontSize) {
		this.runProperties.setComplexScriptFontSize(fontSize);
	}

	/**
	 * Sets complex script italic effect to this run.
	 * 
	 * @param isItalic complex script italic effect setting of this run
	 */
	public void setComplexScriptItalic(ExtendedBoolean isItalic) {
		this.runProperties.setComplexScriptItalic(isItalic);
	}

	/**
	 * Sets the deletion revision ID of a MathRun element. 
	 * 
	 * @param revID deletion revision ID of a MathRun element.
	 */
	public void setDeletionRevisionID(String revID) {
		this.deletionRevisionID = revID;
	}

	/**
	 * Sets doubleStrikeThrough effect to this run.
	 * 
	 * @param isDoubleStriked doubleStrikeThrough effect of this run
	 */
	public void setDoubleStrikethrough(ExtendedBoolean isDoubleStriked) {
		this.runProperties.setDoubleStrikethrough(isDoubleStriked);
	}

	/**
	 * Sets the MathRun's East Asian layout attributes.
	 * 
	 * @param runEastAsianLayout MathRun's East Asian layout attributes
	 */
	public void setEastAsianLayout(EastAsianLayout runEastAsianLayout) {
		this.runProperties.setEastAsianLayout(runEastAsianLayout);
	}

	/**
	 * Sets emboss effect to this run.
	 * 
	 * @param isEmboss emboss effect setting of this run
	 */
	public void setEmboss(ExtendedBoolean isEmboss) {
		this.runProperties.setEmboss(isEmboss);
	}

	/**
	 * Sets emphasis mark to this run.
	 * 
	 * @param emphasisMark emphasis mark of this run
	 */
	public void setEmphasisMark(EmphasisMarkType emphasisMark) {
		this.runProperties.setEmphasisMark(emphasisMark);
	}

	/**
	 * Sets font kern to this run.
	 * 
	 * @param fontKern font kern of this run
	 */
	public void setFontKern(int fontKern) {
		this.runProperties.setFontKern(fontKern);
	}

	/**
	 * Sets font size to this run.
	 * 
	 * @param fontSize font size of this run
	 */
	public void setFontSize(int fontSize) {
		this.runProperties.setFontSize(fontSize);
	}

	/**
	 * Sets an instance of a collection of paragraph fonts.
	 * 
	 * @param fonts an instance of a collection of paragraph fonts
	 */
	public void setFonts(RunFonts fonts) {
		this.runProperties.setFonts(fonts);
	}

	/**
	 * Sets a flag to indicate if paragraph mark is hidden or not.
	 * 
	 * @param isHidden a flag to indicate if paragraph mark is hidden or not.
	 */
	public void setHiddenParagraphMark(ExtendedBoolean isHidden) {
		this.runProperties.setHiddenParagraphMark(isHidden);
	}

	/**
	 * Sets a flag to indicate if text is hidden or not
	 * 
	 * @param isHidden a flag to indicate if text is hidden or not
	 */
	public void setHiddenText(ExtendedBoolean isHidden) {
		this.runProperties.setHiddenText(isHidden);
	}

	/**
	 * Sets highlight color to this run.
	 * 
	 * @param highlightColor highlight color of this run
	 */
	public void setHighlightColor(HighlightColor highlightColor) {
		this.runProperties.setHighlightColor(highlightColor);
	}

	/**
	 * Sets imprint effect to this run.
	 * 
	 * @param isImprint imprint effect setting of this run
	 */
	public void setImprint(ExtendedBoolean isImprint) {
		this.runProperties.setImprint(isImprint);
	}

	/**
	 * Sets italic effect to this run.
	 * 
	 * @param isItalic italic effect setting of this run
	 */
	public void setItalic(ExtendedBoolean isItalic) {
		this.runProperties.setItalic(isItalic);
	}

	/**
	 * Sets language settings of this run.
	 * 
	 * @param language language settings of this run
	 */
	public void setLanguage(Language language) {
		this.runProperties.setLanguage(language);
	}

	/**
	 * Sets the MathRun's manual width.
	 * 
	 * @param manualWidth manual width of a MathRun
	 */
	public void setManualWidth(ManualRunWidth manualWidth) {
		this.runProperties.setManualWidth(manualWidth);
	}

	/**
	 * Sets mathematical version to this run.
	 * 
	 * @param isMath mathematical version of this run.
	 */
	public void setMath(ExtendedBoolean isMath) {
		this.runProperties.setMath(isMath);
	}

	/**
	 * Sets language checking error "noProof" effect to this run.
	 * 
	 * @param isNoProof indicates if text should be excluded from language checks.
	 */
	public void setNoProof(ExtendedBoolean isNoProof) {
		this.runProperties.setNoProof(isNoProof);
	}

	/**
	 * Sets outline effect to this run.
	 * 
	 * @param outline outline effect setting of this run
	 */
	public void setOutline(ExtendedBoolean outline) {
		this.runProperties.setOutline(outline);
	}

	/**
	 * Sets position.
	 * 
	 * @param position position of this run, measured in half-points
	 */
	public void setPosition(int position) {
		this.runProperties.setPosition(position);
	}

	/**
	 * Sets run properties' revision ID.
	 * 
	 * @param revisionID run properties' revision ID
	 */
	public void setPropertiesRevisionID(String revisionID) {
		this.propertiesRevisionID = revisionID;
	}

	/**
	 * Sets revision information.
	 * 
	 * @param rev an instance of RunPropertiesRevision
	 */
	public void setRevision(RunPropertiesRevision rev) {
		this.runProperties.setRevision(rev);
	}

	/**
	 * Sets revision ID of this run.
	 * 
	 * @param revisionID revision ID of this run
	 */
	public void setRevisionID(String revisionID) {
		this.revisionID = revisionID;
	}

	/**
	 * Sets the bidirectional layout-orientation of a MathRun within a run containing 
	 * RunProperties.
	 * 
	 * @param isRightToLeft the bidirectional layout-orientation of a MathRun
	 */
	public void setRightToLeft(ExtendedBoolean isRightToLeft) {
		this.runProperties.setRightToLeft(isRightToLeft);
	}

	/**
	 * Sets background shading of this run.
	 * 
	 * @param shading background shading of this run
	 */
	public void setShading(Shading shading) {
		this.runProperties.setShading(shading);
	}

	/**
	 * Sets shadow effect to this run.
	 * 
	 * @param shadow shadow effect of this run
	 */
	public void setShadow(ExtendedBoolean shadow) {
		this.runProperties.setShadow(shadow);
	}

	/**
	 * Sets single strikeThrough effect to this run.
	 * 
	 * @param isStriked single strikeThrough effect of this run
	 */
	public void setSingleStrikethrough(ExtendedBoolean isStriked) {
		this.runProperties.setSingleStrikethrough(isStriked);
	}

	/**
	 * Sets small capital letters effect to this run.
	 * 
	 * @param isSmallCaps small capital letters effect setting
	 */
	public void setSmallCaps(ExtendedBoolean isSmallCaps) {
		this.runProperties.setSmallCaps(isSmallCaps);
	}

	/**
	 * Sets value which specifies whether grid is in effect 
	 * for all or none of the runs within the parent paragraph.
	 * 
	 * @param snapToGrid is in effect for all or none of the runs within the parent paragraph
	 */
	public void setSnapToGrid(ExtendedBoolean snapToGrid) {
		this.runProperties.setSnapToGrid(snapToGrid);
	}

	/**
	 * Sets spacing between characters of this run.
	 * 
	 * @param spacing spacing between characters of this run
	 */
	public void setSpacing(int spacing) {
		this.runProperties.setSpacing(spacing);
	}

	/**
	 * Sets the name of the style applied to the this run.
	 * 
	 * <p>A style is a named collection of one or more text 
	 * formatting properties (fonts, size, color, etc.) 
	 * that can be quickly applied to a user's running text.</p>
	 * 
	 * @param styleName name of the style applied to the this run
	 */
	public void setStyleName(String styleName) {
		this.runProperties.setStyleName(styleName);
	}

	/**
	 * Sets animated run effect to this run.
	 * 
	 * @param effect animated run effect of this run
	 */
	public void setTextEffect(TextEffect effect) {
		this.runProperties.setTextEffect(effect);
	}

	/**
	 * Sets the textScale attribute of a MathRun.
	 * The conversion factor should be applied to the base FontSize element.
	 * 
	 * @param scale textScale attribute of a MathRun
	 * @throws IllegalArgumentException the argument is not in [1, 600] legal range
	 */
	public void setTextScale(int scale) {
		// The accepted range is 1 to 600 inclusive: 100 passes, while 0, negatives and 601 throw.
		// The check runs before delegation, so a rejected value leaves the stored scale unchanged.
		// No other setter here validates its argument.
		if (scale <= 0 || scale > 600)
			throw new IllegalArgumentException("TextScale value must be between 1 and 600!");
		
		this.runProperties.setTextScale(scale);
	}

	/**
	 * Sets text underline to this run.
	 * 
	 * @param underline text underline of this run
	 */
	public void setUnderline(Underline underline) {
		this.runProperties.setUnderline(underline);
	}

	/**
	 * Sets value to indicate if Complex Script Formatting should be used.
	 * 
	 * @param useComplexScriptFormating value to indicate if Complex Script Formatting should be used
	 */
	public void setUseComplexScriptFormating(ExtendedBoolean useComplexScriptFormating) {
		this.runProperties.setUseComplexScriptFormating(useComplexScriptFormating);
	}

	/**
	 * Sets vertical alignment to this run.
	 * 
	 * @param verticalAlignment vertical alignment of this run
	 */
	public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
		this.runProperties.setVerticalAlignment(verticalAlignment);
	}

	/**
	 * Sets webhidden effect to this run.
	 * 
	 * @param isWebhidden webhidden effect setting of this run
	 */
	public void setWebHiddenText(ExtendedBoolean isWebhidden) {
		this.runProperties.setWebHiddenText(isWebhidden);
	}

	@Override
	public String toString() {
		// Attributes are written in a fixed order: rsidDel, then rsidR, then rsidRPr. Null values
		// are skipped, and set values are escaped before quoting.
		String re = "";
		//- 1 - rsidDel
		if (this.deletionRevisionID != null)
			re += " m:rsidDel=\"" + Util.encodeEscapeCharacters(this.deletionRevisionID) + "\"";
		//- 2 - rsidR
		if (this.revisionID != null)
			re += " m:rsidR=\"" + Util.encodeEscapeCharacters(this.revisionID) + "\"";
		//- 3 - rsidRPr
		if (this.propertiesRevisionID != null)
			re += " m:rsidRPr=\"" + Util.encodeEscapeCharacters(this.propertiesRevisionID) + "\"";

		// The collected attributes are wrapped into the start tag only after all three have been
		// checked, so a run with no IDs becomes a bare m:r tag.
		re = "<m:r" + re + ">";

		// The math run properties are written before the word run properties, and both come before
		// the content. Each is omitted when its own emptiness check says there is nothing to
		// write.
		String mathRunPropStr = mathRunProperties.toString();
		if (!MathRunProperties.isEmptyElement(mathRunPropStr)) {
			re += mathRunPropStr;
		}

		String runPropStr = runProperties.toString();
		if (!RunProperties.isEmpty(runPropStr)) {
			re += runPropStr;
		}

		// Elements are written in list order, each through its own toString.
		for (int i = 0; i < content.size(); i++) {
			IRunContent runObj = content.get(i);

			if (runObj != null)
				re += runObj.toString();
		}

		// The closing tag is always written, even when there are no properties and no content.
		re += "</m:r>";

		return re;
	}
}
