package com.quavarix.office.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.word.customMarkup.CustomXml;
import com.quavarix.office.word.math.MathParagraph;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Custom XML and math elements read from small snippets through their own reader constructors.
 */
public class WordMarkupParseTest {
	private static InternalXMLStreamReader open(String xml) throws Exception {
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		reader.get().nextTag();
		return reader;
	}

	@Test
	public void nestedCustomXmlKeepsFollowingParagraph() throws Exception {
		CustomXml outer = new CustomXml(open("<w:customXml xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\" w:element=\"a\">"
				+ "<w:customXml w:element=\"b\"><w:p/></w:customXml><w:p><w:r><w:t>after</w:t></w:r></w:p></w:customXml>"));

		assertEquals(2, outer.getContent().size());
		assertTrue(outer.toString().contains("after"));
	}

	@Test
	public void mathParagraphKeepsItsZones() throws Exception {
		MathParagraph paragraph = new MathParagraph(open("<m:oMathPara xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\">"
				+ "<m:oMath><m:r><m:t>x</m:t></m:r></m:oMath></m:oMathPara>"));

		assertEquals(1, paragraph.getOfficeMaths().size());
	}
}
