/*
 * Base type for bullet colour choices, each subclass supplying its own typed clone.
 */
package com.quavarix.office.drawing;

public abstract class TextBulletColor {
    @Override
    public abstract TextBulletColor clone();
}
