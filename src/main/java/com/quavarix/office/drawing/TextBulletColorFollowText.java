/*
 * Stateless bullet colour written as an empty buClrTx element; clone simply returns a fresh
 * instance.
 */
package com.quavarix.office.drawing;

public class TextBulletColorFollowText extends TextBulletColor {
    @Override
    public TextBulletColorFollowText clone() {
        return new TextBulletColorFollowText();
    }

    @Override
    public String toString() {
        return "<a:buClrTx/>";
    }
}
