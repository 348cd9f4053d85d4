/*
 * Models one WordprocessingML run (w:r) as an ordered list of run content items, plus a
 * RunProperties object for formatting and three revision-ID strings. The list is filled in one of
 * two ways: the reader constructor parses the stream until the closing w:r, or callers use the add
 * methods, which all append through appendContent. The many formatting getters and setters keep no
 * state of their own; they read and write the shared properties object, and the font ones go
 * through its RunFonts. toString writes the run back out as XML in the order attributes,
 * properties, content. clone copies the content items and the properties one by one.
 */
package com.quavarix.office.word;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.fields.ComplexField;
import com.quavarix.office.word.fonts.FontTypeHint;
import com.quavarix.office.word.fonts.RunFonts;
import com.quavarix.office.word.fonts.ThemeFont;
import com.quavarix.office.word.footnoteEndnote.ContinuationSeparator;
import com.quavarix.office.word.footnoteEndnote.EndnoteReference;
import com.quavarix.office.word.footnoteEndnote.EndnoteReferenceMark;
import com.quavarix.office.word.footnoteEndnote.FootnoteEndnoteSeparator;
import com.quavarix.office.word.footnoteEndnote.FootnoteReference;
import com.quavarix.office.word.footnoteEndnote.FootnoteReferenceMark;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/** Run Container
 *  Specifies the contents of a Run that supports Track Changes
 *  記錄在一筆 Run 中各項物件
 */
public class Run implements IContentRunContent {

    /**
     * Children of the run in document order. The constructors always replace this null starting
     * value with an empty list. clone, getContentElements and toString all accept null entries:
     * clone keeps them and the other two skip them.
     */
    private List<IRunContent> content = null;
    /**
     * Value of the w:rsidDel attribute as read by readContent, or null when the attribute is
     * absent. toString writes it only when it is non-null, escaped with
     * Util.encodeEscapeCharacters.
     */
    private String deletionRevisionId;
    /**
     * Value of the w:rsidRPr attribute, with the same null handling and escaping as the deletion
     * ID.
     */
    private String propertiesRevisionId;
    /**
     * Every formatting getter and setter in this class goes through this object. When readContent
     * replaces it on w:rPr, all of them see the new object.
     */
    private RunProperties properties;
    /**
     * Value of the w:rsidR attribute, or null when absent; written first among the non-deletion
     * IDs by toString.
     */
    private String revisionId;

    /**
     * Both members start non-null, so the add methods, clone and toString use them without checks.
     * A parsed run with no w:rPr keeps this default RunProperties.
     */
    public Run() {
        this.content = new ArrayList();
        this.properties = new RunProperties();
    }

    /**
    * @param reader
    */
    public Run(InternalXMLStreamReader reader) throws XMLStreamException {
        // this() must run first so readContent has a list to append to, and a properties object if
        // the element has no w:rPr.
        this();
        // The reader's current event must be the w:r start tag, because readContent reads that
        // tag's attributes at once and parses until the matching end tag.
        this.readContent(reader);
    }

    public Run(String txt) {
        // The text is stored with retainSpace true, through addText(String).
        this();
        this.addText(txt);
    }

    /**
     * @param reader
     */
    private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {

        // These lookups happen before any next() call, so they read the start tag the reader is on
        // now. A missing attribute gives null.
        this.deletionRevisionId = reader.get().getAttributeValue(Util.W, "rsidDel");
        this.revisionId = reader.get().getAttributeValue(Util.W, "rsidR");
        this.propertiesRevisionId = reader.get().getAttributeValue(Util.W, "rsidRPr");

        // On each pass the loop looks at the current event, handles it if it is a known start tag,
        // then stops on the w:r end tag or moves one event forward. Constructors given the reader
        // leave it wherever they stop, and the loop goes on from there.
        while (true) {

            // Only start tags in the W namespace are sorted by local name. A W element not listed
            // below is ignored, and the loop walks through its children one event at a time, so a
            // known W child nested inside it is still picked up.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getNamespaceURI().equals(Util.W) == true) {

                if (reader.get().getLocalName().equals("t") == true) {
                    boolean xmlSpacePreserve = false;

                    // The space attribute is looked up in the XML namespace. Only the exact value
                    // "preserve" sets the flag; any other value, or none, leaves it false.
                    String xmlSpace = reader.get().getAttributeValue("http://www.w3.org/XML/1998/namespace", "space");
                    if (xmlSpace != null && xmlSpace.equals("preserve") == true) {
                        xmlSpacePreserve = true;
                    }

                    // getElementText reads up to the closing t tag, so afterwards the current
                    // event is that end tag and the loop's next() moves past it. For example, <w:t
                    // xml:space="preserve"> a </w:t> becomes Text(" a ", true).
                    String theText = reader.get().getElementText();
                    if (theText != null) {
                        Text tmpText = new Text(theText, xmlSpacePreserve);
                        this.content.add(tmpText);
                    }
                } else if (reader.get().getLocalName().equals("rPr") == true) {
                    // A later rPr replaces an earlier one, and the constructor's default object is
                    // dropped.
                    this.properties = new RunProperties(reader);
                } else if (reader.get().getLocalName().equals("tab") == true) {
                    Tab tmpTab = new Tab(reader);

                    this.content.add(tmpTab);
                } else if (reader.get().getLocalName().equals("cr") == true) {

                    CarriageReturn tmpCR = new CarriageReturn();

                    this.content.add(tmpCR);
                } else if (reader.get().getLocalName().equals("instrText") == true) {
                    boolean xmlSpacePreserve = false;

                    String xmlSpace = reader.get().getAttributeValue(null, "space");
                    if (xmlSpace != null && xmlSpace.equals("preserve") == true) {
                        xmlSpacePreserve = true;
                    }

                    // The field instruction text is kept as a FieldCode, with the same preserve
                    // flag, in the place where it occurs.
                    String theText = reader.get().getElementText();
                    if (theText != null) {
                        FieldCode tmpField = new FieldCode(theText, xmlSpacePreserve);

                        this.content.add(tmpField);
                    }
                } else if (reader.get().getLocalName().equals("br") == true) {

                    // The clear and type attributes are turned into enum values by WordEnumUtil
                    // and combined into one Break.
                    String clearText = reader.get().getAttributeValue(Util.W, "clear");
                    String typeText = reader.get().getAttributeValue(Util.W, "type");

                    BreakClear clear = WordEnumUtil.parseBreakClear(clearText);
                    BreakType type = WordEnumUtil.parseBreakType(typeText);

                    Break brk = new Break(type, clear);
                    this.content.add(brk);
                } else if (reader.get().getLocalName().equals("softHyphen") == true) {

                    SoftHyphen sh = new SoftHyphen();

                    this.content.add(sh);
                } else if (reader.get().getLocalName().equals("noBreakHyphen") == true) {

                    NonBreakingHyphen tmpHyphen = new NonBreakingHyphen();

                    this.content.add(tmpHyphen);
                } else if (reader.get().getLocalName().equals("lastRenderedPageBreak") == true) {

                    LastRenderedPageBreak lrpb = new LastRenderedPageBreak();

                    this.content.add(lrpb);
                } else if (reader.get().getLocalName().equals("pgNum") == true) {

                    PageNumberBlock pnb = new PageNumberBlock();

                    this.content.add(pnb);
                } else if (reader.get().getLocalName().equals("delText") == true) {
                    boolean xmlSpacePreserve = false;

                    String xmlSpace = reader.get().getAttributeValue(null, "space");
                    if (xmlSpace != null && xmlSpace.equals("preserve") == true) {
                        xmlSpacePreserve = true;
                    }

                    // Deleted text stays in the content list as DeletedText, so a run marked
                    // deleted still keeps its characters.
                    String tmpText = reader.get().getElementText();
                    if (tmpText != null) {
                        DeletedText delText = new DeletedText(tmpText, xmlSpacePreserve);
                        this.content.add(delText);
                    }

                } else if (reader.get().getLocalName().equals("ptab") == true) {
                    // All three ptab attributes are parsed and passed to the three-argument
                    // constructor, so a parsed tab holds every value found on the tag.
                    String alignmentText = reader.get().getAttributeValue(Util.W, "alignment");
                    String relativeToText = reader.get().getAttributeValue(Util.W, "relativeTo");
                    String leaderText = reader.get().getAttributeValue(Util.W, "leader");

                    AbsolutePositionTabAlignment alignment = WordEnumUtil.parseAbsolutePositionTabAlignment(alignmentText);
                    AbsolutePositionTabPositioningBase positioningBase = WordEnumUtil.parseAbsolutePositionTabPositioningBase(relativeToText);
                    AbsolutePositionTabLeader leader = WordEnumUtil.parseAbsolutePositionTabLeader(leaderText);

                    AbsolutePositionTab aptab = new AbsolutePositionTab(alignment, positioningBase, leader);
                    this.content.add(aptab);
                } else if (reader.get().getLocalName().equals("sym") == true) {
                    // The char and font attributes are kept as raw strings, with no conversion
                    // here.
                    String char_attr = reader.get().getAttributeValue(Util.W, "char");
                    String font_attr = reader.get().getAttributeValue(Util.W, "font");

                    Symbol sym = new Symbol(char_attr, font_attr);

                    this.content.add(sym);
                } else if (reader.get().getLocalName().equals("endnoteRef") == true) {

                    // This marker element carries no data read here, so it becomes a new empty
                    // object added in place. The same holds for footnoteRef,
                    // continuationSeparator, separator and annotationRef below.
                    EndnoteReferenceMark erm = new EndnoteReferenceMark();

                    this.content.add(erm);
                } else if (reader.get().getLocalName().equals("footnoteRef") == true) {

                    FootnoteReferenceMark frm = new FootnoteReferenceMark();

                    this.content.add(frm);
                } else if (reader.get().getLocalName().equals("continuationSeparator") == true) {

                    ContinuationSeparator cs = new ContinuationSeparator();

                    this.content.add(cs);
                } else if (reader.get().getLocalName().equals("separator") == true) {

                    FootnoteEndnoteSeparator fns = new FootnoteEndnoteSeparator();

                    this.content.add(fns);
                } else if (reader.get().getLocalName().equals("annotationRef") == true) {
                    AnnotationReference ar = new AnnotationReference();

                    this.content.add(ar);

                } else if (reader.get().getLocalName().equals("footnoteReference") == true) {
                    // The elements from here on are parsed by constructors that take the reader.
                    // Whether they are added through content.add or this.add, each ends up at the
                    // end of the same list.
                    FootnoteReference nr = new FootnoteReference(reader);

                    this.content.add(nr);

                } else if (reader.get().getLocalName().equals("endnoteReference") == true) {
                    EndnoteReference er = new EndnoteReference(reader);

                    this.add(er);
                } else if (reader.get().getLocalName().equals("commentReference") == true) {
                    CommentReference refObj = new CommentReference(reader);

                    this.add(refObj);

                } else if (reader.get().getLocalName().equals("fldChar") == true) {
                    ComplexField cField = new ComplexField(reader);
                    this.content.add(cField);
                } else if (reader.get().getLocalName().equals("drawing") == true) {
                    DrawingObject dObj = new DrawingObject(reader);
                    this.add(dObj);
                } else if (reader.get().getLocalName().equals("pict") == true) {
                    VmlObject vmlObj = new VmlObject(reader);
                    this.add(vmlObj);
                } else if (reader.get().getLocalName().equals("object") == true) {
                    EmbeddedObject eObj = new EmbeddedObject(reader);
                    this.add(eObj);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/markup-compatibility/2006") == true) {
                // Only mc:Choice is skipped. Other markup-compatibility elements, such as the
                // wrapper and mc:Fallback, match nothing here, so the outer loop steps into them
                // and any W children of a Fallback are parsed as normal run content.
                if (reader.get().getLocalName().equals("Choice") == true) {

                    // skip the whole mc:Choice element
                    while (true) {

                        // The inner loop stops on the first mc Choice end tag and leaves the
                        // reader on it. The outer end check then fails, and next() moves past that
                        // tag.
                        if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                                && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/markup-compatibility/2006") == true
                                && reader.get().getLocalName().equals("Choice") == true) {
                            break;
                        }
                        reader.get().next();
                    }
                }
            }

            // This check runs after dispatch on every pass. A w:r end tag ends parsing with the
            // reader still on that tag, so the caller resumes from there.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("r") == true && reader.get().getNamespaceURI().equals(Util.W) == true) {
                break;
            }

            reader.get().next();
        }
    }

    /**
     * Every add and add... method ends here. It appends at the end with no check for null or
     * duplicates, so the same object can appear twice. A null argument becomes a null entry, which
     * clone keeps and toString skips.
     */
    private void appendContent(IRunContent content) {
        this.content.add(content);
    }

    /**
     * The typed add overloads do nothing beyond appending at the end. They differ only in which
     * parameter type a call resolves to.
     */
    public void add(CommentReference reference) {
        appendContent(reference);
    }

    /** Adds a DrawingObject to this object
     * @param object  */
    public void add(DrawingObject object) {
        appendContent(object);
    }

    /** Adds an EmbeddedObject to this object
     * @param object */
    public void add(EmbeddedObject object) {
        appendContent(object);
    }

    /** Appends an IRunContent to this object
     * @param runContent */
    public void add(IRunContent runContent) {
        // This overload accepts any IRunContent, so content types with no typed overload can still
        // be added. Overload resolution picks the more specific methods above when one matches.
        appendContent(runContent);
    }

    /** Adds a VmlObject to this object
     * @param object */
    public void add(VmlObject object) {
        appendContent(object);
    }

    /** Adds a ComplexField to this object
     * @param field */
    public void add(ComplexField field) {
        appendContent(field);
    }

    /** Adds an EndnoteReference to this object
     * @param reference */
    public void add(EndnoteReference reference) {
        appendContent(reference);
    }

    /** Adds a FootnoteReference to this object
     * @param reference */
    public void add(FootnoteReference reference) {
        appendContent(reference);
    }

    /**
     * Inserted content, specifies an absolute position tab character to be inserted at the current position in the run content.
     */
    public void addAbsolutePositionTab() {
        // The addAbsolutePositionTab overloads differ only in which AbsolutePositionTab
        // constructor they call. Any argument left out takes whatever value that constructor gives
        // it.
        AbsolutePositionTab apt = new AbsolutePositionTab();

        appendContent(apt);
    }

    /**
     * Inserted content, specifies an absolute position tab character to be inserted at the current position in the run content.
     * @param alignment
     */
    public void addAbsolutePositionTab(AbsolutePositionTabAlignment alignment) {
        AbsolutePositionTab apt = new AbsolutePositionTab(alignment);
        appendContent(apt);
    }

    /**
     * Inserted content, specifies an absolute position tab character to be inserted at the current position in the run content.
     * @param alignment
     * @param base
     */
    public void addAbsolutePositionTab(AbsolutePositionTabAlignment alignment, AbsolutePositionTabPositioningBase base) {
        AbsolutePositionTab apt = new AbsolutePositionTab(alignment, base);
        appendContent(apt);
    }

    /**
     * Inserted content, specifies an absolute position tab character to be inserted at the current position in the run content.
     * @param alignment
     * @param base
     * @param leader
     */
    public void addAbsolutePositionTab(AbsolutePositionTabAlignment alignment, AbsolutePositionTabPositioningBase base, AbsolutePositionTabLeader leader) {
        AbsolutePositionTab apt = new AbsolutePositionTab(alignment, base, leader);
        appendContent(apt);
    }

    /** specifies a reference to the annotation mark
     *
     *  幫註解編號
     */
    public void addAnnotationReference() {
        appendContent(new AnnotationReference());
    }

    /**
     * The addBreak overloads likewise pick a Break constructor. Only the two-argument form matches
     * what readContent builds for a parsed br.
     */
    public void addBreak() {
        Break br = new Break();
        appendContent(br);
    }

    public void addBreak(BreakClear clear) {
        Break br = new Break(clear);
        appendContent(br);
    }

    /**
     *
     * @param type
     */
    public void addBreak(BreakType type) {
        appendContent(new Break(type));
    }

    /**
     *
     * @param type
     * @param clear
     */
    public void addBreak(BreakType type, BreakClear clear) {
        Break br = new Break(type, clear);
        appendContent(br);
    }

    public void addCarriageReturn() {
        appendContent(new CarriageReturn());
    }

    /**
     * specifies a continuation separator.
     */
    public void addContinuationSeparator() {
        appendContent(new ContinuationSeparator());
    }

    /**
     * adds deleted text to this run
     * @param deletedText
     */
    public void addDeletedText(DeletedText deletedText) {
        // The given object is stored as is, with no copy, so later changes to it show up in this
        // run.
        appendContent(deletedText);
    }

    /**
     * adds deleted text to this run
     * @param txt
     */
    public void addDeletedText(String txt) {
        // This overload uses the one-argument DeletedText constructor. The parser, by contrast,
        // always passes an explicit preserve flag.
        appendContent(new DeletedText(txt));
    }

    /** specifies the endnote reference mark 通常會放在 Endnote 段落的第一個文字
    */
    public void addEndnoteReferenceMark() {
        appendContent(new EndnoteReferenceMark());
    }

    public void addFootnoteEndnoteSeparator() {
        appendContent(new FootnoteEndnoteSeparator());
    }

    /**
     * specifies the footnote reference mark， 通常放在 footnote 段落的第一個文字
     */
    public void addFootnoteReferenceMark() {
        appendContent(new FootnoteReferenceMark());
    }

    /** the application's last rendering of this page break is before this run's contents.
     *  記錄前次編輯的分頁位置.
     */
    public void addLastRenderedPageBreak() {
        appendContent(new LastRenderedPageBreak());
    }

    /** specifies a non-breaking hyphen
    */
    public void addNonBreakingHyphen() {
        appendContent(new NonBreakingHyphen());
    }

    /** Computer generated page number block.
    */
    public void addPageNumberBlock() {
        appendContent(new PageNumberBlock());
    }

    /** specifies a soft hyphen
    */
    public void addSoftHyphen() {
        appendContent(new SoftHyphen());
    }

    /**
     * specifies a symbol character
     * @param character specifies the character of the symbol
     * @param font specifies the font name
     */
    public void addSymbol(String character, String font) {
        // Character and font are passed through as strings, in the same form readContent reads
        // them from a sym tag.
        appendContent(new Symbol(character, font));
    }

    /**
     * The addTab overloads pass position, type and leader through unchanged, with no range checks
     * here.
     */
    public void addTab() {
        appendContent(new Tab());
    }

    public void addTab(int position) {
        appendContent(new Tab(position));
    }

    public void addTab(int position, TabType type) {
        appendContent(new Tab(position, type));
    }

    public void addTab(int position, TabType type, TabLeaderCharacter leader) {
        appendContent(new Tab(position, type, leader));
    }

    public void addText(String txt) {
        // By default retainSpace is true. The parser, by contrast, sets it only when xml:space is
        // "preserve", so text added here and text parsed without that attribute can differ in this
        // flag.
        addText(txt, true);
    }

    public void addText(String txt, boolean retainSpace) {
        appendContent(new Text(txt, retainSpace));
    }

    /**
     * Each content item and the properties are cloned, so edits to the copy's children do not
     * reach this run. The revision IDs are Strings and can be shared. A null content entry stays
     * null in the copy.
     */
    @Override
    public Run clone() {
        // new Run() supplies a fresh list and a default RunProperties. The default is replaced
        // below by a clone of this run's properties.
        Run r = new Run();

        for (IRunContent c : this.content) {
            // Clones are added in the same order as the source list, so the copy serializes to the
            // same content sequence.
            r.content.add(c != null ? c.clone() : null);
        }

        r.deletionRevisionId = this.deletionRevisionId;
        r.propertiesRevisionId = this.propertiesRevisionId;
        r.revisionId = this.revisionId;

        r.properties = this.properties.clone();

        return r;
    }

    /**
     * Specifies the font to be used to display runs of characters that are in the Latin character set（ASCII）.
     * @return
     */
    public String getAsciiFont() {
        // The font getters go through properties.getFonts(), so they report whatever RunFonts
        // object properties holds at the time of the call.
        return this.properties.getFonts().getAsciiFont();
    }

    public ThemeFont getAsciiThemeFont() {
        return this.properties.getFonts().getAsciiThemeFont();
    }

    /**
     * Specifies whether the contents of this run are displayed bold.
     * @return
     */
    public ExtendedBoolean getBold() {
        // The formatting getters return what RunProperties holds. No inheritance from styles and
        // no default values are applied at this level.
        return this.properties.getBold();
    }

    public Border getBorder() {
        return this.properties.getBorder();
    }

    /**
     * 記錄字型大小寫的變化
     * Specifies that all of the lowercase letters in this run are displayed as capitalized letters.
     * @return
     */
    public ExtendedBoolean getCapitalLetters() {
        return this.properties.getCapitalLetters();
    }

    public RunContentColor getColor() {
        return this.properties.getColor();
    }

    public ExtendedBoolean getComplexScriptBold() {
        return this.properties.getComplexScriptBold();
    }

    public String getComplexScriptFont() {
        return this.properties.getFonts().getComplexScriptFont();
    }

    /**
     * Specifies the font size which shall be used to display runs of complex script text in this run.
     * @return
     */
    public int getComplexScriptFontSize() {
        return this.properties.getComplexScriptFontSize();
    }

    public ExtendedBoolean getComplexScriptItalic() {
        return this.properties.getComplexScriptItalic();
    }

    public ThemeFont getComplexScriptThemeFont() {
        return this.properties.getFonts().getComplexScriptThemeFont();
    }

    /**
     * This returns the live list, not a copy. Adding or removing entries here changes this run's
     * content, getContentElements and toString output directly.
     */
    public List<IRunContent> getContent() {
        return this.content;
    }

    /**
     * Flattens depth first, with each element followed by all of its own descendants. For content
     * [Text, DrawingObject] where the drawing reports [A, B], the result is [Text, DrawingObject,
     * A, B]. Null entries are skipped.
     */
    @Override
    public List<IContentElement> getContentElements() {

        List<IContentElement> cel = new ArrayList();
        // A List<IRunContent> can be walked as IContentElement because every IRunContent is an
        // IContentElement.
        for (IContentElement e : this.content) {
            if (e == null) {
                continue;
            }
            cel.add(e);
            // The recursion is as deep as the children report, since each child builds its own
            // list in the same way.
            cel.addAll(e.getContentElements());
        }

        return cel;
    }

    /**
     * The revision-ID getters return the stored strings unescaped. Escaping happens only in
     * toString.
     */
    public String getDeletionRevisionID() {
        return this.deletionRevisionId;
    }

    public ExtendedBoolean getDoubleStrikethrough() {
        return this.properties.getDoubleStrikethrough();
    }

    public String getEastAsiaFont() {
        return this.properties.getFonts().getEastAsiaFont();
    }

    public ThemeFont getEastAsiaThemeFont() {
        return this.properties.getFonts().getEastAsiaThemeFont();
    }

    public EastAsianLayout getEastAsianLayout() {
        return this.properties.getEastAsianLayout();
    }

    /**
     * Specifies that the contents of this run shall be displayed with an embossing effect.
     * @return
     */
    public ExtendedBoolean getEmboss() {
        return this.properties.getEmboss();
    }

    public EmphasisMarkType getEmphasisMark() {
        return this.properties.getEmphasisMark();
    }

    /**
     * Specifies the font kerning of the run contents.
     * @return
     */
    public int getFontKern() {
        return this.properties.getFontKern();
    }

    public int getFontSize() {
        return this.properties.getFontSize();
    }

    public FontTypeHint getFontTypeHint() {
        return this.properties.getFonts().getFontTypeHint();
    }

    public RunFonts getFonts() {
        return this.properties.getFonts();
    }

    public ExtendedBoolean getHiddenParagraphMark() {
        return this.properties.getHiddenParagraphMark();
    }

    public ExtendedBoolean getHiddenText() {
        return this.properties.getHiddenText();
    }

    public String getHighAnsiFont() {
        return this.properties.getFonts().getHighAnsiFont();
    }

    public ThemeFont getHighAnsiThemeFont() {
        return this.properties.getFonts().getHighAnsiThemeFont();
    }

    public HighlightColor getHighlightColor() {
        return this.properties.getHighlightColor();
    }

    /**
     * Specifies that the contents of this run shall be displayed with an engraving effect applied.
     * @return
     */
    public ExtendedBoolean getImprint() {
        return this.properties.getImprint();
    }

    public ExtendedBoolean getItalic() {
        return this.properties.getItalic();
    }

    public Language getLanguage() {
        return this.properties.getLanguage();
    }

    public ManualRunWidth getManualWidth() {
        return this.properties.getManualWidth();
    }

    public ExtendedBoolean getMath() {
        return this.properties.getMath();
    }

    public ExtendedBoolean getNoProof() {
        return this.properties.getNoProof();
    }

    /**
     * Specifies that the contents of this run shall be displayed with an outline effect.
     * @return
     */
    public ExtendedBoolean getOutline() {
        return this.properties.getOutline();
    }

    public int getPosition() {
        return this.properties.getPosition();
    }

    public String getPropertiesRevisionID() {
        return this.propertiesRevisionId;
    }

    public RunPropertiesRevision getRevision() {
        return this.properties.getRevision();
    }

    public String getRevisionID() {
        return this.revisionId;
    }

    public ExtendedBoolean getRightToLeft() {
        return this.properties.getRightToLeft();
    }

    public Shading getShading() {
        return this.properties.getShading();
    }

    public ExtendedBoolean getShadow() {
        return this.properties.getShadow();
    }

    public ExtendedBoolean getSingleStrikethrough() {
        return this.properties.getSingleStrikethrough();
    }

    public ExtendedBoolean getSmallCaps() {
        return this.properties.getSmallCaps();
    }

    /**
     * Specifies whether the document grid is used when laying out the contents of this run.
     * @return
     */
    public ExtendedBoolean getSnapToGrid() {
        return this.properties.getSnapToGrid();
    }

    public int getSpacing() {
        return this.properties.getSpacing();
    }

    /**
     * Specifies an existing character style within the document which shall have its properties applied to this run content.
     * @return
     */
    public String getStyleName() {
        return this.properties.getStyleName();
    }

    /**
     * Specifies the text effect applied to this run.
     * @return
     */
    public TextEffect getTextEffect() {
        return this.properties.getTextEffect();
    }

    public int getTextScale() {
        return this.properties.getTextScale();
    }

    /**
     * Specifies the underline formatting to be applied to the contents of this run.
     * @return
     */
    public Underline getUnderline() {
        return this.properties.getUnderline();
    }

    public ExtendedBoolean getUseComplexScriptFormating() {
        return this.properties.getUseComplexScriptFormating();
    }

    /**
     * Specifies the vertical alignment of the contents of this run.
     * @return
     */
    public VerticalAlignment getVerticalAlignment() {
        return this.properties.getVerticalAlignment();
    }

    /**
     * Specifies that text contained within this run is hidden when displayed as a web page.
     * @return
     */
    public ExtendedBoolean getWebHiddenText() {
        return this.properties.getWebHiddenText();
    }

    /**
     * The font setters change the RunFonts object returned by properties.getFonts() rather than
     * replacing it, so getFonts() and the font getters see the change at once.
     */
    public void setAsciiFont(String font) {
        this.properties.getFonts().setAsciiFont(font);
    }

    public void setAsciiThemeFont(ThemeFont font) {
        this.properties.getFonts().setAsciiThemeFont(font);
    }

    /**
     * The ExtendedBoolean setters pass the value straight to RunProperties, with no checks at this
     * level.
     */
    public void setBold(ExtendedBoolean value) {
        this.properties.setBold(value);
    }

    public void setBorder(Border border) {
        this.properties.setBorder(border);
    }

    public void setCapitalLetters(ExtendedBoolean value) {
        this.properties.setCapitalLetters(value);
    }

    public void setColor(RunContentColor color) {
        this.properties.setColor(color);
    }

    public void setComplexScriptBold(ExtendedBoolean value) {
        this.properties.setComplexScriptBold(value);
    }

    public void setComplexScriptFont(String font) {
        this.properties.getFonts().setComplexScriptFont(font);
    }

    public void setComplexScriptFontSize(int size) {
        this.properties.setComplexScriptFontSize(size);
    }

    public void setComplexScriptItalic(ExtendedBoolean value) {
        this.properties.setComplexScriptItalic(value);
    }

    public void setComplexScriptThemeFont(ThemeFont font) {
        this.properties.getFonts().setComplexScriptThemeFont(font);
    }

    /**
     * The revision-ID setters store the string as given. Setting null removes the attribute from
     * toString output.
     */
    public void setDeletionRevisionID(String id) {
        this.deletionRevisionId = id;
    }

    public void setDoubleStrikethrough(ExtendedBoolean value) {
        this.properties.setDoubleStrikethrough(value);
    }

    public void setEastAsiaFont(String font) {
        this.properties.getFonts().setEastAsiaFont(font);
    }

    public void setEastAsiaThemeFont(ThemeFont font) {
        this.properties.getFonts().setEastAsiaThemeFont(font);
    }

    public void setEastAsianLayout(EastAsianLayout layout) {
        this.properties.setEastAsianLayout(layout);
    }

    public void setEmboss(ExtendedBoolean value) {
        this.properties.setEmboss(value);
    }

    public void setEmphasisMark(EmphasisMarkType type) {
        this.properties.setEmphasisMark(type);
    }

    /**
     * The int setters here pass values through unchecked. setTextScale is the only one in this
     * class that validates its argument.
     */
    public void setFontKern(int kern) {
        this.properties.setFontKern(kern);
    }

    public void setFontSize(int size) {
        this.properties.setFontSize(size);
    }

    public void setFontTypeHint(FontTypeHint hint) {
        this.properties.getFonts().setFontTypeHint(hint);
    }

    /**
     * This replaces the RunFonts held by properties. Font getters and setters called afterwards
     * work on the new object.
     */
    public void setFonts(RunFonts fonts) {
        this.properties.setFonts(fonts);
    }

    public void setHiddenParagraphMark(ExtendedBoolean value) {
        this.properties.setHiddenParagraphMark(value);
    }

    public void setHiddenText(ExtendedBoolean value) {
        this.properties.setHiddenText(value);
    }

    public void setHighAnsiFont(String font) {
        this.properties.getFonts().setHighAnsiFont(font);
    }

    public void setHighAnsiThemeFont(ThemeFont font) {
        this.properties.getFonts().setHighAnsiThemeFont(font);
    }

    public void setHighlightColor(HighlightColor color) {
        this.properties.setHighlightColor(color);
    }

    public void setImprint(ExtendedBoolean value) {
        this.properties.setImprint(value);
    }

    public void setItalic(ExtendedBoolean value) {
        this.properties.setItalic(value);
    }

    public void setLanguage(Language language) {
        this.properties.setLanguage(language);
    }

    public void setManualWidth(ManualRunWidth width) {
        this.properties.setManualWidth(width);
    }

    public void setMath(ExtendedBoolean value) {
        this.properties.setMath(value);
    }

    public void setNoProof(ExtendedBoolean value) {
        this.properties.setNoProof(value);
    }

    public void setOutline(ExtendedBoolean value) {
        this.properties.setOutline(value);
    }

    public void setPosition(int position) {
        this.properties.setPosition(position);
    }

    public void setPropertiesRevisionID(String id) {
        this.propertiesRevisionId = id;
    }

    public void setRevision(RunPropertiesRevision revision) {
        this.properties.setRevision(revision);
    }

    public void setRevisionID(String id) {
        this.revisionId = id;
    }

    public void setRightToLeft(ExtendedBoolean value) {
        this.properties.setRightToLeft(value);
    }

    public void setShading(Shading shading) {
        this.properties.setShading(shading);
    }

    public void setShadow(ExtendedBoolean value) {
        this.properties.setShadow(value);
    }

    public void setSingleStrikethrough(ExtendedBoolean value) {
        this.properties.setSingleStrikethrough(value);
    }

    public void setSmallCaps(ExtendedBoolean value) {
        this.properties.setSmallCaps(value);
    }

    public void setSnapToGrid(ExtendedBoolean value) {
        this.properties.setSnapToGrid(value);
    }

    public void setSpacing(int spacing) {
        this.properties.setSpacing(spacing);
    }

    public void setStyleName(String styleName) {
        this.properties.setStyleName(styleName);
    }

    public void setTextEffect(TextEffect effect) {
        this.properties.setTextEffect(effect);
    }

    /**
     *
     * @param textScale 字型 x 軸拉伸比例
     */
    public void setTextScale(int textScale) {
        // The accepted range is 1 to 600 inclusive. For example, 1 and 600 pass, while 0 or 601
        // throw IllegalArgumentException and leave properties unchanged.
        if(textScale <= 0 || textScale > 600)
            throw new IllegalArgumentException("TextScale value must be between 1 and 600!");
        
        this.properties.setTextScale(textScale);
    }

    public void setUnderline(Underline underline) {
        this.properties.setUnderline(underline);
    }

    public void setUseComplexScriptFormating(ExtendedBoolean value) {
        this.properties.setUseComplexScriptFormating(value);
    }

    /**
     * @param alignment
     */
    public void setVerticalAlignment(VerticalAlignment alignment) {
        this.properties.setVerticalAlignment(alignment);
    }

    /**
     * @param value
     */
    public void setWebHiddenText(ExtendedBoolean value) {
        this.properties.setWebHiddenText(value);
    }

    @Override
    public String toString() {
        // Attributes are gathered first, then wrapped in the start tag.
        String xmlStr = "";

        if (this.deletionRevisionId != null) {
            xmlStr += " w:rsidDel=\"" + Util.encodeEscapeCharacters(this.deletionRevisionId) + "\"";
        }

        if (this.revisionId != null) {
            xmlStr += " w:rsidR=\"" + Util.encodeEscapeCharacters(this.revisionId) + "\"";
        }

        if (this.propertiesRevisionId != null) {
            xmlStr += " w:rsidRPr=\"" + Util.encodeEscapeCharacters(this.propertiesRevisionId) + "\"";
        }

        // Attributes appear in the fixed order rsidDel, rsidR, rsidRPr. For example, with only
        // revisionId set to "00A1" the start tag is <w:r w:rsidR="00A1">.
        xmlStr = "<w:r" + xmlStr + ">";

        String tmpStr = this.properties.toString();
        // The properties output is added only when RunProperties.isEmpty says it is not empty, so
        // a run with default formatting gets no properties element.
        if (RunProperties.isEmpty(tmpStr) == false) {
            xmlStr += tmpStr;
        }

        // Content is written in list order, through each item's toString, so the output follows
        // the order of parsing or adding.
        for (int i = 0; i < this.content.size(); i++) {
            // Null entries are skipped here, as in getContentElements; clone keeps them as null.
            if (this.content.get(i) != null) {
                xmlStr += this.content.get(i).toString();
            }
        }

        // For example, new Run("Hi") with no IDs and empty properties gives <w:r>, then the Text's
        // own output, then </w:r>.
        xmlStr += "</w:r>";

        return xmlStr;
    }
}
