/*
 * Stateless bullet size written as an empty buSzTx element; clone returns a fresh instance.
 */
package com.quavarix.office.drawing;

public class TextBulletSizeFollowText extends TextBulletSize {
    @Override
    public TextBulletSizeFollowText clone() {
        return new TextBulletSizeFollowText();
    }

    @Override
    public String toString() {
        return "<a:buSzTx/>";
    }
}
