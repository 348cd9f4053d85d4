/*
 * Integer payment-method constants; the annotation has source-only retention and marks int fields
 * and parameters.
 */
package com.garteto.scanner.module.usercenter.ui.vip.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 支付类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SubscribeWay {
    int PAY_WECHAT = 1;
    int PAY_ALIPAY = 2;
}
