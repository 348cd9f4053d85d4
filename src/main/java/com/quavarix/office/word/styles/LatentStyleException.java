/*
 * Holds the attributes of one lsdException entry and serializes them as a self-closing
 * w:lsdException element. LatentStyles fills these objects while reading and calls toString on
 * each when writing its own element. Each flag is an ExtendedBoolean with three observable
 * outcomes on output: FALSE leaves the attribute out, TRUE writes 1 and any other value writes 0.
 * The primary flag is written as the qFormat attribute.
 */
package com.quavarix.office.word.styles;

import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.Util;

public class LatentStyleException {

	private ExtendedBoolean locked = ExtendedBoolean.FALSE;
	private String name;
	private ExtendedBoolean primary = ExtendedBoolean.FALSE;
	private ExtendedBoolean semiHidden = ExtendedBoolean.FALSE;
	/**
	 * -1 marks an absent priority; toString writes uiPriority only for values of zero or more.
	 */
	private int userInterfacePriority = -1;
	private ExtendedBoolean unhideWhenUsed = ExtendedBoolean.FALSE;

	/**
	 * Copies each field reference into a new instance; the list-free structure means no nested
	 * object needs its own clone.
	 */
	@Override
	public LatentStyleException clone() {

		LatentStyleException clone = new LatentStyleException();

		clone.locked = locked;
		clone.name = name;
		clone.primary = primary;
		clone.semiHidden = semiHidden;
		clone.userInterfacePriority = userInterfacePriority;
		clone.unhideWhenUsed = unhideWhenUsed;

		return clone;

	}

	// properties

	public ExtendedBoolean getLocked() {
		return locked;
	}

	public String getName() {
		return name;
	}

	public ExtendedBoolean getPrimary() {
		return primary;
	}

	public ExtendedBoolean getSemiHidden() {
		return semiHidden;
	}

	public ExtendedBoolean getUnhideWhenUsed() {
		return unhideWhenUsed;
	}

	public int getUserInterfacePriority() {
		return userInterfacePriority;
	}

	public void setLocked(ExtendedBoolean locked) {
		this.locked = locked;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrimary(ExtendedBoolean primary) {
		this.primary = primary;
	}

	public void setSemiHidden(ExtendedBoolean semiHidden) {
		this.semiHidden = semiHidden;
	}

	public void setUnhideWhenUsed(ExtendedBoolean unhideWhenUsed) {
		this.unhideWhenUsed = unhideWhenUsed;
	}

	public void setUserInterfacePriority(int userInterfacePriority) {
		this.userInterfacePriority = userInterfacePriority;
	}

	// other methods

	/** serialization */
	public String toString() {

		String strAttributes = "";

		if (name != null) {
			// The name is escaped via Util.encodeEscapeCharacters before it is placed in the
			// quoted attribute value; a null name omits the attribute.
			strAttributes += " w:name=\"" + Util.encodeEscapeCharacters(name)
					+ "\"";
		}
		// FALSE is the initial value and omits the attribute, TRUE writes 1, and any other value
		// such as OFF writes 0; the same rule holds for each flag below.
		if (locked != ExtendedBoolean.FALSE) {
			if (locked == ExtendedBoolean.TRUE) {
				strAttributes += " w:locked=\"1\"";
			} else {
				strAttributes += " w:locked=\"0\"";
			}
		}
		if (primary != ExtendedBoolean.FALSE) {
			if (primary == ExtendedBoolean.TRUE) {
				strAttributes += " w:qFormat=\"1\"";
			} else {
				strAttributes += " w:qFormat=\"0\"";
			}
		}
		if (semiHidden != ExtendedBoolean.FALSE) {
			if (semiHidden == ExtendedBoolean.TRUE) {
				strAttributes += " w:semiHidden=\"1\"";
			} else {
				strAttributes += " w:semiHidden=\"0\"";
			}
		}
		if (userInterfacePriority >= 0) {
			strAttributes += " w:uiPriority=\"" + userInterfacePriority + "\"";
		}
		if (unhideWhenUsed != ExtendedBoolean.FALSE) {
			if (unhideWhenUsed == ExtendedBoolean.TRUE) {
				strAttributes += " w:unhideWhenUsed=\"1\"";
			} else {
				strAttributes += " w:unhideWhenUsed=\"0\"";
			}
		}

		// Example: name "Normal", locked OFF, priority 99 and all else default give
		// <w:lsdException w:name="Normal" w:locked="0" w:uiPriority="99"/>.
		return "<w:lsdException" + strAttributes + "/>";
	}
}
