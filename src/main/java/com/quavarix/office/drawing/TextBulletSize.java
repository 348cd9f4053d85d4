/*
 * Base type for bullet size variants, each supplying its own typed clone.
 */
package com.quavarix.office.drawing;

public abstract class TextBulletSize {
    @Override
    public abstract TextBulletSize clone();
}
