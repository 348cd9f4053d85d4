/*
 * Holds one process-wide registry of the parts a document refers to through relationship items,
 * such as charts, diagrams, OLE objects, fonts and images, so that code building a document can
 * reuse entries and their IDs. getInstance creates the instance lazily, while create and dispose
 * both swap in a fresh, empty one. After either call, anything registered before is no longer
 * reachable through getInstance. The add methods first look for the same value instance, then for
 * a key with an equal target, and return the ID to reference. Two flags make addImage and
 * addEmbeddedOleObject also record entries in the header/footer maps, and the getters return the
 * live collections rather than copies.
 */
package com.quavarix.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SharedObjects {
	/**
	 * Shared instance; null until the first getInstance or create call.
	 */
	private static SharedObjects instance;
 
	/**
	 * Plain holders set and read through the accessors; nothing in this class reads them itself.
	 */
	private Object attachedTemplateRelationshipItem;
	private HashMap<RelationshipItem, Object> charts;
 
	private Object dataSourceFilePathRelationshipItem;
	private HashMap<RelationshipItem, Object> diagrams;
 
	private HashMap<RelationshipItem, byte[]> embeddedChartObjects;
	/**
	 * Keyed by String, unlike the RelationshipItem-keyed maps, and with no add method here; it
	 * changes only through the map its getter returns.
	 */
	private HashMap<String, String> embeddedDocuments;
	private HashMap<RelationshipItem, Object> embeddedOleObjects;
	private HashMap<RelationshipItem, byte[]> fonts;

	/**
	 * Entries go in only while the matching flag is set, so the same value can sit in both the
	 * main map and its header/footer map under different keys.
	 */
	private HashMap<RelationshipItem, Object> headerFooterEmbeddedOleObjects;
	private HashMap<RelationshipItem, byte[]> headerFooterImages;
 
	private HashMap<String, Object> footers, headers;
 
	private List<String> hyperlinks;
 
	private HashMap<RelationshipItem, byte[]> images;
 
	private Object manifest;
 
	private HashMap<String, byte[]> odfImages;
 
	private HashMap<String, byte[]> oleObjects;
	private Object recipients;
	private Object recipientsRelationshipItem;
	/**
	 * Read by addEmbeddedOleObject and addImage; while set, those methods also store the value in
	 * the matching header/footer map.
	 */
	private boolean headerFooterEmbeddedOleObject;
	private boolean headerFooterImage;
	private Object sourceRelationshipItem;

	/**
	 * Every collection starts empty and is never reassigned, so the getters never return null; the
	 * Object fields start null and the flags start false.
	 */
	private SharedObjects() {
		hyperlinks = new ArrayList<String>();
		charts = new HashMap<RelationshipItem, Object>();
		diagrams = new HashMap<RelationshipItem, Object>();
		embeddedOleObjects = new HashMap<RelationshipItem, Object>();
		embeddedChartObjects = new HashMap<RelationshipItem, byte[]>();
		fonts = new HashMap<RelationshipItem, byte[]>();
		headers = new HashMap<String, Object>();
		footers = new HashMap<String, Object>();
		headerFooterImages = new HashMap<RelationshipItem, byte[]>();
		images = new HashMap<RelationshipItem, byte[]>();
		odfImages = new HashMap<String, byte[]>();
		headerFooterEmbeddedOleObjects = new HashMap<RelationshipItem, Object>();
		oleObjects = new HashMap<String, byte[]>();
		embeddedDocuments = new HashMap<String, String>();
	}

	/**
	 * Replaces any existing instance with a new empty one and returns it, dropping everything
	 * registered before.
	 */
	public static SharedObjects create() {
		instance = new SharedObjects();
		return instance;
	}
 
	/**
	 * Installs a fresh empty instance rather than null, so getInstance after dispose still returns
	 * a usable, empty registry.
	 */
	public static void dispose() {
		instance = new SharedObjects();
	}
 
	public static SharedObjects getInstance() {
		if (instance == null) instance = new SharedObjects();
		return instance;
	}
 
	/**
	 * If this chart instance is already stored, returns its key's ID and adds nothing. Otherwise,
	 * if a key has a target equal to relationshipItem's target, returns that key's ID and drops
	 * the new chart; for example, two charts aimed at the same part both get the first one's ID.
	 * Only when neither matches is the pair stored and relationshipItem's ID returned. Each call
	 * scans the keys, so cost grows with the map size.
	 */
	public String addChart(RelationshipItem relationshipItem, Object chart) {
		String chartID = null;
		boolean hasChart = charts.containsValue(chart);
		if (hasChart) {
			for (Iterator<RelationshipItem> iterator = charts.keySet().iterator(); iterator.hasNext();) {
				RelationshipItem item = iterator.next();
				if (chart == charts.get(item)) {
					chartID = item.getID();
					break;
				}
			}
		} else {
			boolean isNew = true;
			for (Iterator<RelationshipItem> iterator = charts.keySet().iterator(); iterator.hasNext();) {
				RelationshipItem item = iterator.next();
				// relationshipItem's target is dereferenced here, so it must not be null; a stored
				// key's target may be null.
				if (relationshipItem.getTarget().equals(item.getTarget())) {
					chartID = item.getID();
					isNew = false;
					break;
				}
			}
			if (isNew) {
				charts.put(relationshipItem, chart);
				chartID = relationshipItem.getID();
			}
		}
		return chartID;
	}

	/**
	 * Same lookup order as addChart, applied to diagrams: same instance first, then equal target,
	 * then a new entry.
	 */
	public String addDiagram(RelationshipItem relationshipItem, Object diagram) {
		String diagramID = null;
		boolean hasDiagram = diagrams.containsValue(diagram);
		if (hasDiagram) {
			for (Iterator<RelationshipItem> iterator = diagrams.keySet().iterator(); iterator.hasNext();) {
				RelationshipItem item = iterator.next();
				if (diagram == diagrams.get(item)) {
					diagramID = item.getID();
					break;
				}
			}
		} else {
			boolean isNew = true;
			for (Iterator<RelationshipItem> iterator = diagrams.keySet().iterator(); iterator.hasNext();) {
				RelationshipItem item = iterator.next();
				if (relationshipItem.getTarget().equals(item.getTarget())) {
					diagramID = item.getID();
					isNew = false;
					break;
				}
			}
			if (isNew) {
				diagrams.put(relationshipItem, diagram);
				diagramID = relationshipItem.getID();
			}
		}
		return diagramID;
	}

	/**
	 * Deduplicates in embeddedOleObjects exactly as addChart does, then applies the header/footer
	 * step below.
	 */
	public String addEmbeddedOleObject(RelationshipItem relationshipItem, Object oleObject) {
		String embeddedOleObjectID = null;
		boolean hasRelationshipItem = embeddedOleObjects.containsValue(oleObject);
		if (hasRelationshipItem) {
			for (Iterator<RelationshipItem> iterator = embeddedOleObjects.keySet().iterator(); iterator.hasNext();) {
				RelationshipItem item = iterator.next();
				if (oleObject == embeddedOleObjects.get(item)) {
					embeddedOleObjectID = item.getID();
					break;
				}
			}
		} else {
			boolean isNew = true;
			for (Iterator<RelationshipItem> iterator = embeddedOleObjects.keySet().iterator(); iterator.hasNext();) {
				RelationshipItem item = iterator.next();
				if (relationshipItem.getTarget().equals(item.getTarget())) {
					embeddedOleObjectID = item.getID();
					isNew = false;
					break;
				}
			}
			if (isNew) {
				embeddedOleObjects.put(relationshipItem, oleObject);
				embeddedOleObjectID = relationshipItem.getID();
			}
		}
		
		// While the flag is set, an object not yet in the header/footer map is added there under
		// relationshipItem. That item's ID then replaces whatever ID the first step found, even
		// when the main map already held the object under another key.
		if (headerFooterEmbeddedOleObject && !headerFooterEmbeddedOleObjects.containsValue(oleObject)) {
			headerFooterEmbeddedOleObjects.put(relationshipItem, oleObject);
			embeddedOleObjectID = relationshipItem.getID();
		}
		return embeddedOleObjectID;
	}
	
	/**
	 * Same lookup order as addChart. containsValue relies on equals, and arrays compare by
	 * identity, so two distinct arrays with the same bytes count as one font only when their
	 * targets are equal.
	 */
	public String addFont(RelationshipItem relationshipItem, byte[] font) {
		String fontID = null;
		boolean hasFont = fonts.containsValue(font);
		if (hasFont) {
			for (Iterator<RelationshipItem> iterator = fonts.keySet().iterator(); iterator.hasNext();) {
				RelationshipItem item = iterator.next();
				if (font == fonts.get(item)) {
					fontID = item.getID();
					break;
				}
			}
		} else {
			boolean isNewFont = true;
			for (Iterator<RelationshipItem> iterator = fonts.keySet().iterator(); iterator.hasNext();) {
				RelationshipItem item = iterator.next();
				if (relationshipItem.getTarget().equals(item.getTarget())) {
					fontID = item.getID();
					isNewFont = false;
					break;
				}
			}
			if (isNewFont) {
				fonts.put(relationshipItem, font);
				fontID = relationshipItem.getID();
			}
		}

		return fontID;
	}

	/**
	 * Deduplicates like addFont, by array identity and then by target, and then applies the
	 * header/footer step the way addEmbeddedOleObject does, using headerFooterImage.
	 */
	public String addImage(RelationshipItem relationshipItem, byte[] bytes) {
		String imageID = null;
		boolean hasImage = images.containsValue(bytes);
		if (hasImage) {
			for (Iterator<RelationshipItem> iterator = images.keySet().iterator(); iterator.hasNext();) {
				RelationshipItem item = iterator.next();
				if (bytes == images.get(item)) {
					imageID = item.getID();
					break;
				}
			}
		} else {
			boolean isNew = true;
			for (Iterator<RelationshipItem> iterator = images.keySet().iterator(); iterator.hasNext();) {
				RelationshipItem item = iterator.next();
				if (relationshipItem.getTarget().equals(item.getTarget())) {
					imageID = item.getID();
					isNew = false;
					break;
				}
			}
			if (isNew) {
				images.put(relationshipItem, bytes);
				imageID = relationshipItem.getID();
			}
		}

		if (headerFooterImage && !headerFooterImages.containsValue(bytes)) {
			headerFooterImages.put(relationshipItem, bytes);
			imageID = relationshipItem.getID();
		}

		return imageID;
	}

	public Object getAttachedTemplateRelationshipItem() {
		return attachedTemplateRelationshipItem;
	}

	/**
	 * Returns the live map, not a copy, so a caller's changes are seen by every user of this
	 * instance.
	 */
	public HashMap<RelationshipItem, Object> getCharts() {
		return charts;
	}

	public Object getDataSourceFilePathRelationshipItem() {
		return dataSourceFilePathRelationshipItem;
	}

	public HashMap<RelationshipItem, Object> getDiagrams() {
		return diagrams;
	}

	public HashMap<RelationshipItem, byte[]> getEmbeddedChartObjects() {
		return embeddedChartObjects;
	}

	public HashMap<String, String> getEmbeddedDocuments() {
		return embeddedDocuments;
	}

	public HashMap<RelationshipItem, Object> getEmbeddedOleObjects() {
		return embeddedOleObjects;
	}
	
	public HashMap<RelationshipItem, byte[]> getFonts() {
		return fonts;
	}

	public HashMap<String, Object> getFooters() {
		return footers;
	}

	public HashMap<RelationshipItem, Object> getHeaderFooterEmbeddedOleObjects() {
		return headerFooterEmbeddedOleObjects;
	}

	public HashMap<RelationshipItem, byte[]> getHeaderFooterImages() {
		return headerFooterImages;
	}

	public HashMap<String, Object> getHeaders() {
		return headers;
	}

	/**
	 * Returned as a raw List, so callers lose the String element type of the field.
	 */
	public List getHyperlinks() {
		return hyperlinks;
	}

	public HashMap<RelationshipItem, byte[]> getImages() {
		return images;
	}

	public Object getManifest() {
		return manifest;
	}

	public HashMap<String, byte[]> getOdfImages() {
		return odfImages;
	}

	public HashMap<String, byte[]> getOleObjects() {
		return oleObjects;
	}
	
	public Object getRecipients() {
		return recipients;
	}
	
	public Object getRecipientsRelationshipItem() {
		return recipientsRelationshipItem;
	}

	public Object getSourceRelationshipItem() {
		return sourceRelationshipItem;
	}

	public boolean isHeaderFooterEmbeddedOleObject() {
		return headerFooterEmbeddedOleObject;
	}

	public boolean isHeaderFooterImage() {
		return headerFooterImage;
	}

	public void setAttachedTemplateRelationshipItem(Object attachedTemplateRelationshipItem) {
		this.attachedTemplateRelationshipItem = attachedTemplateRelationshipItem;
	}

	public void setDataSourceFilePathRelationshipItem(Object dataSourceFilePathRelationshipItem) {
		this.dataSourceFilePathRelationshipItem = dataSourceFilePathRelationshipItem;
	}

	public void setHeaderFooterEmbeddedOleObject(boolean headerFooterEmbeddedOleObject) {
		this.headerFooterEmbeddedOleObject = headerFooterEmbeddedOleObject;
	}

	public void setHeaderFooterImage(boolean headerFooterImage) {
		this.headerFooterImage = headerFooterImage;
	}

	public void setManifest(Object manifest) {
		this.manifest = manifest;
	}

	public void setRecipients(Object recipients) {
		this.recipients = recipients;
	}
	
	public void setRecipientsRelationshipItem(Object recipientsRelationshipItem) {
		this.recipientsRelationshipItem = recipientsRelationshipItem;
	}

	public void setSourceRelationshipItem(Object sourceRelationshipItem) {
		this.sourceRelationshipItem = sourceRelationshipItem;
	}
}
