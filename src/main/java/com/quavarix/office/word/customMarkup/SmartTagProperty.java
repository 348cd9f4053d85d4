/*
 * Holds one name, namespace and value triple and writes it out as a single w:attr element. The
 * constructors and setters fill the fields, clone copies them, and toString writes only the fields
 * that are not null.
 */
package com.quavarix.office.word.customMarkup;

import com.quavarix.office.Util;

public class SmartTagProperty
{
	private String name = null;
	private String namespace = null;
	private String value = null;

	public SmartTagProperty ()
	{
	}

	public SmartTagProperty (String paramName, String paramNamespace, String paramValue)
	{
		name = paramName;
		namespace = paramNamespace;
		value = paramValue;
	}

	@Override
	public SmartTagProperty clone ()
	{
		SmartTagProperty instance = new SmartTagProperty();

		instance.name = name;
		instance.namespace = namespace;
		instance.value = value;

		return instance;
	}

	public String getName() {
		return name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getValue() {
		return value;
	}

	public void setName(String name) {
    this.name = name;
  }
   
	public void setNamespace(String namespace) {
    this.namespace = namespace;
  }

	public void setValue(String value) {
    this.value = value;
  }

	@Override
	public String toString()
	{
		// Attributes are appended in the fixed order uri, name, val, each escaped through
		// Util.encodeEscapeCharacters. With all three fields null the result is just <w:attr/>.
		String string = "";

		if (namespace != null)
			string += " w:uri=\"" + Util.encodeEscapeCharacters(namespace) + "\"";

		if (name != null)
			string += " w:name=\"" + Util.encodeEscapeCharacters(name) + "\"";

		if (value != null)
			string += " w:val=\"" + Util.encodeEscapeCharacters(value) + "\"";

		return "<w:attr" + string + "/>";
	}
}
