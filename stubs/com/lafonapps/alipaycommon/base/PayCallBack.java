// Stand-in for the lafonapps Alipay module (com.lafonapps.alipaycommon), a private module that no
// registry serves: hears the outcome of a purchase.
package com.lafonapps.alipaycommon.base;

public interface PayCallBack {
    void paySuccess();

    void payFailure(String message);
}
