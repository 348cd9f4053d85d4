/*
 * Defines a mask that adds nothing to SingleSideMaskImpl except passing its name.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

public class BankCard4MaskImpl extends SingleSideMaskImpl {


    public BankCard4MaskImpl(String name) {
        super(name);
    }

}
