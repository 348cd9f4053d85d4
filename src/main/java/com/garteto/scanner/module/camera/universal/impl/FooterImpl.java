/*
 * Marker base type for footer items; adds nothing to BaseImpl.
 */
package com.garteto.scanner.module.camera.universal.impl;

public abstract class FooterImpl extends BaseImpl {
}
