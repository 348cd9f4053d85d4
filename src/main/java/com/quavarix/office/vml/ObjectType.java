package com.quavarix.office.vml;

/**
 * Enumeration for VML object types.
 *
 */
public enum ObjectType
{
	/**
	 * This element specifies a button.
	 */
	BUTTON,

	/**
	 * This element specifies a check box.
	 */
	CHECKBOX,

	/**
	 * This element specifies a dialog box.
	 */
	DIALOG,

	/**
	 * This element specifies a drop-down list box.
	 */
	DROPDOWN_BOX,

	/**
	 * This element specifies an edit field.
	 */
	EDIT,

	/**
	 * This element specifies a group box.
	 */
	GROUP_BOX,

	/**
	 * This element specifies a group.
	 */
	GROUP,

	/**
	 * This element specifies a label.
	 */
	LABEL,

	/**
	 * This element specifies a formula auditing line.
	 */
	AUDITING_LINE,

	/**
	 * This element specifies a list box.
	 */
	LIST,

	/**
	 * This element specifies a movie.
	 */
	MOVIE,

	/**
	 * This element specifies a comment.
	 */
	NOTE,

	/**
	 * This element specifies a picture.
	 */
	IMAGE,

	/**
	 * This element specifies a radio button.
	 */
	RADIO_BUTTON,

	/**
	 * This element specifies a rectangle.
	 */
	RECTANGLE,

	/**
	 * This element specifies a formula auditing rectangle.
	 */
	AUDITING_RECTANGLE,

	/**
	 * This element specifies a scroll bar.
	 */
	SCROLL_BAR,

	/**
	 * This element specifies a group shape.
	 */
	SHAPE,

	/**
	 * This element specifies a spin button.
	 */
	SPIN_BUTTON,

	/**
	 * This object type is undefined.
	 */
	NONE,
}
