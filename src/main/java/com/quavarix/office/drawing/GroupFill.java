package com.quavarix.office.drawing;

/**
 * The GroupFill class represents a fill inherited from the parent group.
 *
 */
public class GroupFill implements IFill
{
  /** Creates a new GroupFill object. */
  public GroupFill() {}

  /**
   * Returns a cloned instance of this object.
   *
   * @return clone copy
   */
  @Override
  public GroupFill clone()
  {
    // The class holds no state, so a new instance is a complete copy.
    return(new GroupFill());
  }

  @Override
  public String toString()
  {
StringBuffer xml = new StringBuffer();

// The output is always the same empty element, <a:grpFill/>.
xml.append("<a:grpFill");

xml.append("/>");

return(xml.toString());
  }
}
