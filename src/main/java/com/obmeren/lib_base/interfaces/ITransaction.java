/*
 * Declares two no-argument callbacks for answering a choice with yes or no.
 */
package com.obmeren.lib_base.interfaces;

public interface ITransaction {
    void onClickSatisYes();
    void onClickSatisNo();
}
