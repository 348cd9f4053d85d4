/*
 * Defines a mask that adds nothing to SingleSideMaskImpl except passing its name.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

public class BankCard2MaskImpl extends SingleSideMaskImpl {

    public BankCard2MaskImpl(String name) {
        super(name);
    }

}
