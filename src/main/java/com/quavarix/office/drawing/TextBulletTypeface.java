/*
 * Base type for bullet typeface choices, each subclass supplying its own typed clone.
 */
package com.quavarix.office.drawing;

public abstract class TextBulletTypeface {
    @Override
    public abstract TextBulletTypeface clone();
}
