/*
 * Holds the restrictions of an o:lock element: eleven boolean flags plus an extension-handling
 * behaviour. The reader constructor reads each attribute from the current start element and parses
 * the non-empty ones through Modifier. It then advances the stream to the lock end tag, so the
 * caller resumes after the element. toString writes the state back as a self-closing o:lock,
 * emitting only true flags and a non-NONE ext. clone copies every field into a new instance made
 * by the no-arg constructor.
 */
package com.quavarix.office.vml;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * 
 * The lock element specifies what actions a user shall be restricted from taking on the containing shape.
 * 
 */
public class Lock implements IShapeElement, IVmlElement
{
    /**
     * Every flag defaults to false, and an absent or empty attribute leaves it false. Since
     * toString writes only true flags, an explicit "f" and a missing attribute serialize the same
     * way.
     */
    private boolean handles;
    private boolean aspectRatio;
    private boolean cropping;
    private boolean grouping;
    private boolean position;
    private boolean rotation;
    private boolean selection;
    private boolean autoShapeType;
    private boolean text;
    private boolean ungrouping;
    private boolean vertices;

    // OPTIONAL
    private ExtensionHandlingBehavior extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;

    /**
     * Leaves all flags false and the behaviour NONE; clone starts from this state.
     */
    public Lock()
    {
    }

    /**
     * The reader must be positioned on the lock start element, because attributes are read from
     * the current event. On return the reader sits on the matching end element.
     */
    public Lock(InternalXMLStreamReader reader) throws XMLStreamException
    {
        readAttributes(reader);
    }

    private void readAttributes(InternalXMLStreamReader reader) throws XMLStreamException
    {
        // A null namespace URI makes StAX's getAttributeValue match on local name alone, so
        // unprefixed attributes are found whatever namespace they are in.
        String n = null;

        String adjusthandles = reader.get().getAttributeValue(n, "adjusthandles");
        String aspectratio = reader.get().getAttributeValue(n, "aspectratio");
        String cropping = reader.get().getAttributeValue(n, "cropping");
        // Only ext is namespace-qualified, so it matches v:ext and not a bare ext attribute.
        String v_ext = reader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");

        String grouping = reader.get().getAttributeValue(n, "grouping");
        String position = reader.get().getAttributeValue(n, "position");
        String rotation = reader.get().getAttributeValue(n, "rotation");
        String selection = reader.get().getAttributeValue(n, "selection");
        String shapetype = reader.get().getAttributeValue(n, "shapetype");
        String text = reader.get().getAttributeValue(n, "text");
        String ungrouping = reader.get().getAttributeValue(n, "ungrouping");
        // This attribute name has the same spelling that toString writes for vertices, so a
        // read-then-write round trip keeps the flag.
        String verticies = reader.get().getAttributeValue(n, "verticies");

        // The length check treats an empty attribute value like a missing one, so Modifier never
        // sees an empty string.
        if (adjusthandles != null && adjusthandles.length() > 0)
        {
            handles = Modifier.parseBoolean(adjusthandles);
        }

        if (aspectratio != null && aspectratio.length() > 0)
        {
            aspectRatio = Modifier.parseBoolean(aspectratio);
        }

        if (cropping != null && cropping.length() > 0)
        {
            this.cropping = Modifier.parseBoolean(cropping);
        }

        if (v_ext != null && v_ext.length() > 0)
        {
            extensionHandlingBehavior = Modifier.parseExtensionHandlingBehavior(v_ext);
        }

        if (grouping != null && grouping.length() > 0)
        {
            this.grouping = Modifier.parseBoolean(grouping);
        }

        if (position != null && position.length() > 0)
        {
            this.position = Modifier.parseBoolean(position);
        }

        if (rotation != null && rotation.length() > 0)
        {
            this.rotation = Modifier.parseBoolean(rotation);
        }

        if (selection != null && selection.length() > 0)
        {
            this.selection = Modifier.parseBoolean(selection);
        }

        if (shapetype != null && shapetype.length() > 0)
        {
            autoShapeType = Modifier.parseBoolean(shapetype);
        }

        if (text != null && text.length() > 0)
        {
            this.text = Modifier.parseBoolean(text);
        }

        if (ungrouping != null && ungrouping.length() > 0)
        {
            this.ungrouping = Modifier.parseBoolean(ungrouping);
        }

        if (verticies != null && verticies.length() > 0)
        {
            vertices = Modifier.parseBoolean(verticies);
        }

        // Advance the reader to the end of the element
        while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
                && reader.get().getLocalName().equals("lock") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")))

        {
            // Steps through events until an end element named lock in the office namespace
            // appears. For a self-closing element such as o:lock aspectratio="t", one next()
            // reaches the end event and the loop stops there. Any nested children are skipped
            // unread.
            reader.get().next();
        }
    }

    @Override
    public Lock clone()
    {
        // All fields are booleans plus the behaviour value, which is assigned directly, so copying
        // each field reproduces the full state.
        Lock r = new Lock();

        r.aspectRatio = aspectRatio;
        r.autoShapeType = autoShapeType;
        r.cropping = cropping;
        r.extensionHandlingBehavior = extensionHandlingBehavior;
        r.grouping = grouping;
        r.handles = handles;
        r.position = position;
        r.rotation = rotation;
        r.selection = selection;
        r.text = text;
        r.ungrouping = ungrouping;
        r.vertices = vertices;

        return r;
    }

    @Override
    public List<IContentElement> getContentElements()
    {
        // A lock has no child content. A new empty list is returned on every call, so callers can
        // change it without affecting this object.
        return new ArrayList<IContentElement>();
    }

    public ExtensionHandlingBehavior getExtensionHandlingBehavior()
    {
        return extensionHandlingBehavior;
    }

    public boolean isAspectRatio()
    {
        return aspectRatio;
    }

    public boolean isAutoShapeType()
    {
        return autoShapeType;
    }

    public boolean isCropping()
    {
        return cropping;
    }

    public boolean isGrouping()
    {
        return grouping;
    }

    public boolean isHandles()
    {
        return handles;
    }

    public boolean isPosition()
    {
        return position;
    }

    public boolean isRotation()
    {
        return rotation;
    }

    public boolean isSelection()
    {
        return selection;
    }

    public boolean isText()
    {
        return text;
    }

    public boolean isUngrouping()
    {
        return ungrouping;
    }

    public boolean isVertices()
    {
        return vertices;
    }

    public void setAspectRatio(boolean aspectRatio)
    {
        this.aspectRatio = aspectRatio;
    }

    public void setAutoShapeType(boolean autoShapeType)
    {
        this.autoShapeType = autoShapeType;
    }

    public void setCropping(boolean cropping)
    {
        this.cropping = cropping;
    }

    /**
     * Setting NONE removes v:ext from the toString output.
     */
    public void setExtensionHandlingBehavior(ExtensionHandlingBehavior extensionHandlingBehavior)
    {
        this.extensionHandlingBehavior = extensionHandlingBehavior;
    }

    public void setGrouping(boolean grouping)
    {
        this.grouping = grouping;
    }

    public void setHandles(boolean handles)
    {
        this.handles = handles;
    }

    public void setPosition(boolean position)
    {
        this.position = position;
    }

    public void setRotation(boolean rotation)
    {
        this.rotation = rotation;
    }

    public void setSelection(boolean selection)
    {
        this.selection = selection;
    }

    public void setText(boolean text)
    {
        this.text = text;
    }

    public void setUngrouping(boolean ungrouping)
    {
        this.ungrouping = ungrouping;
    }

    public void setVertices(boolean vertices)
    {
        this.vertices = vertices;
    }

    @Override
    public String toString()
    {
        // Attributes are appended in a fixed order, not the order they were read. For example,
        // with handles, extension behaviour and text set, the result is <o:lock adjusthandles="t"
        // v:ext="..." text="t"/>.
        String properties = "";

        if (handles)
            properties += " adjusthandles=\"t\"";

        if (aspectRatio)
            properties += " aspectratio=\"t\"";

        if (cropping)
            properties += " cropping=\"t\"";

        // NONE is the default, so it is omitted, and a lock that was read without ext writes none
        // back.
        if (extensionHandlingBehavior != ExtensionHandlingBehavior.NONE)
            properties += " v:ext=\"" + Modifier.extensionHandlingBehaviorToString(extensionHandlingBehavior) + "\"";

        if (grouping)
            properties += " grouping=\"t\"";

        if (position)
            properties += " position=\"t\"";

        if (rotation)
            properties += " rotation=\"t\"";

        if (selection)
            properties += " selection=\"t\"";

        if (autoShapeType)
            properties += " shapetype=\"t\"";

        if (text)
            properties += " text=\"t\"";

        if (ungrouping)
            properties += " ungrouping=\"t\"";

        if (vertices)
            properties += " verticies=\"t\"";

        // The o and v prefixes are written without namespace declarations, so the output assumes
        // an enclosing document that binds them.
        return "<o:lock" + properties + "/>";
    }
}
