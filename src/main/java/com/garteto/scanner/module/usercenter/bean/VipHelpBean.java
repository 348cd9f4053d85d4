/*
 * Plain holder of two int fields and a flag; only the flag can be set through a constructor.
 */
package com.garteto.scanner.module.usercenter.bean;

public class VipHelpBean {

    public int icon;
    public int gifIcon;

    public boolean isMoreScene;

    public VipHelpBean() {}

    public VipHelpBean(boolean isMoreScene) {
        this.isMoreScene = isMoreScene;
    }

}
