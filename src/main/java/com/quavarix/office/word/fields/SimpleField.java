/*
 * Reads a w:fldSimple element from the XML stream into the raw instruction text, a parsed Field,
 * three-state dirty and lock flags, and an ordered list of child paragraph content. The same model
 * can be built by hand through the constructors, the add overloads and the setters, and toString
 * writes it back as a w:fldSimple element. When writing, the parsed field wins over the raw codes,
 * and codes and field are not kept in step by the setters. clone copies the child list, so a copy
 * can be changed without touching the original.
 */
package com.quavarix.office.word.fields;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.BookmarkEnd;
import com.quavarix.office.word.BookmarkStart;
import com.quavarix.office.word.CommentRangeEnd;
import com.quavarix.office.word.CommentRangeStart;
import com.quavarix.office.word.DeletedRunContent;
import com.quavarix.office.word.Hyperlink;
import com.quavarix.office.word.IParagraphContent;
import com.quavarix.office.word.InsertedRunContent;
import com.quavarix.office.word.MoveFromRangeEnd;
import com.quavarix.office.word.MoveFromRangeStart;
import com.quavarix.office.word.MoveFromRunContent;
import com.quavarix.office.word.MoveToRangeEnd;
import com.quavarix.office.word.MoveToRangeStart;
import com.quavarix.office.word.MoveToRunContent;
import com.quavarix.office.word.ProofingError;
import com.quavarix.office.word.RangePermissionEnd;
import com.quavarix.office.word.RangePermissionStart;
import com.quavarix.office.word.Run;
import com.quavarix.office.word.customMarkup.CustomXmlDeletionEnd;
import com.quavarix.office.word.customMarkup.CustomXmlDeletionStart;
import com.quavarix.office.word.customMarkup.CustomXmlInsertionEnd;
import com.quavarix.office.word.customMarkup.CustomXmlInsertionStart;
import com.quavarix.office.word.customMarkup.CustomXmlMoveFromEnd;
import com.quavarix.office.word.customMarkup.CustomXmlMoveFromStart;
import com.quavarix.office.word.customMarkup.CustomXmlMoveToEnd;
import com.quavarix.office.word.customMarkup.CustomXmlMoveToStart;
import com.quavarix.office.word.customMarkup.CustomXmlRun;
import com.quavarix.office.word.customMarkup.SmartTag;
import com.quavarix.office.word.customMarkup.StructuredDocumentTagRun;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Simple Field
 *
 */
public class SimpleField implements IParagraphContent {

    /**
     * Raw instruction text as read from w:instr or given to the constructor; it is written out
     * only when field is null.
     */
    private String codes;
    /**
     * Child content in document order; entries may be null when added through add, and every
     * reader of this list skips or preserves them.
     */
    private List<IParagraphContent> content = new ArrayList<IParagraphContent>();
    /**
     * ExtendedBoolean.FALSE means the attribute was absent and toString omits it; TRUE and OFF
     * record an explicit value that is written back.
     */
    private ExtendedBoolean dirty = ExtendedBoolean.FALSE;
    /**
     * Parsed form of the instruction; when non-null its toString, not codes, becomes the w:instr
     * attribute.
     */
    private Field field;
    /**
     * Same three-state rule as dirty, for the w:fldLock attribute.
     */
    private ExtendedBoolean lock = ExtendedBoolean.FALSE;

    /** Creates a new instance of SimpleField */
    public SimpleField() {
    }

    /**
     * Creates a new instance of SimpleField
     * @param reader internal xml stream reader
     * @throws javax.xml.stream.XMLStreamException
     */
    public SimpleField(InternalXMLStreamReader reader) throws XMLStreamException {
        // The reader must sit on the w:fldSimple start element, because the attributes are read
        // from the current event before the reader advances.
        readContent(reader);
    }

    /**
     * Creates a new instance of SimpleField
     * @param field field
     */
    public SimpleField(Field field) {
        // codes stays null, so toString takes the instruction text from field.toString().
        this.field = field;
    }

    /**
     * Creates a new instance of SimpleField
     * @param codes field codes
     */
    public SimpleField(String codes) {
        // field stays null, so getField returns null and toString writes these codes.
        this.codes = codes;
    }

    /**
     * Reads the simple field
     * @param reader internal xml stream reader
     * @throws javax.xml.stream.XMLStreamException
     */
    private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
        // Attributes are taken first because they are only available while the current event is
        // the start element.
        this.codes = reader.get().getAttributeValue(Util.W, "instr");
        // The parsed field is derived once here; later calls to setCodes do not re-parse it.
        this.field = Field.getFieldCodes(codes);

        // The local names dirty and lock shadow the fields, which is why the assignments below use
        // this.
        String dirty = reader.get().getAttributeValue(Util.W, "dirty");
        String lock = reader.get().getAttributeValue(Util.W, "fldLock");

        // A missing or empty attribute keeps the default FALSE; a value that EnumUtil.parseOnOff
        // reads as false becomes OFF, so toString later writes w:dirty="off" instead of dropping
        // the attribute.
        if (dirty != null && dirty.length() > 0) {
            if (EnumUtil.parseOnOff(dirty)) {
                this.dirty = ExtendedBoolean.TRUE;
            } else {
                this.dirty = ExtendedBoolean.OFF;
            }
        }
        // Same mapping as dirty: absent or empty stays FALSE, a false value becomes OFF and
        // toString writes w:fldLock="off".
        if (lock != null && lock.length() > 0) {
            if (EnumUtil.parseOnOff(lock)) {
                this.lock = ExtendedBoolean.TRUE;
            } else {
                this.lock = ExtendedBoolean.OFF;
            }
        }

        // Without this step the loop would see this element's own start tag, match the fldSimple
        // branch and recurse on the same element.
        reader.get().next();

        // Each recognised child constructor consumes its element, and the end check and next()
        // below move on. Any other event, including those inside unrecognised elements, is stepped
        // over one at a time, so a recognised element nested in an unrecognised one is still added
        // as direct content.
        while (true) {
            // Each branch requires both a local name and a namespace, so an element with the right
            // name in another namespace is skipped.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals(Util.W)) {
                Run run = new Run(reader);
                content.add(run);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("smartTag") && reader.get().getNamespaceURI().equals(Util.W)) {
                SmartTag smartTag = new SmartTag(reader);
                content.add(smartTag);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXml") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlRun customXmlRun = new CustomXmlRun(reader);
                content.add(customXmlRun);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sdt") && reader.get().getNamespaceURI().equals(Util.W)) {
                StructuredDocumentTagRun structuredDocumentTagRun = new StructuredDocumentTagRun(reader);
                content.add(structuredDocumentTagRun);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fldSimple") && reader.get().getNamespaceURI().equals(Util.W)) {
                // The nested field is read by the same method; each nested level returns only when
                // it reaches its own fldSimple end tag.
                SimpleField simpleField = new SimpleField(reader);
                content.add(simpleField);
                // The nested field leaves the reader on its own closing tag. Step past it so the
                // check below does not take it for this element's closing tag.
                reader.get().next();
                continue;
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hyperlink") && reader.get().getNamespaceURI().equals(Util.W)) {
                Hyperlink hyperlink = new Hyperlink(reader);
                content.add(hyperlink);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("proofErr") && reader.get().getNamespaceURI().equals(Util.W)) {
                ProofingError proofingError = new ProofingError(reader);
                content.add(proofingError);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("permEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                RangePermissionEnd permissionEnd = new RangePermissionEnd(reader);
                content.add(permissionEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("permStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                RangePermissionStart permissionStart = new RangePermissionStart(reader);
                content.add(permissionStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("del") && reader.get().getNamespaceURI().equals(Util.W)) {
                DeletedRunContent deletedRunEnd = new DeletedRunContent(reader);
                content.add(deletedRunEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ins") && reader.get().getNamespaceURI().equals(Util.W)) {
                InsertedRunContent insertedRunEnd = new InsertedRunContent(reader);
                content.add(insertedRunEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFrom") && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRunContent moveFromRunContent = new MoveFromRunContent(reader);
                content.add(moveFromRunContent);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveTo") && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveToRunContent moveToRunContent = new MoveToRunContent(reader);
                content.add(moveToRunContent);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("oMath") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                OfficeMath officeMath = new OfficeMath(reader);
                content.add(officeMath);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("oMathPara") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                MathParagraph mathParagraph = new MathParagraph(reader);
                content.add(mathParagraph);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bookmarkEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                BookmarkEnd bookmarkEnd = new BookmarkEnd(reader);
                content.add(bookmarkEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bookmarkStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                BookmarkStart bookmarkStart = new BookmarkStart(reader);
                content.add(bookmarkStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRangeEnd moveFromRangeEnd = new MoveFromRangeEnd(reader);
                content.add(moveFromRangeEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRangeStart moveFromRangeStart = new MoveFromRangeStart(reader);
                content.add(moveFromRangeStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveToRangeEnd moveToRangeEnd = new MoveToRangeEnd(reader);
                content.add(moveToRangeEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveToRangeStart moveToRangeStart = new MoveToRangeStart(reader);
                content.add(moveToRangeStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlDelRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionEnd customXmlDeletionEnd = new CustomXmlDeletionEnd(reader);
                content.add(customXmlDeletionEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlDelRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionStart customXmlDeletionStart = new CustomXmlDeletionStart(reader);
                content.add(customXmlDeletionStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlInsRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionEnd customXmlInsertionEnd = new CustomXmlInsertionEnd(reader);
                content.add(customXmlInsertionEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlInsRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionStart customXmlInsertionStart = new CustomXmlInsertionStart(reader);
                content.add(customXmlInsertionStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromEnd customXmlMoveFromEnd = new CustomXmlMoveFromEnd(reader);
                content.add(customXmlMoveFromEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromStart customXmlMoveFromStart = new CustomXmlMoveFromStart(reader);
                content.add(customXmlMoveFromStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToEnd customXmlMoveToEnd = new CustomXmlMoveToEnd(reader);
                content.add(customXmlMoveToEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToStart customXmlMoveToStart = new CustomXmlMoveToStart(reader);
                content.add(customXmlMoveToStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("commentRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CommentRangeStart commentRangeStart = new CommentRangeStart(reader);
                content.add(commentRangeStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("commentRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CommentRangeEnd commentRangeEnd = new CommentRangeEnd(reader);
                content.add(commentRangeEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlDelRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionEnd customXmlDeletionEnd = new CustomXmlDeletionEnd(reader);
                content.add(customXmlDeletionEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlDelRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionStart customXmlDeletionStart = new CustomXmlDeletionStart(reader);
                content.add(customXmlDeletionStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlInsRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionEnd customXmlInsertionEnd = new CustomXmlInsertionEnd(reader);
                content.add(customXmlInsertionEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlInsRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionStart customXmlInsertionStart = new CustomXmlInsertionStart(reader);
                content.add(customXmlInsertionStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromEnd customXmlMoveFromEnd = new CustomXmlMoveFromEnd(reader);
                content.add(customXmlMoveFromEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromStart customXmlMoveFromStart = new CustomXmlMoveFromStart(reader);
                content.add(customXmlMoveFromStart);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToEnd customXmlMoveToEnd = new CustomXmlMoveToEnd(reader);
                content.add(customXmlMoveToEnd);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToStart customXmlMoveToStart = new CustomXmlMoveToStart(reader);
                content.add(customXmlMoveToStart);
            }

            // This check runs after every branch except the nested-field one. After a child
            // constructor returns, the current event belongs to that child, so only this element's
            // closing tag ends the loop.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fldSimple") && reader.get().getNamespaceURI().equals(Util.W)) {
                break;
            }
            reader.get().next();
        }
    }

    /**
     * Adds content to the Simple Field
     * @param item Paragraph content element
     */
    private void addContent(IParagraphContent item) {
        // All add overloads end here, with no null check, so a null item is stored and later
        // skipped by getContentElements and toString, or cloned as null.
        content.add(item);
    }

    /**
     * Adds content to the Simple Field
     * @param item Paragraph content element
     */
    public void add(IParagraphContent item) {
        // Appends at the end, so items appear in toString output in the order they were added.
        addContent(item);
    }

    /**
     * Adds a Run to the Simple Field
     * @param run Run
     */
    public void add(Run run) {
        // Resolves to the same list as the generic overload; it only gives callers a typed entry
        // point.
        addContent(run);
    }

    /**
     * Adds a Smart tag to the Simple Field
     * @param smartTag Smart tag
     */
    public void add(SmartTag smartTag) {
        addContent(smartTag);
    }

    /**
     * Clones the Simple Field
     * @return cloned Simple Field
     */
    @Override
    public SimpleField clone() {
        // The codes string and the ExtendedBoolean values are shared with the original, while each
        // child item and the field get their own clone.
        SimpleField simpleField = new SimpleField();
        simpleField.codes = this.codes;
        for (IParagraphContent item : this.content) {
            // A null entry is kept as null so the copy has the same size and positions as the
            // original.
            simpleField.content.add(item == null ? null : item.clone());
        }
        simpleField.dirty = this.dirty;
        if (this.field != null) {
            // Without this clone, setFormat on a SaveDate taken from the copy would also change
            // what the original writes.
            simpleField.field = this.field.clone();
        }
        simpleField.lock = this.lock;
        return simpleField;
    }

    /**
     * Returns the field codes
     * @return field codes
     */
    public String getCodes() {
        // Returns the stored text, which may differ from what toString writes when field is set.
        return codes;
    }

    /**
     * Returns the paragraph content of the Simple Field
     * @return paragraph content
     */
    public List<IParagraphContent> getContent() {
        // Returns the live list, so adding or removing through it changes this field's content and
        // its output.
        return content;
    }

    /**
     * Returns all content elements of the Simple Field
     * @return content elements
     */
    @Override
    public List<IContentElement> getContentElements() {
        // Builds a flattened, depth-first list. Each child comes first, followed by everything its
        // own getContentElements returns. For content [run A, hyperlink H holding run B] the
        // result starts A, then A's elements, then H, B and B's elements.
        List<IContentElement> elements = new ArrayList<IContentElement>();
        for (IContentElement element : this.content) {
            // Null entries, which add allows, are left out of the result.
            if (element == null) {
                continue;
            }
            elements.add(element);
            elements.addAll(element.getContentElements());
        }
        return elements;
    }

    /**
     * Specifies if the results should be updated when opened in the next save or not
     * @return dirty
     */
    public ExtendedBoolean getDirty() {
        return dirty;
    }

    /**
     * Returns the parsed field object
     * @return parsed field object
     */
    public Field getField() {
        return field;
    }

    /**
     * Specifies whether the field is locked
     * @return lock
     */
    public ExtendedBoolean getLock() {
        return lock;
    }

    /**
     * Sets the field codes of the Simple Field
     * @param codes field codes
     */
    public void setCodes(String codes) {
        // This does not update field, so when field is non-null toString still writes
        // field.toString() and the new codes only appear after setField(null).
        this.codes = codes;
    }

    /**
     * Specifies if the results should be updated in the next save or not
     * @param dirty
     */
    public void setDirty(ExtendedBoolean dirty) {
        // Passing FALSE drops the w:dirty attribute from toString output. Any other value except
        // TRUE, null included, writes w:dirty="off".
        this.dirty = dirty;
    }

    /**
     * Sets the field object of the Simple Field
     * @param field field object
     */
    public void setField(Field field) {
        // Setting null makes toString fall back to codes; if both are null, no w:instr attribute
        // is written.
        this.field = field;
    }

    /**
     * Locks the field
     * @param lock
     */
    public void setLock(ExtendedBoolean lock) {
        // Passing FALSE drops w:fldLock from output; TRUE writes "true" and any other value, null
        // included, writes "off".
        this.lock = lock;
    }

    /**
     * Returns the Simple Field as a String
     * @return Simple Field String
     */
    @Override
    public String toString() {
        // Collects every attribute, written in the order instr, fldLock, dirty.
        String complexFieldLock = "";
        if (this.field != null) {
            // For example, a SaveDate field with format dd MMMM yyyy and the Hijri flag set yields
            // SAVEDATE \@ "dd MMMM yyyy" \h. That text goes through Util.encodeEscapeCharacters
            // before it is placed inside the quoted attribute.
            complexFieldLock += " w:instr=\"" + Util.encodeEscapeCharacters(this.field.toString()) + "\"";
        } else if (this.codes != null) {
            // Reached only when no parsed field exists, for instance after the String constructor
            // or setField(null).
            complexFieldLock += " w:instr=\"" + Util.encodeEscapeCharacters(this.codes) + "\"";
        }
        if (this.lock != ExtendedBoolean.FALSE) {
            if (this.lock == ExtendedBoolean.TRUE) {
                complexFieldLock += " w:fldLock=\"true\"";
            } else {
                complexFieldLock += " w:fldLock=\"off\"";
            }
        }
        if (this.dirty != ExtendedBoolean.FALSE) {
            if (this.dirty == ExtendedBoolean.TRUE) {
                complexFieldLock += " w:dirty=\"true\"";
            } else {
                complexFieldLock += " w:dirty=\"off\"";
            }
        }

        // The element is always written with an explicit closing tag, even with no content, for
        // example <w:fldSimple w:instr="..."></w:fldSimple>.
        String string = "<w:fldSimple" + complexFieldLock + ">";
        for (int i = 0; i < this.content.size(); i++) {
            if (this.content.get(i) != null) {
                // Each child serialises itself through its own toString, and null entries are
                // skipped.
                string += this.content.get(i).toString();
            }
        }
        string += "</w:fldSimple>";
        return string;
    }
}
