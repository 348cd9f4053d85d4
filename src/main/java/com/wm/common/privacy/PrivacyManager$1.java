/*
 * Adapts a PrivacyManager privacy check to an SdkInitListener. The manager, the listener and an
 * int fromType are fixed at construction, and the two overridden callbacks forward to that
 * listener. initThirdsSdk passes fromType to the listener's initThirdSdk, and isInitAnalysis asks
 * the listener whether analysis SDK setup should happen. Both methods choose each step by hashing
 * a string state variable, mixing it with constants and switching on the result. The case labels
 * are therefore steps that move the state forward, not alternatives picked once.
 */
package com.wm.common.privacy;

public class PrivacyManager$1 extends AbstractPrivacyCheckListener {
    /**
     * PrivacyManager instance supplied at construction alongside the listener.
     */
    public final PrivacyManager manager;
    /**
     * Receiver of the forwarded calls; both methods test it for null before any call through it.
     */
    public final SdkInitListener listener;
    /**
     * Integer handed unchanged to the listener's initThirdSdk; this class never inspects it.
     */
    public final int fromType;

    public PrivacyManager$1(PrivacyManager manager, SdkInitListener listener, int fromType) {
        this.manager = manager;
        this.listener = listener;
        this.fromType = fromType;
    }

    /**
     * Forwards the third-party SDK init request with fromType; a nested loop tests the listener
     * for null and picks the next outer state from that outcome.
     */
    public void initThirdsSdk() {
        String state = "\u06ec\u06da\u06e5\u06e6\u06dc\u06e0\u06db\u06e5\u06e1\u06e4\u06dc\u06ec\u06e7\u06df\u06d6\u06e6\u06ec\u06e2\u06e2\u06e6\u06d8\u06d6\u06df\u06d6\u06d8\u06e5\u06e2\u06dc";
        // Local copy of the listener, starting as null; one step fills it, and the null test and
        // the forwarding call read it.
        SdkInitListener sdkInitListener = null;
        outer:
        while (true) {
            // Each pass hashes the current state and XORs it with two constants to select a step;
            // a non-return step stores a new state and breaks back to this switch.
            switch (state.hashCode() ^ 0x32b ^ 0x72adf93c) {
                case -1988897729:
                    return;
                case -1763906503:
                    state = "\u06e5\u06d8\u06e2\u06e4\u06ec\u06e8\u06ec\u06e8\u06e0\u06d6\u06e5\u06eb\u06da\u06d8\u06d6\u06d8\u06d7\u06d6\u06e1";
                    break;
                // Inner loop with its own state string; it leaves only through continue outer,
                // which sets the outer state first.
                case -913340846: {
                    String innerState = "\u06da\u06d6\u06da\u06df\u06e8\u06db\u06d7\u06e5\u06e2\u06dc\u06e2\u06d8\u06d8\u06e0\u06d8\u06e7\u06df\u06dc\u06e7\u06d8\u06d6\u06e1\u06d9\u06dc\u06df\u06e4\u06db\u06e7\u06e1";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xd9452651) {
                            case -672459749:
                                state = "\u06e0\u06db\u06e1\u06d8\u06e8\u06d7\u06dc\u06d7\u06dc\u06e6\u06e1\u06e5\u06d6\u06d8\u06d9\u06d9\u06e7";
                                continue outer;
                            case 161404995:
                                innerState = "\u06e0\u06e7\u06e1\u06d8\u06df\u06eb\u06e6\u06ec\u06df\u06e6\u06d8\u06e1\u06e4\u06e1\u06d6\u06e7\u06d8";
                                break;
                            case 543712538:
                                // The null and non-null outcomes set different inner states, so
                                // each case leaves the inner loop by its own exit.
                                if (sdkInitListener != null) {
                                    innerState = "\u06e6\u06ec\u06e4\u06d9\u06e2\u06d8\u06d8\u06da\u06e5\u06df\u06d7\u06d6\u06e2\u06e1\u06d8\u06e7\u06df\u06db\u06d8\u06d8\u06da\u06e6\u06e8\u06d8";
                                    break;
                                } else {
                                    innerState = "\u06eb\u06e0\u06e5\u06e5\u06db\u06e6\u06da\u06e6\u06e8\u06dc\u06e7\u06d8\u06d8\u06ec\u06dc\u06dc\u06d8\u06d6\u06df\u06e7\u06e5\u06d8\u06e8\u06e7\u06e8\u06e7\u06e5\u06ec\u06d8";
                                    break;
                                }
                            case 1033771972:
                                state = "\u06eb\u06e1\u06d6\u06e2\u06db\u06e6\u06d7\u06e8\u06e0\u06e1\u06df\u06d7\u06e2\u06e4\u06e1\u06e0\u06e5\u06dc\u06e5\u06e2\u06dc\u06d8";
                                continue outer;
                        }
                    }
                }
                case -627994354:
                    // Snapshot of the field, so later steps all read the same reference.
                    sdkInitListener = this.listener;
                    state = "\u06e5\u06d9\u06d8\u06d8\u06e7\u06d7\u06e5\u06d8\u06e0\u06e7\u06e5\u06d8\u06d9\u06e5\u06e5\u06d8\u06e7\u06e7\u06e5\u06e5\u06e8\u06df\u06e0\u06d6\u06e2";
                    break;
                case -61058612:
                    // Dereferences the local copy, so it would throw a NullPointerException if
                    // reached while that copy is still null.
                    sdkInitListener.initThirdSdk(this.fromType);
                    state = "\u06eb\u06e1\u06d6\u06e2\u06db\u06e6\u06d7\u06e8\u06e0\u06e1\u06df\u06d7\u06e2\u06e4\u06e1\u06e0\u06e5\u06dc\u06e5\u06e2\u06dc\u06d8";
                    break;
            }
        }
    }

    /**
     * Reports whether the analysis SDK should be set up, either with the listener's own answer or
     * with a fixed true. A nested null test on the listener sets the state that decides which of
     * these steps runs.
     */
    public boolean isInitAnalysis() {
        String state = "\u06e0\u06e8\u06d7\u06d6\u06e1\u06e6\u06e2\u06db\u06e1\u06d8\u06e1\u06ec\u06db\u06e8\u06e5\u06e1\u06db\u06e7\u06d8\u06d8\u06d7\u06d8\u06db\u06d6\u06e1\u06e8";
        SdkInitListener sdkInitListener = null;
        outer:
        while (true) {
            // Holds the answer; the return after the switch is reached only from the two steps
            // that assign it, because every other step continues the loop.
            boolean initAnalysisSdk;
            switch (state.hashCode() ^ 0x313 ^ 0x872edb9e) {
                case -532927307:
                    sdkInitListener = this.listener;
                    state = "\u06ec\u06d9\u06dc\u06dc\u06db\u06d6\u06d9\u06e7\u06d7\u06d6\u06e6\u06d7\u06e2\u06e5\u06d8\u06e0\u06d9\u06ec\u06e4\u06da\u06e1\u06d8";
                    continue;
                case 1664238546:
                    state = "\u06d8\u06d6\u06ec\u06d7\u06d6\u06e4\u06e1\u06ec\u06e5\u06d8\u06e7\u06e2\u06d8\u06e8\u06d8";
                    continue;
                // Inner loop leaves only through continue outer; a break here just ends the inner
                // switch and re-dispatches the inner state.
                case 1886188508: {
                    String innerState = "\u06d9\u06ec\u06d9\u06e4\u06da\u06e5\u06df\u06df\u06e0\u06d6\u06d6\u06e0\u06e0\u06df\u06e8\u06d8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x55c95034) {
                            case 953251541:
                                innerState = "\u06e7\u06dc\u06e6\u06d8\u06db\u06d6\u06ec\u06db\u06d7\u06e7\u06d6\u06da\u06e8\u06e2\u06e6\u06e7\u06e0\u06e1\u06dc\u06d8\u06d9\u06e8\u06df\u06e1\u06e1\u06d7\u06e2\u06e1\u06d8";
                                break;
                            case 1309421217:
                                state = "\u06e8\u06da\u06e5\u06d8\u06eb\u06db\u06e5\u06d8\u06e1\u06da\u06ec\u06e4\u06d7\u06df\u06e0\u06e6\u06d6\u06d8\u06d8\u06ec";
                                continue outer;
                            case 1854612081:
                                state = "\u06e7\u06eb\u06da\u06d9\u06da\u06e8\u06e4\u06ec\u06ec\u06e0\u06e0\u06ec\u06e6\u06e0\u06e6\u06d8\u06dc\u06dc\u06e1\u06d7\u06d6\u06e0\u06e2\u06e0";
                                continue outer;
                            case 1911686220:
                                // Null and non-null listener lead to different inner states and so
                                // to different outer exits.
                                if (sdkInitListener == null) {
                                    innerState = "\u06d8\u06d8\u06eb\u06e0\u06df\u06eb\u06d8\u06e1\u06e0\u06d7\u06d9\u06e6\u06e1\u06d6\u06e1\u06d8\u06e4\u06eb\u06d8\u06d8";
                                    break;
                                } else {
                                    innerState = "\u06d9\u06d9\u06d9\u06e4\u06e1\u06e1\u06d8\u06da\u06e4\u06e1\u06d8\u06e8\u06e1\u06e4\u06e5\u06e1\u06e8\u06d8\u06d9\u06da\u06e7\u06da\u06d7\u06e8\u06e0\u06e4\u06d7";
                                    break;
                                }
                        }
                    }
                }
                case 2114294798:
                    // Delegates the decision to the listener; the local copy must be non-null here
                    // or this throws.
                    initAnalysisSdk = sdkInitListener.isInitAnalysisSdk();
                    break;
                case 2132206960:
                    // Fixed answer that does not consult the listener at all.
                    initAnalysisSdk = true;
                    break;
                // A hash matching no label loops again with the state unchanged.
                default:
                    continue;
            }
            return initAnalysisSdk;
        }
    }
}
