/*
 * Models a w:smartTag element: a named, namespaced wrapper around paragraph content plus a list of
 * name, uri and value properties. The reader-based constructor drives parse, which walks XML
 * stream events from the smartTag start tag to its matching end tag. Along the way it collects the
 * w:attr children of w:smartTagPr into properties and hands each recognised child element to its
 * own parser class, appending the result to content in document order. The add overloads append to
 * the same content list by hand, and clone, getContentElements and toString each walk that list,
 * with toString writing the whole element back out as XML text.
 */
package com.quavarix.office.word.customMarkup;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.BookmarkEnd;
import com.quavarix.office.word.BookmarkStart;
import com.quavarix.office.word.CommentRangeEnd;
import com.quavarix.office.word.CommentRangeStart;
import com.quavarix.office.word.DeletedRunContent;
import com.quavarix.office.word.Hyperlink;
import com.quavarix.office.word.IContentRunContent;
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
import com.quavarix.office.word.fields.SimpleField;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.OfficeMath;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Represents a word smart tag (w:smartTag).
 */
public class SmartTag implements IContentRunContent {
    /**
     *Name of the smart tag.
     */
    private String name;

    /**
     * Smart tag's namespace.
     */
    private String namespace;

    /**
     * Content of the smart tag.
     */
    private List<IParagraphContent> content;

    /**
     * Smart tag's properties.
     */
    private List<SmartTagProperty> properties;

    /**
     * Initializes a new instance of the SmartTag class.
     */
    public SmartTag() {
        // Both lists must exist before any parse or add call, because those only ever append to
        // them; clone also relies on this constructor handing it empty, non-null lists to fill.
        content = new ArrayList<IParagraphContent>();
        properties = new ArrayList<SmartTagProperty>();
    }

    /**
     * Initializes a new instance of the SmartTag class.
     * @param reader An InternalXMLStreamReader that represents smartTag element.
     * @throws XMLStreamException The element is corrupted (The file is probably corrupted).
     */
    public SmartTag(InternalXMLStreamReader reader) throws XMLStreamException {
        // The lists are created before parse runs because parse adds to them directly; calling
        // parse first would fail on the first recognised child or property.
        content = new ArrayList<IParagraphContent>();
        properties = new ArrayList<SmartTagProperty>();
        parse(reader);
    }

    /**
     * Parses the SmartTag element.
     * @param r An InternalXMLStreamReader object.
     * @throws XMLStreamException The element is corrupted (The file is probably corrupted).
     */
    private void parse(InternalXMLStreamReader r) throws XMLStreamException {
        // The w:element attribute becomes name and w:uri becomes namespace; either is null when
        // its attribute is absent, and toString then leaves that attribute out.
        name = r.get().getAttributeValue(Util.W, "element");
        namespace = r.get().getAttributeValue(Util.W, "uri");
        // Step off the smartTag start tag before looping. Without this step the first iteration
        // would match the smartTag branch on this same tag and build a nested SmartTag from the
        // same position, recursing without end.
        r.get().next();
        while (true) {
            // An element in no namespace yields a null URI, and the null checks turn that into a
            // non-match instead of an exception from equals; isStartElement is tested first, so
            // name lookups only happen on element events.
            if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("smartTagPr") && r.get().getNamespaceURI().equals(Util.W)) {
                // The properties block is consumed by this inner loop on the same reader, which
                // stops on the smartTagPr end tag. After the break, the outer end check sees that
                // end tag, does not match it, and the outer next() moves past it.
                while (true) {
                    if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("attr") && r.get().getNamespaceURI().equals(Util.W)) {
                        // Each w:attr yields one property from its w:name, w:uri and w:val
                        // attributes, any of which is null when absent. For example, an attr with
                        // only name "a" and val "1" gives pName "a", pUri null, pVal "1". Other
                        // children of smartTagPr are passed over one event at a time.
                        String pName = r.get().getAttributeValue(Util.W, "name");
                        String pUri = r.get().getAttributeValue(Util.W, "uri");
                        String pVal = r.get().getAttributeValue(Util.W, "val");
                        SmartTagProperty prop = new SmartTagProperty(pName, pUri, pVal);
                        properties.add(prop);
                    }
                    if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("smartTagPr") && r.get().getNamespaceURI().equals(Util.W)) {
                        break;
                    }
                    r.get().next();
                }
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("r") && r.get().getNamespaceURI().equals(Util.W)) {
                // Each child parser receives the reader positioned on the child's start tag and
                // builds its object from there. Results are appended in the order met, which is
                // the order toString writes them back.
                Run row = new Run(r);
                content.add(row);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("smartTag") && r.get().getNamespaceURI().equals(Util.W)) {
                // The nested tag's parse returns while the reader is still on its own end tag. If
                // control fell through to the end check below, that inner end tag would match and
                // end this outer parse early, and the rest of the outer content would be lost.
                SmartTag st = new SmartTag(r);
                content.add(st);
                r.get().next();
                continue;
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXml") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlRun cxm = new CustomXmlRun(r);
                content.add(cxm);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("sdt") && r.get().getNamespaceURI().equals(Util.W)) {
                StructuredDocumentTagRun sdt = new StructuredDocumentTagRun(r);
                content.add(sdt);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("fldSimple") && r.get().getNamespaceURI().equals(Util.W)) {
                SimpleField sf = new SimpleField(r);
                content.add(sf);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("hyperlink") && r.get().getNamespaceURI().equals(Util.W)) {
                Hyperlink h = new Hyperlink(r);
                content.add(h);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("proofErr") && r.get().getNamespaceURI().equals(Util.W)) {
                ProofingError pe = new ProofingError(r);
                content.add(pe);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("permEnd") && r.get().getNamespaceURI().equals(Util.W)) {
                RangePermissionEnd rpe = new RangePermissionEnd(r);
                content.add(rpe);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("permStart") && r.get().getNamespaceURI().equals(Util.W)) {
                RangePermissionStart rps = new RangePermissionStart(r);
                content.add(rps);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("del") && r.get().getNamespaceURI().equals(Util.W)) {
                DeletedRunContent drc = new DeletedRunContent(r);
                content.add(drc);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("ins") && r.get().getNamespaceURI().equals(Util.W)) {
                InsertedRunContent irc = new InsertedRunContent(r);
                content.add(irc);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("moveFrom") && r.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRunContent mfrc = new MoveFromRunContent(r);
                content.add(mfrc);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("moveTo") && r.get().getNamespaceURI().equals(Util.W)) {
                MoveToRunContent mtrc = new MoveToRunContent(r);
                content.add(mtrc);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("oMath") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                OfficeMath oMath = new OfficeMath(r);
                content.add(oMath);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("oMathPara") && r.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                MathParagraph oMathPara = new MathParagraph(r);
                content.add(oMathPara);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("bookmarkEnd") && r.get().getNamespaceURI().equals(Util.W)) {
                BookmarkEnd be = new BookmarkEnd(r);
                content.add(be);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("bookmarkStart") && r.get().getNamespaceURI().equals(Util.W)) {
                BookmarkStart bs = new BookmarkStart(r);
                content.add(bs);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("moveFromRangeEnd") && r.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRangeEnd mfre = new MoveFromRangeEnd(r);
                content.add(mfre);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("moveFromRangeStart") && r.get().getNamespaceURI().equals(Util.W)) {
                MoveFromRangeStart mfrs = new MoveFromRangeStart(r);
                content.add(mfrs);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("moveToRangeEnd") && r.get().getNamespaceURI().equals(Util.W)) {
                MoveToRangeEnd mtre = new MoveToRangeEnd(r);
                content.add(mtre);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("moveToRangeStart") && r.get().getNamespaceURI().equals(Util.W)) {
                MoveToRangeStart mtrs = new MoveToRangeStart(r);
                content.add(mtrs);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlDelRangeEnd") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionEnd xde = new CustomXmlDeletionEnd(r);
                content.add(xde);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlDelRangeStart") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionStart xds = new CustomXmlDeletionStart(r);
                content.add(xds);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlInsRangeEnd") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionEnd xie = new CustomXmlInsertionEnd(r);
                content.add(xie);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlInsRangeStart") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionStart xis = new CustomXmlInsertionStart(r);
                content.add(xis);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlMoveFromRangeEnd") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromEnd xmfe = new CustomXmlMoveFromEnd(r);
                content.add(xmfe);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlMoveFromRangeStart") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromStart xmfs = new CustomXmlMoveFromStart(r);
                content.add(xmfs);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlMoveToRangeEnd") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToEnd xmte = new CustomXmlMoveToEnd(r);
                content.add(xmte);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlMoveToRangeStart") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToStart xmts = new CustomXmlMoveToStart(r);
                content.add(xmts);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("commentRangeStart") && r.get().getNamespaceURI().equals(Util.W)) {
                CommentRangeStart crs = new CommentRangeStart(r);
                content.add(crs);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("commentRangeEnd") && r.get().getNamespaceURI().equals(Util.W)) {
                CommentRangeEnd cre = new CommentRangeEnd(r);
                content.add(cre);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlDelRangeEnd") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionEnd xde = new CustomXmlDeletionEnd(r);
                content.add(xde);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlDelRangeStart") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlDeletionStart xds = new CustomXmlDeletionStart(r);
                content.add(xds);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlInsRangeEnd") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionEnd xie = new CustomXmlInsertionEnd(r);
                content.add(xie);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlInsRangeStart") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlInsertionStart xis = new CustomXmlInsertionStart(r);
                content.add(xis);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlMoveFromRangeEnd") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromEnd xmfe = new CustomXmlMoveFromEnd(r);
                content.add(xmfe);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlMoveFromRangeStart") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveFromStart xmfs = new CustomXmlMoveFromStart(r);
                content.add(xmfs);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlMoveToRangeEnd") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToEnd xmte = new CustomXmlMoveToEnd(r);
                content.add(xmte);
            } else if (r.get().isStartElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("customXmlMoveToRangeStart") && r.get().getNamespaceURI().equals(Util.W)) {
                CustomXmlMoveToStart xmts = new CustomXmlMoveToStart(r);
                content.add(xmts);
            } 


            // An element that matches no branch is not skipped as a whole: the loop walks into it
            // one event at a time, so a recognised element nested inside it is still parsed and
            // added here. Because nested smart tags step past their own end tags, the first
            // smartTag end tag seen here belongs to this element.
            if (r.get().isEndElement() && r.get().getLocalName() != null && r.get().getNamespaceURI() != null && r.get().getLocalName().equals("smartTag") && r.get().getNamespaceURI().equals(Util.W)) {
                return;
            }
            // Steps exactly one event after both checks, including right after a child parser has
            // returned. A nested smart tag instead steps past its own end tag in its branch.
            r.get().next();
        }
    }

    /**
     * Adds new content to the smart tag.
     * @param item An IParagraphContent object.
     */
    private void addContent(IParagraphContent item) {
            // Every add overload ends here and nothing is checked. clone, getContentElements and
            // toString skip null entries.
            content.add(item);
    }

    /**
     * Adds a hyperlink as the content of the SmartTag.
     * @param hyperlink  Represents a hyperlink.
     */
    public void add(Hyperlink hyperlink) {
    	// Like every overload below, this forwards unchanged to addContent, so the item lands at
    	// the end of content and toString writes it after all existing items.
    	addContent(hyperlink);
    }

    /**
     * Adds a content (such as Run, SmartTag, Hyperlink,...) to the smart tag.
     * @param item  Represents a content of the SmartTag, such as Run, SmartTag, Hyperlink,...
     */
    public void add(IParagraphContent item) {
    	// Takes any paragraph content, including kinds with no typed overload such as bookmark,
    	// comment or permission markers; the overload chosen makes no difference to what is
    	// stored.
    	addContent(item);
    }

    /**
     * Adds a run as the content of the SmartTag.
     * @param run A Run object.
     */
    public void add(Run run) {
    	// The run is stored as given, so later changes to it show up in this tag's content and
    	// output.
    	addContent(run);
    }

    /**
     * Adds a CustomXmlRun as the content of the SmartTag.
     * @param run A CustomXmlRun object.
     */
    public void add(CustomXmlRun run) {
    	// Stored after the existing content, exactly as a run would be.
    	addContent(run);
    }

    /**
     * Adds a SmartTag as the content of the SmartTag.
     * @param tag A SmartTag object.
     */
    public void add(SmartTag tag) {
    	// A tag must not be added to itself or to one of its own descendants: clone,
    	// getContentElements and toString would then recurse through the cycle without end.
    	addContent(tag);
    }

    /**
     * Adds a StructuredDocumentTagRun as the content of the SmartTag.
     * @param r A StructuredDocumentTagRun object.
     */
    public void add(StructuredDocumentTagRun r) {
    	// Stored after the existing content, exactly as a run would be.
    	addContent(r);
    }

    /**
     * Adds a SimpleField as the content of the SmartTag.
     * @param sf A SimpleField object.
     */
    public void add(SimpleField sf) {
    	// Stored after the existing content, exactly as a run would be.
    	addContent(sf);
    }

    /**
     * Makes a deep copy of the SmartTag object.
     * @return A cloned Smarttag object.
     */
    public SmartTag clone() {
        // The no-argument constructor supplies fresh empty lists, so the copy shares no list with
        // this tag; items and properties are then copied through their own clone methods.
        SmartTag st = new SmartTag();
        for(IParagraphContent pc:content) {
            // Null entries are kept as nulls, so the copy has the same size and positions as the
            // original content list.
            st.content.add(pc == null ? null : pc.clone());
        }
        st.name = name;
        st.namespace = namespace;
        for(SmartTagProperty stp:properties) {
            // Unlike content, properties get no null check here, so the properties list must hold
            // no null entries when cloning.
            st.properties.add(stp.clone());
        }
        return st;
    }

    /**
     * Gets content of the smart tag.
     * @return
     * The content of the smart tag.
     */
    public List<IParagraphContent> getContent() {
            // Returns the internal list itself, so callers can add, remove or reorder content
            // directly, bypassing addContent, and toString reflects those changes.
            return content;
    }

    /**
     * Gets the smart tag's content elements.
     * @return Smart tag's content elements.
     */
    public List<IContentElement> getContentElements() {
        // Flattens the content tree in pre-order: each non-null item is listed, immediately
        // followed by whatever that item's own getContentElements returns. For content of Run A
        // and SmartTag B holding Run C, the result is A, then A's elements, then B, then C and C's
        // elements, since B's call applies the same rule.
        ArrayList<IContentElement> el = new ArrayList<IContentElement>();
        for(IContentElement ce:content) {
            // Null entries, which add and the live list both allow, are dropped rather than asked
            // for their own elements.
            if (ce == null) {
                continue;
            }
            el.add(ce);
            el.addAll(ce.getContentElements());
        }
        return el;
    }

    /**
     * Gets the smart tag's name.
     * @return Smart tag's name.
     */
    public String getName() {
            return name;
    }

    /**
     * Gets the namespace.
     * @return Namespace.
     */
    public String getNamespace() {
            return namespace;
    }

    /**
     * Gets the smart tag's properties.
     * @return Smart tag's properties.
     */
    public List<SmartTagProperty> getProperties() {
            // Like getContent, this is the live list; properties added through it are written
            // inside a smartTagPr block by toString.
            return properties;
    }

    /**
     * Sets the smart tag's name.
     * @param name Smart tag's name.
     */
    public void setName(String name) {
            // The name is written as the w:element attribute, which is also where parse reads it
            // from.
            this.name = name;
    }

    /**
     * Sets the namespace.
     * @param namespace Namespace.
     */
    public void setNamespace(String namespace) {
            // The namespace is written as the w:uri attribute; setting it to null leaves that
            // attribute out of toString.
            this.namespace = namespace;
    }

    /**
     * Returns a string representing the smart tag.
     * @return A string representing the smart tag.
     */
    public String toString() {
	// Attributes are written uri first, then element; each is escaped through
	// Util.encodeEscapeCharacters and omitted when null. For namespace "urn:x", name "place", no
	// properties and one run R, the result is the opening smartTag tag with w:uri="urn:x"
	// w:element="place", then R's string, then the closing tag.
	String retVal = "<w:smartTag" + (namespace != null ? " w:uri=\"" + Util.encodeEscapeCharacters(namespace) + "\"" : "") + (name != null ? " w:element=\"" + Util.encodeEscapeCharacters(name) + "\"" : "") + ">";

        // The smartTagPr wrapper is written only when at least one property exists, so an empty
        // list produces no empty properties element.
        if (properties.size() > 0)
        {
            retVal += "<w:smartTagPr>";
            for (int i = 0; i < properties.size(); i++)
            {
                retVal += properties.get(i).toString();
            }
            retVal += "</w:smartTagPr>";
        }

        for (int i = 0;i < content.size();i++) {
            // Null content entries are skipped, so a null added through add or the live list does
            // not stop serialisation.
            if (content.get(i) != null) {
                retVal += content.get(i).toString();
            }
        }
        retVal += "</w:smartTag>";
	return retVal;
    }
}
