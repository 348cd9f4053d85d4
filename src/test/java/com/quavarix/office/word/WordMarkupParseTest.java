package com.quavarix.office.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.word.customMarkup.CustomXml;
import com.quavarix.office.word.fields.SimpleField;
import com.quavarix.office.word.fields.Template;
import com.quavarix.office.word.math.MathParagraph;
import com.quavarix.office.word.math.MathRun;
import com.quavarix.office.word.math.SubSuperscript;
import com.quavarix.office.word.math.Subscript;
import com.quavarix.office.word.tables.TableProperties;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Custom XML, math, table and run properties read from small snippets through their own reader
 * constructors.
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

	@Test
	public void mathAndTablePartsAreWrittenInSchemaOrder() throws Exception {
		String m = " xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\"";
		String subscript = new Subscript(open("<m:sSub" + m + "><m:e><m:r><m:t>x</m:t></m:r></m:e><m:sub><m:r><m:t>i</m:t></m:r></m:sub></m:sSub>")).toString();
		assertTrue(subscript, subscript.indexOf("<m:e>") < subscript.indexOf("<m:sub>"));

		String subSuperscript = new SubSuperscript(open("<m:sSubSup" + m + "><m:e><m:r><m:t>x</m:t></m:r></m:e>"
				+ "<m:sub><m:r><m:t>i</m:t></m:r></m:sub><m:sup><m:r><m:t>2</m:t></m:r></m:sup></m:sSubSup>")).toString();
		assertTrue(subSuperscript, subSuperscript.indexOf("<m:e>") < subSuperscript.indexOf("<m:sub>"));
		assertTrue(subSuperscript, subSuperscript.indexOf("<m:sub>") < subSuperscript.indexOf("<m:sup>"));

		String run = new MathRun(open("<m:r" + m + "><m:rPr><m:scr m:val=\"double-struck\"/><m:sty m:val=\"p\"/></m:rPr><m:t>R</m:t></m:r>")).toString();
		assertTrue(run, run.indexOf("<m:scr ") >= 0 && run.indexOf("<m:scr ") < run.indexOf("<m:sty "));

		String table = new TableProperties(open("<w:tblPr xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">"
				+ "<w:tblW w:w=\"0\" w:type=\"auto\"/><w:tblLook w:val=\"04A0\"/><w:tblCaption w:val=\"Totals\"/></w:tblPr>")).toString();
		assertTrue(table, table.indexOf("<w:tblW ") < table.indexOf("<w:tblLook ") && table.indexOf("<w:tblLook ") < table.indexOf("<w:tblCaption "));
	}

	@Test
	public void templateFieldKeepsFullPathSwitch() throws Exception {
		String field = new SimpleField(open("<w:fldSimple xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\" w:instr=\" TEMPLATE \\p \\* Upper \"/>")).toString();
		assertTrue(field, field.contains(" \\p \\* Upper\"") && !field.contains("\\\\"));

		Template template = new Template();
		template.setShowFullPath(true);
		assertEquals("TEMPLATE \\p", template.toString());
	}

	@Test
	public void trackedRunFormattingChangeKeepsPreviousProperties() throws Exception {
		RunProperties properties = new RunProperties(open("<w:rPr xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:i/>"
				+ "<w:rPrChange w:id=\"1\" w:author=\"A\"><w:rPr><w:b/></w:rPr></w:rPrChange></w:rPr>"));

		assertTrue(properties.toString(), properties.getRevision().toString().contains("<w:b/>"));
		assertTrue(properties.toString(), properties.getRevision().clone().toString().contains("<w:b/>"));
	}
}
