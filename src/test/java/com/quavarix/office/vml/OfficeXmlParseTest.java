package com.quavarix.office.vml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.diagrams.Diagram;
import com.quavarix.office.diagrams.ForEachElement;
import com.quavarix.office.diagrams.LayoutNode;
import com.quavarix.office.themes.Theme;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Plain VML, diagram layout and theme parts read as Word writes them. */
public class OfficeXmlParseTest {
	private static final String V = " xmlns:v=\"urn:schemas-microsoft-com:vml\" xmlns:o=\"urn:schemas-microsoft-com:office:office\"";

	private static InternalXMLStreamReader open(String xml) throws Exception {
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		reader.get().nextTag();
		return reader;
	}

	@Test
	public void groupKeepsShapesAfterNestedGroup() throws Exception {
		List<IContentElement> content = new Group(open("<v:group" + V + "><v:group><v:rect/></v:group><v:oval/></v:group>")).getContentElements();
		assertTrue(content.get(content.size() - 1) instanceof Oval);
	}

	@Test
	public void groupReadsOfficeSkewAndGoesOn() throws Exception {
		List<IContentElement> content = new Group(open("<v:group" + V + "><o:skew on=\"t\"/><v:oval/></v:group>")).getContentElements();
		assertEquals(2, content.size());
	}

	@Test
	public void textPathKeepsItsString() throws Exception {
		TextPath textPath = new TextPath(open("<v:textpath" + V + " string=\"Hello\"/>"));
		assertEquals("Hello", textPath.getText());
		assertTrue(textPath.toString().contains(" string=\"Hello\""));
	}

	@Test
	public void fillKeepsNegativeGradientAngle() throws Exception {
		String fill = new Fill(open("<v:fill" + V + " type=\"gradient\" angle=\"-90\"/>")).toString();
		assertTrue(fill, fill.contains(" angle=\"-90.0\""));
	}

	@Test
	public void shapeStyleKeepsFontProperties() throws Exception {
		ShapeStyle style = new ShapeStyle();
		style.setFontFamily("Arial");
		style.setFontSize("12pt");
		style.setFontStyle(FontStyle.ITALIC);
		style.setFontVariant(FontVariant.SMALL_CAPS);
		style.setFontWeight(FontWeight.BOLD);
		assertEquals("font-family:Arial;font-size:12pt;font-style:italic;font-variant:small-caps;font-weight:bold", style.toString());

		TextPath textPath = new TextPath(open("<v:textpath" + V + " style=\"font-family:&quot;Arial Black&quot;;font-size:40pt;font-weight:bold\" string=\"W\"/>"));
		assertTrue(textPath.toString(), textPath.toString().contains("font-family:&quot;Arial Black&quot;;font-size:40pt;font-weight:bold"));
	}

	@Test
	public void layoutKeepsChildrenAfterNestedNodes() throws Exception {
		String xml = "<dgm:layoutDef xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"><dgm:layoutNode name=\"root\">"
				+ "<dgm:forEach name=\"f\"><dgm:forEach name=\"g\"/><dgm:shape/></dgm:forEach><dgm:layoutNode name=\"c\"/><dgm:shape/>"
				+ "</dgm:layoutNode></dgm:layoutDef>";
		LayoutNode root = new Diagram(null, xml.getBytes(StandardCharsets.UTF_8), null, null, null, null, null, null).getLayout().getLayoutNode();
		assertEquals(3, root.getElements().size());
		assertEquals(2, ((ForEachElement) root.getElements().get(0)).getElements().size());
	}

	@Test
	public void indentedThemeWithExtensionListsReads() throws Exception {
		String ext = "\n <a:extLst>\n  <a:ext uri=\"u\"/>\n </a:extLst>\n";
		String xml = "<a:theme xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" name=\"T\">\n<a:themeElements>\n<a:fontScheme name=\"F\">\n"
				+ "<a:majorFont>\n <a:latin typeface=\"A\"/>" + ext + "</a:majorFont>\n"
				+ "<a:minorFont>\n <a:latin typeface=\"B\"/>" + ext + "</a:minorFont>" + ext
				+ "</a:fontScheme>\n</a:themeElements>" + ext + "</a:theme>";
		Theme theme = new Theme(xml.getBytes(StandardCharsets.UTF_8), null);
		assertNotNull(theme.getThemeElements().getFontScheme().getMinorFont().getLatinFont());
	}
}
