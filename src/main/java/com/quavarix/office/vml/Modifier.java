/*
 * Translates between the string tokens of VML attributes and the package's enumeration constants,
 * in both directions. Each parse method compares its input with String.equals, so matching is
 * exact and case-sensitive with no trimming, and null or any unmatched string falls through to the
 * enum's NONE constant; parseBoolean returns false in that case instead. Each ...ToString method
 * compares by identity and returns "none" for NONE, for null, or for any constant without a
 * branch. Where an enum has both a parser and a writer, the two use the same token for each
 * constant, so a recognised token written back gives the same string. An unrecognised token
 * becomes NONE and then "none", so the original text is lost. The class holds no state, and each
 * result depends only on the argument.
 */
package com.quavarix.office.vml;

/**
 * This class provides static methods that apply any modifiers that VML defined
 * as enumerations.
 *
 */
final class Modifier
{
	/**
	 * Parse an object type.
	 */
	static ObjectType parseObjectType( final String value )
	{
		// Tests the capitalised object-type tokens one by one. Each branch repeats the null check,
		// so a null value skips every comparison and reaches the NONE fallback. Example: "Button"
		// gives BUTTON, while "button" or " Button" matches nothing and gives NONE.
		if( value != null && value.equals( "Button" ) )
		{
			return ObjectType.BUTTON;
		}
		else if( value != null && value.equals( "Checkbox" ) )
		{
			return ObjectType.CHECKBOX;
		}
		else if( value != null && value.equals( "Dialog" ) )
		{
			return ObjectType.DIALOG;
		}
		else if( value != null && value.equals( "Drop" ) )
		{
			return ObjectType.DROPDOWN_BOX;
		}
		else if( value != null && value.equals( "Edit" ) )
		{
			return ObjectType.EDIT;
		}
		else if( value != null && value.equals( "GBox" ) )
		{
			return ObjectType.GROUP_BOX;
		}
		else if( value != null && value.equals( "Group" ) )
		{
			return ObjectType.GROUP;
		}
		else if( value != null && value.equals( "Label" ) )
		{
			return ObjectType.LABEL;
		}
		else if( value != null && value.equals( "LineA" ) )
		{
			return ObjectType.AUDITING_LINE;
		}
		else if( value != null && value.equals( "List" ) )
		{
			return ObjectType.LIST;
		}
		else if( value != null && value.equals( "Movie" ) )
		{
			return ObjectType.MOVIE;
		}
		else if( value != null && value.equals( "Note" ) )
		{
			return ObjectType.NOTE;
		}
		else if( value != null && value.equals( "Pict" ) )
		{
			// "Pict" yields IMAGE here, while parseClipboardFormatType maps the same token to
			// ENHANCED_METAFILE. Which meaning applies depends only on which parser the caller
			// picks.
			return ObjectType.IMAGE;
		}
		else if( value != null && value.equals( "Radio" ) )
		{
			return ObjectType.RADIO_BUTTON;
		}
		else if( value != null && value.equals( "Rect" ) )
		{
			return ObjectType.RECTANGLE;
		}
		else if( value != null && value.equals( "RectA" ) )
		{
			// "RectA" is tested after "Rect", but the order does not matter because equals
			// compares whole strings. "RectA" never hits the "Rect" branch, and "LineA" is handled
			// the same way.
			return ObjectType.AUDITING_RECTANGLE;
		}
		else if( value != null && value.equals( "Scroll" ) )
		{
			return ObjectType.SCROLL_BAR;
		}
		else if( value != null && value.equals( "Shape" ) )
		{
			return ObjectType.SHAPE;
		}
		else if( value != null && value.equals( "Spin" ) )
		{
			return ObjectType.SPIN_BUTTON;
		}
		// Reached for null, the empty string, or any token not listed above, so the result alone
		// can't tell a missing attribute from an unknown one.
		return ObjectType.NONE;
	}

	/**
	 * Convert to a black and white mode string.
	 */
	static String blackWhiteModeToString( final BlackWhiteMode mode )
	{
		// A null mode matches no branch and yields "none", the same as BlackWhiteMode.NONE. The
		// tokens are the ones parseBlackWhiteMode accepts, so writing the result of parsing a
		// recognised token returns that token.
		if( mode == BlackWhiteMode.AUTO )
		{
			return "auto";
		}
		else if( mode == BlackWhiteMode.BLACK )
		{
			return "black";
		}
		else if( mode == BlackWhiteMode.BLACK_TEXT_AND_LINES )
		{
			return "blackTextAndLines";
		}
		else if( mode == BlackWhiteMode.COLOR )
		{
			return "color";
		}
		else if( mode == BlackWhiteMode.GRAY_OUTLINE )
		{
			return "grayOutline";
		}
		else if( mode == BlackWhiteMode.GRAY_SCALE )
		{
			return "grayScale";
		}
		else if( mode == BlackWhiteMode.HIDE )
		{
			return "hide";
		}
		else if( mode == BlackWhiteMode.HIGH_CONTRAST )
		{
			return "highContrast";
		}
		else if( mode == BlackWhiteMode.INVERSE_GRAYSCALE )
		{
			// INVERSE_GRAYSCALE writes "inverseGray" and LIGHT_GRAYSCALE writes "lightGrayscale".
			// These spellings differ from the constant names and must stay identical to the tokens
			// parseBlackWhiteMode tests, or a written value would parse back as NONE.
			return "inverseGray";
		}
		else if( mode == BlackWhiteMode.LIGHT_GRAYSCALE )
		{
			return "lightGrayscale";
		}
		else if( mode == BlackWhiteMode.DO_NOT_SHOW )
		{
			// DO_NOT_SHOW round-trips through "undrawn", a token not derived from the constant's
			// name.
			return "undrawn";
		}
		else if( mode == BlackWhiteMode.WHITE )
		{
			return "white";
		}
		// "none" is not a token parseBlackWhiteMode checks, so it parses back to NONE through that
		// method's fallback, which keeps NONE stable across a write and re-read.
		return "none";
	}

	/**
	 * Convert to a border type string.
	 */
	static String borderTypeToString( final BorderType type )
	{
		// Each BorderType constant maps to the token parseBorderType tests for it. Editing one
		// side without the other breaks round trips; for example, SINGLE_LINE writes "single",
		// which parses back to SINGLE_LINE.
		if( type == BorderType.DASH )
		{
			return "dash";
		}
		else if( type == BorderType.DASH_DOT_DOT )
		{
			return "dashDotDot";
		}
		else if( type == BorderType.STROKED_DASH_DOT )
		{
			return "dashDotStroked";
		}
		else if( type == BorderType.SMALL_DASH )
		{
			return "dashedSmall";
		}
		else if( type == BorderType.DOT )
		{
			return "dot";
		}
		else if( type == BorderType.DOT_DASH )
		{
			return "dotDash";
		}
		else if( type == BorderType.DOUBLE_LINE )
		{
			return "double";
		}
		else if( type == BorderType.DOUBLE_WAVE )
		{
			return "doubleWave";
		}
		else if( type == BorderType.HAIRLINE )
		{
			return "hairline";
		}
		else if( type == BorderType.INSET )
		{
			// INSET and OUTSET keep the capitalised "HTML" prefix. parseBorderType compares
			// case-sensitively, so "htmlInset" would not parse back to INSET.
			return "HTMLInset";
		}
		else if( type == BorderType.OUTSET )
		{
			return "HTMLOutset";
		}
		else if( type == BorderType.SINGLE_LINE )
		{
			return "single";
		}
		else if( type == BorderType.THICK_LINE )
		{
			return "thick";
		}
		else if( type == BorderType.THIN_THICK_THIN  )
		{
			// THIN_THICK_THIN writes "thickBetweenThin", the same token strokeLineStyleToString
			// writes for THICK_BETWEEN_THIN. The string alone doesn't show which enum it came
			// from.
			return "thickBetweenThin";
		}
		else if( type == BorderType.LARGE_THIN_THICK_THIN )
		{
			return "thickBetweenThinLarge";
		}
		else if( type == BorderType.SMALL_THIN_THICK_THIN )
		{
			return "thickBetweenThinSmall";
		}
		else if( type == BorderType.THICK_THIN )
		{
			return "thickThin";
		}
		else if( type == BorderType.THICK_THIN_LARGE_GAP )
		{
			return "thickThinLarge";
		}
		else if( type == BorderType.SMALL_THICK_THIN )
		{
			return "thickThinSmall";
		}
		else if( type == BorderType.THIN_THICK )
		{
			return "thinThick";
		}
		else if( type == BorderType.THIN_THICK_LARGE_GAP )
		{
			return "thinThickLarge";
		}
		else if( type == BorderType.THIN_THICK_SMALL_GAP )
		{
			return "thinThickSmall";
		}
		else if( type == BorderType.THREE_D_EMBOSSED )
		{
			return "threeDEmboss";
		}
		else if( type == BorderType.THREE_D_ENGRAVED )
		{
			return "threeDEngrave";
		}
		else if( type == BorderType.TRIPLE_LINE )
		{
			return "triple";
		}
		else if( type == BorderType.WAVE )
		{
			return "wave";
		}
		// Also returned for a null type and for BorderType.NONE, and it parses back to NONE.
		return "none";
	}

	/**
	 * Convert to an connector type string.
	 */
	static String connectorTypeToString( final ConnectorType type )
	{
		// Three connector shapes have tokens; null or NONE yields "none", and parseConnectorType
		// maps each token back.
		if( type == ConnectorType.CURVED )
		{
			return "curved";
		}
		else if( type == ConnectorType.ELBOW )
		{
			return "elbow";
		}
		else if( type == ConnectorType.STRAIGHT )
		{
			return "straight";
		}
		return "none";
	}

	/**
	 * Convert to an extension handling behavior string.
	 */
	static String extensionHandlingBehaviorToString(
		final ExtensionHandlingBehavior behavior )
	{
		// The tokens don't follow the constant names: RENDERABLE writes "backwardCompatible",
		// EDITABLE writes "edit" and NOT_RENDERABLE writes "view". parseExtensionHandlingBehavior
		// uses the same pairs, so each value round-trips.
		if( behavior == ExtensionHandlingBehavior.RENDERABLE )
		{
			return "backwardCompatible";
		}
		else if( behavior == ExtensionHandlingBehavior.EDITABLE )
		{
			return "edit";
		}
		else if( behavior == ExtensionHandlingBehavior.NOT_RENDERABLE )
		{
			return "view";
		}
		return "none";
	}

	/**
	 * Convert to a fill type string.
	 */
	static String fillTypeToString( final FillType type )
	{
		// STRETCH_IMAGE writes "frame", LINEAR_GRADIENT writes "gradient", IMAGE_PATTERN writes
		// "pattern" and TILED_IMAGE writes "tile". parseFillType maps each of these tokens back to
		// the same constant.
		if( type == FillType.BACKGROUND )
		{
			return "background";
		}
		else if( type == FillType.STRETCH_IMAGE )
		{
			return "frame";
		}
		else if( type == FillType.LINEAR_GRADIENT )
		{
			return "gradient";
		}
		else if( type == FillType.CENTERED_RADIAL_GRADIENT )
		{
			return "gradientCenter";
		}
		else if( type == FillType.RADIAL_GRADIENT )
		{
			return "gradientRadial";
		}
		else if( type == FillType.UNSCALED_GRADIENT )
		{
			return "gradientUnscaled";
		}
		else if( type == FillType.IMAGE_PATTERN )
		{
			return "pattern";
		}
		else if( type == FillType.SOLID )
		{
			return "solid";
		}
		else if( type == FillType.TILED_IMAGE )
		{
			return "tile";
		}
		return "none";
	}

	/**
	 * Convert to a horizontal alignment type string.
	 */
	static String horizontalAlignmentTypeToString(
		final HorizontalAlignmentType type )
	{
		// Writes lowercase tokens, matching parseHorizontalAlignmentType.
		// parseHorizontalTextAlignment expects capitalised tokens such as "Center" and would give
		// NONE for these.
		if( type == HorizontalAlignmentType.CENTER )
		{
			return "center";
		}
		else if( type == HorizontalAlignmentType.LEFT )
		{
			return "left";
		}
		else if( type == HorizontalAlignmentType.RIGHT )
		{
			return "right";
		}
		return "none";
	}

	/**
	 * Convert to an image aspect type string.
	 */
	static String imageAspectToString( final ImageAspect aspect )
	{
		// IGNORE_ASPECT_RATIO writes the short token "ignore", which parseImageAspect maps back;
		// null and NONE give "none".
		if( aspect == ImageAspect.AT_LEAST )
		{
			return "atLeast";
		}
		else if( aspect == ImageAspect.AT_MOST )
		{
			return "atMost";
		}
		else if( aspect == ImageAspect.IGNORE_ASPECT_RATIO )
		{
			return "ignore";
		}
		return "none";
	}

	/**
	 * Convert to an inset mode type string.
	 */
	static String insetModeToString( final InsetMode mode )
	{
		// Only two inset modes have tokens; anything else, null included, writes "none".
		if( mode == InsetMode.AUTO )
		{
			return "auto";
		}
		else if( mode == InsetMode.CUSTOM )
		{
			return "custom";
		}
		return "none";
	}

	/**
	 * Convert to a stroke arrow length type string.
	 */
	static String strokeArrowLengthToString( final StrokeArrowLength length )
	{
		// Shares "medium" with strokeArrowWidthToString. Whether it reads back as a length or a
		// width depends on which parser the caller uses.
		if( length == StrokeArrowLength.LONG )
		{
			return "long";
		}
		else if( length == StrokeArrowLength.MEDIUM )
		{
			return "medium";
		}
		else if( length == StrokeArrowLength.SHORT )
		{
			return "short";
		}
		return "none";
	}

	/**
	 * Convert to a stroke arrow type string.
	 */
	static String strokeArrowTypeToString( final StrokeArrowType type )
	{
		// Five arrowhead shapes map to their lowercase names; null and NONE give "none".
		if( type == StrokeArrowType.BLOCK )
		{
			return "block";
		}
		else if( type == StrokeArrowType.CLASSIC )
		{
			return "classic";
		}
		else if( type == StrokeArrowType.DIAMOND )
		{
			return "diamond";
		}
		else if( type == StrokeArrowType.OPEN )
		{
			return "open";
		}
		else if( type == StrokeArrowType.OVAL )
		{
			return "oval";
		}
		return "none";
	}

	/**
	 * Convert to a stroke arrow width type string.
	 */
	static String strokeArrowWidthToString( final StrokeArrowWidth width )
	{
		if( width == StrokeArrowWidth.MEDIUM )
		{
			return "medium";
		}
		else if( width == StrokeArrowWidth.NARROW )
		{
			return "narrow";
		}
		else if( width == StrokeArrowWidth.WIDE )
		{
			return "wide";
		}
		return "none";
	}

	/**
	 * Convert to an stroke end cap type string.
	 */
	static String strokeEndCapTypeToString( final StrokeEndCapType type )
	{
		// "round" is also written by strokeJoinStyleToString for StrokeJoinStyle.ROUND. The two
		// enums are separate, and only the matching parser restores each one.
		if( type == StrokeEndCapType.FLAT )
		{
			return "flat";
		}
		else if( type == StrokeEndCapType.ROUND )
		{
			return "round";
		}
		else if( type == StrokeEndCapType.SQUARE )
		{
			return "square";
		}
		return "none";
	}

	/**
	 * Convert to an stroke join style type string.
	 */
	static String strokeJoinStyleToString( final StrokeJoinStyle style )
	{
		// Three join styles map to lowercase names that parseStrokeJoinStyle reads back; null and
		// NONE give "none".
		if( style == StrokeJoinStyle.BEVEL )
		{
			return "bevel";
		}
		else if( style == StrokeJoinStyle.MITER )
		{
			return "miter";
		}
		else if( style == StrokeJoinStyle.ROUND )
		{
			return "round";
		}
		return "none";
	}

	/**
	 * Convert to an stroke line style type string.
	 */
	static String strokeLineStyleToString( final StrokeLineStyle style )
	{
		// THICK_BETWEEN_THIN writes "thickBetweenThin". parseStrokeLineStyle maps that back to
		// THICK_BETWEEN_THIN, whereas parseBorderType would map it to BorderType.THIN_THICK_THIN.
		if( style == StrokeLineStyle.SINGLE )
		{
			return "single";
		}
		else if( style == StrokeLineStyle.THICK_BETWEEN_THIN )
		{
			return "thickBetweenThin";
		}
		else if( style == StrokeLineStyle.THICK_THIN )
		{
			return "thickThin";
		}
		else if( style == StrokeLineStyle.THIN_THICK )
		{
			return "thinThick";
		}
		else if( style == StrokeLineStyle.THIN_THIN )
		{
			return "thinThin";
		}
		return "none";
	}

	/**
	 * Parse a border type.
	 */
	static BorderType parseBorderType( final String value )
	{
		// Exact, case-sensitive match against the tokens borderTypeToString writes. For example,
		// "thinThickSmall" gives THIN_THICK_SMALL_GAP, while "ThinThickSmall" gives NONE.
		if( value != null && value.equals( "dash" ) )
		{
			return BorderType.DASH;
		}
		else if( value != null && value.equals( "dashDotDot" ) )
		{
			return BorderType.DASH_DOT_DOT;
		}
		else if( value != null && value.equals( "dashDotStroked" ) )
		{
			return BorderType.STROKED_DASH_DOT;
		}
		else if( value != null && value.equals( "dashedSmall" ) )
		{
			return BorderType.SMALL_DASH;
		}
		else if( value != null && value.equals( "dot" ) )
		{
			return BorderType.DOT;
		}
		else if( value != null && value.equals( "dotDash" ) )
		{
			return BorderType.DOT_DASH;
		}
		else if( value != null && value.equals( "double" ) )
		{
			return BorderType.DOUBLE_LINE;
		}
		else if( value != null && value.equals( "doubleWave" ) )
		{
			return BorderType.DOUBLE_WAVE;
		}
		else if( value != null && value.equals( "hairline" ) )
		{
			return BorderType.HAIRLINE;
		}
		else if( value != null && value.equals( "HTMLInset" ) )
		{
			return BorderType.INSET;
		}
		else if( value != null && value.equals( "HTMLOutset" ) )
		{
			return BorderType.OUTSET;
		}
		else if( value != null && value.equals( "single" ) )
		{
			return BorderType.SINGLE_LINE;
		}
		else if( value != null && value.equals( "thick" ) )
		{
			return BorderType.THICK_LINE;
		}
		else if( value != null && value.equals( "thickBetweenThin" ) )
		{
			return BorderType.THIN_THICK_THIN;
		}
		else if( value != null && value.equals( "thickBetweenThinLarge" ) )
		{
			return BorderType.LARGE_THIN_THICK_THIN;
		}
		else if( value != null && value.equals( "thickBetweenThinSmall" ) )
		{
			return BorderType.SMALL_THIN_THICK_THIN;
		}
		else if( value != null && value.equals( "thickThin" ) )
		{
			return BorderType.THICK_THIN;
		}
		else if( value != null && value.equals( "thickThinLarge" ) )
		{
			return BorderType.THICK_THIN_LARGE_GAP;
		}
		else if( value != null && value.equals( "thickThinSmall" ) )
		{
			return BorderType.SMALL_THICK_THIN;
		}
		else if( value != null && value.equals( "thinThick" ) )
		{
			return BorderType.THIN_THICK;
		}
		else if( value != null && value.equals( "thinThickLarge" ) )
		{
			return BorderType.THIN_THICK_LARGE_GAP;
		}
		else if( value != null && value.equals( "thinThickSmall" ) )
		{
			return BorderType.THIN_THICK_SMALL_GAP;
		}
		else if( value != null && value.equals( "threeDEmboss" ) )
		{
			return BorderType.THREE_D_EMBOSSED;
		}
		else if( value != null && value.equals( "threeDEngrave" ) )
		{
			return BorderType.THREE_D_ENGRAVED;
		}
		else if( value != null && value.equals( "triple" ) )
		{
			return BorderType.TRIPLE_LINE;
		}
		else if( value != null && value.equals( "wave" ) )
		{
			return BorderType.WAVE;
		}
		// Null, the empty string and unknown tokens all give NONE. The token "none" has no branch
		// and also ends here.
		return BorderType.NONE;
	}

	/**
	 * Parse a boolean string.
	 */
	static boolean parseBoolean( final String value )
	{
		// Guards the toLowerCase call below, which would throw on null; a missing value counts as
		// false.
		if( value == null )
		{
			return false;
		}

		// Lowercasing makes this test case-insensitive, unlike every other parser here, so "T",
		// "True" and "TRUE" all give true.
		final String lowercase = value.toLowerCase();
		// Only "t" and "true" give true. "f", "false", "1", "yes", the empty string and anything
		// else give false, and nothing is trimmed, so " true" is false.
		return lowercase.equals( "t" ) || lowercase.equals( "true" );
	}

	/**
	 * Parse a clipboard format type.
	 */
	static ClipboardFormatType parseClipboardFormatType( final String value )
	{
		// "Pict" and "PictOld" are separate branches. equals compares whole strings, so "PictOld"
		// never matches the "Pict" branch and the branch order does not matter.
		if( value != null && value.equals( "Bitmap" ) )
		{
			return ClipboardFormatType.BITMAP;
		}
		else if( value != null && value.equals( "Pict" ) )
		{
			return ClipboardFormatType.ENHANCED_METAFILE;
		}
		else if( value != null && value.equals( "PictOld" ) )
		{
			return ClipboardFormatType.WINDOWS_METAFILE;
		}
		else if( value != null && value.equals( "PictPrint" ) )
		{
			return ClipboardFormatType.PRINTER_PICTURE;
		}
		else if( value != null && value.equals( "PictScreen" ) )
		{
			return ClipboardFormatType.SCREEN_PICTURE;
		}
		return ClipboardFormatType.NONE;
	}

	/**
	 * Parse an extension handling behavior.
	 */
	static ExtensionHandlingBehavior parseExtensionHandlingBehavior(
		final String value )
	{
		// Reverse of extensionHandlingBehaviorToString: "backwardCompatible" gives RENDERABLE and
		// "view" gives NOT_RENDERABLE.
		if( value != null && value.equals( "backwardCompatible" ) )
		{
			return ExtensionHandlingBehavior.RENDERABLE;
		}
		else if( value != null && value.equals( "edit" ) )
		{
			return ExtensionHandlingBehavior.EDITABLE;
		}
		else if( value != null && value.equals( "view" ) )
		{
			return ExtensionHandlingBehavior.NOT_RENDERABLE;
		}
		return ExtensionHandlingBehavior.NONE;
	}

	/**
	 * Parse a script language.
	 */
	static ScriptLanguage parseScriptLanguage( final String value )
	{
		// The language arrives as a digit string and is compared as text, not parsed as a number.
		// "2" gives VISUAL_BASIC, but "02", " 2" or "2.0" give NONE.
		if( value != null && value.equals( "1" ) )
		{
			return ScriptLanguage.JAVA;
		}
		else if( value != null && value.equals( "2" ) )
		{
			return ScriptLanguage.VISUAL_BASIC;
		}
		else if( value != null && value.equals( "3" ) )
		{
			return ScriptLanguage.ASP;
		}
		else if( value != null && value.equals( "4" ) )
		{
			return ScriptLanguage.OTHER;
		}
		return ScriptLanguage.NONE;
	}

	/**
	 * Parse a dropdown style.
	 */
	static DropdownStyle parseDropdownStyle( final String value )
	{
		// Capitalised tokens only, so "combo" in lowercase gives NONE.
		if( value != null && value.equals( "Combo" ) )
		{
			return DropdownStyle.COMBO;
		}
		else if( value != null && value.equals( "ComboEdit" ) )
		{
			return DropdownStyle.COMBO_EDIT;
		}
		else if( value != null && value.equals( "Simple" ) )
		{
			return DropdownStyle.SIMPLE;
		}
		return DropdownStyle.NONE;
	}

	/**
	 * Parse a checkbox state.
	 */
	static CheckBoxState parseCheckBoxState( final String value )
	{
		// "0" is a real state (UNCHECKED), not the fallback. NONE comes only from null or a string
		// other than "0", "1" or "2".
		if( value != null && value.equals( "0" ) )
		{
			return CheckBoxState.UNCHECKED;
		}
		else if( value != null && value.equals( "1" ) )
		{
			return CheckBoxState.CHECKED;
		}
		else if( value != null && value.equals( "2" ) )
		{
			return CheckBoxState.MIXED_SELECTION;
		}
		return CheckBoxState.NONE;
	}

	/**
	 * Parse script location.
	 */
	static ScriptLocation parseScriptLocation( final String value )
	{
		// Only "1" and "2" are defined; "0", "3" and any other value give NONE.
		if( value != null && value.equals( "1" ) )
		{
			return ScriptLocation.HEAD;
		}
		else if( value != null && value.equals( "2" ) )
		{
			return ScriptLocation.BODY;
		}
		return ScriptLocation.NONE;
	}

	/**
	 * Parse a black and white mode type.
	 */
	static BlackWhiteMode parseBlackWhiteMode( final String value )
	{
		// Reverse of blackWhiteModeToString, using its exact tokens. For example, "undrawn" gives
		// DO_NOT_SHOW and "inverseGray" gives INVERSE_GRAYSCALE.
		if( value != null && value.equals( "auto" ) )
		{
			return BlackWhiteMode.AUTO;
		}
		else if( value != null && value.equals( "black" ) )
		{
			return BlackWhiteMode.BLACK;
		}
		else if( value != null && value.equals( "blackTextAndLines" ) )
		{
			return BlackWhiteMode.BLACK_TEXT_AND_LINES;
		}
		else if( value != null && value.equals( "color" ) )
		{
			return BlackWhiteMode.COLOR;
		}
		else if( value != null && value.equals( "grayOutline" ) )
		{
			return BlackWhiteMode.GRAY_OUTLINE;
		}
		else if( value != null && value.equals( "grayScale" ) )
		{
			return BlackWhiteMode.GRAY_SCALE;
		}
		else if( value != null && value.equals( "hide" ) )
		{
			return BlackWhiteMode.HIDE;
		}
		else if( value != null && value.equals( "highContrast" ) )
		{
			return BlackWhiteMode.HIGH_CONTRAST;
		}
		else if( value != null && value.equals( "inverseGray" ) )
		{
			return BlackWhiteMode.INVERSE_GRAYSCALE;
		}
		else if( value != null && value.equals( "lightGrayscale" ) )
		{
			return BlackWhiteMode.LIGHT_GRAYSCALE;
		}
		else if( value != null && value.equals( "undrawn" ) )
		{
			return BlackWhiteMode.DO_NOT_SHOW;
		}
		else if( value != null && value.equals( "white" ) )
		{
			return BlackWhiteMode.WHITE;
		}
		return BlackWhiteMode.NONE;
	}

	/**
	 * Parse an inset mode type.
	 */
	static InsetMode parseInsetMode( final String value )
	{
		// Accepts "auto" and "custom" only, the two tokens insetModeToString writes.
		if( value != null && value.equals( "auto" ) )
		{
			return InsetMode.AUTO;
		}
		else if( value != null && value.equals( "custom" ) )
		{
			return InsetMode.CUSTOM;
		}
		return InsetMode.NONE;
	}

	/**
	 * Parse an horizontal alignment type.
	 */
	static HorizontalAlignmentType parseHorizontalAlignmentType(
		final String value )
	{
		// Lowercase tokens, the counterpart of horizontalAlignmentTypeToString. "Center" with a
		// capital gives NONE here, though parseHorizontalTextAlignment accepts it.
		if( value != null && value.equals( "center" ) )
		{
			return HorizontalAlignmentType.CENTER;
		}
		else if( value != null && value.equals( "left" ) )
		{
			return HorizontalAlignmentType.LEFT;
		}
		else if( value != null && value.equals( "right" ) )
		{
			return HorizontalAlignmentType.RIGHT;
		}
		return HorizontalAlignmentType.NONE;
	}

	/**
	 * Parse an connector type.
	 */
	static ConnectorType parseConnectorType( final String value )
	{
		// Accepts the three tokens connectorTypeToString writes; anything else gives NONE.
		if( value != null && value.equals( "curved" ) )
		{
			return ConnectorType.CURVED;
		}
		else if( value != null && value.equals( "elbow" ) )
		{
			return ConnectorType.ELBOW;
		}
		else if( value != null && value.equals( "straight" ) )
		{
			return ConnectorType.STRAIGHT;
		}
		return ConnectorType.NONE;
	}

	/**
	 * Parse vertical text alignment string.
	 */
	static VerticalTextAlignment parseVerticalTextAlignment(
		final String value )
	{
		// Capitalised tokens. "Justify", "Center" and "Distributed" are also accepted by
		// parseHorizontalTextAlignment, but there they produce constants of a different enum.
		if( value != null && value.equals( "Top" ) )
		{
			return VerticalTextAlignment.TOP;
		}
		else if( value != null && value.equals( "Justify" ) )
		{
			return VerticalTextAlignment.JUSTIFY;
		}
		else if( value != null && value.equals( "Center" ) )
		{
			return VerticalTextAlignment.CENTER;
		}
		else if( value != null && value.equals( "Bottom" ) )
		{
			return VerticalTextAlignment.BOTTOM;
		}
		else if( value != null && value.equals( "Distributed" ) )
		{
			return VerticalTextAlignment.DISTRIBUTED;
		}
		return VerticalTextAlignment.NONE;
	}

	/**
	 * Parse horizontal text alignment string.
	 */
	static HorizontalTextAlignment parseHorizontalTextAlignment(
		final String value )
	{
		// "Left" and "Right" have no vertical counterpart; the other three tokens overlap with
		// parseVerticalTextAlignment.
		if( value != null && value.equals( "Left" ) )
		{
			return HorizontalTextAlignment.LEFT;
		}
		else if( value != null && value.equals( "Justify" ) )
		{
			return HorizontalTextAlignment.JUSTIFY;
		}
		else if( value != null && value.equals( "Center" ) )
		{
			return HorizontalTextAlignment.CENTER;
		}
		else if( value != null && value.equals( "Right" ) )
		{
			return HorizontalTextAlignment.RIGHT;
		}
		else if( value != null && value.equals( "Distributed" ) )
		{
			return HorizontalTextAlignment.DISTRIBUTED;
		}
		return HorizontalTextAlignment.NONE;
	}

	/**
	 * Parse a validation type.
	 */
	static ValidationType parseValidationType( final String value )
	{
		// Digit strings "0" to "4" map to validation kinds. "0" gives TEXT rather than NONE, and
		// "5" or a padded digit gives NONE.
		if( value != null && value.equals( "0" ) )
		{
			return ValidationType.TEXT;
		}
		else if( value != null && value.equals( "1" ) )
		{
			return ValidationType.INTEGER;
		}
		else if( value != null && value.equals( "2" ) )
		{
			return ValidationType.NUMBER;
		}
		else if( value != null && value.equals( "3" ) )
		{
			return ValidationType.REFERENCE;
		}
		else if( value != null && value.equals( "4" ) )
		{
			return ValidationType.FORMULA;
		}
		return ValidationType.NONE;
	}

	/**
	 * Parse a selection type.
	 */
	static SelectionType parseSelectionType( final String value )
	{
		// Capitalised tokens, so "single" gives NONE here even though parseStrokeLineStyle accepts
		// it.
		if( value != null && value.equals( "Single" ) )
		{
			return SelectionType.SINGLE;
		}
		else if( value != null && value.equals( "Multi" ) )
		{
			return SelectionType.MULTI;
		}
		else if( value != null && value.equals( "Extend" ) )
		{
			return SelectionType.EXTEND;
		}
		return SelectionType.NONE;
	}

	/**
	 * Parse an image aspect type.
	 */
	static ImageAspect parseImageAspect( final String value )
	{
		// Accepts the three tokens imageAspectToString writes; "none" and others give NONE.
		if( value != null && value.equals( "atLeast" ) )
		{
			return ImageAspect.AT_LEAST;
		}
		else if( value != null && value.equals( "atMost" ) )
		{
			return ImageAspect.AT_MOST;
		}
		else if( value != null && value.equals( "ignore" ) )
		{
			return ImageAspect.IGNORE_ASPECT_RATIO;
		}
		return ImageAspect.NONE;

	}

	/**
	 * Parse a stroke arrow length type.
	 */
	static StrokeArrowLength parseStrokeArrowLength( final String value )
	{
		// "medium" is also accepted by parseStrokeArrowWidth, where it gives
		// StrokeArrowWidth.MEDIUM instead.
		if( value != null && value.equals( "long" ) )
		{
			return StrokeArrowLength.LONG;
		}
		else if( value != null && value.equals( "medium" ) )
		{
			return StrokeArrowLength.MEDIUM;
		}
		else if( value != null && value.equals( "short" ) )
		{
			return StrokeArrowLength.SHORT;
		}
		return StrokeArrowLength.NONE;
	}

	/**
	 * Parse a stroke arrow type.
	 */
	static StrokeArrowType parseStrokeArrowType( final String value )
	{
		// Accepts the five lowercase tokens strokeArrowTypeToString writes; capitalised forms give
		// NONE.
		if( value != null && value.equals( "block" ) )
		{
			return StrokeArrowType.BLOCK;
		}
		else if( value != null && value.equals( "classic" ) )
		{
			return StrokeArrowType.CLASSIC;
		}
		else if( value != null && value.equals( "diamond" ) )
		{
			return StrokeArrowType.DIAMOND;
		}
		else if( value != null && value.equals( "open" ) )
		{
			return StrokeArrowType.OPEN;
		}
		else if( value != null && value.equals( "oval" ) )
		{
			return StrokeArrowType.OVAL;
		}
		return StrokeArrowType.NONE;
	}

	/**
	 * Parse a stroke line style type.
	 */
	static StrokeLineStyle parseStrokeLineStyle( final String value )
	{
		// "thickBetweenThin" gives THICK_BETWEEN_THIN here, while the same token in
		// parseBorderType gives BorderType.THIN_THICK_THIN.
		if( value != null && value.equals( "single" ) )
		{
			return StrokeLineStyle.SINGLE;
		}
		else if( value != null && value.equals( "thickBetweenThin" ) )
		{
			return StrokeLineStyle.THICK_BETWEEN_THIN;
		}
		else if( value != null && value.equals( "thickThin" ) )
		{
			return StrokeLineStyle.THICK_THIN;
		}
		else if( value != null && value.equals( "thinThick" ) )
		{
			return StrokeLineStyle.THIN_THICK;
		}
		else if( value != null && value.equals( "thinThin" ) )
		{
			return StrokeLineStyle.THIN_THIN;
		}
		return StrokeLineStyle.NONE;
	}

	/**
	 * Parse a stroke join style type.
	 */
	static StrokeJoinStyle parseStrokeJoinStyle( final String value )
	{
		// Three tokens, matching strokeJoinStyleToString; "round" is also accepted by
		// parseStrokeEndCapType for a different enum.
		if( value != null && value.equals( "bevel" ) )
		{
			return StrokeJoinStyle.BEVEL;
		}
		else if( value != null && value.equals( "miter" ) )
		{
			return StrokeJoinStyle.MITER;
		}
		else if( value != null && value.equals( "round" ) )
		{
			return StrokeJoinStyle.ROUND;
		}
		return StrokeJoinStyle.NONE;
	}

	/**
	 * Parse a stroke end cap type.
	 */
	static StrokeEndCapType parseStrokeEndCapType( final String value )
	{
		// Accepts "flat", "round" and "square", the tokens strokeEndCapTypeToString writes.
		if( value != null && value.equals( "flat" ) )
		{
			return StrokeEndCapType.FLAT;
		}
		else if( value != null && value.equals( "round" ) )
		{
			return StrokeEndCapType.ROUND;
		}
		else if( value != null && value.equals( "square" ) )
		{
			return StrokeEndCapType.SQUARE;
		}
		return StrokeEndCapType.NONE;
	}

	/**
	 * Parse stroke arrow width type.
	 */
	static StrokeArrowWidth parseStrokeArrowWidth( final String value )
	{
		// Accepts "medium", "narrow" and "wide", matching strokeArrowWidthToString; "medium"
		// overlaps with parseStrokeArrowLength.
		if( value != null && value.equals( "medium" ) )
		{
			return StrokeArrowWidth.MEDIUM;
		}
		else if( value != null && value.equals( "narrow" ) )
		{
			return StrokeArrowWidth.NARROW;
		}
		else if( value != null && value.equals( "wide" ) )
		{
			return StrokeArrowWidth.WIDE;
		}
		return StrokeArrowWidth.NONE;
	}

	/**
	 * Parse a fill type.
	 */
	static FillType parseFillType( final String value )
	{
		// Reverse of fillTypeToString. For example, "frame" gives STRETCH_IMAGE and
		// "gradientCenter" gives CENTERED_RADIAL_GRADIENT.
		if( value != null && value.equals( "background" ) )
		{
			return FillType.BACKGROUND;
		}
		else if( value != null && value.equals( "frame" ) )
		{
			return FillType.STRETCH_IMAGE;
		}
		else if( value != null && value.equals( "gradient" ) )
		{
			return FillType.LINEAR_GRADIENT;
		}
		else if( value != null && value.equals( "gradientCenter" ) )
		{
			return FillType.CENTERED_RADIAL_GRADIENT;
		}
		else if( value != null && value.equals( "gradientRadial" ) )
		{
			return FillType.RADIAL_GRADIENT;
		}
		else if( value != null && value.equals( "gradientUnscaled" ) )
		{
			return FillType.UNSCALED_GRADIENT;
		}
		else if( value != null && value.equals( "pattern" ) )
		{
			return FillType.IMAGE_PATTERN;
		}
		else if( value != null && value.equals( "solid" ) )
		{
			return FillType.SOLID;
		}
		else if( value != null && value.equals( "tile" ) )
		{
			return FillType.TILED_IMAGE;
		}
		// Unknown tokens, the empty string and null give NONE, which fillTypeToString writes as
		// "none".
		return FillType.NONE;
	}
}
