/*
 * Runs the start-up work that follows a privacy agreement. onPrivacyAgree walks a string-keyed
 * state machine whose steps initialise CommonConfig, AdLimitManager and BriefAnalysisManager,
 * write a log line and call the subclass hook initThirdsSdk. Each step does its work, stores the
 * next state string and loops again. Three steps run their own inner loop to branch on whether
 * code equals 1, whether code equals 0, and on isInitAnalysis(). The method returns normally only
 * through the case holding the return statement.
 */
package com.wm.common.privacy;

import com.wm.common.CommonConfig;
import com.wm.common.ad.AdLimitManager;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.util.LogUtil;

/**
 * Subclasses supply only the third-party SDK start-up; the conditions and sequence of every other
 * init step are fixed inside onPrivacyAgree.
 */
public abstract class AbstractPrivacyCheckListener implements PrivacyCheckListener {
    @Override
    public void onPrivacyAgree(int code) {
        // Each state string picks the next init step through its hash code.
        String state = "\u06df\u06e0\u06d6\u06d8\u06ec\u06dc\u06e8\u06d8\u06dc\u06e1\u06e7\u06d8\u06e4\u06e6\u06ec\u06d9\u06e7\u06dc\u06d8\u06da\u06d9";
        // The label lets inner loops restart the outer dispatch with continue dispatch once they
        // have stored a new state.
        dispatch: while (true) {
            // The key is recomputed from state on every pass, so assigning a new string before
            // continue is what advances the machine. The steps label lets inner branches jump
            // straight to the assignment after this switch.
            steps: switch (state.hashCode() ^ 0x2ec ^ 0x53d68791) {
                case -1859605032:
                    {
                        // Each inner block starts from its own fixed inner state. Its while loop
                        // never completes normally, so control never falls through into the next
                        // outer case.
                        String innerState = "\u06db\u06e7\u06e5\u06d8\u06d7\u06e6\u06d8\u06eb\u06e1\u06d8\u06eb\u06ec\u06e8\u06d8\u06df\u06e5\u06e5\u06dc\u06da\u06df\u06da\u06e7\u06df";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xd91fb46c) {
                                case -1623473714:
                                    break steps;
                                case -172323901:
                                    state = "\u06e5\u06dc\u06d8\u06d8\u06e7\u06e2\u06df\u06eb\u06e0\u06da\u06e0\u06eb\u06df\u06e1\u06e6\u06e5\u06ec\u06e8";
                                    continue dispatch;
                                case 1118438221:
                                    innerState = "\u06d7\u06db\u06eb\u06e6\u06d9\u06eb\u06ec\u06e1\u06e7\u06d9\u06d6\u06d7\u06df\u06d6\u06e2\u06d7\u06d6\u06d8\u06e7\u06d9\u06e8";
                                    continue;
                                case 1294187275:
                                    // Only code == 1 takes the first string; every other value,
                                    // including 0 and negatives, takes the second.
                                    innerState = code == 1
                                            ? "\u06e8\u06e5\u06d6\u06d9\u06e7\u06e8\u06d8\u06e4\u06db\u06e1\u06e0\u06e2\u06e6\u06db\u06da\u06e8\u06e4\u06e1\u06d6"
                                            : "\u06d7\u06e0\u06df\u06e6\u06db\u06e1\u06dc\u06d6\u06ec\u06e4\u06db\u06e6\u06d6\u06db\u06e6\u06ec\u06dc\u06e0";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1461819394:
                    {
                        String innerState = "\u06e6\u06d7\u06e5\u06d8\u06e8\u06e7\u06e4\u06e0\u06e1\u06e5\u06e1\u06ec\u06d8\u06d8\u06e7\u06e7\u06d6";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xf36ea837) {
                                case -927391790:
                                    state = "\u06d7\u06eb\u06ec\u06e1\u06e5\u06d7\u06e7\u06d9\u06d7\u06da\u06d6\u06d8\u06d8\u06e4\u06d9\u06e5\u06d8\u06d8\u06e4\u06d6\u06d8\u06e2\u06eb\u06d8\u06e0\u06ec\u06eb\u06d9\u06db";
                                    continue dispatch;
                                case 1238794596:
                                    innerState = "\u06e5\u06e7\u06e0\u06e1\u06e2\u06df\u06eb\u06db\u06e5\u06e1\u06e7\u06eb\u06e4\u06d9";
                                    continue;
                                case 1620418966:
                                    // This exit stores the same state string that the
                                    // BriefAnalysisManager step stores, so this path rejoins the
                                    // sequence where the analysis init would have led.
                                    state = "\u06ec\u06e6\u06e4\u06dc\u06d7\u06e5\u06e2\u06e6\u06d7\u06ec\u06ec\u06e4\u06e8\u06db\u06d7\u06df\u06db\u06e2\u06e6\u06dc\u06d6\u06d8\u06ec\u06d7\u06df";
                                    continue dispatch;
                                case 1694887711:
                                    // isInitAnalysis() picks between two inner paths, and the
                                    // block can leave toward two different outer states.
                                    innerState = isInitAnalysis()
                                            ? "\u06d8\u06da\u06e2\u06d6\u06ec\u06df\u06e2\u06ec\u06e2\u06e2\u06e1\u06d6\u06dc\u06ec\u06e1\u06db\u06e6\u06df\u06e0\u06da\u06eb\u06da\u06e6\u06d7\u06d9\u06da\u06d9"
                                            : "\u06df\u06d6\u06e6\u06e8\u06e8\u06e1\u06d7\u06e1\u06d8\u06ec\u06e5\u06d8\u06e5\u06dc\u06db";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1115944620:
                    return;
                case -1098767227:
                    // After the analysis init, the machine moves to the state shared with one exit
                    // of the isInitAnalysis block.
                    BriefAnalysisManager.getInstance().init();
                    state = "\u06ec\u06e6\u06e4\u06dc\u06d7\u06e5\u06e2\u06e6\u06d7\u06ec\u06ec\u06e4\u06e8\u06db\u06d7\u06df\u06db\u06e2\u06e6\u06dc\u06d6\u06d8\u06ec\u06d7\u06df";
                    continue;
                case -428158147:
                    state = "\u06db\u06d8\u06e5\u06d8\u06d8\u06e5\u06df\u06e8\u06e6\u06da\u06e4\u06e0\u06e0\u06ec\u06e5\u06e5\u06e5\u06e7\u06d6\u06e8\u06d6\u06d8\u06db\u06d9";
                    continue;
                case -108200802:
                    // AdLimitManager init appears in two cases with different next states, so the
                    // path that reaches it decides what follows.
                    AdLimitManager.getInstance().init();
                    // This next state is the same string assigned after the switch, so this step
                    // joins the path that break and break steps take.
                    state = "\u06d9\u06da\u06e1\u06db\u06e2\u06d8\u06d8\u06df\u06d8\u06e6\u06ec\u06e1\u06ec\u06e5\u06d6\u06d8\u06da\u06e7\u06ec";
                    continue;
                case 260806424:
                    AdLimitManager.getInstance().init();
                    state = "\u06e1\u06e2\u06e8\u06eb\u06da\u06da\u06d8\u06e2\u06dc\u06dc\u06d7\u06e5\u06e1\u06d8\u06e8\u06e6\u06e0\u06d6\u06d8";
                    continue;
                case 328283563:
                    {
                        String innerState = "\u06e5\u06d9\u06d6\u06ec\u06e5\u06e1\u06e4\u06e5\u06e1\u06dc\u06df\u06ec\u06e6\u06e5";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x99d22a1a) {
                                case -1767567082:
                                    state = "\u06e5\u06e0\u06d7\u06e8\u06e7\u06d7\u06d6\u06ec\u06e6\u06d8\u06eb\u06e2\u06db\u06d7\u06ec\u06dc\u06e4\u06e4\u06e6\u06d8\u06e0\u06d6\u06e6\u06d8\u06e1\u06e7\u06da\u06e8\u06e7\u06d7";
                                    continue dispatch;
                                case -810054281:
                                    state = "\u06e4\u06d7\u06ec\u06d9\u06e6\u06d6\u06d8\u06ec\u06da\u06e0\u06e5\u06e4\u06da\u06e7\u06ec\u06eb\u06d8\u06e0\u06e2";
                                    continue dispatch;
                                case 410799188:
                                    // This tests code == 0, separately from the code == 1 test in
                                    // the other inner block, so values other than 0 and 1 fail
                                    // both tests.
                                    innerState = code == 0
                                            ? "\u06e2\u06d7\u06e4\u06e1\u06d8\u06e2\u06d7\u06da\u06e0\u06ec\u06d8\u06d8\u06e6\u06db\u06d7"
                                            : "\u06d6\u06d6\u06e8\u06d8\u06dc\u06e0\u06dc\u06e4\u06db\u06d9\u06df\u06d8\u06df\u06d7\u06e5\u06e8\u06d8\u06ec\u06dc\u06e6";
                                    continue;
                                case 2080906349:
                                    innerState = "\u06ec\u06e7\u06ec\u06e5\u06d6\u06da\u06eb\u06e0\u06e6\u06d8\u06ec\u06e4\u06d8\u06e0\u06e7\u06d6\u06e1\u06da\u06d6\u06d8\u06e1\u06da\u06e6\u06d8\u06e7\u06e2\u06e6\u06dc\u06d6\u06dc\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 828670845:
                    // CommonConfig is set up as its own step before the machine moves on to the
                    // next state.
                    CommonConfig.getInstance().init();
                    state = "\u06ec\u06e4\u06e6\u06d8\u06e5\u06e0\u06e5\u06e2\u06d7\u06dc\u06e4\u06e2\u06e8\u06d8\u06eb\u06d6\u06e4\u06e5\u06d8\u06da\u06e1\u06e7\u06e1\u06d8\u06e5\u06da\u06d8";
                    continue;
                case 1399790444:
                    // A plain break leaves only the switch and lands on the state assignment
                    // below, just as break steps does.
                    break;
                case 1615351591:
                    state = "\u06da\u06d9\u06e2\u06e1\u06dc\u06d6\u06d8\u06d6\u06d8\u06d6\u06d8\u06df\u06e0\u06df\u06da\u06e0";
                    continue;
                case 1648647604:
                    // The subclass hook runs as one step. An exception thrown from it escapes
                    // onPrivacyAgree, because nothing here catches it, and the remaining steps do
                    // not run.
                    initThirdsSdk();
                    state = "\u06dc\u06e0\u06e4\u06e2\u06e0\u06e7\u06e2\u06dc\u06d9\u06d7\u06db\u06df\u06e1\u06eb\u06db\u06da\u06d9\u06e6\u06d8\u06e7\u06d8\u06d6\u06dc\u06d7";
                    continue;
                case 1694614931:
                    // The message is logged through LogUtil.e, with the class's simple name as the
                    // tag.
                    LogUtil.e(AbstractPrivacyCheckListener.class.getSimpleName(), "initAnalysisSdk()");
                    state = "\u06da\u06e2\u06e0\u06da\u06dc\u06e7\u06db\u06df\u06e6\u06d9\u06e4\u06e5\u06d8\u06df\u06d6\u06e2";
                    continue;
                default:
                    continue;
            }
            // This is the shared landing point for break and break steps. It stores the state that
            // one AdLimitManager step also chooses, and then the outer loop dispatches again.
            state = "\u06d9\u06da\u06e1\u06db\u06e2\u06d8\u06d8\u06df\u06d8\u06e6\u06ec\u06e1\u06ec\u06e5\u06d6\u06d8\u06da\u06e7\u06ec";
        }
    }

    /**
     * Implementations start their third-party SDKs here. onPrivacyAgree calls this from one step
     * of its state machine, between the other init steps.
     */
    public abstract void initThirdsSdk();
}
