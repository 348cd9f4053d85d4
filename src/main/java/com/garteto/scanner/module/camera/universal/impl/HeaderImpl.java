/*
 * Marker base type for header items; adds nothing to BaseImpl.
 */
package com.garteto.scanner.module.camera.universal.impl;

public abstract class HeaderImpl extends BaseImpl {

}
