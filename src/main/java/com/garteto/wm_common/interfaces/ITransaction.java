/*
 * Declares two callbacks for a yes or no satisfaction choice.
 */
package com.garteto.wm_common.interfaces;

public interface ITransaction {
    void onClickSatisNo();
    void onClickSatisYes();
}
