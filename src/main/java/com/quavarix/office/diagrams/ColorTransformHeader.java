/*
 * Holds a color-definition header: titles, descriptions and categories, plus uniqueId, minVer and
 * resId attributes. It is filled only through the setters and through the live lists the getters
 * return. clone copies every field into a new instance, cloning each list element, and toString
 * writes a dgm:colorsDefHdr element.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

public class ColorTransformHeader
{
	/**
	 * The lists are created in the constructor and never reassigned, so they are never null.
	 */
	private List<Category> categories;
	private List<Description> descriptions;
	private List<Title> titles;
	private String minimumVersion;
	private String resourceID;
	private String uniqueID;
	
	public ColorTransformHeader()
	{
		this.categories = new ArrayList<Category>();
		this.descriptions = new ArrayList<Description>();
		this.titles = new ArrayList<Title>();
	}
	
	public ColorTransformHeader clone()
	{
		ColorTransformHeader ct = new ColorTransformHeader();
		
		for (Category category : this.categories)
		{
			ct.categories.add(category.clone());
		}
		
		for (Description description : this.descriptions)
		{
			ct.descriptions.add(description.clone());
		}
		
		for (Title title : this.titles)
		{
			ct.titles.add(title.clone());
		}
		
		ct.minimumVersion = this.minimumVersion;
		ct.resourceID = this.resourceID;
		ct.uniqueID = this.uniqueID;
		
		return ct;
	}
	
	public List<Category> getCategories()
	{
		return this.categories;
	}
	
	public List<Description> getDescriptions()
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
	
	public List<Title> getTitles()
	{
		return this.titles;
	}
	
	public String getUniqueID()
	{
		return this.uniqueID;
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
	
	public String toString()
	{
		String attrs = "";

		// Attributes are written only when non-null, in the order uniqueId, minVer, resId; for
		// example, with only resId set to r1 the start tag is dgm:colorsDefHdr with a single
		// resId="r1".
		if (this.uniqueID != null)
		{
			attrs = attrs + " uniqueId=\"" + Util.encodeEscapeCharacters(this.uniqueID) + "\"";
		}

		if (this.minimumVersion != null)
		{
			attrs = attrs + " minVer=\"" + Util.encodeEscapeCharacters(this.minimumVersion) + "\"";
		}

		if (this.resourceID != null)
		{
			attrs = attrs + " resId=\"" + Util.encodeEscapeCharacters(this.resourceID) + "\"";
		}
		
		// No XML declaration or namespace binding is written, so the dgm prefix must be declared
		// by whatever document this fragment is placed into.
		String tag = "<dgm:colorsDefHdr" + attrs + ">";
		
		for (int i = 0; i < this.titles.size(); i++)
		{
			tag = tag + this.titles.get(i).toString();
		}
		
		for (int i = 0; i < this.descriptions.size(); i++)
		{
			tag = tag + this.descriptions.get(i).toString();
		}
		
		// The catLst wrapper appears only when at least one category exists.
		if (this.categories.size() > 0)
		{
			tag = tag + "<dgm:catLst>";
			
			for (int i = 0; i < this.categories.size(); i++)
			{
				tag = tag + this.categories.get(i).toString();
			}
			
			tag = tag + "</dgm:catLst>";
		}
		
		return tag + "</dgm:colorsDefHdr>";
	}
}
