package com.wm.common.ad.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import com.wm.common.ad.AdManager;
import com.wm.common.util.LogUtil;

public abstract class BaseSplashActivity extends AppCompatActivity {

    /**
     * This field is public and is never set in this class. Whatever assigns it owns the timer
     * `showSplash` starts.
     */
    public CountDownTimer countDownTimer;

    /**
     * 广告显示逻辑
     */
    public class AdLogicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String state = "\u06e4\u06db\u06d6\u06db\u06e0\u06d9\u06e6\u06e8\u06d7\u06e7\u06da\u06da\u06d9\u06df\u06e1\u06d9\u06eb\u06d8";
            loop: while (true) {
                // The step is chosen from the hash of the current state string. Only a matching
                // case acts or returns. Any other value falls to default and loops again, so a
                // state with no case never leaves this method.
                switch ((state.hashCode() ^ 0x12e) ^ 0x6affbaf6) {
                    case -1971620792:
                        state = "\u06e7\u06df\u06da\u06e4\u06e4\u06d6\u06d8\u06d7\u06dc\u06e7\u06df\u06e0\u06e0\u06e2\u06d6\u06d6\u06e4\u06e5\u06d6\u06e4\u06d6\u06e1\u06df\u06e7\u06df\u06e5\u06e0\u06e1\u06d8";
                        continue;
                    case -1722819353:
                        return;
                    case 110154579:
                        // Finish the splash on the UI thread of the image view
                        BaseSplashActivity.getSplashImage(BaseSplashActivity.this).post(new Runnable() {
                            @Override
                            public void run() {
                                String runState = "\u06e5\u06df\u06df\u06db\u06e8\u06dc\u06dc\u06e0\u06d9\u06db\u06d7\u06dc\u06e2\u06dc\u06e7";
                                // This loop ends only through the case that returns.
                                // `finishSplash` runs in the case that also sets the next state.
                                while (true) {
                                    switch ((runState.hashCode() ^ 0x38c) ^ 0xdd429f83) {
                                        case 415323082:
                                            // `finishSplash` is called from the posted Runnable,
                                            // so it runs after `onReceive` has returned, on the
                                            // thread that drains the image view's queue.
                                            BaseSplashActivity.finishSplash(BaseSplashActivity.this);
                                            runState = "\u06e6\u06e6\u06d8\u06e5\u06e2\u06e8\u06dc\u06d8\u06d8\u06ec\u06da\u06e1\u06da\u06d8\u06e5\u06d8\u06e6\u06e5\u06e6\u06d8";
                                            continue;
                                        case 1479914711:
                                            runState = "\u06dc\u06da\u06e1\u06e7\u06e8\u06d8\u06d8\u06ec\u06e2\u06e6\u06d8\u06e7\u06d8\u06e6\u06d8\u06df\u06d8\u06da\u06db\u06e4\u06d8\u06e2";
                                            continue;
                                        case 1814288611:
                                            return;
                                        default:
                                            continue;
                                    }
                                }
                            }
                        });
                        state = "\u06e7\u06d8\u06eb\u06df\u06da\u06d8\u06e0\u06d8\u06d9\u06ec\u06ec\u06d7\u06da\u06e4\u06d6\u06d8\u06df\u06da\u06e8\u06d8\u06d8\u06e4\u06db";
                        continue;
                    case 356316765:
                        // The receipt is logged at error level before the activity's finishing
                        // state is checked.
                        LogUtil.e(BaseSplashActivity.getLogTag(), "receive");
                        state = "\u06df\u06e0\u06dc\u06e4\u06eb\u06dc\u06d8\u06db\u06d8\u06dc\u06da\u06dc\u06e0\u06d7\u06d6\u06e7\u06e8\u06dc\u06d6\u06e7\u06e4\u06e4\u06e0\u06da\u06ec\u06e8\u06e7";
                        continue;
                    case 430036266:
                        state = "\u06e2\u06e0\u06e6\u06dc\u06eb\u06dc\u06da\u06db\u06dc\u06d8\u06d7\u06d8\u06eb\u06d9\u06d9\u06dc\u06d8\u06e4\u06d8\u06dc\u06d8\u06e8\u06df\u06e5\u06d8\u06d7\u06d9\u06e7\u06e8\u06d8\u06e7";
                        continue;
                    case 652814710:
                        state = "\u06dc\u06e0\u06e1\u06d8\u06db\u06d7\u06d6\u06d8\u06dc\u06d8\u06e8\u06da\u06d9\u06e6\u06da\u06dc\u06d6\u06d8\u06e8\u06e7\u06e5\u06d8\u06d9\u06e5\u06d8\u06d8\u06d9\u06d8\u06da\u06e8\u06e4\u06e6";
                        continue;
                    case 2008825401:
                        // Only go on while the activity is not finishing
                        String innerState = "\u06db\u06e1\u06e0\u06e5\u06e1\u06e8\u06d8\u06e7\u06e1\u06e6\u06eb\u06eb\u06e0\u06e8\u06db\u06e6\u06d9\u06ec\u06e5\u06d8";
                        // This loop has no return. It is left only by the two cases that set the
                        // outer state and jump back to the labelled loop.
                        while (true) {
                            switch (innerState.hashCode() ^ 0xb6b3437d) {
                                case -1622191562:
                                    state = "\u06e7\u06d8\u06eb\u06df\u06da\u06d8\u06e0\u06d8\u06d9\u06ec\u06ec\u06d7\u06da\u06e4\u06d6\u06d8\u06df\u06da\u06e8\u06d8\u06d8\u06e4\u06db";
                                    // `continue loop` resumes the outer dispatch with the new
                                    // state. A plain `continue` would stay in the inner switch.
                                    continue loop;
                                case 124631345:
                                    state = "\u06e5\u06e6\u06d8\u06eb\u06e0\u06dc\u06d8\u06df\u06eb\u06e6\u06df\u06e2\u06e2\u06dc\u06e0\u06eb\u06d6\u06e0\u06d7\u06eb\u06e5\u06d8";
                                    continue loop;
                                case 1280798745:
                                    innerState = "\u06e1\u06db\u06e1\u06e5\u06db\u06da\u06e2\u06d8\u06e1\u06ec\u06e6\u06e7\u06d8\u06e2\u06e8\u06e5\u06d8\u06db\u06e1\u06d8\u06da\u06e2\u06eb\u06e5\u06ec\u06e6\u06d8\u06e1\u06da\u06e1";
                                    continue;
                                case 1369870818:
                                    innerState = !BaseSplashActivity.this.isFinishing()
                                            ? "\u06da\u06d9\u06d9\u06eb\u06e0\u06ec\u06d9\u06e1\u06e8\u06df\u06dc\u06e1\u06d8\u06d6\u06e0\u06eb\u06ec\u06e6\u06e6\u06dc\u06e0\u06ec\u06e0\u06e1\u06eb"
                                            : "\u06df\u06e7\u06d6\u06d8\u06eb\u06e2\u06e1\u06d8\u06d7\u06d9\u06e1\u06d8\u06e1\u06e5\u06e8\u06d8\u06ec\u06ec\u06e2\u06e4\u06dc\u06d6\u06e1\u06ec\u06df\u06eb\u06e5\u06d8\u06d9\u06e2\u06e1\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows the splash through `AdManager` with the view from `getSplashView` and starts
     * `countDownTimer`. Both calls run inside one dispatch loop, which ends in its returning case.
     */
    public void showSplash() {
        String state = "\u06dc\u06e4\u06da\u06d8\u06e5\u06e7\u06d8\u06e1\u06dc\u06e6\u06d8\u06db\u06da\u06e5\u06dc\u06d8\u06e6\u06d8\u06d9\u06e8\u06e1\u06d8\u06df\u06e2\u06da\u06e4\u06d9\u06dc";
        while (true) {
            switch ((state.hashCode() ^ 0x33e) ^ 0x2bd283f4) {
                case 1047733575:
                    state = "\u06e5\u06df\u06ec\u06da\u06dc\u06eb\u06d6\u06eb\u06db\u06d6\u06dc\u06e8\u06d7\u06d7\u06ec";
                    continue;
                case 1702290963:
                    // `countDownTimer` must be assigned before `showSplash` runs. If it is null,
                    // this line throws NullPointerException.
                    countDownTimer.start();
                    state = "\u06e1\u06e4\u06e8\u06db\u06eb\u06e6\u06d8\u06e7\u06db\u06d9\u06d8\u06db\u06dc\u06db\u06e0\u06e1\u06d8";
                    continue;
                case 1798469764:
                    return;
                case 2065164573:
                    // The splash view is looked up at call time, so it has to exist before this
                    // runs.
                    AdManager.getInstance().showSplash(getSplashView());
                    state = "\u06e6\u06db\u06d8\u06d6\u06d9\u06d9\u06e1\u06da\u06e1\u06d8\u06df\u06da\u06ec\u06ec\u06d6\u06d8\u06d6\u06d6\u06d6\u06d8\u06d9\u06db\u06db\u06d8\u06e1\u06d8\u06e4\u06e7\u06e5\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }
}
