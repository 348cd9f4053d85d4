/*
 * Stand-in for the JiGuang one-key verification SDK (cn.jiguang.verifysdk). This host has no SIM
 * card and no mobile data network, so the carrier can not confirm the phone number: every
 * check answers "not available" (code 6001, no mobile data) and the app falls back to the SMS code.
 */
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    public boolean autoFinish;
    public int timeout;
    public AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener authPageEventListener) {
        this.authPageEventListener = authPageEventListener;
    }
}
