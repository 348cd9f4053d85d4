/*
 * Models the w:body element of a WordprocessingML document as an ordered list of block elements
 * plus one Section that carries the page setup. The reader constructor walks the XML stream one
 * event at a time. It hands each recognised start tag to the matching element class, appends the
 * result to the list and stops at the closing body tag. The header, footer and first-page
 * accessors all delegate to whichever Section is current, so replacing the section changes what
 * they read and write. toString writes the blocks in list order followed by the section, and clone
 * copies both the blocks and the section.
 */
package com.quavarix.office.word;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.customMarkup.CustomXml;
import com.quavarix.office.word.customMarkup.CustomXmlDeletionEnd;
import com.quavarix.office.word.customMarkup.CustomXmlDeletionStart;
import com.quavarix.office.word.customMarkup.CustomXmlInsertionEnd;
import com.quavarix.office.word.customMarkup.CustomXmlInsertionStart;
import com.quavarix.office.word.customMarkup.CustomXmlMoveFromEnd;
import com.quavarix.office.word.customMarkup.CustomXmlMoveFromStart;
import com.quavarix.office.word.customMarkup.CustomXmlMoveToEnd;
import com.quavarix.office.word.customMarkup.CustomXmlMoveToStart;
import com.quavarix.office.word.customMarkup.StructuredDocumentTag;
import com.quavarix.office.word.headerFooter.Footer;
import com.quavarix.office.word.headerFooter.Header;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;
import com.quavarix.office.word.sections.Section;
import com.quavarix.office.word.tables.Table;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 *  Công dụng của Body trong tài liệu Word
 */
public class Body {
    /**
     * Vùng chứa nội dung
     */
    private List<IBlockElement> content = new ArrayList<>();
    /**
     * Mục của tài liệu
     */
    private Section section = new Section();

    /**
     * Tạo một vùng chứa
     */
    public Body(){}

    /**
     * Expects the reader at or before the w:body start tag. On return the reader sits on the
     * closing w:body tag.
     */
    Body(InternalXMLStreamReader reader)throws XMLStreamException{
        this.readBlocks(reader);
    }

    /**
     * Đọc các thành phần bên trong nội dung
     * @param reader
     * @throws XMLStreamException
     */
    private void readBlocks(InternalXMLStreamReader reader)throws XMLStreamException{
        // The loop advances one event at a time, so start tags that match no branch are passed
        // over. Their child events are still visited, and a recognised element nested inside an
        // unrecognised one is therefore added to the list as well.
        while (true) {
            // Each element constructor receives the shared reader and continues consuming from it,
            // so elements land in the list in document order.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("p") && reader.get().getNamespaceURI().equals(Util.W)) {
                Paragraph p = new Paragraph(reader);
                this.content.add(p);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sectPr") && reader.get().getNamespaceURI().equals(Util.W)) {
                // A section properties element replaces the current section instead of being added
                // to the content list. If several appear, the last one read wins.
                this.section = new Section(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tbl") && reader.get().getNamespaceURI().equals(Util.W)) {
                // Tables are read by the Table constructor from the same stream and placed between
                // the neighbouring paragraphs in order.
                Table t = new Table(reader);
                this.content.add(t);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXml") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXml cx = new CustomXml(reader);
                this.content.add(cx);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sdt") && reader.get().getNamespaceURI().equals(Util.W)) {
                StructuredDocumentTag sdt = new StructuredDocumentTag(reader);
                this.content.add(sdt);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("proofErr") && reader.get().getNamespaceURI().equals(Util.W)) {
                ProofingError pe = new ProofingError(reader);
                this.content.add(pe);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("permEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                RangePermissionEnd rpe = new RangePermissionEnd(reader);
                this.content.add(rpe);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("permStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                RangePermissionStart rps = new RangePermissionStart(reader);
                this.content.add(rps);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("del") && reader.get().getNamespaceURI().equals(Util.W)) {
                // Tracked-change containers for deletion, insertion and the two sides of a move
                // each become a single list entry. Their inner runs are parsed by those classes,
                // not by this loop.
                DeletedRunContent drc = new DeletedRunContent(reader);
                this.content.add(drc);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ins") && reader.get().getNamespaceURI().equals(Util.W)) {
                InsertedRunContent irc = new InsertedRunContent(reader);
                this.content.add(irc);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFrom") && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRunContent mfrc = new MoveFromRunContent(reader);
                this.content.add(mfrc);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveTo") && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveToRunContent mtrc = new MoveToRunContent(reader);
                this.content.add(mtrc);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("oMath") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                OfficeMath om = new OfficeMath(reader);
                this.content.add(om);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("oMathPara") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                MathParagraph omp = new MathParagraph(reader);
                this.content.add(omp);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bookmarkEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                // Bookmark, move-range and custom-XML range markers are stored as separate start
                // and end entries. The list keeps them in document order, and no pairing between
                // them is done here.
                BookmarkEnd be = new BookmarkEnd(reader);
                this.content.add(be);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bookmarkStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                BookmarkStart bs = new BookmarkStart(reader);
                this.content.add(bs);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRangeEnd mfre = new MoveFromRangeEnd(reader);
                this.content.add(mfre);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRangeStart mfrs = new MoveFromRangeStart(reader);
                this.content.add(mfrs);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveToRangeEnd mtre = new MoveToRangeEnd(reader);
                this.content.add(mtre);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                MoveToRangeStart mtrs = new MoveToRangeStart(reader);
                this.content.add(mtrs);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlDelRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionEnd cxde = new CustomXmlDeletionEnd(reader);
                this.content.add(cxde);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlDelRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionStart cxds = new CustomXmlDeletionStart(reader);
                this.content.add(cxds);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlInsRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionEnd cxie = new CustomXmlInsertionEnd(reader);
                this.content.add(cxie);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlInsRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionStart cxis = new CustomXmlInsertionStart(reader);
                this.content.add(cxis);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromEnd cxmfe = new CustomXmlMoveFromEnd(reader);
                this.content.add(cxmfe);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromStart cxmfs = new CustomXmlMoveFromStart(reader);
                this.content.add(cxmfs);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToEnd cxmte = new CustomXmlMoveToEnd(reader);
                this.content.add(cxmte);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToStart cxmts = new CustomXmlMoveToStart(reader);
                this.content.add(cxmts);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("commentRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CommentRangeStart crs = new CommentRangeStart(reader);
                this.content.add(crs);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("commentRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CommentRangeEnd cre = new CommentRangeEnd(reader);
                this.content.add(cre);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlDelRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionEnd cxde = new CustomXmlDeletionEnd(reader);
                this.content.add(cxde);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlDelRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionStart cxds = new CustomXmlDeletionStart(reader);
                this.content.add(cxds);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlInsRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionEnd cxie = new CustomXmlInsertionEnd(reader);
                this.content.add(cxie);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlInsRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionStart cxis = new CustomXmlInsertionStart(reader);
                this.content.add(cxis);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromEnd cxmfe = new CustomXmlMoveFromEnd(reader);
                this.content.add(cxmfe);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromStart cxmfs = new CustomXmlMoveFromStart(reader);
                this.content.add(cxmfs);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToEnd cxmte = new CustomXmlMoveToEnd(reader);
                this.content.add(cxmte);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToStart cxmts = new CustomXmlMoveToStart(reader);
                this.content.add(cxmts);
            }
            // The end check runs after the dispatch, in the same pass. After a child constructor
            // returns, its last event is tested here before the reader advances.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("body") && reader.get().getNamespaceURI().equals(Util.W)) {
                break;
            }

            // Advances past the current event, which is either an unmatched event or the position
            // a child constructor stopped on. A constructor that consumes beyond its own end tag
            // would cause an event to be skipped here.
            reader.get().next();
        }
    }

    /**
     * Thêm một đối tượng
     * @param element đối tượng khối văn bản
     */
    private void appendBlock(IBlockElement element){
        // All add overloads go through this method. A null argument is stored as is: toString and
        // getContentElements skip null entries, and clone keeps them as null.
        this.content.add(element);
    }

    /**
     * Thêm một đối tượng
     * @param element
     */
    public void add(IBlockElement element){
        // The typed overloads below all end up in the same list. They differ only in the static
        // type they accept, and Java overload resolution picks the most specific one for a given
        // argument.
        this.appendBlock(element);
    }

    /**
     * Thêm một phần tử
     * @param paragraph
     */
    public void add(Paragraph paragraph){
        this.appendBlock(paragraph);
    }

    /**
     * Thêm đối tượng tùy chỉnh viết đánh dấu của người dùng
     * @param xml
     */
    public void add(CustomXml xml){
        this.appendBlock(xml);
    }

    /**
     * Thêm tài liệu khung văn bản có cấu trúc
     * @param tag
     */
    public void add(StructuredDocumentTag tag){
        this.appendBlock(tag);
    }

    /**
     * Thêm bảng vào vùng chứa nội dung
     * @param table
     */
    public void add(Table table){
        this.appendBlock(table);
    }

    /**
     * Copy vùng chứa nội dung
     */
    @Override
    public Body clone(){
        // Builds a new Body whose list holds a clone of each block, with null entries kept in
        // place. The section is cloned as well, so editing the copy does not touch this body's
        // blocks or section.
        Body b = new Body();
        for(IBlockElement item: this.content){
            b.content.add(item != null ? item.clone() : null);
        }
        b.section = this.section.clone();
        return b;
    }

    /**
     * Lấy nội dung
     * @return vùng chứa nội dung
     */
    public List<IBlockElement> getContent(){
        // Returns the live internal list, not a copy. Adding, removing or reordering through it
        // changes this body and what toString will write.
        return content;
    }

    /**
     * Lấy phần tử của nội dung
     */
    public List<IContentElement> getContentElements(){
        // Flattens the content: each non-null block is added, immediately followed by whatever its
        // own getContentElements returns. This compiles only because IBlockElement is usable as
        // IContentElement. The result is a new list, so changing it does not affect the body.
        List<IContentElement> cs = new ArrayList<>();
        for(IContentElement item: this.content){
            if(item == null)
                continue;
            cs.add(item);
            List<IContentElement> l = item.getContentElements();
            cs.addAll(l);
        }
        return cs;
    }

    /**
     * Lấy chân trang của trang có số chẵn
     * @return chân trang
     */
    public Footer getEvenPageFooter(){
        // Reads from the current section. The result reflects the last section read from XML or
        // set through setSection.
        return this.section.getEvenPageFooter();
    }

    /**
     * Lấy tiêu đề của trang có số chẵn
     * @return tiêu đề
     */
    public Header getEvenPageHeader(){
        return this.section.getEvenPageHeader();
    }

    /**
     * Lấy chân trang của trang đầu tiên
     * @return chân trang
     */
    public Footer getFirstPageFooter(){
        return this.section.getFirstPageFooter();
    }

    /**
     * Lấy tiêu đề của trang đầu tiên
     * @return tiêu đề
     */
    public Header getFirstPageHeader(){
        return this.section.getFirstPageHeader();
    }

    /**
     * Chân trang và đầu trang của trang đầu tiên
     */
    public ExtendedBoolean getFirstPageHeadersAndFooters(){
        // Passes the section's ExtendedBoolean through unchanged, so the distinction between TRUE,
        // FALSE and other states that the section stores is preserved.
        return this.section.getFirstPageHeadersAndFooters();
    }

    /**
     * Lấy chân trang của trang
     */
    public Footer getFooter(){
        return this.section.getFooter();
    }

    /**
     * Lấy tiêu đề của trang
     */
    public Header getHeader(){
        return this.section.getHeader();
    }

    /**
     * Lấy mục của trang tài liệu
     */
    public Section getSection(){
        // Returns the section object itself. Changes made to it are the same changes the
        // delegating setters make.
        return this.section;
    }

    /**
     * Thiết lập chân trang cho trang có số chẵn
     */
    public void setEvenPageFooter(Footer footer){
        // The setters change the current Section object in place instead of replacing it. A
        // Section passed earlier to setSection and still held elsewhere sees these changes too.
        this.section.setEvenPageFooter(footer);
    }

    /**
     * Thiết lập tiêu đề cho trang có số chẵn
     */
    public void setEvenPageHeader(Header header){
        this.section.setEvenPageHeader(header);
    }

    /**
     * Thiết lập chân trang cho trang đầu tiên
     */
    public void setFirstPageFooter(Footer footer){
        this.section.setFirstPageFooter(footer);
    }

    /**
     * Thiết lập tiêu đề cho trang đầu tiên
     */
    public void setFirstPageHeader(Header header){
        this.section.setFirstPageHeader(header);
    }

    /**
     * Thiết lặp xem có chân trang và tiêu đề cho trang đầu tiên hay không
     */
    public void setFirstPageHeadersAndFooters(ExtendedBoolean eb){
        this.section.setFirstPageHeadersAndFooters(eb);
    }

    /**
     * Thiết lập chân trang cho trang
     */
    public void setFooter(Footer footer){
        this.section.setFooter(footer);
    }

    /**
     * Thiết lập tiêu đề cho trang
     */
    public void setHeader(Header header){
        this.section.setHeader(header);
    }

    /**
     * Thiết lập mục cho tài liệu
     */
    public void setSection(Section section){
        // Replaces the section that every header and footer accessor delegates to. A null section
        // is left out by toString.
        this.section = section;
    }

    @Override
    public String toString(){
        // Pre-sizes the builder at 16384 characters so that a typical body can be appended without
        // many internal copies. The content itself is not limited by this size.
        StringBuilder builder = new StringBuilder(16384);
        builder.append("<w:body>");
        // Blocks are written in list order and null entries are skipped, so a list with only nulls
        // produces an empty body apart from the section.
        for(int i = 0; i< this.content.size(); i++){
            if(this.content.get(i)!= null)
                builder.append(this.content.get(i).toString());
        }
        // The section is written after all blocks, just before the closing tag. It is omitted when
        // null.
        if(this.section != null)
            builder.append(section.toString());
        builder.append("</w:body>");
        return builder.toString();
    }
}
