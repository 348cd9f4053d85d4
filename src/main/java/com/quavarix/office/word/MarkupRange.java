/*
 * Abstract base for range markup that adds a displacedByCustomXml setting, defaulting to NONE, to
 * the id held by Markup. Subclasses must supply clone and getContentElements.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

import java.util.List;

// Base of range markup elements
public abstract class MarkupRange extends Markup implements IRangeMarkupElement {

	// displacedByCustomXml (Indicate Custom XML Markup Follows)
	protected DisplacedByCustomXml displacedByCustomXml = DisplacedByCustomXml.NONE;

	@Override
	public abstract MarkupRange clone ();

	@Override
	public abstract List<IContentElement> getContentElements ();

	public DisplacedByCustomXml getDisplacedByCustomXml () {
		return displacedByCustomXml;
	}

	public void setDisplacedByCustomXml (DisplacedByCustomXml displacedByCustomXml) {
		this.displacedByCustomXml = displacedByCustomXml;
	}
}
