/*
 * Asks the user to rate the app and sends them to an app store listing for it. One shared instance
 * is created lazily through a nested holder class. The dialog path inflates a layout, wires one
 * click listener to both its buttons, and shows it: cancel only closes the dialog, while confirm
 * closes it and calls toScore. The fragment path shows a ScoreDialogFragment instead. toScore
 * builds a market URI from the calling activity's package name and shows a toast when no app can
 * open it. The methods run their steps from switch statements keyed on a changing string, so each
 * step names the step that follows.
 */
package com.wm.common.score;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.util.ToastUtil;

/**
 * Final with a private constructor, so the only instance is the one the holder class builds.
 */
public final class ScoreManager {

    /**
     * Runs its selector loop until the exit case matches, then returns the holder's instance. Java
     * first initializes ScoreManagerHolder on this first access, and the JVM runs that
     * initialization once, even when several threads race to call this.
     */
    public static ScoreManager getInstance() {
        String s = "\u06d6\u06df\u06dc\u06d8\u06db\u06e5\u06e6\u06d8\u06e8\u06d7\u06e7\u06e0\u06e6\u06e5\u06d8\u06e6\u06e8\u06d7\u06d9\u06da\u06e5\u06d8\u06eb\u06e1\u06da\u06d6\u06e4\u06dc\u06d8\u06e0\u06e2\u06e0";
        OUT:
        for (; ; ) {
            // The step is chosen by XOR-ing the string's hashCode with two constants and matching
            // the result against the case labels. Any value with no label goes to default, which
            // retries with the same string.
            switch (s.hashCode() ^ 0x371 ^ 0x9fd8b6fc) {
                case 1291757860:
                    break OUT;
                default:
                    continue;
            }
        }
        return ScoreManagerHolder.INSTANCE;
    }

    /**
     * Private, so only code inside ScoreManager, here the holder's initializer, can construct an
     * instance.
     */
    private ScoreManager() {
    }

    /**
     * Holds the single instance in a static field, so it is built only when the holder is first
     * used rather than when ScoreManager is loaded.
     */
    public static final class ScoreManagerHolder {
        /**
         * Final, so it is assigned exactly once, at the end of the static initializer below.
         */
        public static final ScoreManager INSTANCE;

        static {
            // Kept in a local because a final static field cannot be assigned inside the loop's
            // branches. The construction step fills it, and the field takes its value only after
            // the loop exits.
            ScoreManager instance = null;
            String s = "\u06d9\u06da\u06e8\u06d6\u06eb\u06d7\u06e7\u06e2\u06eb\u06e7\u06d8\u06e6\u06d8\u06ec\u06e2\u06e8\u06e7\u06e1\u06db\u06d7\u06e0\u06e6";
            OUT:
            for (; ; ) {
                switch (s.hashCode() ^ 0x1b2 ^ 0xdd7c79cc) {
                    case -2071668600:
                        instance = new ScoreManager();
                        s = "\u06e7\u06d6\u06d8\u06d8\u06d7\u06e4\u06e5\u06e4\u06d8\u06d8\u06d8\u06e7\u06e7\u06eb\u06e6\u06e4\u06e1\u06d8\u06db\u06db\u06e5\u06d9\u06da\u06d9";
                        continue;
                    case -1568086424:
                        break OUT;
                    default:
                        continue;
                }
            }
            INSTANCE = instance;
        }
    }

    //弹框提示用户去评分
    @Deprecated
    public AlertDialog showScoreDialog(Activity activity) {
        // Builds, wires and shows the dialog through the same selector loop. Each case does one
        // step and replaces s to pick the next step, and only the break case returns the dialog.
        String s = "\u06eb\u06e7\u06e7\u06e5\u06e8\u06e5\u06d8\u06d8\u06df\u06ec\u06dc\u06db\u06e8\u06d9\u06d7\u06e0\u06d7\u06ec\u06d8\u06da\u06e1\u06dc\u06d8";
        // These locals start null and are filled by separate steps. A step that dereferences view,
        // listener or dialog relies on the step that sets that value having run before it.
        AlertDialog dialog = null;
        View.OnClickListener listener = null;
        View view = null;
        OUT:
        for (; ; ) {
            switch (s.hashCode() ^ 0x218 ^ 0x2d99a32a) {
                // Fills the content text view with the app name from CommonConfig, passed as the
                // format argument of the dialog content string.
                case -1908029125:
                    ((TextView) view.findViewById(R.id.tv_content)).setText(activity.getString(R.string.wm_score_dialog_content, CommonConfig.getInstance().getAppName()));
                    s = "\u06e5\u06d9\u06e8\u06d8\u06d6\u06ec\u06e8\u06d8\u06db\u06e2\u06e0\u06e6\u06e5\u06e6\u06e8\u06e6\u06d6\u06e7\u06d8\u06dc\u06d8\u06e4\u06e6\u06db\u06e7\u06d6\u06e8";
                    continue;
                case -1858451604:
                    // Displays the dialog that the builder step created from the inflated view.
                    dialog.show();
                    s = "\u06e6\u06e5\u06ec\u06e0\u06e2\u06d9\u06eb\u06db\u06df\u06e7\u06e8\u06e7\u06d8\u06e7\u06d6\u06df\u06e6\u06da\u06e8";
                    continue;
                case -1450590860:
                    // Inflates the score layout with no parent, so the view is unattached until
                    // the dialog builder takes it through setView.
                    view = LayoutInflater.from(activity).inflate(R.layout.wm_dialog_score, null);
                    s = "\u06eb\u06e5\u06e5\u06d8\u06e1\u06e1\u06d6\u06e7\u06e4\u06e7\u06dc\u06d9\u06e8\u06d9\u06d8\u06d8\u06e0\u06e0\u06dc\u06d8\u06e5\u06db\u06dc\u06d8\u06ec\u06e0\u06e0\u06ec\u06e4\u06e1\u06d8";
                    continue;
                case -1080314420:
                    // Creates the dialog around the custom view without showing it. Showing is a
                    // separate step.
                    dialog = new AlertDialog.Builder(activity).setView(view).create();
                    s = "\u06e8\u06d6\u06ec\u06e4\u06d8\u06dc\u06eb\u06d6\u06e1\u06db\u06e6\u06d9\u06d6\u06db\u06e4\u06e6\u06e2\u06e8\u06e1\u06e6\u06d8\u06df\u06e5\u06e8";
                    continue;
                case -853377409:
                    break OUT;
                case -289147760:
                    // The confirm button gets the same listener as cancel, and the listener tells
                    // the two apart by view id.
                    view.findViewById(R.id.btn_sure).setOnClickListener(listener);
                    s = "\u06e1\u06e1\u06e6\u06d8\u06e4\u06df\u06d6\u06d8\u06e7\u06e6\u06d6\u06dc\u06e5\u06e2\u06db\u06ec\u06d8\u06d8\u06e7\u06e4\u06d9\u06e6\u06e6\u06d8\u06d6\u06d7\u06e8";
                    continue;
                case 499092635:
                    s = "\u06d7\u06eb\u06e8\u06dc\u06d8\u06df\u06e6\u06d6\u06df\u06d9\u06d6\u06e7\u06e2\u06ec\u06d8\u06d8\u06d8\u06e7\u06e6\u06d8\u06e2\u06ec\u06d8\u06d8\u06d8\u06d6\u06eb\u06da\u06e2";
                    continue;
                case 1033289649:
                    // Cancel shares the one listener, which branches on the clicked view's id.
                    view.findViewById(R.id.btn_cancel).setOnClickListener(listener);
                    s = "\u06e2\u06d6\u06d8\u06e8\u06d6\u06e1\u06d8\u06dc\u06e0\u06d7\u06d8\u06e1\u06db\u06d7\u06e6\u06da\u06df\u06e0\u06e6";
                    continue;
                case 1157806148:
                    s = "\u06eb\u06d7\u06eb\u06e8\u06e6\u06d6\u06df\u06d8\u06e8\u06d8\u06e5\u06eb\u06dc\u06d8\u06e7\u06d8\u06e6\u06e7\u06e6\u06d6";
                    continue;
                case 1547470057:
                    // Copies into locals because an anonymous class may capture only effectively
                    // final locals, and dialog is reassigned in the loop. The listener keeps
                    // whatever dialog held when this step ran.
                    AlertDialog finalDialog = dialog;
                    ScoreManager self = this;
                    // Handles both buttons. A view id matching btn_cancel leads to a dismiss, and
                    // a view id matching btn_sure leads to a dismiss followed by toScore on the
                    // same activity.
                    listener = new View.OnClickListener() {
                        //判断控件id 如果是取消 那么 直接关闭弹框
                        //如果是确定 跳转到应用商店
                        @Override
                        public void onClick(View v) {
                            // Click handling has its own selector loop, and it leaves only through
                            // the return case.
                            String s = "\u06e5\u06d9\u06df\u06d6\u06d9\u06e5\u06eb\u06db\u06e1\u06d8\u06e5\u06dc\u06d9\u06e4\u06e6\u06d9";
                            OUT:
                            for (; ; ) {
                                switch (s.hashCode() ^ 0x1eb ^ 0xa5a2bf00) {
                                    case -1720136500: {
                                        // Picks the next outer step from an inner switch on s1.
                                        // After the test sets s1 to one of two strings, one of
                                        // them selects the step that continues the outer loop.
                                        String s1 = "\u06e4\u06e1\u06e6\u06ec\u06e7\u06db\u06df\u06e7\u06e7\u06df\u06df\u06e0\u06ec\u06e8\u06e0\u06d7\u06dc\u06d6\u06d8\u06d7\u06e1\u06d6";
                                        for (; ; ) {
                                            switch (s1.hashCode() ^ 0x8ad1fba0) {
                                                default:
                                                    continue;
                                                case -777537273:
                                                    s = "\u06dc\u06ec\u06e5\u06d8\u06ec\u06e4\u06df\u06e1\u06db\u06e8\u06dc\u06d7\u06eb\u06da\u06da\u06e2";
                                                    continue OUT;
                                                case -580928295:
                                                    // Chooses between two next strings depending on
                                                    // whether the clicked view is the cancel button,
                                                    // which decides the next outer step.
                                                    s1 = (v.getId() == R.id.btn_cancel) ? "\u06e1\u06d8\u06e8\u06e8\u06eb\u06e5\u06e4\u06e2\u06e7\u06df\u06e8\u06e5\u06db\u06d8\u06e2\u06e1\u06e6\u06dc\u06e4\u06e0\u06dc\u06d8" : "\u06e6\u06e8\u06e5\u06d8\u06e0\u06eb\u06e6\u06da\u06eb\u06e0\u06ec\u06e7\u06e2\u06e6\u06eb\u06ec\u06e6\u06ec\u06e8";
                                                    continue;
                                                case -407188690:
                                                    s1 = "\u06d6\u06da\u06db\u06ec\u06e1\u06df\u06d8\u06da\u06e7\u06da\u06d6\u06e0\u06e0\u06d8\u06d7\u06d9\u06e8\u06df\u06db\u06dc\u06df\u06d6\u06db\u06e7";
                                                    continue;
                                                case 550979609:
                                                    s = "\u06db\u06e8\u06d9\u06e6\u06e8\u06e8\u06eb\u06d9\u06d9\u06e2\u06ec\u06e5\u06db\u06ec\u06ec\u06d6\u06e2\u06e8\u06d6\u06d6\u06d8\u06d8";
                                                    continue OUT;
                                            }
                                        }
                                    }
                                    case -1479920120:
                                        // Ends the click handling once the chosen actions have
                                        // run.
                                        return;
                                    case -1404834921:
                                        // Closes the dialog before the store is opened, so it is
                                        // gone when the user comes back.
                                        finalDialog.dismiss();
                                        s = "\u06da\u06d7\u06e6\u06d8\u06e5\u06d8\u06dc\u06d8\u06ec\u06d9\u06e1\u06e6\u06e4\u06dc\u06d8\u06e2\u06eb\u06e6\u06e4\u06e5\u06e5\u06d8\u06e6\u06dc\u06e8";
                                        continue;
                                    case -1185319363:
                                        // Calls toScore through the captured ScoreManager
                                        // reference, with the activity captured from
                                        // showScoreDialog.
                                        self.toScore(activity);
                                        s = "\u06d7\u06eb\u06d9\u06db\u06db\u06e8\u06ec\u06df\u06e8\u06d7\u06dc\u06e7\u06ec\u06e2\u06db\u06e5\u06d8";
                                        continue;
                                    case -713987328: {
                                        // Second id test, for the confirm button, using the same
                                        // inner-switch scheme as the cancel test.
                                        String s1 = "\u06e8\u06d8\u06e7\u06d8\u06d7\u06d9\u06e8\u06d8\u06df\u06e4\u06d8\u06da\u06ec\u06d7\u06e8\u06d6\u06df\u06db\u06d8\u06df";
                                        for (; ; ) {
                                            switch (s1.hashCode() ^ 0xebe447d5) {
                                                default:
                                                    continue;
                                                case -453953231:
                                                    s = "\u06da\u06da\u06d8\u06d8\u06e5\u06e4\u06d6\u06da\u06e5\u06e6\u06d8\u06e5\u06e0\u06da\u06e4\u06db\u06e1\u06d8\u06d6\u06d8\u06e7\u06d7\u06e1\u06ec";
                                                    continue OUT;
                                                case -279740829:
                                                    // Chooses the next string based on whether the
                                                    // clicked view is the confirm button.
                                                    s1 = v.getId() == R.id.btn_sure ? "\u06e4\u06e1\u06d8\u06e5\u06e8\u06d8\u06e5\u06e2\u06e2\u06df\u06d6\u06e6\u06dc\u06d8\u06e5\u06d8\u06d8\u06e8\u06eb\u06e0\u06e5\u06e6\u06d8" : "\u06db\u06e2\u06e0\u06e8\u06df\u06d6\u06d8\u06d8\u06e7\u06dc\u06d8\u06e8\u06e7\u06d6\u06d8\u06e5\u06e0\u06d6\u06d8\u06e8\u06e2\u06e2\u06d6\u06db\u06d8\u06d8\u06e2\u06d9\u06e8\u06e4\u06dc\u06e5\u06d8";
                                                    continue;
                                                case 1252763626:
                                                    s1 = "\u06e2\u06e1\u06e7\u06e6\u06e5\u06d6\u06d8\u06e7\u06e7\u06eb\u06dc\u06d8\u06e7\u06db\u06db\u06ec\u06e8\u06d6\u06e5\u06d8";
                                                    continue;
                                                case 728444575:
                                                    s = "\u06e4\u06d7\u06d8\u06d7\u06e6\u06e0\u06ec\u06d8\u06e7\u06d8\u06e0\u06ec\u06eb\u06d8\u06dc\u06e1\u06df\u06df\u06dc\u06d8";
                                                    continue OUT;
                                            }
                                        }
                                    }
                                    case -198491240:
                                        // Has no continue, so after setting s it falls through
                                        // into default, which continues with the new string.
                                        s = "\u06d9\u06d6\u06d7\u06dc\u06dc\u06d6\u06d8\u06d9\u06e7\u06e8\u06d7\u06e5\u06e1\u06ec\u06e8\u06db\u06e2\u06d6\u06db\u06d9\u06df\u06e5\u06d7\u06ec\u06e7\u06db\u06d6\u06da";
                                    default:
                                        continue;
                                    case 374768068:
                                        s = "\u06eb\u06dc\u06e4\u06dc\u06eb\u06ec\u06d8\u06d9\u06e6\u06d8\u06e2\u06e5\u06ec\u06e8\u06e7\u06df\u06d9\u06e0\u06e6\u06d8\u06da\u06df\u06e2\u06e4\u06e0\u06e5\u06d8\u06e7\u06e8\u06e7";
                                        continue;
                                    case 1611131450:
                                        s = "\u06e4\u06d7\u06d8\u06d7\u06e6\u06e0\u06ec\u06d8\u06e7\u06d8\u06e0\u06ec\u06eb\u06d8\u06dc\u06e1\u06df\u06df\u06dc\u06d8";
                                        continue;
                                    case 2098882275:
                                        // Dismiss used on the cancel path. Its next string is the
                                        // same one that other branches set to reach the end of the
                                        // handling.
                                        finalDialog.dismiss();
                                        s = "\u06e4\u06d7\u06d8\u06d7\u06e6\u06e0\u06ec\u06d8\u06e7\u06d8\u06e0\u06ec\u06eb\u06d8\u06dc\u06e1\u06df\u06df\u06dc\u06d8";
                                        continue;
                                }
                            }
                        }
                    };
                    s = "\u06db\u06ec\u06e5\u06d8\u06d8\u06e5\u06d8\u06d8\u06ec\u06d6\u06d6\u06e5\u06e0\u06e5\u06d7\u06dc\u06d9\u06dc\u06eb\u06d6\u06d8\u06d8\u06eb\u06d8\u06d8\u06e7\u06e6\u06d6\u06d8\u06eb\u06da\u06dc";
                    continue;
            }
        }
        // Returned so the caller can keep a reference to the dialog, for example to dismiss it
        // later.
        return dialog;
    }

    //弹框提示用户去评分
    public ScoreDialogFragment showScoreDialogFragment(Activity activity) {
        // Creates a new ScoreDialogFragment on each call and shows it through the same selector
        // loop.
        String s = "\u06e6\u06d7\u06e6\u06e0\u06d9\u06d8\u06da\u06df\u06eb\u06d6\u06d7\u06eb\u06eb\u06ec\u06e8\u06db\u06ec\u06dc\u06d8";
        ScoreDialogFragment dialogFragment = null;
        OUT:
        for (; ; ) {
            switch (s.hashCode() ^ 0x3ba ^ 0x6a945742) {
                case -600008148:
                    // Uses the activity's platform FragmentManager with a fixed tag, so the shown
                    // fragment can be looked up with findFragmentByTag.
                    dialogFragment.show(activity.getFragmentManager(), "scoreDialogFragment");
                    s = "\u06df\u06d7\u06e5\u06d8\u06e0\u06e1\u06d6\u06d8\u06d8\u06df\u06e7\u06e4\u06eb\u06e5\u06ec\u06e5\u06d9";
                    continue;
                case -535977922:
                    s = "\u06dc\u06da\u06d6\u06e8\u06db\u06e1\u06dc\u06d8\u06e5\u06e1\u06e2\u06db\u06d8\u06e2\u06d9\u06d8\u06dc\u06d8\u06db\u06e8\u06eb\u06e4\u06e5\u06e4";
                    continue;
                case -380870292:
                    break OUT;
                case -154385661:
                    dialogFragment = new ScoreDialogFragment();
                    s = "\u06d8\u06e1\u06e8\u06e1\u06e8\u06e7\u06d9\u06e7\u06d6\u06e7\u06d6\u06e1\u06d8\u06ec\u06e1\u06e1\u06dc\u06db\u06e6\u06e8\u06e2\u06e0\u06db\u06e4\u06db";
                    continue;
                case 748694697:
                    s = "\u06d8\u06d6\u06e4\u06e7\u06df\u06dc\u06d8\u06db\u06e6\u06db\u06d9\u06e8\u06e6\u06d8\u06eb\u06dc\u06e0\u06e4\u06db\u06e1\u06e5\u06df\u06d7\u06ec\u06db\u06e6\u06e7\u06d6\u06d8\u06d8";
                    continue;
            }
        }
        // The caller receives the fragment that was shown.
        return dialogFragment;
    }

    //跳转到市场进行评分
    public void toScore(Activity activity) {
        // Uses the calling activity's own package, so the listing opened is the one for this app.
        String pkg = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        // Makes the store open in its own task rather than inside this activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // market URI. The catch turns that into a toast instead of a crash.
            ToastUtil.show(activity.getString(R.string.wm_no_market_installed));
        }

    }

}
