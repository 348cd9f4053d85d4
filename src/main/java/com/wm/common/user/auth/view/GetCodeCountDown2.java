/*
 * Runs the same countdown as GetCodeCountDown with different string resources. Each one-second
 * tick disables the TextView and formats wm_retry_get_phone_code_countdown with the seconds left.
 * Finishing re-enables the view and sets wm_login_send_verification_code. Both callbacks run
 * hash-keyed state loops that end in a returning case.
 */
package com.wm.common.user.auth.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.wm.common.R;

public class GetCodeCountDown2 extends CountDownTimer {
    /**
     * These fields are public and read in each callback, so replacing them after start changes
     * which view or context later ticks use.
     */
    public TextView textView;
    public Context context;
    public GetCodeCountDown2(Context context, long millisInFuture, TextView textView) {
        // Ticks fire every 1000 ms, so the shown number drops by one per second.
        super(millisInFuture, 1000);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onFinish() {
		String mMessageMakerString = "\u06e5\u06d9\u06d6\u06da\u06e0\u06e7\u06e8\u06eb\u06e1\u06e1\u06e6\u06e7\u06d8\u06dc\u06eb\u06e5\u06e6\u06e5\u06d6\u06db\u06e4\u06d7\u06d7\u06e6";
		while (true) {
			switch (mMessageMakerString.hashCode() ^ 778 ^ 0x550f9493) {
				case -1708275362:
					mMessageMakerString = "\u06e2\u06dc\u06dc\u06d8\u06e8\u06d8\u06e5\u06d9\u06e8\u06d8\u06dc\u06d8\u06e8\u06df\u06d8\u06da\u06d7\u06e1\u06d8\u06da\u06e5\u06e8\u06e0\u06d7\u06e8\u06d8\u06eb\u06eb\u06e6\u06d8";
					break;
				case -1467378966:
					// Enabling the view again is what allows another tap after the wait; onTick
					// keeps it disabled until then.
					textView.setEnabled(true);
					mMessageMakerString = "\u06e2\u06d8\u06e0\u06e5\u06d8\u06db\u06dc\u06e7\u06d8\u06eb\u06d6\u06e5\u06db\u06d9\u06d8\u06e2\u06d8\u06d9\u06e0\u06e0\u06ec";
					break;
				case -482402178:
					textView.setText(context.getString(R.string.wm_login_send_verification_code));
					mMessageMakerString = "\u06dc\u06d9\u06db\u06d8\u06e1\u06e1\u06e0\u06eb\u06dc\u06d8\u06e1\u06ec\u06ec\u06db\u06ec\u06d6\u06d8";
					break;
				case 727963777:
					return ;
			}
		}
    }

    @Override
    public void onTick(long millisUntilFinished) {
		String mMessageMakerString = "\u06e6\u06e2\u06d8\u06d8\u06e1\u06e4\u06df\u06ec\u06d9\u06d7\u06e2\u06e5\u06d8\u06e2\u06df\u06e6\u06d8\u06da\u06e2\u06d6\u06e6\u06dc";
		while (true) {
			switch (mMessageMakerString.hashCode() ^ 207 ^ 0x25314cbe) {
				case -1817070884:
					return ;
				case -1329607736:
					mMessageMakerString = "\u06e1\u06ec\u06d9\u06e2\u06d9\u06df\u06d9\u06e5\u06e7\u06d6\u06d9\u06e5\u06ec\u06e1\u06d8\u06e0\u06d7";
					break;
				case -657444549:
					mMessageMakerString = "\u06d6\u06e8\u06e1\u06d8\u06ec\u06d7\u06e8\u06e4\u06df\u06d6\u06d8\u06e4\u06e0\u06ec\u06ec\u06e8\u06d7\u06e2\u06df";
					break;
				case -553343160:
					textView.setEnabled(false);
					mMessageMakerString = "\u06d7\u06d8\u06e2\u06d9\u06e1\u06e5\u06eb\u06e6\u06d8\u06e0\u06d9\u06dc\u06d8\u06db\u06e4\u06dc\u06d8\u06e2\u06e0\u06d7\u06df\u06e2\u06e5\u06d8\u06e6\u06e0\u06d9";
					break;
				case 990460954:
					// millisUntilFinished / 1000 truncates toward zero, so 4 700 ms left gives 4.
					// That int is passed as the format argument of the string resource.
					textView.setText(context.getString(R.string.wm_retry_get_phone_code_countdown,
							(int) (millisUntilFinished / 1000)));
					mMessageMakerString = "\u06e6\u06db\u06df\u06e6\u06e0\u06e8\u06d8\u06e2\u06ec\u06e1\u06d8\u06da\u06e4\u06e5\u06e7\u06e2\u06e2\u06dc\u06d8\u06e8\u06d8";
					break;
			}
		}
    }

}
