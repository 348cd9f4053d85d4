package com.quavarix.office.word.mailMerge;

import com.quavarix.office.InternalXMLStreamReader;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * The mail merge recipient data part (wne:recipients): one wne:recipientData per recipient.
 */
public class Recipients {
	private static final String WNE = "http://schemas.microsoft.com/office/word/2006/wordml";

	private List<RecipientData> recipientsData = new ArrayList<RecipientData>();

	public Recipients(List<RecipientData> recipientsData) {
		this.recipientsData = recipientsData;
	}

	/**
	 * Parses the part bytes. Null bytes give an empty list.
	 */
	public Recipients(byte[] data) throws XMLStreamException {
		if (data == null)
			return;
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(data));
		while (reader.get().hasNext() && reader.get().next() > 0) {
			if (reader.get().isStartElement() && "recipientData".equals(reader.get().getLocalName())
					&& WNE.equals(reader.get().getNamespaceURI()))
				recipientsData.add(new RecipientData(reader));
		}
	}

	public List<RecipientData> getRecipientsData() {
		return recipientsData;
	}

	/**
	 * The whole part, with its XML declaration.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
		sb.append("<wne:recipients xmlns:wne=\"").append(WNE).append("\">");
		for (RecipientData item : recipientsData)
			sb.append(item.toString());
		sb.append("</wne:recipients>");
		return sb.toString();
	}
}
