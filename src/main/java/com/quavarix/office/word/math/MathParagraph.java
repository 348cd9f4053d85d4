/*
 * Holds a math paragraph as a list of OfficeMath blocks plus paragraph-level properties, and
 * writes them back as m:oMathPara markup through toString. An instance is built either empty or by
 * reading an oMathPara element from a shared XML stream reader. The parsing constructor walks
 * events until the closing oMathPara tag and hands the same reader to the OfficeMath and
 * MathParagraphProperties constructors for their child elements. Justification lives only in the
 * properties object and is reached through delegating accessors.
 */
package com.quavarix.office.word.math;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class MathParagraph implements IMathContent
{
	/**
	 * Blocks in document order: parse appends one for each math-namespace oMath start tag it
	 * meets, and toString writes them in this order.
	 */
	private List<OfficeMath> officeMaths = new ArrayList<OfficeMath>();
	private MathParagraphProperties properties = new MathParagraphProperties();

	public MathParagraph()
	{
		
	}

	/**
	 * Expects the reader at or inside an oMathPara element, and returns once the math-namespace
	 * oMathPara end tag is the current event.
	 */
	public MathParagraph(InternalXMLStreamReader iReader) throws XMLStreamException
	{
		parse(iReader);
	}

	private void parse(InternalXMLStreamReader iReader) throws XMLStreamException
	{
		while (true)
		{
			if (iReader.get().isStartElement())
			{
				if (iReader.get().getLocalName() != null
					&& iReader.get().getNamespaceURI() != null
					&& iReader.get().getLocalName()
						.equals("oMath")
					&& iReader.get().getNamespaceURI()
						.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				{
					// The child constructor gets the same reader, so this loop goes on from
					// whatever event it leaves current.
					OfficeMath officeMath = new OfficeMath(iReader);
					this.officeMaths.add(officeMath);
				}
				else if (iReader.get().getLocalName() != null
						&& iReader.get().getNamespaceURI() != null
						&& iReader.get().getLocalName()
							.equals("oMathParaPr")
						&& iReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				{
					// A second oMathParaPr replaces the properties read earlier rather than
					// merging with them.
					this.properties = new MathParagraphProperties(iReader);
				}
			}
			
			// Checked on the same event after the start test, before advancing. Only the
			// math-namespace oMathPara end tag ends the loop; end tags of children fall through to
			// next().
			if (iReader.get().isEndElement())
			{
				if (iReader.get().getLocalName() != null
						&& iReader.get().getNamespaceURI() != null
						&& iReader.get().getLocalName()
							.equals("oMathPara")
						&& iReader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
					break;
			}
			iReader.get().next();
		}
	}

	@Override
	public MathParagraph clone()
	{
		MathParagraph mathParagraph = new MathParagraph();
		
		// The list is new, and the properties and each block are cloned rather than shared.
		mathParagraph.properties = this.properties.clone();
		
		for (OfficeMath officeMath : this.officeMaths)
			mathParagraph.officeMaths.add(officeMath.clone());
		
		return mathParagraph;
	}
	
	@Override
	public List<IContentElement> getContentElements()
	{
		List<IContentElement> contentElementList = new ArrayList<IContentElement>();
		
		// Flattens in pre-order: each math element is followed by its own content elements, so an
		// element A with children B and C adds A, B, C before the next element.
		for (OfficeMath officeMath : this.officeMaths)
		{
			for (IMathElement mathElement : officeMath.getMathElements())
			{
				contentElementList.add(mathElement);
				contentElementList.addAll(mathElement.getContentElements());
			}
		}
		
		return contentElementList;
	}
	
	public Justification getJustification()
	{
		return this.properties.getJustification();
	}

	/**
	 * Returns the live list itself, so adding or removing blocks changes this paragraph and its
	 * output.
	 */
	public List<OfficeMath> getOfficeMaths()
	{
		return this.officeMaths;
	}

	public void setJustification(Justification justification)
	{
        this.properties.setJustification(justification);
	}

	@Override
	public String toString()
	{
		String paragraphProperties = this.properties.toString();
		String paragraphString;
		// The oMathParaPr block is left out when it has nothing in it. With Justification.NONE the
		// result is just <m:oMathPara>, the blocks, then </m:oMathPara>.
		if (MathParagraphProperties.isEmpty(paragraphProperties))
			paragraphString = "<m:oMathPara>";
		else
			paragraphString = "<m:oMathPara>" + paragraphProperties;
		
		for (int i = 0; i < this.officeMaths.size(); i++)
			paragraphString = paragraphString + this.officeMaths
					.get(i).toString();
		
		return paragraphString + "</m:oMathPara>";
	}
}
