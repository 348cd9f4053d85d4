/*
 * Models a diagram style definition header: uniqueId, minVer and resId attributes plus lists of
 * titles, descriptions and categories. No constructor here reads XML, so content arrives through
 * the setters and the live list getters. toString writes it as a styleDefHdr element, and clone
 * produces an independent copy of the lists.
 */
package com.quavarix.office.diagrams;

import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

public class StyleHeader {
  /**
   * The getters return these lists themselves, so adding to the result of getTitles() and the like
   * is how entries get in; there are no list setters.
   */
  private List<Category> categories = new ArrayList<Category>();
  private List<Description> descriptions = new ArrayList<Description>();
  private List<Title> titles = new ArrayList<Title>();
  private String minimumVersion;
  private String resourceID;
  private String uniqueID;

  public StyleHeader()
  {
  }

  @Override
  public StyleHeader clone()
  {
    // Each list entry is cloned one by one; the three strings are shared because they cannot
    // change.
    StyleHeader clone = new StyleHeader();
    for (Category cat : categories)
      clone.categories.add(cat.clone());

    for (Description desc : descriptions)
      clone.descriptions.add(desc.clone());

    for (Title title : titles)
      clone.titles.add(title.clone());

    clone.minimumVersion = minimumVersion;
    clone.resourceID = resourceID;
    clone.uniqueID = uniqueID;
    return clone;
  }

  public List<Category> getCategories() {
    return categories;
  }

  public List<Description> getDescriptions() {
    return descriptions;
  }

  public String getMinimumVersion() {
    return minimumVersion;
  }

  public String getResourceID() {
    return resourceID;
  }

  public List<Title> getTitles() {
    return titles;
  }

  public String getUniqueID() {
    return uniqueID;
  }

  public void setMinimumVersion(String minimum_version) {
    minimumVersion = minimum_version;
  }

  public void setResourceID(String resource_id) {
    resourceID = resource_id;
  }

  public void setUniqueID(String unique_id) {
    uniqueID = unique_id;
  }

  @Override
  public String toString() {
    // Attributes appear only when non-null, in the order uniqueId, minVer, resId, each passed
    // through Util.encodeEscapeCharacters. Children follow as titles, descriptions, then catLst,
    // which is left out when there are no categories. With nothing set, the result is an empty
    // styleDefHdr start and end tag pair.
    String ret = "";
    ret = ret + "<dgm:styleDefHdr";

    if (uniqueID != null)
      ret = ret + " uniqueId=\"" + Util.encodeEscapeCharacters(uniqueID) + "\"";

    if (minimumVersion != null)
      ret = ret + " minVer=\"" + Util.encodeEscapeCharacters(minimumVersion) + "\"";

    if (resourceID != null) {
      ret = ret + " resId=\"" + Util.encodeEscapeCharacters(resourceID) + "\"";
    }
    ret = ret + ">";

    for (int i = 0; i < titles.size(); i++)
      ret = ret + titles.get(i).toString();

    for (int i = 0; i < descriptions.size(); i++)
      ret = ret + descriptions.get(i).toString();

    if (categories.size() > 0) {
      ret = ret + "<dgm:catLst>";
      for (int i = 0; i < categories.size(); i++)
        ret = ret + categories.get(i).toString();

      ret = ret + "</dgm:catLst>";
    }
    ret = ret + "</dgm:styleDefHdr>";
    return ret;
  }
}
