package com.quavarix.office.drawing;

/**
 * This simple type defines bullet font attributes that follow bullet text. Bullet
 * fonts are those specified as just Bullet (rather than some specific font name),
 * and these bullet characters are generated from the Symbol font or others if
 * appropriate. The specified bullet properties follow the text properties.
 */
public class TextBulletTypefaceFollowText extends TextBulletTypeface {

	/**
	 * The type holds no state, so a clone is just a fresh instance.
	 */
	@Override
	public TextBulletTypefaceFollowText clone() {
		return new TextBulletTypefaceFollowText();
	}

	/**
	 * Always the same empty element, since no instance carries anything to write.
	 */
	@Override
	public String toString() {
		return "<a:buFontTx/>";
	}

}
