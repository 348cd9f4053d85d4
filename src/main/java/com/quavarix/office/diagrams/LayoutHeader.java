/*
 * Holds the header form of a diagram layout definition: the same identifying attributes, titles,
 * descriptions and categories as a full layout, but no layout content. It writes this as a
 * dgm:layoutDefHdr fragment. Nothing here parses XML; values come from the setters and the live
 * lists, and clone makes an independent deep copy.
 */
package com.quavarix.office.diagrams;

public class LayoutHeader
{
	private java.util.List<Category> categories;
	private java.util.List<Description> descriptions;
	private String defaultStyle;
	private String minimumVersion;
	private String resourceID;
	private java.util.List<Title> titles;
	private String uniqueID;

	/**
	 * The lists start empty and are never reassigned, so the getters never return null and
	 * toString can read their sizes directly.
	 */
	public LayoutHeader()
	{
		categories = new java.util.ArrayList<Category>();
		descriptions = new java.util.ArrayList<Description>();
		titles = new java.util.ArrayList<Title>();
	}

	/**
	 * List entries are cloned one by one, while the attribute strings are shared because they are
	 * immutable.
	 */
	public LayoutHeader clone()
	{
		LayoutHeader clone = new LayoutHeader();
		for (Category category : this.categories)
			clone.categories.add(category.clone());
		for (Description description : this.descriptions)
			clone.descriptions.add(description.clone());
		for (Title title : this.titles)
			clone.titles.add(title.clone());

		clone.defaultStyle = this.defaultStyle;
		clone.minimumVersion = this.minimumVersion;
		clone.resourceID = this.resourceID;
		clone.uniqueID = this.uniqueID;

		return clone;
	}

	public java.util.List<Category> getCategories()
	{
		return this.categories;
	}

	public String getDefaultStyle()
	{
		return this.defaultStyle;
	}

	public java.util.List<Description> getDescriptions()
	{
		return this.descriptions;
	}

	public String getMinimumVersion()
	{
		return this.minimumVersion;
	}

	public String getResourceID()
	{
		return this.resourceID;
	}

	public java.util.List<Title> getTitles()
	{
		return this.titles;
	}

	public String getUniqueID()
	{
		return this.uniqueID;
	}

	public void setDefaultStyle(String defaultStyle)
	{
		this.defaultStyle = defaultStyle;
	}

	public void setMinimumVersion(String minimumVersion)
	{
		this.minimumVersion = minimumVersion;
	}

	public void setResourceID(String resourceID)
	{
		this.resourceID = resourceID;
	}

	public void setUniqueID(String uniqueID)
	{
		this.uniqueID = uniqueID;
	}

	/**
	 * Unlike the full layout, this writes no XML declaration or namespace declarations, so the dgm
	 * prefix must be bound by whatever document the fragment is placed in. Attributes follow the
	 * order uniqueId, minVer, resId, defStyle, and nulls are left out.
	 */
	@Override public String toString()
	{
		String serialized = "";
		String attributes = "";

		if (this.uniqueID != null)
			attributes += " uniqueId=\"" + com.quavarix.office.Util.encodeEscapeCharacters(this.uniqueID) + "\"";
		if (this.minimumVersion != null)
			attributes += " minVer=\"" + com.quavarix.office.Util.encodeEscapeCharacters(this.minimumVersion) + "\"";
		if (this.resourceID != null)
			attributes += " resId=\"" + com.quavarix.office.Util.encodeEscapeCharacters(this.resourceID) + "\"";

		serialized += "<dgm:layoutDefHdr";

		if (this.defaultStyle != null)
			attributes += " defStyle=\"" + com.quavarix.office.Util.encodeEscapeCharacters(this.defaultStyle) + "\"";

		serialized += attributes + ">";

		for (int i = 0; i < this.titles.size(); i++)
			serialized += this.titles.get(i).toString();

		for (int i = 0; i < this.descriptions.size(); i++)
			serialized += this.descriptions.get(i).toString();

		// An empty category list writes no catLst element at all.
		if (this.categories.size() > 0)
		{
			serialized += "<dgm:catLst>";

			for (int i = 0; i < this.categories.size(); i++)
				serialized += this.categories.get(i).toString();

			serialized += "</dgm:catLst>";
		}

		serialized += "</dgm:layoutDefHdr>";

		return serialized;
	}
}
