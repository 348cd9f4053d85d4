package com.quavarix.office.word.drawing;

/**
 * Common base of the wrap variants. Each subclass overrides clone with its own return type.
 */
public abstract class WrapType {
    /**
     * Clones a WrapType.
     * 
     * @return The clone.
     */
    @Override
    public abstract WrapType clone();
}
