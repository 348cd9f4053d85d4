/*
 * Reads an o:shapelayout element from a streaming XML reader into an extension-handling value and
 * up to three optional children: an id map, a regroup table and a rule set. It can also deep-copy
 * that state and write it back as markup. The reading constructor first takes the v:ext attribute.
 * It then walks the stream, handing each recognised office-namespace child start element to that
 * child's own reader constructor, and stops at the closing shapelayout tag. toString writes the
 * children in a fixed order: idmap, regrouptable, rules.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Specifies the layout settings for a drawing object. This container of
 * elements includes settings regarding the host application as well as
 * settings on shape groupings necessary for word processing applications.
 */
public class ShapeLayout implements IVmlElement
{
    /**
     * Each child is null until it is read or set, and every method that uses a child checks for
     * null first.
     */
    private IDMap idMap;
    private RegroupTable regroupTable;
    private RuleSet ruleSet;
    /**
     * NONE is the default and also tells toString to leave out the v:ext attribute.
     */
    private ExtensionHandlingBehavior extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;

    /**
     * Constructor
     */
    public ShapeLayout()
    {
    }

    /**
     * Constructor
     * @param reader InternalXMLStreamReader
     * @throws XMLStreamException
     */
    ShapeLayout(InternalXMLStreamReader reader) throws XMLStreamException
    {
        // The reader must be on the shapelayout start element, because the ext attribute is read
        // from the current event before the loop advances.
        this.readChildren(reader);
    }

    /**
     * Read children element
     * @param reader InternalXMLStreamReader
     * @throws XMLStreamException
     */
    private void readChildren(InternalXMLStreamReader reader) throws XMLStreamException
    {
        String tempStr = null;

        // The attribute is looked up in the VML namespace, although the element itself is in the
        // office namespace.
        tempStr = reader.get().getAttributeValue("urn:schemas-microsoft-com:vml",
                "ext");

        // A missing or empty attribute keeps the NONE default.
        if (tempStr != null && tempStr.length() > 0)
        {
            this.extensionHandlingBehavior = Modifier.parseExtensionHandlingBehavior(tempStr);
        }

        // On exit the reader sits on the office-namespace shapelayout end element. If a child
        // element appears more than once, the last one read replaces the earlier ones.
        while (true)
        {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("idmap")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
            {
                // The child constructor receives the shared reader, so the end-tag check below
                // runs on whatever event that constructor leaves the reader on.
                this.idMap = new IDMap(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("regrouptable")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
            {
                this.regroupTable = new RegroupTable(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("rules")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
            {
                this.ruleSet = new RuleSet(reader);
            }

            // This check is not an else branch of the child checks, so it also runs right after a
            // child has been parsed. next() is called only when the current event is not the
            // closing tag.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null
                    && reader.get().getNamespaceURI() != null
                    && reader.get().getLocalName().equals("shapelayout")
                    && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
            {
                break;
            }
            else
            {
                reader.get().next();
            }
        }
    }

    /**
     * Deep copy an instance
     */
    @Override
    public ShapeLayout clone()
    {
        // Non-null children are copied through their own clone methods, while null children stay
        // null in the copy.
        ShapeLayout temp = new ShapeLayout();

        if (this.idMap != null)
        {
            temp.idMap = this.idMap.clone();
        }

        if (this.regroupTable != null)
        {
            temp.regroupTable = this.regroupTable.clone();
        }

        if (this.ruleSet != null)
        {
            temp.ruleSet = this.ruleSet.clone();
        }

        // An enum value is immutable, so assigning it directly is enough for a deep copy.
        temp.extensionHandlingBehavior = this.extensionHandlingBehavior;

        return temp;
    }

    /**
     * Get Content Elements
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        // A new empty list is returned on each call, so this element never reports any content
        // elements.
        return new ArrayList<IContentElement>();
    }

    /**
     * Get Extension Handling Behavior
     * @return ExtensionHandlingBehavior
     */
    public ExtensionHandlingBehavior getExtensionHandlingBehavior()
    {
        return this.extensionHandlingBehavior;
    }

    /**
     * Get ID Map
     * @return IDMap
     */
    public IDMap getIDMap()
    {
        return this.idMap;
    }

    /**
     * Get Regroup Table
     * @return RegroupTable
     */
    public RegroupTable getRegroupTable()
    {
        return this.regroupTable;
    }

    /**
     * Get Rules
     * @return RuleSet
     */
    public RuleSet getRuleSet()
    {
        return this.ruleSet;
    }

    /**
     * Set Extension Handling Behavior
     * @param extensionHandlingBehavior
     */
    public void setExtensionHandlingBehavior(ExtensionHandlingBehavior extensionHandlingBehavior)
    {
        this.extensionHandlingBehavior = extensionHandlingBehavior;
    }

    /**
     * Set ID Map
     * @param idMap IDMap
     */
    public void setIDMap(IDMap idMap)
    {
        this.idMap = idMap;
    }

    /**
     * Set Regroup Table
     * @param regroupTable RegroupTable
     */
    public void setRegroupTable(RegroupTable regroupTable)
    {
        this.regroupTable = regroupTable;
    }

    /**
     * Set Rules
     * @param ruleSet RuleSet
     */
    public void setRuleSet(RuleSet ruleSet)
    {
        this.ruleSet = ruleSet;
    }

    /**
     * Returns the string representation for the ShapeLayout instance.
     */
    @Override
    public String toString()
    {
        String rtStr = "<o:shapelayout";

        // Modifier.extensionHandlingBehaviorToString supplies the text inside the quotes, and with
        // NONE nothing is added.
        rtStr += (this.extensionHandlingBehavior != ExtensionHandlingBehavior.NONE) ? (" v:ext=\"" + Modifier.extensionHandlingBehaviorToString(this.extensionHandlingBehavior) + "\"") : "";

        rtStr += ">";

        if (this.idMap != null)
        {
            rtStr += this.idMap.toString();
        }

        if (this.regroupTable != null)
        {
            rtStr += this.regroupTable.toString();
        }

        if (this.ruleSet != null)
        {
            rtStr += this.ruleSet.toString();
        }

        // The element is always written with separate open and close tags, so a layout with no
        // children gives <o:shapelayout></o:shapelayout>.
        rtStr += "</o:shapelayout>";

        return rtStr;
    }
}
