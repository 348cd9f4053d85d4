package com.quavarix.office.drawing;

import static org.junit.Assert.assertTrue;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.charts.drawing.AbsoluteSizeAnchor;
import com.quavarix.office.charts.drawing.GraphicFrame;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * DrawingML elements read from indented markup, as a pretty-printed document holds them.
 */
public class DrawingReaderTest {
	@Test
	public void indentedExtensionListIsSkipped() throws Exception {
		String xml = "<a:ln xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">\n"
				+ "  <a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill>\n"
				+ "  <a:extLst>\n"
				+ "    <a:ext uri=\"{0}\"><a:solidFill><a:srgbClr val=\"00FF00\"/></a:solidFill></a:ext>\n"
				+ "  </a:extLst>\n"
				+ "</a:ln>";
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		reader.get().nextTag();

		String written = new Outline(reader).toString();

		assertTrue(written, written.contains("FF0000") && !written.contains("00FF00"));
	}

	@Test
	public void chartDrawingGraphicFrameKeepsItsPicture() throws Exception {
		String xml = "<cdr:absSizeAnchor xmlns:cdr=\"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing\""
				+ " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">"
				+ "<cdr:graphicFrame macro=\"\"><a:graphic><a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\">"
				+ "<pic:pic xmlns:pic=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"><pic:nvPicPr><pic:cNvPr id=\"2\" name=\"logo\"/>"
				+ "<pic:cNvPicPr/></pic:nvPicPr><pic:blipFill/><pic:spPr/></pic:pic></a:graphicData></a:graphic></cdr:graphicFrame></cdr:absSizeAnchor>";
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		reader.get().nextTag();

		GraphicFrame frame = (GraphicFrame) new AbsoluteSizeAnchor(reader).getElement();

		assertTrue(frame.toString(), frame.getGraphicObject() instanceof Picture && frame.toString().contains("name=\"logo\""));
	}
}
