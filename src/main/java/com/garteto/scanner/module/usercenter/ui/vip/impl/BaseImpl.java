/*
 * Gives each VIP-page component java.util.Observable support; attachHost registers one observer
 * and returns this so calls can be chained.
 */
package com.garteto.scanner.module.usercenter.ui.vip.impl;

import java.util.Observable;
import java.util.Observer;

public class BaseImpl extends Observable {

    /**
     * 设置观察者
     */
    public BaseImpl attachHost(Observer observable) {
        addObserver(observable);
        return this;
    }

}
