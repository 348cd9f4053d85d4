/*
 * Holds the server endpoints used to sign payment orders, plus two switches that choose how orders
 * are signed and how a finished payment is checked. The two new-sign URLs are final and are built
 * from Api.BASE_URL plus a fixed path when the class loads. BASE_URL, ALI_PAY and WX_PAY are
 * filled once by the static initializer, one step per loop pass. Those three fields are public and
 * not final, so any code can overwrite them after the class has initialized.
 */
package com.wm.common.pay;

import com.wm.common.user.Api;

public final class PayConstant {
    /**
     * Copied from Api.BASE_URL inside the static block; the String reference is taken once at
     * class initialization, so a later reassignment of Api.BASE_URL is not seen here.
     */
    public static String BASE_URL;
    /**
     * Filled by the static block from a StringBuilder that receives BASE_URL and the Alipay sign
     * path; it stays null until that step runs.
     */
    public static String ALI_PAY;
    /**
     * Built in the static block the same way as ALI_PAY, but with the WeChat sign path.
     */
    public static String WX_PAY;
    public static final String ALI_PAY_NEW = Api.BASE_URL + "appPay/api/alipay/order/newSign";
    public static final String WX_PAY_NEW = Api.BASE_URL + "appPay/api/weixin/order/newSign";
    /**
     * Orders are signed with the nonce, the time and the API key (Api.paySign).
     */
    public static final boolean IS_USE_NEW_SIGN_API = true;
    /**
     * After a payment the app asks the server for the user's VIP and functions instead of trusting
     * the payment SDK's answer alone.
     */
    public static final boolean IS_USE_PAY_UPDATE_SERVICE = true;

    static {
        // The state string picks the next step: its hashCode, XORed with two constants, is matched
        // against the case labels, and each step ends by storing the state for the following pass.
        String state = "\u06d8\u06e7\u06df\u06eb\u06e0\u06e5\u06d8\u06e5\u06d7\u06e8\u06d8\u06db\u06e1\u06e1\u06ec\u06e8\u06dc\u06e7\u06dc\u06df\u06ec\u06e8\u06d8";
        // Both builders are null until their creating step runs, so the append and toString steps
        // for a builder rely on that step having run before them.
        StringBuilder aliPayBuilder = null;
        StringBuilder wxPayBuilder = null;

        loop:
        while (true) {
            // A plain break inside this switch leaves only the switch, so the while loop
            // re-evaluates with the new state; leaving the loop needs the labelled break.
            switch (state.hashCode() ^ 0xe ^ 0xa8fcf907) {
                case -1203636307:
                    aliPayBuilder = new StringBuilder();
                    state = "\u06da\u06eb\u06e8\u06e7\u06eb\u06d8\u06e6\u06e6\u06e6\u06d8\u06e8\u06d6\u06df\u06e1\u06e0\u06db\u06e8\u06db\u06dc\u06d7\u06d6\u06d8\u06ec\u06d8\u06e1\u06d8\u06e2\u06db\u06dc\u06d8";
                    break;
                case -1117163701:
                    // StringBuilder.append with a null String appends the text "null", so BASE_URL
                    // must already be assigned when this step runs for the URL to start with the
                    // host.
                    aliPayBuilder.append(BASE_URL);
                    state = "\u06e4\u06e1\u06d7\u06d7\u06dc\u06e5\u06df\u06da\u06df\u06e5\u06dc\u06d8\u06db\u06e0\u06e6";
                    break;
                case -997892183:
                    wxPayBuilder = new StringBuilder();
                    state = "\u06d8\u06d6\u06d9\u06d6\u06e1\u06eb\u06eb\u06df\u06e0\u06e8\u06df\u06e0\u06d7\u06d8\u06dc\u06e2\u06e4\u06e8\u06d8";
                    break;
                case 266884696:
                    BASE_URL = Api.BASE_URL;
                    state = "\u06ec\u06e1\u06e1\u06dc\u06ec\u06e5\u06d6\u06db\u06ec\u06e7\u06d8\u06d8\u06e6\u06da\u06e8\u06df\u06e8\u06e5\u06d8\u06df\u06e6\u06d8\u06e2\u06e5\u06ec\u06df";
                    break;
                case 462467856:
                    wxPayBuilder.append("appPay/api/weixin/order/sign");
                    state = "\u06e1\u06e8\u06da\u06d8\u06da\u06d9\u06e2\u06e6\u06e8\u06d8\u06e7\u06e8\u06e6\u06dc\u06db\u06d7\u06df\u06e1\u06eb\u06e5\u06e0\u06e8\u06db\u06d8";
                    break;
                case 474343141:
                    WX_PAY = wxPayBuilder.toString();
                    state = "\u06eb\u06ec\u06d8\u06d9\u06db\u06e8\u06d8\u06e6\u06ec\u06e1\u06d8\u06d8\u06df\u06e2\u06da\u06dc\u06d8\u06e7\u06e5\u06e1\u06eb\u06e7\u06da\u06e7\u06df\u06d8";
                    break;
                case 495796866:
                    wxPayBuilder.append(BASE_URL);
                    state = "\u06da\u06e1\u06e5\u06d8\u06ec\u06e1\u06d8\u06d9\u06d7\u06e4\u06d8\u06e4\u06e8\u06e8\u06e7\u06e5\u06da\u06e0\u06da\u06e6\u06e4\u06e2\u06e6\u06ec\u06e8\u06e4\u06db\u06db";
                    break;
                case 957366093:
                    // The labelled break is the loop's only exit, and it ends the static
                    // initializer.
                    break loop;
                case 1013529623:
                    aliPayBuilder.append("appPay/api/alipay/order/sign");
                    state = "\u06e7\u06db\u06da\u06e7\u06df\u06e8\u06d6\u06e6\u06d9\u06db\u06d8\u06db\u06e6\u06d9\u06e4\u06e1\u06d9\u06e4\u06e2\u06e4\u06eb\u06e6\u06d7\u06e2\u06e0";
                    break;
                case 1458302135:
                    ALI_PAY = aliPayBuilder.toString();
                    state = "\u06d6\u06e1\u06df\u06dc\u06dc\u06e1\u06e0\u06dc\u06df\u06eb\u06d6\u06e5\u06e6\u06d9\u06e6\u06df\u06e4\u06db\u06e6\u06e4\u06dc\u06df\u06da\u06e6\u06d8";
            }
        }
    }
}
