package com.quavarix.office.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.drawing.tableStyles.TableStyle;
import com.quavarix.office.drawing.tables.Table;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * DrawingML table and table style parts read through their own constructors.
 */
public class DrawingTablesParseTest {
	private static final String A = " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"";

	private static InternalXMLStreamReader open(String xml) throws Exception {
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		reader.get().nextTag();
		return reader;
	}

	@Test
	public void tableStyleFontKeepsItsLatinFont() throws Exception {
		TableStyle style = new TableStyle(open("<a:tblStyle" + A + " styleId=\"{1}\" styleName=\"S\"><a:wholeTbl><a:tcTxStyle>"
				+ "<a:font><a:latin typeface=\"Arial\"/></a:font></a:tcTxStyle></a:wholeTbl></a:tblStyle>"));

		assertTrue(style.toString(), style.toString().contains("<a:font><a:latin typeface=\"Arial\"/></a:font>"));
	}

	@Test
	public void indentedTableWithExtensionListsIsRead() throws Exception {
		String ext = "\n <a:extLst>\n  <a:ext uri=\"{0}\"/>\n </a:extLst>\n";
		Table table = new Table(open("<a:tbl" + A + ">\n<a:tblPr>" + ext + "</a:tblPr>\n<a:tr h=\"370840\">\n"
				+ "<a:tc>\n<a:tcPr>" + ext + "</a:tcPr>" + ext + "</a:tc>\n<a:tc/>" + ext + "</a:tr>\n</a:tbl>"));

		assertEquals(2, table.getRows().get(0).getCells().size());
	}
}
