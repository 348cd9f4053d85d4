package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * Caption settings of a document (w:captions): the caption labels and the object types that get
 * a caption automatically.
 */
public class CaptionSettings {
	private List<Caption> captions = new ArrayList<Caption>();
	private List<AutoCaption> autoCaptions = new ArrayList<AutoCaption>();

	public CaptionSettings() {
	}

	CaptionSettings(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		while (true) {
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
				if (xmlReader.get().getLocalName().equals("caption"))
					captions.add(new Caption(xmlReader));
				else if (xmlReader.get().getLocalName().equals("autoCaption"))
					autoCaptions.add(new AutoCaption(xmlReader));
			}
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("captions") && xmlReader.get().getNamespaceURI().equals(Util.W))
				break;
			xmlReader.get().next();
		}
	}

	/**
	 * True when the written settings hold no caption and no auto caption.
	 */
	static boolean isEmptyCaptions(String captions) {
		return captions.equals("<w:captions></w:captions>");
	}

	@Override
	public CaptionSettings clone() {
		CaptionSettings copy = new CaptionSettings();
		for (Caption caption : captions)
			copy.captions.add(caption.clone());
		for (AutoCaption autoCaption : autoCaptions)
			copy.autoCaptions.add(autoCaption.clone());
		return copy;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<w:captions>");
		for (Caption caption : captions)
			sb.append(caption.toString());
		if (autoCaptions.size() > 0) {
			sb.append("<w:autoCaptions>");
			for (AutoCaption autoCaption : autoCaptions)
				sb.append(autoCaption.toString());
			sb.append("</w:autoCaptions>");
		}
		sb.append("</w:captions>");
		return sb.toString();
	}
}
