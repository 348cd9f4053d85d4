/*
 * Holds the eight optional paragraph indentation values and writes them as a w:ind element. Each
 * field starts at Integer.MIN_VALUE, which marks it as unset. Setters store any int, clone copies
 * all eight, and toString emits an attribute only for fields above that sentinel.
 */
package com.quavarix.office.word;

// ind (Paragraph Indentation)
public class Indentation {

	// firstLine (Indentation for First Line of Paragraph)
	private int firstLine = Integer.MIN_VALUE;

	// firstLineChars (Indentation Specified in Character Units for First Line of Paragraph)
	private int firstLineChars = Integer.MIN_VALUE;

	// hanging (Hanging Indentation)
	private int hanging = Integer.MIN_VALUE;

	// hangingChars (Hanging Indentation Specified in Character Units)
	private int hangingChars = Integer.MIN_VALUE;

	// left (Left Indentation)
	private int left = Integer.MIN_VALUE;

	// leftChars (Left Indentation Specified in Character Units)
	private int leftChars = Integer.MIN_VALUE;

	// right (Right Indentation)
	private int right = Integer.MIN_VALUE;

	// rightChars (Right Indentation Specified in Character Units)
	private int rightChars = Integer.MIN_VALUE;

	/**
	 * Copies every field, unset sentinels included, so the copy serialises to the same text as the
	 * original.
	 */
	@Override
	public Indentation clone () {
		var ret = new Indentation();
		ret.firstLine = this.firstLine;
		ret.firstLineChars = this.firstLineChars;
		ret.hanging = this.hanging;
		ret.hangingChars = this.hangingChars;
		ret.left = this.left;
		ret.leftChars = this.leftChars;
		ret.right = this.right;
		ret.rightChars = this.rightChars;
		return ret;
	}

	public int getFirstLine () {
		return firstLine;
	}

	public int getFirstLineChars () {
		return firstLineChars;
	}

	public int getHanging () {
		return hanging;
	}

	public int getHangingChars () {
		return hangingChars;
	}

	public int getLeft () {
		return left;
	}

	public int getLeftChars () {
		return leftChars;
	}

	public int getRight () {
		return right;
	}

	public int getRightChars () {
		return rightChars;
	}

	public void setFirstLine (int firstLine) {
		this.firstLine = firstLine;
	}

	public void setFirstLineChars (int firstLineChars) {
		this.firstLineChars = firstLineChars;
	}

	public void setHanging (int hanging) {
		this.hanging = hanging;
	}

	public void setHangingChars (int hangingChars) {
		this.hangingChars = hangingChars;
	}

	public void setLeft (int left) {
		this.left = left;
	}

	public void setLeftChars (int leftChars) {
		this.leftChars = leftChars;
	}

	public void setRight (int right) {
		this.right = right;
	}

	public void setRightChars (int rightChars) {
		this.rightChars = rightChars;
	}

	@Override
	public String toString () {
		// Attributes are written in a fixed order: firstLine, firstLineChars, hanging,
		// hangingChars, left, leftChars, right, rightChars. Setting a field back to
		// Integer.MIN_VALUE removes its attribute, while any other value, negative ones included,
		// is written. With only left set to 720 the result is <w:ind w:left="720" />.
		String ret = "<w:ind";
		if (firstLine > Integer.MIN_VALUE)
			ret += " w:firstLine=\"" + firstLine + "\"";
		if (firstLineChars > Integer.MIN_VALUE)
			ret += " w:firstLineChars=\"" + firstLineChars + "\"";
		if (hanging > Integer.MIN_VALUE)
			ret += " w:hanging=\"" + hanging + "\"";
		if (hangingChars > Integer.MIN_VALUE)
			ret += " w:hangingChars=\"" + hangingChars + "\"";
		if (left > Integer.MIN_VALUE)
			ret += " w:left=\"" + left + "\"";
		if (leftChars > Integer.MIN_VALUE)
			ret += " w:leftChars=\"" + leftChars + "\"";
		if (right > Integer.MIN_VALUE)
			ret += " w:right=\"" + right + "\"";
		if (rightChars > Integer.MIN_VALUE)
			ret += " w:rightChars=\"" + rightChars + "\"";
		// The element is self-closing even when no attribute was added, which gives <w:ind />.
		ret += " />";
		return ret;
	}
}
