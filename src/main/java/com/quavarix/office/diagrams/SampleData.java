package com.quavarix.office.diagrams;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

/**
 * Holds a sampData element: an optional data model and the useDef flag.
 */
public class SampleData
{
    private DataModel dataModel;
    private boolean useDefault;

    /** Instantiates a new instance of the {@code SampleData} class. */
    public SampleData()
    {
    }

    SampleData(InternalXMLStreamReader xmlReader) throws XMLStreamException
    {
        readFromXml(xmlReader);
    }

    /**
     * Reads useDef from the current sampData start element, then walks to the matching end
     * element. A dataModel child in the diagram namespace is taken on the way, and a later one
     * replaces an earlier one. The reader is left on the end element.
     */
    private void readFromXml(InternalXMLStreamReader xmlReader) throws XMLStreamException
    {
        // A null namespace matches the attribute by local name only. Missing or empty text leaves
        // useDefault false.
        String useDefaultValue = xmlReader.get().getAttributeValue(null, "useDef");
        if (useDefaultValue != null && useDefaultValue.length() > 0)
        {
            useDefault = Modifier.parseBoolean(useDefaultValue);
        }
        while (true)
        {
            if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null
                    && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("dataModel") && xmlReader
                            .get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
            {
                dataModel = new DataModel(xmlReader);
            }
            // Checked on the event that is current after a dataModel was read, so an end tag there
            // is still seen.
            if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null
                    && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("sampData") && xmlReader
                            .get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
            {
                break;
            }
            xmlReader.get().next();
        }
    }

    /**
     * Clones this instance of the {@code SampleData} class.
     * @return A newly instantiated and cloned {@code SampleData} object.
     */
    @Override
    public SampleData clone()
    {
        SampleData cloneSample = new SampleData();
        // The data model is cloned so changes to the copy do not reach this instance.
        if (dataModel != null)
        {
            cloneSample.dataModel = dataModel.clone();
        }
        cloneSample.useDefault = useDefault;
        return cloneSample;
    }

    /**
     * Gets the data model for this sample.
     * @return A {@code DataModel} containing the data model for this sample.
     */
    public DataModel getDataModel()
    {
        return this.dataModel;
    }

    /**
     * Gets a value indicating whether the loading application shall use the default (internal) factory content
     * as opposed to the present content for this file.
     * @return {@code true} if the loading application shall use the default (internal) factory content as
     *         opposed to the present content for this file; otherwise, {@code false}.
     */
    public boolean isDefault()
    {
        return useDefault;
    }

    /**
     * Sets the data model for this sample.
     * @param dataModel A {@code DataModel} containing the data model for this sample.
     */
    public void setDataModel(DataModel dataModel)
    {
        this.dataModel = dataModel;
    }

    /**
     * Sets a value indicating whether the loading application shall use the default (internal) factory content
     * as opposed to the present content for this file.
     * @param useDefault {@code true} if the loading application shall use the default (internal) factory content
     *               as opposed to the present content for this file; otherwise, {@code false}.
     */
    public void setDefault(boolean useDefault)
    {
        this.useDefault = useDefault;
    }

    /**
     * Serializes this instance of the {@code SampleData} class.
     * @return A {@code String} containing the serialized representation of this {@code SampleData} instance.
     */
    @Override
    public String toString()
    {
        String serializedSample = "<dgm:sampData";
        // useDef is written only when true, so false and absent read back the same.
        if (useDefault == true)
        {
            serializedSample += " useDef=\"1\"";
        }
        serializedSample += ">";
        if (dataModel != null)
        {
            serializedSample += dataModel.toString();
        }
        serializedSample += "</dgm:sampData>";
        return serializedSample;
    }
}
