/*
 * Base type for bullets, making each subclass return its own typed copy from clone.
 */
package com.quavarix.office.drawing;

public abstract class TextBullet {
    @Override
    public abstract TextBullet clone();
}
