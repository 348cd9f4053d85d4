/*
 * Nests decrypt status codes as ints; only the exception code is negative.
 */
package com.garteto.wm_common.callback;

public interface Result {

    interface DecryptResult {
        int SUCCESS = 0; //解密成功
        int INCORRECT_PASSWORD = 1; //密码错误
        int HAS_PASSWORD = 2; //需要密码
        int EXCEPTION = -1; //异常
    }
}
