/*
 * Stand-in for the JiGuang one-key verification SDK (cn.jiguang.verifysdk). This host has no SIM
 * card and no mobile data network, so the carrier can not confirm the phone number: every
 * check answers "not available" (code 6001, no mobile data) and the app falls back to the SMS code.
 */
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
